package com.telvoro.app.ui.activity

import unnamed.ApiException
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils

class ResetPasswordCallback(private val activity: ModifyPWDActivity) : ResponseCallback<Any>() {
    override fun onSuccess(t: Any?) {
        activity.hideLoading()
        ToastUtils.show(StringDecoder.decode("", ""))
        activity.finish()
    }

    override fun onFailure(e: ApiException) {
        activity.hideLoading()
        ToastUtils.show(e.message)
    }
}
