/*
 * Shows a user's received gifts as a list. Each HomeGift row passes its gift value to GiftLookup,
 * and the GiftBean it returns supplies the icon and name. The row's own total supplies the count.
 * onCreateViewHolder builds a holder from user_gift_item, and onBind fills that holder for each
 * position.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.http.model.HomeGift
import com.telvoro.common.app.AppAdapter
import com.telvoro.gift.http.GiftBean
import unnamed.GiftLookup

/**
 *    desc   : 用户礼物适配器
 */
class UserGiftAdapter(context: Context) : AppAdapter<HomeGift>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<HomeGift>.AppViewHolder(R.layout.user_gift_item) {

        val iconView by lazy { findViewById<ImageView>(R.id.iv_image) }
        val nameView by lazy { findViewById<TextView>(R.id.tv_name) }
        val numView by lazy { findViewById<TextView>(R.id.tv_num) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            // If the lookup returns null, the icon falls back to resource id 0 and the name to
            // null, but the total is still shown.
            val it: GiftBean? = GiftLookup.find(item.gift)
            iconView?.setImageResource(it?.icon ?: 0)
            nameView?.text = it?.name
            numView?.text = "${item.total}"
        }
    }
}
