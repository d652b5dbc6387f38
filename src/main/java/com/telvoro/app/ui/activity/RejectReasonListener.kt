/*
 * Receives the reject-reason dialog's buttons: confirm sends a reject request carrying the typed
 * reason, and cancel closes the dialog.
 */
package com.telvoro.app.ui.activity

import android.text.TextUtils
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.http.api.DynamicAuditApi
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.InputDialogs
import unnamed.StringDecoder
import unnamed.Http

class RejectReasonListener(
    private val activity: DynaminAuditActivity,
    private val bean: DynamicInfoBean?
) : InputDialogs.InputDialogListener {

    override fun onConfirm(dialog: BaseDialog?, content: String) {
        // An empty reason only shows a toast, and the dialog stays open so the reviewer can type
        // again.
        if (TextUtils.isEmpty(content)) {
            activity.toast(StringDecoder.decode("", ""))
            return
        }

        // The dialog is passed along so RejectCallback can close it after success.
        Http.post(activity)
            .api(DynamicAuditApi(bean?.id, StringDecoder.decode("", ""), content))
            .request(RejectCallback(dialog, activity, bean, activity.getActivity()))
    }

    override fun onCancel(dialog: BaseDialog?) {
        dialog?.dismiss()
    }
}
