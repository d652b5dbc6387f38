/*
 * Shows the user's owned gifts in gift_my_item rows. Each GiftBean supplies the icon and the
 * count. The display name and price come from the GiftLookup entry found by the item's gift value
 * turned into a string.
 */
package com.telvoro.gift.ui.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.common.app.AppAdapter
import com.telvoro.gift.R
import com.telvoro.gift.http.GiftBean
import unnamed.GiftLookup
import unnamed.StringDecoder

class GiftMyAdapter(context: Context) : AppAdapter<GiftBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<GiftBean>.AppViewHolder(R.layout.gift_my_item) {

        val iconView: ImageView? by lazy { findViewById(R.id.iv_icon) }
        val numberView: TextView? by lazy { findViewById(R.id.tv_number) }
        val nameView: TextView? by lazy { findViewById(R.id.tv_name) }
        val priceView: TextView? by lazy { findViewById(R.id.tv_price) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            iconView?.setImageResource(item.icon)
            numberView?.text = "" + item.num
            // If no entry matches, gift is null: the name view gets null text, and the price text
            // begins with the word null, because string concatenation renders a null value that
            // way.
            val gift = GiftLookup.find(item.gift.toString())
            nameView?.text = gift?.name
            priceView?.text = "" + gift?.price + StringDecoder.decode("", "")
        }
    }


}
