/*
 * Lists VipBean plans with a single selected row, whose index in selectedPosition the ViewHolder
 * reads while binding. updateSelectedPosition changes it and getSelectedItem reads the chosen plan
 * back.
 */
package com.telvoro.vip.ui.apapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.common.app.AppAdapter
import com.telvoro.vip.R
import com.telvoro.vip.http.VipBean
import unnamed.StringUtils2

class VipAdapter constructor(context: Context, private val viewType: Int = 0): AppAdapter<VipBean>(context){

    var selectedPosition: Int = 0

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinding all rows clears the old row's selected state and sets it on the new one.
        this.notifyDataSetChanged()
    }

    fun getType() = viewType

    fun getSelectedItem(): VipBean? {
        // An empty list yields null; otherwise the item at selectedPosition is returned.
        if (itemCount > 0) {
            return getItem(selectedPosition)
        }
        return null
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.vip_open_item){
        val nameView by lazy { findViewById<TextView>(R.id.tv_name) }
        val priceView by lazy { findViewById<TextView>(R.id.tv_price) }
        val msgView by lazy { findViewById<TextView>(R.id.tv_msg) }
        val hotTagView by lazy { findViewById<ImageView>(R.id.iv_tag_hot) }
        override fun onBind(position: Int) {
            // The selected flag lets state-based drawables highlight the chosen row.
            itemView.isSelected = selectedPosition == position
            val item = getItem(position)
            nameView?.text = item.name
            priceView?.text = StringUtils2.formatPrice(item.price)
            msgView?.text = item.price_text
            // Only is_hot equal to 1 shows the tag; other values hide it with GONE.
            hotTagView?.visibility = if (item.is_hot==1) View.VISIBLE else View.GONE
        }
    }
}
