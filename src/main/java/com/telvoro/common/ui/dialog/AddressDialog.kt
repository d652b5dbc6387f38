/*
 * Builder for a three-column province, city and district picker dialog. The area tree comes from
 * the server request started in the constructor or from setAreaList, and each column is refilled
 * from the selection in the column to its left. Defaults are matched by label or value and applied
 * again whenever the tree is replaced, so setDefaultArea works before or after data arrives.
 * Confirm passes the chosen nodes to the listener and cancel reports cancellation; both dismiss
 * the dialog.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker

import androidx.lifecycle.LifecycleOwner

import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.http.api.AddressApi
import com.telvoro.common.http.model.AreaBean
import com.telvoro.common.http.model.HttpData

import unnamed.Http
import unnamed.HttpCallback
import unnamed.ToastUtils

/**
 *    desc   : 省市区选择对话框：地区树由服务器的地区接口（[AddressApi]）给出
 */
class AddressDialog {

    /**
     * The builder itself is the value-change listener of all three pickers.
     */
    class Builder(context: Context) : CommonDialogs.BaseDialogBuilder<Builder>(context),
        NumberPicker.OnValueChangeListener {

        private val provinceView = NumberPicker(context)
        private val cityView = NumberPicker(context)
        private val districtView = NumberPicker(context)

        /** 地区树（省 → 市 → 区） */
        private var provinces: List<AreaBean> = emptyList()

        /** 默认选中的省、市、区（名称或编码） */
        private var defaultProvince: String? = null
        private var defaultCity: String? = null
        private var defaultDistrict: String? = null

        /** 事件监听 */
        private var listener: OnListener? = null

        /**
         * Builds three equal-weight columns and starts loading areas. Because the request is
         * asynchronous, its response can arrive after a setAreaList call and replace that list.
         */
        init {
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.HORIZONTAL
            for (picker in arrayOf(provinceView, cityView, districtView)) {
                // Blocking descendant focus keeps the picker's text field from taking focus and
                // opening the keyboard.
                picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                picker.setOnValueChangedListener(this)
                layout.addView(picker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            addContentView(layout)
            loadAreas(context)
        }

        fun setDefaultArea(province: String?, city: String?, district: String?): Builder {
            defaultProvince = province
            defaultCity = city
            defaultDistrict = district
            // Applied immediately. If the tree is still empty, every column goes to index 0, and
            // the defaults are applied again when setAreaList receives data.
            applyDefault()
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 以给定的地区树代替服务器数据
         */
        fun setAreaList(list: List<AreaBean>?): Builder {
            // Null becomes an empty list, and fill then shows a single blank entry.
            provinces = list ?: emptyList()
            // The province column is refilled before applyDefault, so the value it assigns is
            // within the new range.
            fill(provinceView, provinces)
            applyDefault()
            return this
        }

        private fun loadAreas(context: Context) {
            Http.with(context as? LifecycleOwner).api(AddressApi())
                .request(object : HttpCallback<HttpData<List<AreaBean>?>> {
                    override fun onSuccess(data: HttpData<List<AreaBean>?>) {
                        // A successful response with null data clears the tree the same way
                        // setAreaList(null) does.
                        setAreaList(data.data)
                    }

                    override fun onError(e: Throwable) {
                        // On failure only a message is shown; the pickers keep whatever they
                        // showed before.
                        ToastUtils.show(e.message)
                    }
                })
        }

        private fun applyDefault() {
            // The order matters: the province value is set first, refreshCities then refills the
            // city and district columns from that province, and only then are the city and
            // district values set. For example, with default city B in a province whose cities are
            // A and B, the city column is refilled with A and B and set to index 1.
            provinceView.value = indexOf(provinces, defaultProvince)
            val cities = refreshCities()
            cityView.value = indexOf(cities, defaultCity)
            districtView.value = indexOf(refreshDistricts(), defaultDistrict)
        }

        /**
         * Returns 0 for a null or empty key or for no match; a key matches either the label or the
         * value of a node.
         */
        private fun indexOf(list: List<AreaBean>, key: String?): Int {
            if (key.isNullOrEmpty()) {
                return 0
            }
            val index = list.indexOfFirst { it.label == key || it.value == key }
            return if (index < 0) 0 else index
        }

        private fun fill(picker: NumberPicker, list: List<AreaBean>) {
            // 先清空显示值，避免新的取值范围与旧的显示数组不一致
            picker.displayedValues = null
            picker.minValue = 0
            // An empty list still gets the range 0 to 0 with one blank displayed value, because
            // NumberPicker needs at least as many displayed values as the range holds.
            picker.maxValue = if (list.isEmpty()) 0 else list.size - 1
            picker.displayedValues = if (list.isEmpty()) arrayOf("") else list.map { it.label.orEmpty() }.toTypedArray()
            // A refill always resets the column to its first entry.
            picker.value = 0
        }

        /**
         * getOrNull returns null instead of throwing when the list is empty.
         */
        private fun selectedProvince(): AreaBean? = provinces.getOrNull(provinceView.value)

        private fun cities(): List<AreaBean> = selectedProvince()?.list ?: emptyList()

        private fun selectedCity(): AreaBean? = cities().getOrNull(cityView.value)

        private fun districts(): List<AreaBean> = selectedCity()?.list ?: emptyList()

        private fun refreshCities(): List<AreaBean> {
            val list = cities()
            fill(cityView, list)
            refreshDistricts()
            return list
        }

        private fun refreshDistricts(): List<AreaBean> {
            val list = districts()
            fill(districtView, list)
            // INVISIBLE rather than GONE keeps the column's width, so the other columns do not
            // shift.
            districtView.visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE
            return list
        }

        /**
         * Changing a column resets every column to its right to the first entry; a district change
         * needs no refill.
         */
        override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
            when (picker) {
                provinceView -> refreshCities()
                cityView -> refreshDistricts()
            }
        }

        override fun onViewClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // Confirm does nothing, and the dialog stays open, while there is no province
                    // or city; the district may be null.
                    val province = selectedProvince() ?: return
                    val city = selectedCity() ?: return
                    dismissAfterClick()
                    // The dialog is dismissed before the listener runs.
                    listener?.onSelected(getDialog(), province, city, districts().getOrNull(districtView.value))
                }

                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                    listener?.onCancel(getDialog())
                }
            }
        }
    }

    interface OnListener {
        /**
         * 选择了地区；所选城市没有下级时 district 为 null
         */
        fun onSelected(dialog: BaseDialog?, province: AreaBean?, city: AreaBean?, district: AreaBean?)

        /**
         * Optional for implementers; by default a cancel does nothing beyond the dismissal.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
