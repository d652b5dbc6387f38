/*
 * Shows the membership tiers and the user's current membership state, and starts a purchase for
 * the selected tier. initView sets up clicks and the grid, then fills the screen from any cached
 * VipIndexApi response. initData requests fresh data, and both paths feed applyInfo, the grid span
 * and the adapter the same way. applyInfo stores the user info and sets canBuy, which the buy
 * click checks before posting VipPayApi and passing the returned order to PaymentActivity. A
 * successful payment opens VipResultActivity and reloads the data.
 */
package com.telvoro.vip.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.URL
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.VipUserInfoBean
import com.telvoro.payment.ui.activity.PaymentActivity
import com.telvoro.vip.R
import com.telvoro.vip.http.VipIndexApi
import com.telvoro.vip.http.VipInfoBean
import com.telvoro.vip.http.VipPayApi
import com.telvoro.vip.http.VipPayInfo
import com.telvoro.vip.ui.apapter.VipAdapter
import okhttp3.Call
import unnamed.AccessChecker
import unnamed.AppRouter
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.StringUtils2

@Route(path = "/vip/VipRightsActivity")
class VipRightsActivity : AppActivity() {

    /**
     * Views are looked up lazily on first use and typed nullable, but refreshLayout and imageView
     * are later dereferenced with !!, so the layout must contain them.
     */
    val refreshLayout: SmartRefreshLayout? by lazy {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    }

