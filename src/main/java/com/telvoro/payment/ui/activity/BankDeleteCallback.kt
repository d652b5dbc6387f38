/*
 * Runs when a bank-card delete request succeeds: it shows a toast, sets the edit screen's result
 * to RESULT_OK and finishes that screen.
 */
package com.telvoro.payment.ui.activity

import android.app.Activity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.ToastUtils

class BankDeleteCallback(private val activity: PayBankEditActivity, owner: AppActivity) : HttpCallback2<HttpData<Any>>(owner) {

    override fun onSucceed(data: HttpData<Any>) {
        ToastUtils.show(StringDecoder.decode("", ""))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
