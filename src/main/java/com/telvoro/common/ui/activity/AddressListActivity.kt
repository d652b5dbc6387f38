/*
 * Shows a pull-to-refresh list of received addresses fetched through AddressListApi, and can also
 * act as a picker that returns one chosen address to its caller. init sets up click listeners, the
 * row divider, the edit button and refresh handling, then reads the select-mode flag from the
 * intent and hands it to the adapter; initData starts the first load. Every load goes through
 * loadAddresses, which ends the refresh indicator and replaces the list as page 1. Returning from
 * the edit screen with RESULT_OK marks this screen's own result as OK and reloads.
 */
package com.telvoro.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.api.AddressListApi
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.RecivedAddressBean
import com.telvoro.common.other.DividerViewItemLine
import com.telvoro.common.ui.adapter.AddressListAdapter
import com.telvoro.common.R
import unnamed.HttpCallback2
import unnamed.Http
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringDecoder

class AddressListActivity : AppListActivity<AddressListAdapter, RecivedAddressBean>() {

    companion object {

        /**
         * The boolean is stored under a key produced by StringDecoder; init reads it back with
         * getBoolean and a false default.
         */
        fun createIntent(context: Context?, selectMode: Boolean): Intent {
            return Intent(context, AddressListActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), selectMode)
            }
        }
    }

    /**
     * Stays false unless the launching intent sets the flag; it decides whether the confirm button
     * is shown and whether the adapter allows selection.
     */
    private var selectMode = false

    override fun getLayoutId(): Int {
        return R.layout.address_list_activity
    }

    override fun init() {
        setOnClickListener(R.id.ll_new_address, R.id.tv_right_text)
        // 添加条目装饰
        recyclerView?.addItemDecoration(DividerViewItemLine(ContextCompat.getColor(activity,R.color.white20),2))
        // Opens the edit screen for the tapped row's item; ResultCallback reloads the list when
        // that screen returns RESULT_OK.
        adapter?.setOnChildClickListener(R.id.tv_edit) { _, _, position ->
            startActivityForResult(AddressEditActivity.newIntent(activity,adapter?.getItem(position)), ResultCallback(this))
        }
        refreshLayout?.setOnRefreshListener {
            clearCacheAndRefresh(it)
        }
        // Load-more is off because one response carries the whole list, which is always set as
        // page 1.
        refreshLayout?.setEnableLoadMore(false)

        selectMode = getBoolean(StringDecoder.decode("", ""), false)
        // Only select mode reveals the confirm button; otherwise the layout's own visibility is
        // kept.
        if (selectMode){
            findViewById<TextView>(R.id.tv_right_text)?.visibility = View.VISIBLE
        }
        (adapter as AddressListAdapter).setSelectMode(selectMode)
    }

    /**
     * Shared callback for edit results: any result other than RESULT_OK is ignored, and on OK the
     * activity's launching intent is echoed back as its result before reloading.
     */
    class ResultCallback(private val activity: AddressListActivity) : BaseActivity.ResultCallback {

        override fun onResult(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.loadAddresses()
            }
        }
    }


    /**
     * Calls deleteCache on a new AddressListApi, then reloads through the same path as the first
     * load.
     */
    private fun clearCacheAndRefresh(refreshLayout: RefreshLayout){
        AddressListApi().deleteCache()
        loadAddresses()
    }


    override fun initData() {
        loadAddresses()
    }

   private fun loadAddresses(){
        Http.with(this)
            .api(AddressListApi())
            .request(object : HttpCallback2<HttpData<List<RecivedAddressBean>>>(this) {
                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    // Runs after the base failure handling and marks the pull-to-refresh as
                    // failed.
                    refreshLayout!!.finishRefresh(false)
                }

                override fun onSucceed(data: HttpData<List<RecivedAddressBean>>) {
                    val list = data.data
                    refreshLayout!!.finishRefresh(true)
                    // The page is reset to 1 before the data is set, so each response replaces the
                    // list rather than extending it.
                    setPage(1)
                    setListData(list)
                    }
                })
    }

    override fun createAdapter(): AppAdapter<RecivedAddressBean> {
        return AddressListAdapter(this)
    }

    /**
     * A row tap only moves the adapter's selection; nothing is returned until the confirm button
     * is pressed.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
       (adapter as AddressListAdapter).selectItem(position)
    }

    override fun onValidClick(view: View) {
        if (view.id == R.id.ll_new_address) {
            // Same handling as ResultCallback, written inline for the new-address button.
            startActivityForResult(AddressEditActivity::class.java, object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK, intent)
                        loadAddresses()
                    }
                }
            })
        } else if (view.id == R.id.tv_right_text) {
            // Null when no row is selected; in that case a toast is shown and the screen stays
            // open.
            val defaultAddress = (adapter as AddressListAdapter).getSelectedItem()
            if (defaultAddress != null) {
                val intent = Intent().apply {
                    putExtra(StringDecoder.decode("", ""), defaultAddress)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else {
                toast(StringDecoder.decode("", ""))
            }
        }
    }
}
