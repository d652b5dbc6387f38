/*
 * Shows each GoodNumItem as a titled group and renders its nested list of child items inside a
 * FlexboxLayout, with one good_num_item view inflated per child. Each child view gets its number
 * and price, a fixed width and a bottom margin. A tap on a child is passed to the listener set
 * through setOnItemClickListener. The click lambda reads that listener only when the tap happens,
 * so a listener set after binding still receives taps.
 */
package com.telvoro.goodnum.ui.apapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.telvoro.common.app.AppAdapter
import com.telvoro.goodnum.R
import com.telvoro.goodnum.http.GoodNumItem

class GoodNumAdapter(context: Context) : AppAdapter<GoodNumItem>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }


    inner class ViewHolder : AppViewHolder(R.layout.good_num_main_item) {
        private val numbersView by lazy { findViewById<FlexboxLayout>(R.id.numbers) }
        private val titleView by lazy { findViewById<TextView>(R.id.title) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            titleView?.text = item.name

            val list = item.list
            // Holders are recycled, so child views from an earlier bind are cleared first;
            // otherwise groups would pile up each other's numbers.
            numbersView?.removeAllViews()
            if (!list.isNullOrEmpty()) {
                list.forEach { child ->
                    val inflater = LayoutInflater.from(context)
                    // The view is inflated with a null parent, so the layout attributes on the XML
                    // root are not applied; that is why width and margin are set in code below.
                    val itemView = inflater.inflate(R.layout.good_num_item, null, false)
                    val numberText = itemView.findViewById<TextView>(R.id.number)
                    val priceText = itemView.findViewById<TextView>(R.id.price)

                    numberText.text = child.number
                    priceText.text = child.lucky_coupon_num_price
                    // Each child is dp_160 wide and wraps its height, with a dp_14 gap below it.
                    itemView.layoutParams = RelativeLayout.LayoutParams(
                        resources.getDimension(R.dimen.dp_160).toInt(),
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin =
                            context.resources.getDimension(R.dimen.dp_14).toInt()
                    }

                    // The lambda captures this child, so the listener gets the tapped item rather
                    // than the group.
                    itemView.setOnClickListener {
                        clickListener?.onItemClick(child)
                    }
                    numbersView?.addView(itemView)
                }
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: GoodNumItem?)
    }

    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }
}
