/*
 * Lists map points of interest with a title and address per row, and marks at most one of them as
 * selected. The selected item is stored on the adapter. Each ViewHolder reads it while binding to
 * pick the checked or unchecked icon. With a nonzero type the check icon is hidden and selection
 * has no visible effect.
 */
package com.telvoro.maplib

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.telvoro.common.app.AppAdapter

class ChooseMapAdapter(context: Context, type: Int = 0) : AppAdapter<PoiItem>(context) {
    val type: Int
    private var selectedItem: PoiItem? = null

    /**
     * Replacing the selection rebinds every row so that the previously checked row also returns to
     * the unchecked icon; passing null leaves all rows unchecked.
     */
    fun setSelectedItem(poiItem: PoiItem?) {
        selectedItem = poiItem
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.layout_address_list_item) {

        val titleView: TextView? by lazy { findViewById<TextView>(R.id.tvPoiName) }
        val addressView: TextView? by lazy { findViewById<TextView>(R.id.tvPoiAddress) }
        val checkView: ImageView? by lazy { findViewById<ImageView>(R.id.ivCheck) }
        override fun onBind(position: Int) {
            val poiItem = getItem(position)
            titleView?.text = poiItem.title
            addressView?.text = poiItem.snippet
            // 只有 type 为 0 时显示勾选状态
            if (type != 0) {
                checkView?.visibility = View.GONE
            } else {
                if (selectedItem == null) {
                    checkView?.setImageResource(R.drawable.checkbox_normal_ic)
                } else {
                    // Rows are matched by poiId rather than by object identity, so a different
                    // PoiItem instance with the same id still shows as checked.
                    if (poiItem.poiId == selectedItem!!.poiId) {
                        checkView?.setImageResource(R.drawable.checkbox_checked_ic)
                    } else {
                        checkView?.setImageResource(R.drawable.checkbox_normal_ic)
                    }
                }
            }
        }
    }

    init {
        this.type = type
    }
}
