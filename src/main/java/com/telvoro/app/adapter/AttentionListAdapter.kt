/*
 * Binds followed users into rows that show an avatar, nickname, fan count, brand name and follow
 * state. AppAdapter supplies items through getItem and creates one ViewHolder per row. Each holder
 * finds its views lazily, once. onBind writes every one of those views on each call, so a recycled
 * row keeps nothing from its previous item.
 */
package com.telvoro.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.home.FollowerListBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import unnamed.StringDecoder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@SuppressLint("CheckResult")
class AttentionListAdapter(context: Context) :
    AppAdapter<FollowerListBean.ListBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder :
        AppAdapter<FollowerListBean.ListBean>.AppViewHolder(R.layout.item_dynamic_attention_layout) {
        val headView by lazy { findViewById<ImageView?>(R.id.iv_user_head) }
        val followView by lazy { findViewById<ImageView?>(R.id.iv_follow) }
        val nameView by lazy { findViewById<TextView?>(R.id.tv_user_name) }
        val fansView by lazy { findViewById<TextView?>(R.id.tv_fan_num) }
        val brandView by lazy { findViewById<TextView?>(R.id.tv_car_name) }

        override fun onBind(index: Int) {
            getItem(index).let {
                // The avatar is center-cropped and then given corners rounded by the dp_8
                // dimension, in the order MultiTransformation lists them. headView!! throws if the
                // layout has no iv_user_head.
                GlideApp.with(context)
                    .load(it.avatar)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(resources.getDimension(R.dimen.dp_8).toInt())
                        )
                    )
                    .into(headView!!)
                nameView?.text = it.nickname
                // The decoded string is appended right after the number, with no separator between
                // them.
                fansView?.text = "${it.fans_num}${StringDecoder.decode("", "")}"
                // The brand line is hidden when brand_name is null or empty. Its text is still
                // assigned, so a recycled row does not show an old brand.
                brandView?.visibility = if (TextUtils.isEmpty(it.brand_name)) View.GONE else View.VISIBLE
                brandView?.text = it.brand_name
                // Only an is_follow of exactly 1 counts as followed; any other value, such as 0,
                // shows the grey icon.
                if (it.is_follow == 1) {
                    followView?.setImageResource(R.drawable.ic_like)
                } else {
                    followView?.setImageResource(R.drawable.ic_like_grey)
                }
            }

        }
    }


}
