/*
 * Binds a list of GiftBean items into gift_item rows and keeps track of one selected row by its
 * position. The adapter holds selectedPosition as shared state. Each ViewHolder reads it in onBind
 * to set the row's selected flag. setSelectedPositionAndNotify changes it and rebinds every row,
 * so the old highlight clears and the new one appears.
 */
package com.telvoro.gift.ui.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.common.app.AppAdapter
import com.telvoro.gift.R
import com.telvoro.gift.http.GiftBean
import unnamed.StringDecoder
import unnamed.StringUtils2

class GiftAdapter(context: Context) : AppAdapter<GiftBean>(context) {

    /**
     * Starts at 0, so the first item counts as selected before any tap; it is never checked
     * against the item count.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Read again from selectedPosition each time, so it follows the latest selection.
     */
    val selectedItem get() = getItem(selectedPosition)

    fun setSelectedPositionAndNotify(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    inner class ViewHolder : AppAdapter<GiftBean>.AppViewHolder(R.layout.gift_item) {

        val iconView: ImageView? by lazy { findViewById(R.id.iv_icon) }
        val nameView: TextView? by lazy { findViewById(R.id.tv_name) }
        val priceView: TextView? by lazy { findViewById(R.id.tv_price) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            iconView?.setImageResource(item.icon)
            nameView?.text = item.name

            if (item.id == 1) {
                priceView?.text = StringUtils2.formatPrice(item.price) + StringDecoder.decode("", "")
            } else {
                priceView?.text = StringUtils2.formatPrice(item.price) + StringDecoder.decode("", "")
            }
            itemView.isSelected = selectedPosition == position
        }
    }


}