    val equityDescView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_equity_desc)
    }

    val rightTextView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_right_text)
    }

    val gameView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_game)
    }

    val statusView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_status)
    }

    val buyButton: Button? by lazy {
        findViewById<Button>(R.id.btn_buy_vip)
    }

    val recyclerView: RecyclerView? by lazy {
        findViewById<RecyclerView>(R.id.mRecyclerView)
    }

    val imageView: ImageView? by lazy {
        findViewById<ImageView>(R.id.iv_image)
    }

    /**
     * Holds the tier list and the selected position that the buy click reads.
     */
    private val adapter by lazy {
        VipAdapter(this)
    }
    private var userInfo: VipUserInfoBean? = null
    /**
     * False only when the user is a member whose can_renew is not 1; recomputed on every applyInfo
     * call.
     */
    private var canBuy = true


    override fun getLayoutId(): Int {
        return R.layout.vip_rights_activity
    }

    override fun initView() {
        setOnClickListener(R.id.btn_buy_vip, R.id.ll_game,R.id.tv_right_text)
        // Only pull-to-refresh is used; each pull reruns initData, and its onEnd closes the
        // refresh.
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener { initData() }
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // Tapping a tier marks it selected for purchase and swaps the large image to that
                // tier's right_image.
                adapter.updateSelectedPosition(position)
                GlideApp.with(getActivity())
                    .load(adapter.getItem(position).right_image)
                    .into(imageView!!)
            }
        })

        // Default span of 3, replaced below once the tier count is known.
        recyclerView?.layoutManager = GridLayoutManager(this, 3)

        recyclerView?.adapter = adapter
        // The cached response lets the screen show the last known tiers before any network reply.
        // These steps match onSucceed in initData, so a change to one should be mirrored in the
        // other.
        val cacheData = VipIndexApi().getCacheData()
        val data = cacheData?.data
        if (data != null) {
            applyInfo(data)
            if (!data.vip_type.isNullOrEmpty()) {
                // The span follows the tier count: 2 tiers give 2 columns, and 3 or more give 3. A
                // null or empty list keeps the current layout manager.
                recyclerView?.layoutManager = GridLayoutManager(
                    context,
                    if (data.vip_type!!.size > 2) 3 else 2
                )
            }
            adapter.setData(data.vip_type)
            // With at least one tier, the large image starts with tier 0's right_image.
            if (adapter.getCount() > 0) {
                GlideApp.with(getActivity())
                    .load(adapter.getItem(0).right_image)
                    .into(imageView!!)
            }
        }
    }

    override fun initData() {
        Http.get(this)
            .api(VipIndexApi())
            .request(object : HttpCallback2<HttpData<VipInfoBean?>?>(this) {
                override fun onSucceed(data: HttpData<VipInfoBean?>?) {
                    val info = data?.data
                    applyInfo(info)
                    if (!info?.vip_type.isNullOrEmpty()) {
                        recyclerView?.layoutManager = GridLayoutManager(
                            context,
                            if (info!!.vip_type!!.size > 2) 3 else 2
                        )
                    }
                    // Passed even when info or vip_type is null, so the list always follows the
                    // latest response.
                    adapter.setData(info?.vip_type)
                    if (adapter.getCount() > 0) {
                        GlideApp.with(getActivity())
                            .load(adapter.getItem(0).right_image)
                            .into(imageView!!)
                    }
                }

                override fun onEnd(call: Call) {
                    super.onEnd(call)
                    // Stops the pull-to-refresh indicator after a 1 ms delay once the request
                    // ends.
                    refreshLayout!!.finishRefresh(1)
                }
            })
    }

    /**
     * Null info clears userInfo, which leaves canBuy true and sets the text views to null.
     */
    private fun applyInfo(info: VipInfoBean?) {
        this.userInfo = info?.user_info
        // members may only buy again when renewal is allowed
        canBuy = if (userInfo?.is_vip==1){
           userInfo?.can_renew ==1
        }else{
            true
        }
        equityDescView?.text = (userInfo?.equity_desc)
        buyButton?.text = (userInfo?.button_name)
        // An is_vip of 0 shows a fixed decoded label. Any other value, including a missing
        // userInfo, shows user_equity, which is null when userInfo is null.
        val statusV= if (userInfo?.is_vip==0) StringDecoder.decode("", "") else userInfo?.user_equity
         statusView?.text = (statusV)
    }

    override fun onValidClick(view: View) {
        val id = view.id
        if (id == R.id.btn_buy_vip){
            // A member who cannot renew gets a toast, and no order request is sent.
            if (!canBuy){
                toast(StringDecoder.decode("", ""))
                return
            }
            //购买会员
            val vipBean = adapter.getSelectedItem()?:return
            Http.post(this)
                .api(VipPayApi(vipBean.key))
                .request(object : HttpCallback2<HttpData<VipPayInfo?>?>(getActivity()) {
                    override fun onSucceed(data: HttpData<VipPayInfo?>?) {
                        super.onSucceed(data)
                        data?.let {data->
                            data.data?.let {
                                // Opens the payment screen with the order code, a page URL built
                                // from URL.activityUrl plus a decoded suffix, a map carrying
                                // order_id and code, and the tier price formatted for display. The
                                // result returns through ResultCallback.
                                startActivityForResult(PaymentActivity.createIntent(getActivity(),it.code,URL.activityUrl+StringDecoder.decode("", ""),hashMapOf(StringDecoder.decode("", "") to it.order_id,StringDecoder.decode("", "") to it.code),StringUtils2.formatPrice(vipBean.price)),object :BaseActivity.ResultCallback{
                                    override fun onResult(resultCode: Int, data: Intent?) {
                                        // Only RESULT_OK counts; a cancel or any other code leaves
                                        // this screen unchanged.
                                        if (resultCode==Activity.RESULT_OK){
                                            //支付成功
                                            startActivity(VipResultActivity.createIntent(getContext(),StringDecoder.decode("", "")+vipBean.name))
                                            // Reloads so that canBuy, the status text and the
                                            // button label reflect the new membership.
                                            initData()
                                        }
                                    }
                                })

                            }

                        }
                    }
                })
        }
        if (id == R.id.ll_game){
            // AccessChecker decides whether the game row opens the record screen or the rank route
            // instead.
            if (AccessChecker.canAccess(getActivity())) {
              VipRecordActivity.start(getActivity())
            } else {
                AppRouter.openRank()
            }
        }

        if (id == R.id.tv_right_text){
            //赠送
            VipGiveActivity
                .start(getActivity(),StringDecoder.decode("", ""))

        }
    }
}
