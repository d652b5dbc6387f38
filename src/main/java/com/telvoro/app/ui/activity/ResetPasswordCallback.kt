/*
 * Ends the general-password reset: on success it hides loading, shows a decoded message and closes
 * the screen, and on error it shows the server message.
 */
package com.telvoro.app.ui.activity

import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils

class ResetPasswordCallback(private val activity: ModifyPWDActivity) : ResponseCallback<Any>() {
    override fun onSuccess(t: Any?) {
        activity.hideLoading()
        ToastUtils.show(StringDecoder.decode("", ""))
        activity.finish()
    }

    override fun onError(e: ApiException3) {
        activity.hideLoading()
        ToastUtils.show(e.message)
    }
}
