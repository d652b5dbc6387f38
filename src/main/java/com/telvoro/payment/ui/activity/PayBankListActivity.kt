/*
 * Shows a selectable list of bank items, posts a payment with the chosen item, opens the returned
 * cashier page in a browser and checks that order's status when the screen resumes. init reads the
 * API URL and JSON parameters from the intent; without a URL the commit button is hidden and the
 * parameters stay empty. initData loads the items and selects the first row. submitPay stores the
 * returned out_trade_no, and the next onResume passes it to checkPayStatus, which queries it once,
 * clears it either way and finishes with RESULT_OK only on a matching status.
 */
package com.telvoro.payment.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.PayRequest
import com.telvoro.common.ui.activity.BrowserActivity
import com.telvoro.payment.R
import com.telvoro.payment.http.BankListApi
import com.telvoro.payment.http.PayApi
import com.telvoro.payment.http.PayBankItem
import com.telvoro.payment.http.QueryOrderApi
import com.telvoro.payment.ui.apapter.PayBankAdapter

import org.json.JSONException
import org.json.JSONObject

import unnamed.HttpCallback2
import unnamed.Http
import unnamed.JsonRequestBody
import unnamed.StringDecoder
import unnamed.setInvisible
import unnamed.toMap

class PayBankListActivity : AppListActivity<PayBankAdapter, PayBankItem>() {

    companion object {
        @JvmField
        val EXTRA_API_URL: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_PARAMS: String = StringDecoder.decode("", "")

        fun createIntent(context: Context?): Intent {
            return Intent(context, PayBankListActivity::class.java)
        }

        /**
         * Both extras are written even when null; init parses the parameters only when the URL
         * extra is non-empty.
         */
        fun createIntentWithExtras(context: Context?, apiUrl: String?, params: String?): Intent {
            return Intent(context, PayBankListActivity::class.java)
                .let {
                    it.putExtra(EXTRA_API_URL, apiUrl)
                    it.putExtra(EXTRA_PARAMS, params)
                    return@let it
                }
        }
    }

    private var apiUrl: String? = null
    private var outTradeNo: String? = null
    val commitButton by lazy<Button?> { findViewById(R.id.btn_commit) }
    /**
     * One map is shared by the list request, the edit screen and the payment body; submitPay adds
     * entries to it, so they stay in place for later requests.
     */
    var params: MutableMap<String, Any?> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.pay_bank_list_activity
    }

    override fun createAdapter(): AppAdapter<PayBankItem> {
        return PayBankAdapter(this@PayBankListActivity);
    }

    /**
     * A row click only moves the selection; nothing is sent until the commit button is pressed.
     */
    override fun onItemClick(recyclerView: RecyclerView?, item: View?, position: Int) {
        (getAdapter() as? PayBankAdapter)?.updateSelectedPosition(position)
    }

    override fun init() {
        apiUrl = getString(EXTRA_API_URL)
        if (!TextUtils.isEmpty(apiUrl)) {
            val paramString = getString(EXTRA_PARAMS);
            // An empty or malformed parameter string gives an empty map instead of stopping the
            // screen, e.g. "{" raises JSONException and yields HashMap().
            params = if (paramString.isNullOrEmpty()) {
                HashMap()
            } else {
                try {
                    val jsonObject = JSONObject(paramString)
                    // The !! throws if toMap returns null, which the JSONException handler does
                    // not catch.
                    jsonObject.toMap()!!
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    HashMap()
                }
            }
        } else {
            // Without a URL no payment can be posted, so the button is hidden and params keeps its
            // empty default.
            commitButton?.setInvisible()
        }
        setOnClickListener(R.id.btn_commit, R.id.tv_add_bank)

        // The edit icon opens the editor for that row; ResultListener reloads the list when the
        // editor returns RESULT_OK.
        getAdapter()?.setOnChildClickListener(R.id.iv_edit, object : BaseAdapter.OnChildClickListener {
            override fun onChildClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                this@PayBankListActivity.startActivityForResult(PayBankEditActivity.createIntent(getActivity(), getAdapter()?.getItem(position), params.get(StringDecoder.decode("", "")) as String?), ResultListener(this@PayBankListActivity))
            }
        })
    }

    override fun initData() {
        Http.with(this@PayBankListActivity).api(BankListApi(params[StringDecoder.decode("", "")] as String?))
            .request(object : HttpCallback2<HttpData<List<PayBankItem>>>(this) {
                override fun onSucceed(result: HttpData<List<PayBankItem>>) {
                    setPage(1)
                    setListData(result.data, StringDecoder.decode("", ""))
                    (getAdapter() as? PayBankAdapter)?.updateSelectedPosition(0)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes back to the front, including on return from the
        // browser; it does nothing until submitPay has set outTradeNo.
        checkPayStatus()
    }

    override fun onValidClick(v: View) {
        if (v.id == R.id.tv_add_bank) {
            startActivityForResult(PayBankEditActivity.createIntent(this, null, params.get(StringDecoder.decode("", "")) as String?), object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        refresh()
                    }
                }
            })
        } else if (v.id == R.id.btn_commit) {
            // An empty list and a selected item without an id show different toasts.
            if ((getAdapter()?.getCount() ?: 0) > 0) {
                val payId = (getAdapter() as PayBankAdapter).getSelectedItem().id
                if (!TextUtils.isEmpty(payId)) {
                    submitPay(payId!!)
                } else {
                    toast(StringDecoder.decode("", ""))
                }
            } else {
                toast(StringDecoder.decode("", ""))
            }
        }
    }

    private fun submitPay(payId: String) {
        showDialog()
        // The button stays disabled while a payment is pending; a failed post, a failed query or a
        // non-matching status turns it back on.
        commitButton?.isEnabled = false
        // These writes go into the shared params map, so they are also present in any later
        // request that reads it.
        params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
        params[StringDecoder.decode("", "")] = payId
        // The !! relies on the commit button being hidden whenever no URL was given.
        Http.post(this@PayBankListActivity).api(PayApi().setUrl(apiUrl!!))
            .json(JsonRequestBody(params))
            .request(object : HttpCallback2<HttpData<PayRequest>>(this) {
                override fun onSucceed(payRequestHttpData: HttpData<PayRequest>) {
                    hideDialog()
                    // outTradeNo is set before the browser opens, so the onResume that follows the
                    // browser queries this order.
                    outTradeNo = payRequestHttpData.data?.out_trade_no
                    BrowserActivity.start(getActivity(), payRequestHttpData.data?.cashierUrl!!, StringDecoder.decode("", ""))
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    hideDialog()
                    commitButton?.isEnabled = true
                }
            })
    }

    // Queries the status of the last submitted order, if any
    private fun checkPayStatus() {
        if (!TextUtils.isEmpty(outTradeNo)) {
            showDialog()
            Http.with(this@PayBankListActivity).api(QueryOrderApi(outTradeNo))
                .request(object : HttpCallback2<HttpData<PayRequest>>(this) {
                    override fun onSucceed(data: HttpData<PayRequest>) {
                        val model = data.data
                        hideDialog()
                        // Cleared before the status check, so each order number is queried only
                        // once.
                        outTradeNo = null
                        if (model?.status == StringDecoder.decode("", "")) {
                            toast(StringDecoder.decode("", ""))
                            // Reports success to the caller, then closes the list.
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            showError(model?.msg)
                            commitButton?.isEnabled = true
                        }
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        hideDialog()
                        commitButton?.isEnabled = true
                        showError(e?.message)
                        // Also cleared on failure, so a failed query is not repeated on the next
                        // resume.
                        outTradeNo = null
                    }
                })
        }
    }

}
