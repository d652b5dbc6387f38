/*
 * Handles the reply to the account-deletion request. Both outcomes clear the loading state shown
 * by PasswordConfirmListener. Success shows a dialog whose confirm button exits the app through
 * ExitAppOnConfirmListener. An error shows the server message as a toast.
 */
package com.telvoro.app.oldui.mine.setting

import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.StringDecoder

class DeleteAccountCallback(private val activity: AccountDestroyConfirmActivity) : ResponseCallback<Any>() {
    /**
     * Success ignores the response body.
     */
    override fun onSuccess(obj: Any) {
        activity.hideLoading()

        ConfirmDialog.DialogBuilder(activity.activity)
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(StringDecoder.decode("", ""))
                .setCancel("")
                .setConfirmText(StringDecoder.decode("", ""))
                .setConfirmListener(ExitAppOnConfirmListener())
                .show()
    }

    /**
     * On failure the user stays on the confirm screen and may try again.
     */
    override fun onError(w: ApiException3) {
        activity.hideLoading()
        activity.toast(w.message)
    }
}
