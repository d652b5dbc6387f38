/*
 * Lets the user pick up to maxCount (3) tags from a list of TagsBean. toggleTag adds the tapped
 * item to tagList or removes it, matching by id rather than by object identity, and then redraws
 * all rows. onBind paints each row with a solid background and switches to a gradient when the
 * row's id is found in tagList.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView
import com.telvoro.app.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.model.TagsBean
import unnamed.StringDecoder
import unnamed.TipHost

class PerfectTagAdapter(context: Context) : AppAdapter<TagsBean>(context), TipHost {

    val maxCount = 3
    /** 标签集合 */
    var tagList: MutableList<TagsBean> = mutableListOf()

    /**
     * Returns the adapter's own list rather than a copy, so any change the caller makes also shows
     * in the adapter.
     */
    fun getSelectedTags(): MutableList<TagsBean> {
        return tagList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * The item is removed inside the for-each only right before the return, so the loop never
     * steps forward after the list has changed. When three tags are already chosen, tapping a
     * fourth unchosen tag only shows a tip and leaves tagList as it was.
     */
    fun toggleTag(position: Int) {
        for (bean in tagList) {
            if (getItem(position).id == bean.id) {
                tagList.remove(bean)
                notifyDataSetChanged()
                return
            }
        }

        if (tagList.size >= maxCount) {
            showTip(StringDecoder.decode("", "") + maxCount + "")
            return
        }
        tagList.add(getItem(position))
        notifyDataSetChanged()
    }

    inner class ViewHolder : AppAdapter<TagsBean>.AppViewHolder(R.layout.perfect_tag_item) {

        private val tagView: ShapeTextView? by lazy { findViewById(R.id.tv_text) }

        override fun onBind(position: Int) {
            val tag = getItem(position)
            tagView?.text = tag.name
            tagView?.shapeDrawableBuilder?.setSolidColor(Color.parseColor(StringDecoder.decode("", "")))?.intoBackground()

            for (item in tagList) {
                when {
                    tag.id == item.id -> {
                        tagView?.shapeDrawableBuilder?.setSolidGradientColors(
                                Color.parseColor(StringDecoder.decode("", "")),
                                Color.parseColor(StringDecoder.decode("", ""))
                        )?.intoBackground()
                        break
                    }
                }
            }
        }
    }
}
