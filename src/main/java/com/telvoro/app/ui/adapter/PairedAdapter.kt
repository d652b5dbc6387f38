/*
 * Binds each pairing record to one paired_item row: the liked member's nickname, the pair time as
 * given, and the avatar loaded through Glide. The row's views are found lazily on first use and
 * kept for later binds.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telvoro.app.R
import com.telvoro.app.http.model.PatredBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import unnamed.RoundedCornersTransform

/**
 * 配对列表: the paired member's photo, nickname and the time of the pairing
 */
class PairedAdapter(context: Context) : AppAdapter<PatredBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.paired_item) {
        private val avatarView: ImageView? by lazy { findViewById(R.id.iv_image) }
        private val nameView: TextView? by lazy { findViewById(R.id.tv_name) }
        private val timeView: TextView? by lazy { findViewById(R.id.tv_time) }

        override fun onBind(position: Int) {
            val data = getItem(position)
            nameView?.text = data.like_member?.nickname
            timeView?.text = data.pair_time
            // Loads the avatar as a bitmap with no fade, center-crops it, then rounds the corners
            // by dp_8 turned to whole pixels. A null like_member gives Glide a null model, and the
            // !! throws if the layout has no iv_image.
            GlideApp.with(this@PairedAdapter.context).asBitmap().dontAnimate().load(data.like_member?.avatar).transform(
                MultiTransformation(CenterCrop(), RoundedCornersTransform(resources.getDimension(R.dimen.dp_8).toInt()))
            ).into(avatarView!!)
        }
    }
}
