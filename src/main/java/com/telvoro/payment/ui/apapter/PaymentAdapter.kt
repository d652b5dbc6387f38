/*
 * Lists payment types, each with an icon, a title, an optional checkbox and an optional balance
 * line. selectItem sets the isSelect flag on the items themselves and redraws the list, and onBind
 * reads those flags back. The balance passed to the constructor is compared with each item's
 * balance to decide whether a decoded suffix is added.
 */
package com.telvoro.payment.ui.apapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.common.app.AppAdapter
import com.telvoro.payment.R
import com.telvoro.payment.http.PaymentType
import unnamed.StringDecoder
import unnamed.StringUtils2

/**
 * balance is the amount that each item's balance is checked against in onBind.
 */
class PaymentAdapter(context: Context, val balance: String?) :
    AppAdapter<PaymentType>(context) {

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        // Sets isSelect true only on the item at position and false on every other item; a
        // position outside the list leaves none selected.
        for (index in 0 until data.size) {
            val item = getItem(index)
            item.isSelect = position == index
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder : AppViewHolder(R.layout.payment_item) {
        private val typeIcon: ImageView? by lazy { findViewById(R.id.iv_type) }
        private val selectIcon: ImageView? by lazy { findViewById(R.id.iv_select) }
        private val nameView: TextView? by lazy {
            findViewById(R.id.tv_name)
        }
        private val balanceView: TextView? by lazy {
            findViewById(R.id.tv_balance)
        }

        override fun onBind(position: Int) {
            val item = getItem(position)
            typeIcon?.setImageResource(item.image)
            nameView?.text = item.title
            // Items with an empty type get resource id 0, so no checkbox image is shown for them.
            if (TextUtils.isEmpty(item.type)) {
                selectIcon?.setImageResource(0)
            } else {
                selectIcon
                    ?.setImageResource(
                        if (item.isSelect)
                            R.drawable.checkbox_checked_ic
                        else
                            R.drawable.checkbox_normal_ic
                    )
            }
            if (TextUtils.isEmpty(item.balance)) {
                balanceView?.text = ""
            } else if (StringUtils2.toDouble(item.balance) < StringUtils2.toDouble(
                    balance
                )
            ) {
                balanceView?.text = context.getString(R.string.pay_balance, item.balance) +
                        StringDecoder.decode("", "")
            } else {
                balanceView?.text = context.getString(R.string.pay_balance, item.balance)
            }
        }
    }
}
