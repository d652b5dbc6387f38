/*
 * Shows hot topics as rows with a background image, a title and a count line. onCreateViewHolder
 * returns the same holder for any view type. The holder looks up its views lazily and exposes them
 * through getters, and onBind itself reaches the image through one of them.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class TopicHotAdapter(context: Context): AppAdapter<TopicBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder() : AppAdapter<TopicBean>.AppViewHolder(R.layout.dynamic_topic_item) {

        private val image: ImageView? by lazy { findViewById<ImageView>(R.id.iv_image) }
        /**
         * JvmName renames the generated property getters so they don't clash on the JVM with the
         * explicit getNameView and getDescView below.
         */
        @get:JvmName("nameViewLazy") private val nameView: TextView? by lazy { findViewById<TextView>(R.id.tv_name) }
        @get:JvmName("descViewLazy") private val descView: TextView? by lazy { findViewById<TextView>(R.id.tv_desc) }

        override fun onBind(position: Int) {
            val itemBean = getItem(position)
            // The image is center-cropped first and then rounded, with the radius taken from the
            // dp_6 dimension in pixels and truncated, so 16.5 px becomes 16.
            GlideApp.with(context).load(itemBean.background_img).transform(MultiTransformation(CenterCrop(), RoundedCornersTransform(resources.getDimension(R.dimen.dp_6).toInt()))).into(getImageView()!!)
            nameView?.text = itemBean.topic_title
            // The count is turned into text and followed by a decoded suffix.
            descView?.text = itemBean.num.toString() + StringDecoder.decode("", "")
        }

        fun getImageView(): ImageView? {
            return image
        }

        fun getNameView(): TextView? {
            return nameView
        }

        fun getDescView(): TextView? {
            return descView
        }
    }
}
