/*
 * Lists users who liked a post. Each row loads the liker's head_pic as a round avatar through
 * Glide and shows their nickname and a relative time built from create_time. AppAdapter supplies
 * getItem, and its holder supplies findViewById.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicLikeListBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.DateUtils2
import unnamed.StringDecoder
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * 点赞提醒layout适配器
 */
class LikeViewAdapter(context: Context): AppAdapter<DynamicLikeListBean.DynamicLikeBean>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder: AppAdapter<DynamicLikeListBean.DynamicLikeBean>.AppViewHolder(R.layout.item_dynamic_like_layout){

        val avatarView by lazy { findViewById<ImageView>(R.id.iv_user_head) }
        val nameView by lazy { findViewById<TextView>(R.id.tv_user_name) }
        val timeView by lazy { findViewById<TextView>(R.id.tv_create_time) }

        override fun onBind(position: Int) {
            val dynamicLikeBean = getItem(position)
            // Center-crop runs before circle-crop, so a non-square picture is first trimmed to
            // fill the view and then masked into a circle.
            GlideApp.with(context)
                    .load(dynamicLikeBean.head_pic)
                    .transform(MultiTransformation(
                            CenterCrop(),
                            CircleCrop()))
                    .into(avatarView!!)
            nameView?.text = dynamicLikeBean.nickname
            // create_time is parsed into a date, DateUtils2 turns that date into a relative-time
            // text, and a decoded suffix is appended.
            timeView?.text = DateUtils2.getRelativeTime(DateUtils2.parseDate(dynamicLikeBean.create_time))+StringDecoder.decode("", "")
        }

    }



}
