/*
 * Shows a paged list of dynamic posts waiting for audit and lets the reviewer approve or reject
 * each one. initData fetches the current page and hands it to setListData, and two child click
 * listeners send the audit decision. Approve posts straight away with ConfirmCallback. Reject
 * first collects a reason through an input dialog: its RejectReasonListener sends the request, and
 * RejectCallback then removes the row.
 */
package com.telvoro.app.ui.activity

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.adapter.DynamicAuditAdapter
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.http.api.DynamicAuditApi
import com.telvoro.app.http.api.DynamicAuditListApi
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.InputDialogs
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.Http

class DynaminAuditActivity : AppListActivity<DynamicAuditAdapter, DynamicInfoBean>() {
    override fun init() {
        setTitle(StringDecoder.decode("", ""))

        getAdapter()?.apply {
            // Reject button: the bean at the tapped position is captured and handed to the dialog
            // listener.
            setOnChildClickListener(R.id.tv_cancel, object : BaseAdapter.OnChildClickListener {
                override fun onChildClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    val bean = getAdapter()?.getItem(position)
                    InputDialogs.InputDialog(getActivity())
                        .setTitle(StringDecoder.decode("", ""))
                        .setHint(StringDecoder.decode("", ""))
                        .setMinLines(3)
                        .setMaxLines(5)
                        .setMaxLength(30)
                        .setGravity(Gravity.LEFT)
                        .setAutoDismiss(false)
                        .setListener(RejectReasonListener(this@DynaminAuditActivity, bean))
                        .show()
                }
            })

        }

        getAdapter()?.apply {
            setOnChildClickListener(R.id.tv_confirm, object : BaseAdapter.OnChildClickListener {
                override fun onChildClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    val bean = getAdapter()?.getItem(position)
                    // Approve sends the item's id with no reject reason, and ConfirmCallback
                    // removes the row on success.
                    Http.post(this@DynaminAuditActivity)
                        .api(DynamicAuditApi(bean?.id, StringDecoder.decode("", ""), null))
                        .request(ConfirmCallback(this@DynaminAuditActivity, bean, getActivity()))
                }
            })
        }
    }

    override fun initData() {
        // Requests the page given by getPage and getPageSize, and the returned list goes to
        // setListData.
        Http.get(this).api(DynamicAuditListApi(getPage(), getPageSize())).request(
            object : HttpCallback2<HttpData<List<DynamicInfoBean>>>(this) {
                override fun onSucceed(result: HttpData<List<DynamicInfoBean>>) {
                    setListData(result.data)

                }
            })
    }


    override fun createAdapter(): AppAdapter<DynamicInfoBean> {
        return DynamicAuditAdapter(this)
    }
}
