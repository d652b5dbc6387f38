/*
 * Receives the payment password entered on the confirm screen. It shows loading, then posts the
 * password as the deletion request. DeleteAccountCallback handles the reply and hides the loading
 * again.
 */
package com.telvoro.app.oldui.mine.setting

import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.PayPasswordDialog
import unnamed.HttpClient2
import unnamed.StringDecoder

class PasswordConfirmListener(private val activity: AccountDestroyConfirmActivity) : PayPasswordDialog.Listener {
    override fun onConfirm(dialog: BaseDialog ?, password: String ) {
        activity.showLoading("")
        // The password is sent as given, with no local check. The request is registered through
        // the activity's addDisposable.
        activity.addDisposable(HttpClient2
                .post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), password)
                .execute(DeleteAccountCallback(activity)))
    }

    override fun onCancel(dialog: BaseDialog ?) {}
}
