package com.telvoro.app.ui.activity

import unnamed.ApiException3
import unnamed.Callback2

class SmsCodeCallback(private val activity: BaseGetSmsActivity, private val type:String?) : Callback2<Any>() {
    override fun onSucceed(data: Any?) {
        activity.onSmsCodeSent(type)
        activity.hideDialog()
    }

    override fun onFail(e: ApiException3) {
        activity.hideDialog()
        activity.showError(e.message)
    }
}
