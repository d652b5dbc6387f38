/*
 * Handles a successful approve request from the audit list by removing that item from the
 * activity's adapter and showing a success toast.
 */
package com.telvoro.app.ui.activity

import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import unnamed.HttpCallback2
import unnamed.StringDecoder

class ConfirmCallback(
    private val activity: DynaminAuditActivity,
    private val bean: DynamicInfoBean?,
    activity1: AppActivity
) : HttpCallback2<HttpData<Any>>(activity1) {
    override fun onSucceed(result: HttpData<Any>) {
        // bean must be non-null once the request succeeds.
        activity.getAdapter()?.removeItem(bean!!)
        activity.toastSuccess(StringDecoder.decode("", ""))
    }
}
