/*
 * Callback for the index screen that reloads its bottle list whenever a started screen returns.
 */
package com.telvoro.driftBottle.ui.activity

import android.content.Intent
import com.telvoro.base.BaseActivity

class ReloadOnResult(private val activity: DriftBottleIndexActivity) : BaseActivity.ResultCallback {
    /**
     * The result code and data are ignored, so a cancelled screen also causes a reload.
     */
    override fun onResult(resultCode: Int, data: Intent?) {
        activity.initData()
    }



}
