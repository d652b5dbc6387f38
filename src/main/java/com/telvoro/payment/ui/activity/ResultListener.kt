/*
 * Reloads the bank list when a child screen returns RESULT_OK; any other result code is ignored.
 */
package com.telvoro.payment.ui.activity

import android.app.Activity
import android.content.Intent

import com.telvoro.base.BaseActivity

class ResultListener(private val activity: PayBankListActivity) : BaseActivity.ResultCallback{
    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            activity.refresh()
        }
    }
}
