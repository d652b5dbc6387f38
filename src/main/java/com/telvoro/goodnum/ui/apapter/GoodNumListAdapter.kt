/*
 * Binds each GoodNumItem to one flat good_num_item row that shows its number and
 * lucky_coupon_num_price. It uses the same row layout as the children inside GoodNumAdapter, but
 * without any click handling.
 */
package com.telvoro.goodnum.ui.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.telvoro.common.app.AppAdapter
import com.telvoro.goodnum.R
import com.telvoro.goodnum.http.GoodNumItem

class GoodNumListAdapter(context: Context) : AppAdapter<GoodNumItem>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }


    inner class ViewHolder : AppViewHolder(R.layout.good_num_item) {
        private val numberView by lazy { findViewById<TextView>(R.id.number) }
        private val priceView by lazy { findViewById<TextView>(R.id.price) }
        override fun onBind(position: Int) {
            val item = getItem(position)
            // The safe calls skip a view whose id lookup returned null.
            numberView?.text = item.number
            priceView?.text = item.lucky_coupon_num_price
        }
    }
}
