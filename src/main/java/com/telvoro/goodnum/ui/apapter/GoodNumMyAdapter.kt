/*
 * Binds each GoodNumItem to a good_num_my_item row that shows its number, expiry text and price.
 * The expiry prefix and the price format pattern both come from StringDecoder.decode instead of
 * literals.
 */
package com.telvoro.goodnum.ui.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.telvoro.common.app.AppAdapter
import com.telvoro.goodnum.R
import com.telvoro.goodnum.http.GoodNumItem

import unnamed.StringDecoder

class GoodNumMyAdapter(context: Context) : AppAdapter<GoodNumItem>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }


    inner class ViewHolder : AppViewHolder(R.layout.good_num_my_item) {
        private val numberView by lazy { findViewById<TextView>(R.id.number) }
        private val expiresView by lazy { findViewById<TextView>(R.id.expires) }
        private val priceTextView by lazy { findViewById<TextView>(R.id.price_text) }


        override fun onBind(position: Int) {
            val item = getItem(position)
            numberView?.text = item.number
            // The expiry line is the decoded prefix followed directly by expired_text, with
            // nothing added between them.
            expiresView?.text = StringDecoder.decode("", "") + item.expired_text
            // lucky_coupon_num_price is the only argument to the decoded pattern, so that
            // pattern's placeholders decide how the price appears.
            priceTextView?.text =
                String.format(StringDecoder.decode("", ""), item.lucky_coupon_num_price)
        }
    }
}
