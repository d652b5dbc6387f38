/*
 * Displays a user's profile tags as colored chips. Each string becomes the text of a
 * ShapeTextView. Its text color is set to black85, and its background fill is picked from a fixed
 * five-color palette by row position. Holders are created empty and filled in onBind.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView
import com.telvoro.app.R
import com.telvoro.common.app.AppAdapter
import unnamed.StringDecoder

/**
 *    desc   : 用户标签适配器
 */
class UserHomeTagAdapter(context: Context) : AppAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.user_home_tag_item) {

        val tagView by lazy { findViewById<ShapeTextView>(R.id.tv_text) }
        /**
         * The palette is parsed once per holder, when the holder is constructed, so rebinding a
         * recycled holder does not parse the colors again.
         */
        val tagColors = listOf(
            Color.parseColor(StringDecoder.decrypt("", "")),
            Color.parseColor(StringDecoder.decrypt("", "")),
            Color.parseColor(StringDecoder.decrypt("", "")),
            Color.parseColor(StringDecoder.decrypt("", "")),
            Color.parseColor(StringDecoder.decrypt("", "")),
        )

        override fun onBind(position: Int) {
            val it = getItem(position)
            tagView?.text = it
            tagView?.textColorBuilder?.setDefaultColor(this@UserHomeTagAdapter.getColor(R.color.black85))?.intoTextColor()
            // Position modulo the palette size picks the fill, so colors repeat every five tags.
            // For example, position 7 gives 7 % 5 = 2, which is the third color.
            tagView?.shapeDrawableBuilder?.setSolidColor(tagColors[position % tagColors.size])?.intoBackground()
        }
    }
}
