/*
 * Shows topics as rows with a rounded cover image and a title prefixed with "#". Its holder works
 * like the one in TopicHotAdapter but uses its own layout and ids and has no count line.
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
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class TopicListAdapter(context: Context): AppAdapter<TopicBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder() : AppAdapter<TopicBean>.AppViewHolder(R.layout.item_dynamic_topic_layout) {

        /**
         * The renamed getters keep these properties from clashing on the JVM with the explicit
         * getCoverImage and getNameView below.
         */
        @get:JvmName("coverImageLazy") private val coverImage: ImageView? by lazy { findViewById<ImageView>(R.id.iv_topic_cover) }
        @get:JvmName("nameViewLazy") private val nameView: TextView? by lazy { findViewById<TextView>(R.id.tv_topic_name) }

        override fun onBind(position: Int) {
            val itemBean = getItem(position)
            // This uses the same crop-then-round chain as the hot list, with the radius read from
            // dp_6 and truncated to whole pixels.
            GlideApp.with(context).load(itemBean.background_img).transform(MultiTransformation(CenterCrop(),RoundedCornersTransform(resources.getDimension(R.dimen.dp_6).toInt()))).into(getCoverImage()!!)
            // A topic titled "music" is shown as "#music".
            getNameView()?.text = "#"+itemBean.topic_title
        }

        fun getCoverImage(): ImageView? {
            return coverImage
        }

        fun getNameView(): TextView? {
            return nameView
        }
    }
}
