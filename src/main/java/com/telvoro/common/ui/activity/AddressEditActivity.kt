/*
 * Lets the user add a new shipping address, or edit or delete one passed in through the launching
 * intent. initView reads the optional address from the extras and picks the title and the delete
 * action. initData copies an existing address into the form and into the three area fields. The
 * area dialog replaces those fields, and save checks the inputs in a fixed order, builds one
 * request with shared setters, then sends it by POST for a new address or PUT for an edit. Each
 * successful add, edit or delete clears the cached address list, returns RESULT_OK and closes the
 * screen.
 */
package com.telvoro.common.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.hjq.bar.TitleBar
import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.api.AddressAddApi
import com.telvoro.common.http.api.AddressDeleteApi
import com.telvoro.common.http.api.AddressEditApi
import com.telvoro.common.http.api.AddressListApi
import com.telvoro.common.http.model.AreaBean
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.RecivedAddressBean
import com.telvoro.common.ui.dialog.AddressDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.widget.LimitCountEditTextView
import unnamed.HttpCallback2
import unnamed.Http
import unnamed.StringDecoder
import unnamed.isMobileNumber

// 地址编辑
class AddressEditActivity : AppActivity() {

    /**
     * Each lookup runs on first use, so these are resolved only after the layout exists; the later
     * !! calls depend on the ids being present in address_activity_edit.
     */
    private val nameEdit: EditText? by lazy { findViewById<EditText>(R.id.et_shipping_name) }
    private val phoneEdit: EditText? by lazy { findViewById<EditText>(R.id.et_shipping_phone) }
    private val cityLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.ll_select_city) }
    private val cityText: TextView? by lazy { findViewById<TextView>(R.id.tv_shipping_city) }
    private val detailEdit: LimitCountEditTextView? by lazy { findViewById<LimitCountEditTextView>(R.id.et_detail_address) }
    private val defaultSwitch: Switch? by lazy { findViewById<Switch>(R.id.switch_default_address) }
    private val saveView: TextView? by lazy { findViewById<TextView>(R.id.tv_save) }

    /**
     * Null means add mode; non-null means edit mode, and its id is used by both the edit and the
     * delete requests.
     */
    private var addressBean: RecivedAddressBean? = null

    /**
     * The value is what gets sent to the server and the label is what gets shown; save checks only
     * provinceArea, so city and district may still be null when sent.
     */
    private var provinceArea: AreaBean? = null
    private var cityArea: AreaBean? = null
    private var districtArea: AreaBean? = null

    companion object {

        /**
         * A null bean opens the screen in add mode; the extra key must match the one read back in
         * initView.
         */
        fun newIntent(context: Context?, bean: RecivedAddressBean?): Intent {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.address_activity_edit
    }

    override fun initView() {
        setOnClickListener(cityLayout, saveView)
        // A missing extra gives null, which the nullable cast passes through as add mode.
        addressBean = intent.getSerializableExtra(StringDecoder.decode("", "")) as RecivedAddressBean?
        if (addressBean == null) {
            setTitle(StringDecoder.decode("", ""))
        } else {
            setTitle(StringDecoder.decode("", ""))
            // The right bar action appears only in edit mode, which is why onRightClick can use
            // addressBean!! safely in normal flow.
            getTitleBar()?.setRightIcon(R.drawable.ic_delete3)
            getTitleBar()?.setRightTitle(StringDecoder.decode("", ""))
        }
    }

    override fun onRightClick(bar: TitleBar) {
        // Deletion waits for confirmation; onCancel leaves everything unchanged.
        ConfirmDialog.DialogBuilder(activity)
            .setMessage(StringDecoder.decode("", ""))
            .setListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    Http.delete(activity).api(AddressDeleteApi(addressBean!!.id.toString() + "")).request(object : HttpCallback2<HttpData<Any?>>(activity) {
                        override fun onSucceed(data: HttpData<Any?>) {
                            toast(StringDecoder.decode("", ""));
                            // Dropping the cached list makes the next address list load fetch
                            // fresh data, including this change.
                            AddressListApi().deleteCache()
                            setResult(RESULT_OK,intent);
                            finish()
                        }
                    })

                }

                override fun onCancel(dialog: BaseDialog?) {

                }
            }).show()
    }

    override fun initData() {
        if (addressBean != null) {
            // Only in edit mode: fills the fields and rebuilds the area objects from the bean's
            // ids and names.
            addressBean?.run {
                nameEdit!!.setText(name)
                phoneEdit!!.setText(mobile)

                provinceArea = AreaBean()
                provinceArea!!.value = "${province}"
                provinceArea!!.label = province_name

                cityArea = AreaBean()
                cityArea!!.value = "${city}"
                cityArea!!.label = city_name

                districtArea = AreaBean()
                districtArea!!.value = "${district}"
                districtArea!!.label = district_name

                // Names are joined without spaces and a null district name is left out, unlike the
                // spaced text the picker writes.
                cityText!!.text = "${province_name}${city_name}${district_name ?: ""}"
                detailEdit!!.setText(address)
                // Only a defaultX of 1 turns the switch on; any other value leaves it off.
                defaultSwitch!!.isChecked = defaultX == 1
            }
        }
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.ll_select_city -> {
                hideKeyboard(phoneEdit)
                AddressDialog.Builder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setListener(object : AddressDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog?, province: AreaBean?, city: AreaBean?, area: AreaBean?) {
                            // A null area label becomes an empty tail, so a two-level pick shows
                            // only province and city.
                            cityText!!.text = "${province?.label} ${city?.label} ${area?.label ?: ""}"

                            // All three fields are replaced together, even when the dialog passes
                            // null for city or area.
                            provinceArea = province
                            cityArea = city
                            districtArea = area
                        }
                    })
                    .show()
            }

            R.id.tv_save -> {
                // The trim drops spaces and control characters at both ends, e.g. " Li\t" becomes
                // "Li".
                val name = nameEdit!!.text.toString().trim { it <= ' ' } //姓名
                val phone = phoneEdit!!.text.toString().trim { it <= ' ' } //手机号
                val smallAddress = detailEdit!!.text.toString().trim() //小区楼号

                // Checks run in this order and the first failure shows its toast and returns, so
                // the user sees one message at a time.
                if (TextUtils.isEmpty(name)) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                if (TextUtils.isEmpty(phone)) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                if (!phone.isMobileNumber()) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                if (provinceArea == null) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                if (TextUtils.isEmpty(smallAddress)) {
                    toast(StringDecoder.decode("", ""))
                    return
                }

                // setId's result is stored as an AddressAddApi, so the shared setters below fill
                // the add and edit requests alike.
                val request: AddressAddApi
                if (addressBean != null) {
                    val api: AddressEditApi = AddressEditApi()
                    request = api.setId(addressBean!!.id)
                } else {
                    request = AddressAddApi()
                }

                // A missing district falls back to a fixed decoded value, and the switch picks one
                // of two decoded flags for the default setting.
                request.setName(name)
                    .setMobile(phone)
                    .setAddress(smallAddress)
                    .setProvince(provinceArea?.value)
                    .setCity(cityArea?.value)
                    .setDistrict(districtArea?.value ?: StringDecoder.decode("", ""))
                    .setDefault(if (defaultSwitch!!.isChecked) StringDecoder.decode("", "") else StringDecoder.decode("", ""));

                // Edits go out as PUT with the id set above, new addresses as POST; both success
                // paths clear the cache and finish the same way.
                if (addressBean != null) {
                    Http.put(this)
                        .api(request)
                        .request(object : HttpCallback2<HttpData<Any?>>(this) {
                            override fun onSucceed(data: HttpData<Any?>) {
                                toast(StringDecoder.decode("", ""))
                                AddressListApi().deleteCache()
                                setResult(RESULT_OK,intent);
                                finish()
                            }
                        })
                } else {
                    Http.post(this)
                        .api(request)
                        .request(object : HttpCallback2<HttpData<Any?>>(this) {
                            override fun onSucceed(data: HttpData<Any?>) {
                                toast(StringDecoder.decode("", ""))
                                AddressListApi().deleteCache()
                                setResult(RESULT_OK,intent);
                                finish()
                            }
                        })
                }
            }
        }
    }
}
