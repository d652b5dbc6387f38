/*
 * Shows a centered dialog that lets the user confirm a delivery address and hands the confirmed
 * address to a listener. Building it sets the layout, registers clicks for the address row and
 * both buttons, and starts an address-list request. When the request returns, the default address,
 * or else the first one, is passed to bindAddress. bindAddress fills the views and stores
 * selectedAddress, which commit later reads. Tapping the row opens AddressListActivity, and its
 * result is bound the same way. If no address comes back, the list is fetched again.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeButton
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.http.api.AddressListApi
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.RecivedAddressBean
import com.telvoro.common.ui.activity.AddressListActivity

class AddressSelectDialog {

    /**
     * Commit calls this only with a non-null address whose name is not empty.
     */
    interface OnAddressSelectedListener {
        fun onAddressSelected(address: RecivedAddressBean?)
    }

    class Builder(private val activity: BaseActivity) :
        BaseDialog.Builder<Builder>(activity),
        ToastAction {

        /**
         * If no listener is set, commit just dismisses the dialog.
         */
        private var listener: OnAddressSelectedListener? = null
        /**
         * Only bindAddress sets this, and only for an address with a non-empty name. Binding a
         * null or nameless address later leaves the earlier value in place.
         */
        private var selectedAddress: RecivedAddressBean? = null

        // UI组件
        private val addressLayout by lazy { findViewById<ShapeRelativeLayout>(R.id.rl_address) }
        /**
         * Each view is looked up the first time it is used, so lookups resolve against the layout
         * set in init. The ?. calls below leave a missing view untouched.
         */
        private val shippingNameView by lazy { findViewById<TextView>(R.id.tv_shipping_name) }
        private val userNamePhoneView by lazy { findViewById<TextView>(R.id.tv_user_name_phone) }
        private val defaultAddressView by lazy { findViewById<TextView>(R.id.tv_default_address) }
        private val shippingAddressView by lazy { findViewById<TextView>(R.id.tv_shipping_address) }
        private val messageView by lazy { findViewById<TextView>(R.id.tv_msg) }
        private val cancelButton by lazy { findViewById<Button>(R.id.btn_cancel) }
        private val commitButton by lazy { findViewById<ShapeButton>(R.id.btn_commit) }

        /**
         * The content view is set first because the click ids and lazy views depend on it. The
         * request starts last, so its result binds asynchronously after the builder is
         * constructed.
         */
        init {
            setContentView(R.layout.address_select_dialog)
            setAnimStyle(DialogAnim.defaultStyle)
            setGravity(Gravity.CENTER)

            // 设置点击监听器
            setOnClickListener(
                R.id.rl_address,
                R.id.btn_commit,
                R.id.btn_cancel,
            )

            // 加载默认地址
            loadAddresses(activity)
        }

        /**
         * A null or empty list binds nothing, so the views keep their layout defaults.
         */
        private fun loadAddresses(activity: BaseActivity) {
            Http.get(activity)
                .api(AddressListApi())
                .request(object :
                    HttpCallback<HttpData<List<RecivedAddressBean>>> {
                    override fun onSuccess(data: HttpData<List<RecivedAddressBean>>) {
                        data.data?.let {
                            if (it.isNotEmpty()) {
                                // The loop stops at the first entry whose defaultX is 1. For
                                // defaultX values [0, 1, 1], the second entry is bound.
                                var isSet = false // 是否已设置有默认地址
                                for (item in it) {
                                    if (item.defaultX == 1) {
                                        bindAddress(item)
                                        isSet = true
                                        break
                                    }
                                }
                                // No entry is marked default, so the first one is shown instead.
                                if (!isSet) {
                                    bindAddress(it[0])
                                }
                            }
                        }
                    }

                    // On failure only a toast appears; the views and selectedAddress stay
                    // unchanged.
                    override fun onError(e: Throwable) {
                        toast(e.message)
                    }

                })
        }

        /**
         * 绑定地址信息
         */
        @SuppressLint("")
        private fun bindAddress(address: RecivedAddressBean?): Builder {
            // A missing name counts as no address. The prompt view is shown, the address details
            // are hidden, and the row and commit button lose their selected state.
            if (address == null || TextUtils.isEmpty(address.name)) {
                addressLayout?.isSelected = false
                commitButton?.isSelected = false
                shippingNameView?.visibility = View.VISIBLE
                userNamePhoneView?.visibility = View.GONE
                defaultAddressView?.visibility = View.GONE
                shippingAddressView?.visibility = View.GONE
                return this
            }
            selectedAddress = address
            addressLayout?.isSelected = true
            commitButton?.isSelected = true
            shippingNameView?.visibility = View.GONE
            userNamePhoneView?.visibility = View.VISIBLE
            defaultAddressView?.visibility = View.VISIBLE
            shippingAddressView?.visibility = View.VISIBLE
            // Name and mobile are joined by one space.
            userNamePhoneView?.text = address.name + " " + address.mobile
            // The default badge is shown only for defaultX == 1.
            if (address.defaultX == 1) {
                defaultAddressView?.visibility = View.VISIBLE
            } else {
                defaultAddressView?.visibility = View.GONE
            }
            // An empty region part becomes "", but its separating space stays. Province "A", empty
            // city, district "C" and address "D" give "A  C D".
            val addressText = (if (TextUtils.isEmpty(address.province_name)) "" else address.province_name) + " " +
                    (if (TextUtils.isEmpty(address.city_name)) "" else address.city_name) + " " +
                    (if (TextUtils.isEmpty(address.district_name)) "" else address.district_name) + " " +
                    address.address
            shippingAddressView?.text = "" + addressText
            return this
        }

        /**
         * 确定按钮文本
         */
        fun setCommitText(text: String?): Builder {
            // Null or empty text keeps the button's existing label.
            if (!TextUtils.isEmpty(text)) {
                commitButton?.text = text
            }
            return this
        }

        /**
         * 选择监听
         */
        fun setOnSelectedListener(listener: OnAddressSelectedListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 消息内容
         */
        fun setMessageText(text: String?): Builder {
            if (!TextUtils.isEmpty(text)) {
                messageView?.text = text
            }
            return this
        }

        /**
         * The result callback uses this to reach the host activity when it reloads the list.
         */
        fun getHostActivity(): BaseActivity {
            return activity
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_cancel -> dismiss()
                R.id.rl_address -> {
                    // The picker's result is bound only when it is RESULT_OK and carries data. If
                    // the data holds no address extra, the list is fetched again instead.
                    activity.startActivityForResult(
                        AddressListActivity.createIntent(activity, true),
                        object : BaseActivity.ResultCallback {
                            override fun onResult(resultCode: Int, data: Intent?) {
                                if (resultCode == Activity.RESULT_OK && data != null) {
                                    val addressJson = data.getSerializableExtra("") as RecivedAddressBean?
                                    if (addressJson != null) {
                                        bindAddress(addressJson)
                                    } else {
                                        loadAddresses(getHostActivity())
                                    }
                                }
                            }

                        })
                }
                R.id.btn_commit -> {
                    // Commit goes through only after a named address has been bound. Otherwise a
                    // toast is shown and the dialog stays open.
                    if (selectedAddress == null || TextUtils.isEmpty(selectedAddress!!.name)) {
                        toast("")
                    } else {
                        // 回调监听
                        listener?.onAddressSelected(selectedAddress)
                        // 关闭对话框
                        dismiss()
                    }
                }
            }
        }
    }
}
