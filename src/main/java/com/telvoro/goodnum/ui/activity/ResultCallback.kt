/*
 * Result handler for the details screen opened from GoodNumListActivity. A RESULT_OK is forwarded
 * as the list screen's own result and the list is reloaded; other codes are ignored.
 */
package com.telvoro.goodnum.ui.activity

import android.app.Activity
import android.content.Intent

import com.telvoro.base.BaseActivity

internal class ResultCallback(private val activity: GoodNumListActivity) : BaseActivity.ResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.refresh()
        }
    }
}
