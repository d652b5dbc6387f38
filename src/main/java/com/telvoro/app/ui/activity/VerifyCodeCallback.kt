/*
 * Ends the numeric-password request: on success it hides loading, stores a decoded value through
 * setPayPwd, returns RESULT_OK with the launching intent and finishes, and on error it only
 * toasts.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class VerifyCodeCallback(private val activity: ModifyPWDActivity) : ResponseCallback<Any>() {

    override fun onSuccess(t: Any?) {
        activity.hideLoading()
        UserInfoManager.getInstance().setPayPwd(StringDecoder.decode("", ""))
        activity.toast(StringDecoder.decode("", ""))
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }

    override fun onError(e: ApiException3) {
        activity.hideLoading()
        activity.toast(e.message)
    }
}
