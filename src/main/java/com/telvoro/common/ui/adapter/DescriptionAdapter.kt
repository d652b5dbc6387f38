/*
 * Adapter over mixed items: an Int is shown as a drawable resource id, and any other item is
 * turned into a string and loaded with Glide into the same image view.
 */
package com.telvoro.common.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telvoro.common.R
import com.telvoro.common.app.AppAdapter

/**
 * Pictures of a description page, one under the other: a drawable id or an image url each.
 */
class DescriptionAdapter(context: Context) : AppAdapter<Any>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.description_item) {
        private val imageView: ImageView? by lazy { findViewById(R.id.iv_image) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            // The type check decides the path, so Int items never reach Glide and other values,
            // such as a url string, go through toString.
            if (item is Int) {
                imageView?.setImageResource(item)
            } else {
                // Glide is started from the adapter's context, so the load follows that context's
                // lifecycle.
                Glide.with(this@DescriptionAdapter.context).load(item.toString()).into(imageView!!)
            }
        }
    }
}
