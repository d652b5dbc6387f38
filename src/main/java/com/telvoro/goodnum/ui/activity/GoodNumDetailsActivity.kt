/*
 * Shows one number's details and lets the user buy it with a payment password. initData takes the
 * item that newIntent passed and draws it at once with showItem. It then fetches fresh details
 * through NumberInfoApi and draws them again. Tapping the buy view opens PayPasswordDialog, and
 * confirming posts NumberBuyApi with the item id and password. BuySuccessCallback then updates the
 * member and closes the screen. goodNum is the state shared by the dialog, the purchase request
 * and that callback.
 */
package com.telvoro.goodnum.ui.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.telvoro.goodnum.R
import com.telvoro.goodnum.http.GoodNumItem
import com.telvoro.goodnum.http.NumberBuyApi
import com.telvoro.goodnum.http.NumberInfoApi
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StringDecoder

/**
 *  desc   : 靓号详情页面
 */
class GoodNumDetailsActivity : AppActivity() {
    companion object {

        /**
         * Packs the item as a Serializable extra, which initData reads back; a null item leaves
         * the screen unfilled and sends no request.
         */
        fun newIntent(context: Context, item: GoodNumItem?): Intent {
            return Intent(context, GoodNumDetailsActivity::class.java).putExtra(StringDecoder.decode("", ""), item)
        }
    }

    /**
     * Null until initData runs, then replaced by the fetched copy when the info request succeeds;
     * the dialog text and purchase id are read from it.
     */
    var goodNum: GoodNumItem? = null

    /**
     * Each view is looked up on first access and then cached, so it must first be read after the
     * layout is set, or the null lookup stays cached.
     */
    val numberView by lazy {
        findViewById<TextView>(R.id.tv_number)
    }

    val expiresView by lazy {
        findViewById<TextView>(R.id.tv_expires)
    }

    val priceTextView by lazy {
        findViewById<TextView>(R.id.tv_price_text)
    }

    val privilegeLayout by lazy {
        findViewById<LinearLayout>(R.id.privilege)
    }

    val descView by lazy {
        findViewById<TextView>(R.id.tv_desc)
    }

    val priceView by lazy {
        findViewById<TextView>(R.id.tv_price)
    }


    override fun getLayoutId(): Int {
        return R.layout.good_num_details_activity
    }

    override fun initView() {
        setTitle(StringDecoder.decode("", ""))
        // Sends clicks on the buy view to onValidClick.
        setOnClickListener(R.id.buy)
    }

    override fun initData() {
        // A missing extra gives null, which skips both drawing and the info request.
        goodNum = intent.getSerializableExtra(StringDecoder.decode("", "")) as GoodNumItem?
        goodNum?.let {
            showItem(it)
            // The passed item is drawn immediately, and the screen is redrawn when the server's
            // details arrive.
            Http.get(this)
                .api(NumberInfoApi(goodNum!!.id))
                .request(object : HttpCallback2<HttpData<GoodNumItem>>(this) {
                    override fun onSucceed(data: HttpData<GoodNumItem>) {
                        goodNum = data.data
                        showItem(goodNum)
                    }

                })
        }
    }

    /**
     * The title and message show the current number and price, and the password typed in the
     * dialog is sent as given in NumberBuyApi.
     */
    override fun onValidClick(view: View) {
        PayPasswordDialog.Builder(getActivity())
            .setTitle(StringDecoder.decode("", "") + goodNum?.number)
            .setMessage("${goodNum?.lucky_coupon_num_price}${StringDecoder.decode("", "")}")
            .setListener(object : PayPasswordDialog.Listener {
                override fun onConfirm(dialog: BaseDialog?, password: String) {
                    // Success handling sits in BuySuccessCallback, which keeps this activity so it
                    // can set the result, toast and finish it.
                    Http.post(getActivity())
                        .api(NumberBuyApi(goodNum!!.id, password))
                        .request(BuySuccessCallback(this@GoodNumDetailsActivity, getActivity()))
                }

                // Cancelling sends no purchase request.
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                }
            }).show()
    }

    /**
     * Redraws every field from item, so it can run twice, once with the passed data and once with
     * the fetched data. Number and description are copied straight over, while the expiry and
     * price labels wrap the values in StringDecoder text.
     */
    fun showItem(item: GoodNumItem?) {

        numberView?.text = item?.number

        expiresView?.text =
            StringDecoder.decode("", "") + item?.expired_text

        priceTextView?.text =
            StringDecoder.decode("", "") + item?.lucky_coupon_num_price + StringDecoder.decode("", "")

        priceView?.text = "${item?.lucky_coupon_num_price}${StringDecoder.decode("", "")}"

        descView?.text = item?.desc

        // Clearing first keeps the rows from the first call from being doubled when the fetched
        // item is drawn.
        privilegeLayout?.removeAllViews()
        if (item?.privilege != null) {
            for (s in item.privilege!!) {
                var textView = TextView(getActivity())
                // setCompoundDrawables draws a drawable only within bounds that are already set,
                // so the bullet is given a 7dp square before it is attached.
                textView.setCompoundDrawables(
                    ContextCompat.getDrawable(getActivity(), R.drawable.shape_circle_doc)!!
                        .apply {
                            setBounds(
                                0,
                                0,
                                resources.getDimension(R.dimen.dp_7).toInt(),
                                resources.getDimension(R.dimen.dp_7).toInt()
                            )
                        },
                    null,
                    null,
                    null
                )
                textView.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.white)
                )
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14))
                // The leading space keeps the text apart from the bullet drawable.
                textView.text = " " + s
                textView.gravity = Gravity.CENTER
                var p = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // A 12dp top margin puts space between the privilege rows.
                p.topMargin = resources.getDimension(R.dimen.dp_12).toInt()
                textView.layoutParams = (p)
                privilegeLayout?.addView(textView)
            }
        }

    }

}
