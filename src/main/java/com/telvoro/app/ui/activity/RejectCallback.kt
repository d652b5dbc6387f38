/*
 * Finishes a reject request: once the server accepts it, the reason dialog is closed and the
 * rejected item is removed from the audit activity's adapter.
 */
package com.telvoro.app.ui.activity

import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import unnamed.HttpCallback2

class RejectCallback(
    private val dialog: BaseDialog?,
    private val activity: DynaminAuditActivity,
    private val bean: DynamicInfoBean?,
    activity1: AppActivity
) : HttpCallback2<HttpData<Any>>(activity1) {
    override fun onSucceed(result: HttpData<Any>) {
        dialog?.dismiss()
        activity.getAdapter()?.removeItem(bean!!)
    }
}
