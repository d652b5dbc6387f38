/*
 * Shows a user's photo album, where each AvatarBanner becomes an image with a verify-score
 * overlay. onBind makes the score frame visible and writes verify_score followed by "%". It then
 * loads the url through Glide as a bitmap with no animation, center-cropped and then rounded with
 * 8dp corners.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.AvatarBanner
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 *    desc   : 用户相册适配器
 */
class UserPhotoAdapter(context: Context) : AppAdapter<AvatarBanner>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<AvatarBanner>.AppViewHolder(R.layout.user_avatar_item) {

        val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
        val frameLayout by lazy { findViewById<FrameLayout>(R.id.fl_ssd) }
        val scoreView by lazy { findViewById<TextView>(R.id.tv_ssd) }

        override fun onBind(position: Int) {
            val it = getItem(position)
            // Visibility is set on every bind, so the score frame always shows whatever state a
            // recycled holder had before.
            frameLayout?.visibility = View.VISIBLE
            scoreView?.text = "${it.verify_score}%"
            // CenterCrop runs before RoundedCorners, so the corners are cut from the
            // already-cropped image. RoundedCorners takes pixels, so dp_8 is converted through
            // getDimension and truncated to Int. The avatarView!! assertion throws if iv_avatar is
            // not found in the layout.
            GlideApp.with(context)
                .asBitmap()
                .dontAnimate()
                .load(it.url)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_8).toInt())))
                .into(avatarView!!)
        }
    }
}
