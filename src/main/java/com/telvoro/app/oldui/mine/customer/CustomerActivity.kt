/*
 * Shows a paged list of customer-service contacts loaded over HTTP and opens a chat with whichever
 * one is tapped. initData asks for the current page using page and pageSize from the
 * AppListActivity base. It gives every returned contact the same status, saves it locally, then
 * passes the list to setListData. onItemClick reads the tapped entry back from the adapter built
 * in createAdapter.
 */
package com.telvoro.app.oldui.mine.customer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvoro.app.R
import com.telvoro.app.adapter.CustomerAdapter
import com.telvoro.app.entity.mine.CustomerBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.zhouyou.http.cache.model.CacheMode
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.HttpClient2
import unnamed.LoginState
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 *    desc   : 客服列表
 */
@Route(path = "/app/CustomerActivity")
class CustomerActivity : AppListActivity<CustomerAdapter, CustomerBean>() {
    override fun init() {
        setTitle(R.string.online_customer_service)
    }

    override fun initData() {
        // Only page 1 uses CACHEANDREMOTEDISTINCT, so the first page can combine cache and
        // network; later pages use NO_CACHE and always hit the network. The request is handed to
        // addDisposable.
        addDisposable(
            HttpClient2
                .get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), page.toString())
                .param(StringDecoder.decode("", ""), pageSize.toString())
                .cacheKey(StringDecoder.decode("", ""))
                .cacheMode(if (page == 1) CacheMode.CACHEANDREMOTEDISTINCT else CacheMode.NO_CACHE)
                .execute(object : ResponseCallback<MutableList<CustomerBean>>() {
                    override fun onSuccess(result: MutableList<CustomerBean>) {

                        // A guest with an empty result gets one placeholder contact, so the list
                        // never shows empty for guests.
                        if (LoginState.instance.isGuest(this@CustomerActivity.activity) && result.isEmpty()) {
                            var customerBean = CustomerBean()
                            customerBean.nickname = StringDecoder.decode("", "")
                            customerBean.type = StringDecoder.decode("", "")
                            result.add(customerBean)
                        }



                        // Each contact, placeholder included, is saved under a key made from a
                        // decoded prefix followed by its username.
                        result.forEach {
                            it.status = StringDecoder.decode("", "")
                            it.saveOrUpdate(StringDecoder.decode("", "") + it.username)
                        }

                        setListData(result, StringDecoder.decode("", ""))
                    }

                    override fun onError(w: ApiException3) {
                        showError(w.message)
                    }
                })
        )
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // Both !! throw if the adapter is unset or the position has no item.
        val bean: CustomerBean = adapter!!.getItem(position)!!
        // A contact whose type matches this value opens the general customer-service screen. Any
        // other contact starts a one-to-one chat built from its username, nickname and avatar.
        if (StringDecoder.decode("", "") == bean.type) {
            ChatHelper.startCustomerService(this)
        } else {
            ChatHelper.startChat(this, bean?.getUsername(), bean?.getNickname(), bean?.getHeadimg(), false);
        }
    }

    override fun createAdapter(): AppAdapter<CustomerBean> = CustomerAdapter(this)
}
