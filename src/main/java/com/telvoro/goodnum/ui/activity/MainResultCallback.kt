/*
 * Result handler for screens opened from GoodNumMainActivity. On RESULT_OK it sets the main
 * screen's own result to RESULT_OK, so whatever started it sees the change, and reloads its list.
 * Any other code, including a cancel, is ignored.
 */
package com.telvoro.goodnum.ui.activity

import android.app.Activity
import android.content.Intent

import com.telvoro.base.BaseActivity

internal class MainResultCallback(private val activity: GoodNumMainActivity) : BaseActivity.ResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.refresh()
        }
    }
}
