/*
 * Lets the user pick a payment method for an order and submit the payment. createIntent packs
 * scene, price, API URL and the request parameters as JSON. initData restores them, asks the
 * server which methods the scene allows and fills a selectable list. onValidClick then opens help,
 * opens a browser cashier page, shows a password dialog, or calls pay(), which posts the shared
 * requestParams map to apiUrl and hands the response to PayManager. orderId links the steps: when
 * set, onResume calls queryOrderStatus to ask the server about that order and then clears it.
 * commitButton is disabled while a request runs and re-enabled when one fails.
 */
package com.telvoro.payment.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.PayRequest
import com.telvoro.common.ui.activity.BrowserActivity
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.telvoro.payment.R
import com.telvoro.payment.http.PayApi
import com.telvoro.payment.http.PaySwitchApi
import com.telvoro.payment.http.PaymentTip
import com.telvoro.payment.http.PaymentType
import com.telvoro.payment.http.QueryOrderApi
import com.telvoro.payment.ui.apapter.PaymentAdapter
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.toMap
import unnamed.HttpCallback2
import unnamed.Http
import unnamed.JsonRequestBody
import unnamed.UserInfoManager
import unnamed.AppRouter
import unnamed.PermissionChecker
import unnamed.PayManager

class PaymentActivity : AppActivity() {
    /**
     * Type string of the selected list item. It is set by clicks and by the first item being
     * auto-selected, and handlePaySuccess reads it as well.
     */
    private var paymentType: String? = null
    /**
     * Order awaiting a status check. The browser branch and two PayManager result types set it;
     * queryOrderStatus and each successful pay response clear it.
     */
    private var orderId: String? = null
    private var scene: String? = null
    private var apiUrl: String? = null
    /**
     * One mutable map shared by every branch. Each branch writes its keys into it before posting,
     * so values such as the password persist across later attempts.
     */
    private var requestParams: MutableMap<String, Any?>? = null
    private var adapter: PaymentAdapter? = null
    private var price: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.payment_activity
    }

    override fun initData() {
        // With an empty URL initData stops here, so no methods are loaded, adapter stays null and
        // requestParams stays null.
        apiUrl = getString(StringDecoder.decode("", ""))
        if (TextUtils.isEmpty(apiUrl)) {
            return
        }
        scene = getString(StringDecoder.decode("", ""))
        val paramsJsonStr = getString(StringDecoder.decode("", ""))
        if (!TextUtils.isEmpty(paramsJsonStr)) {
            // createIntent serialised the map with Gson, and a null map becomes the text "null".
            // JSONObject rejects that with JSONException, which leads to the empty-map fallback,
            // so later writes never meet a null map.
            requestParams = try {
                JSONObject(paramsJsonStr).toMap()
            } catch (e: JSONException) {
                e.printStackTrace()
                HashMap()
            }
        } else {
            requestParams = HashMap()
        }
        price = intent.getStringExtra(StringDecoder.decode("", ""))
        setTitle(if (StringDecoder.decode("", "") == scene) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        priceView?.setText(price)
        // This runs before adapter is created below; its callback reaches adapter only through
        // safe calls.
        loadPaymentMethods()
        recyclerView?.setLayoutManager(LinearLayoutManager(activity))
        adapter = PaymentAdapter(activity, price)
        adapter!!.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // an item whose balance is below the price cannot be selected
                if (StringDecoder.decode("", "") == adapter!!.getItem(position).type) {
                    // Example: balance "5.00" against price "9.90" gives 5.0 < 9.9, so the click
                    // is ignored and the previous selection stays.
                    if (StringUtils2.toDouble(adapter!!.getItem(position).balance) < StringUtils2.toDouble(price)) {
                        return
                    }
                }
                adapter?.selectItem(position)
                paymentType = adapter?.getItem(position)?.type
                // The help-type item is also selected, so a later commit opens help again through
                // onValidClick.
                if (paymentType == StringDecoder.decode("", "")) {
                    AppRouter.openHelp()
                }
            }
        })
        recyclerView?.setAdapter(adapter)
        initEvents()
    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit)
        // Stays disabled until loadPaymentMethods yields at least one item or a failed request
        // re-enables it.
        commitButton?.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first show; orderId is null then, so nothing is queried.
        queryOrderStatus()
    }

    override fun onValidClick(v: View) {
        if (StringDecoder.decode("", "") == paymentType) {
            // The permission check applies to one payment type only and blocks every branch below
            // for it.
            if (!PermissionChecker.hasPermissions(activity, StringDecoder.decode("", ""))) {
                toast(StringDecoder.decode("", ""))
                return
            }
        }
        if (paymentType == StringDecoder.decode("", "")) {
            AppRouter.openHelp()
        } else if (paymentType == StringDecoder.decode("", "")) {
            // Browser branch: the out_trade_no from the reply becomes orderId before the cashier
            // page opens, so returning to this screen triggers queryOrderStatus in onResume.
            commitButton?.isEnabled = false
            requestParams!![StringDecoder.decode("", "")] = StringDecoder.decode("", "")
            Http.post(this).api(PayApi().setUrl(apiUrl!!)).json(JsonRequestBody(requestParams)).request(object : HttpCallback2<HttpData<PayRequest?>>(this) {
                override fun onSucceed(data: HttpData<PayRequest?>) {
                    orderId = data.data?.out_trade_no
                    BrowserActivity.launcher.start(activity, data.data?.cashierUrl!!, StringDecoder.decode("", ""))
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    commitButton?.isEnabled = true
                }
            })

        } else if (StringDecoder.decode("", "") == paymentType && StringDecoder.decode("", "") != scene) {
            PayPasswordDialog.Builder(context).setMessage("" + price).setListener(object : PayPasswordDialog.Listener {
                override fun onConfirm(dialog: BaseDialog?, password: String) {
                    requestParams!![StringDecoder.decode("", "")] = password
                    pay(paymentType)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                }
            }).show()
        } else {
            // Every other type, including the password type in the excluded scene, pays without a
            // dialog.
            pay(paymentType)
        }
    }

    private fun initEvents() {}

    private fun loadPaymentMethods() {
        showLoading("")
        Http.with(this).api(PaySwitchApi(scene)).request(object : HttpCallback2<HttpData<PaymentTip?>>(this) {
            override fun onSucceed(data: HttpData<PaymentTip?>) {
                hideLoading()
                val payTip = data.data
                adapter?.clearData()
                if (payTip != null) {
                    // Each flag in the reply is compared with a decoded constant to decide whether
                    // its item is added.
                    if (StringDecoder.decode("", "") == payTip.bank) {
                        adapter?.addItem(PaymentType(R.drawable.wallet_pay_yhk, StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                    }
                    // The wallet item is left out in two scenes. Its balance falls back to a
                    // decoded constant when there is no member or the member's money is empty.
                    if (StringDecoder.decode("", "") == payTip.money && StringDecoder.decode("", "") != scene && StringDecoder.decode("", "") != scene) {
                        val balance = if (UserInfoManager.getInstance().member == null || TextUtils.isEmpty(UserInfoManager.getInstance().member.money)) StringDecoder.decode("", "") else UserInfoManager.getInstance().member.money
                        val paymentType = PaymentType(R.drawable.icon_qianb, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        paymentType.balance = balance
                        adapter?.addItem(paymentType)
                    }
                    if (StringDecoder.decode("", "") == payTip.contact_store) {
                        adapter?.addItem(PaymentType(R.drawable.wallet_pay_contact, StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                    }
                }
                // With one or more items the first is auto-selected and commit enabled; this skips
                // the balance check done on clicks. With none the button stays disabled.
                if (adapter?.getCount()?:0 > 0) {
                    adapter?.selectItem(0)
                    paymentType = adapter?.getItem(0)?.type
                    commitButton!!.isEnabled = true
                }
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                hideLoading()
            }
        })
    }

    private fun pay(paymentType: String?) {
        // A null or empty type only shows a toast; the button state is untouched.
        if (TextUtils.isEmpty(paymentType)) {
            toast(getString(R.string.select_payment_method))
            return
        }
        showLoading("")
        commitButton!!.isEnabled = false
        // The chosen type is written into the shared params so the server sees it with every post.
        requestParams!![StringDecoder.decode("", "")] = paymentType
        // Both branches post the same params and forward the reply to PayManager. They differ only
        // in how the response body is typed: a parsed PayRequest here, raw data below.
        if (StringDecoder.decode("", "") == paymentType) {
            Http.post(this).api(PayApi().setUrl(apiUrl!!)).json(JsonRequestBody(requestParams)).request(object : HttpCallback2<HttpData<com.telvoro.payment.http.PayRequest?>>(this) {
                override fun onSucceed(data: HttpData<com.telvoro.payment.http.PayRequest?>) {
                    hideLoading()
                    // Clearing orderId keeps a stale id from being queried on the next onResume,
                    // unless the result callback sets a new one.
                    orderId = null
                    PayManager.instance.pay(activity, paymentType, data.data, object : PayManager.PayCallback {
                        override fun onError(paymentType: String?, orderId: String?) {
                            handlePayError(paymentType, orderId)
                        }

                        override fun onResult(paymentType: String?, orderId: String?) {
                            // For these two types the result is not final: only the id is stored,
                            // and onResume later confirms it with queryOrderStatus.
                            if (StringDecoder.decode("", "") == paymentType || StringDecoder.decode("", "") == paymentType) {
                                this@PaymentActivity.orderId = orderId
                                return
                            }
                            handlePaySuccess(paymentType, orderId)
                        }
                    })
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    hideLoading()
                    showError(e?.message)
                    commitButton!!.isEnabled = true
                }
            })
        } else {
            Http.post(this).api(PayApi().setUrl(apiUrl!!)).json(JsonRequestBody(requestParams)).request(object : HttpCallback2<HttpData<Any?>>(this) {
                override fun onSucceed(data: HttpData<Any?>) {
                    hideLoading()
                    orderId = null
                    PayManager.instance.pay(activity, paymentType, data.data, object : PayManager.PayCallback {
                        override fun onError(paymentType: String?, orderId: String?) {
                            handlePayError(paymentType, orderId)
                        }

                        override fun onResult(paymentType: String?, orderId: String?) {
                            if (StringDecoder.decode("", "") == paymentType || StringDecoder.decode("", "") == paymentType) {
                                this@PaymentActivity.orderId = orderId
                                return
                            }
                            handlePaySuccess(paymentType, orderId)
                        }
                    })
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    hideLoading()
                    showError(e?.message)
                    commitButton!!.isEnabled = true
                }
            })
        }
    }

    /**
     * Does nothing without orderId. Both outcomes clear it, so each id is queried at most once.
     */
    private fun queryOrderStatus() {
        if (!TextUtils.isEmpty(orderId)) {
            showLoading("")
            Http.with(this).api(QueryOrderApi(orderId)).request(object : HttpCallback2<HttpData<PayRequest?>>(this) {
                override fun onSucceed(data: HttpData<PayRequest?>) {
                    val result = data.data
                    hideLoading()
                    orderId = null
                    // A status equal to the decoded constant counts as success; anything else,
                    // including a null result, shows result?.msg as the error.
                    if (StringDecoder.decode("", "") == result?.status) {
                        handlePaySuccess(StringDecoder.decode("", ""), null)
                    } else {
                        handlePayError(StringDecoder.decode("", ""), result?.msg)
                    }
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    hideLoading()
                    commitButton?.isEnabled = true
                    showError(e?.message)
                    orderId = null
                }
            })
        }
    }

    private fun handlePaySuccess(paymentType: String?, tradeNo: String?) {
        // Checks the field, not the parameter, so the event depends on the user's selection rather
        // than the type PayManager reports.
        if (StringDecoder.decode("", "") == this.paymentType) {
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
        setResult(RESULT_OK)
        showToast(StringDecoder.decode("", ""))
        // The 2000 ms delay lets the toast show before the screen closes with RESULT_OK.
        commitButton!!.postDelayed({ finish() }, 2000)
    }

    private fun handlePayError(paymentType: String?, msg: String?) {
        // The paymentType argument is unused; only the message is shown and commit re-enabled.
        commitButton!!.setEnabled(true)
        showError(msg)
    }

    companion object {
        /**
         * initData reads these four extras back; restfulParams goes through Gson so that initData
         * can rebuild the map from JSON.
         */
        fun createIntent(context: Context?, apiUrl: String?, scene: String, restfulParams: Map<String, String>?, price: String?): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), scene)
            intent.putExtra(StringDecoder.decode("", ""), price)
            intent.putExtra(StringDecoder.decode("", ""), apiUrl)
            intent.putExtra(StringDecoder.decode("", ""), Gson().toJson(restfulParams))
            return intent
        }
    }

    /**
     * Looked up lazily on first access, which must come after the layout is set.
     */
    private val priceView: TextView? by lazy { findViewById(R.id.tv_price) }
    private val commitButton: Button? by lazy { findViewById(R.id.btn_commit) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.mRecyclerView) }

}
