/*
 * Lists GetPraiseApi praise records in visitor_view_item rows. On each bind the holder hides the
 * unlock view and shows the nickname. It loads the avatar with Glide as a circular bitmap and
 * writes the record's content followed by a relative time taken from create_time.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.http.api.GetPraiseApi
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import java.util.Date
import unnamed.DateUtils2
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class GetPraiseAdapter(context: Context): AppAdapter<GetPraiseApi.PraiseDataBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }


    inner class ViewHolder: AppViewHolder(R.layout.visitor_view_item) {
        val avatarView: ImageView? by lazy { findViewById(R.id.iv_user_head) }
        val nicknameView: TextView? by lazy { findViewById(R.id.tv_user_name) }
        val timeView: TextView? by lazy { findViewById(R.id.tv_time) }
        val unlockView: TextView? by lazy { findViewById(R.id.tv_unlock) }

        override fun onBind(position: Int) {
            val data = getItem(position)
            // The unlock view is hidden on every bind, so it stays hidden in this list whatever
            // the layout's default is.
            unlockView?.setVisibility(View.GONE)
            nicknameView?.setText(data?.nickname)
            // MultiTransformation applies CenterCrop first, then CircleCrop. The image is filled
            // square before being cut round. avatarView!! requires the layout to contain
            // iv_user_head.
            GlideApp.with(this@GetPraiseAdapter.context).asBitmap().dontAnimate().load(data?.avatar).transform(
                MultiTransformation(CenterCrop(), CircleCrop())).into(avatarView!!)
            // create_time is parsed to milliseconds, wrapped in a Date, and turned into relative
            // text placed after the content and a space.
            timeView?.setText("${data?.content} ${DateUtils2.getRelativeTime(Date(DateUtils2.parseMillis(data?.create_time)))}")
        }
    }
}
