/*
 * Adapter for the address list with an optional select mode. The selection is stored on the items
 * themselves through isSelected: selectItem sets that flag on one item and clears it on all the
 * others, and getSelectedItem returns the first flagged item. Switching the mode only shows or
 * hides the marker and redraws the list.
 */
package com.telvoro.common.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.common.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.model.RecivedAddressBean

/**
 * 收货地址列表: name and phone, the default mark, the full address and an edit button;
 * in select mode a tap marks one address as the chosen one.
 */
class AddressListAdapter(context: Context) : AppAdapter<RecivedAddressBean>(context) {

    /**
     * False by default: the marker is hidden and selectItem does nothing.
     */
    private var selectMode = false

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    /**
     * Does nothing outside select mode; a position outside the data range clears every item's
     * flag, because no index matches it.
     */
    fun selectItem(position: Int) {
        if (!selectMode) {
            return
        }
        for ((index, item) in getData().withIndex()) {
            item.isSelected = index == position
        }
        notifyDataSetChanged()
    }

    fun getSelectedItem(): RecivedAddressBean? {
        // Returns null when no item is flagged; flags remain after select mode is turned off,
        // because setSelectMode does not clear them.
        return getData().firstOrNull { it.isSelected }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.address_list_item) {
        private val selectView: ImageView? by lazy { findViewById(R.id.iv_select) }
        private val namePhoneView: TextView? by lazy { findViewById(R.id.tv_user_name_phone) }
        private val defaultView: TextView? by lazy { findViewById(R.id.tv_default_address) }
        private val addressView: TextView? by lazy { findViewById(R.id.tv_shipping_address) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            // The marker's visibility follows the mode, while its selected state follows the item
            // flag even when the marker is hidden.
            selectView?.visibility = if (selectMode) View.VISIBLE else View.GONE
            selectView?.isSelected = item.isSelected
            namePhoneView?.text = item.name + " " + item.mobile
            // Only a value of exactly 1 shows the default mark; any other value hides it.
            defaultView?.visibility = if (item.defaultX == 1) View.VISIBLE else View.GONE
            // TextUtils.isEmpty treats null as empty, so a missing province, city or district
            // becomes an empty string rather than the text null; the separating spaces remain, so
            // an empty city leaves two spaces between province and district.
            addressView?.text = (if (TextUtils.isEmpty(item.province_name)) "" else item.province_name) + " " +
                    (if (TextUtils.isEmpty(item.city_name)) "" else item.city_name) + " " +
                    (if (TextUtils.isEmpty(item.district_name)) "" else item.district_name) + " " +
                    item.address
        }
    }
}
