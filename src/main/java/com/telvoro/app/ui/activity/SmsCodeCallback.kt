/*
 * Ends an SMS code request. Success calls onSmsCodeSent before hiding the loading dialog, while an
 * error hides it and shows the message.
 */
package com.telvoro.app.ui.activity

import unnamed.ApiException3
import unnamed.ResponseCallback

class SmsCodeCallback(private val activity: BaseGetSmsActivity, private val type:String?) : ResponseCallback<Any>() {
    override fun onSuccess(data: Any?) {
        activity.onSmsCodeSent(type)
        activity.hideDialog()
    }

    override fun onError(e: ApiException3) {
        activity.hideDialog()
        activity.showError(e.message)
    }
}
