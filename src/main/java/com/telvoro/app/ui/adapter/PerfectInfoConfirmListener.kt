/*
 * Answers the info-completion confirm dialog: confirming opens step 4 of the profile form, and
 * cancelling keeps the default behaviour.
 */
package com.telvoro.app.ui.adapter

import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog

/**
 * 完善信息弹窗确认
 */
class PerfectInfoConfirmListener(private val adapter: HomeDataAdapter) : ConfirmDialog.ConfirmListener {
    override fun onCancel(dialog: BaseDialog?) {
        super.onCancel(dialog)
    }

    override fun onConfirm(dialog: BaseDialog?) {
        // Throws ClassCastException unless the adapter's context is a BaseActivity.
        PerfectInformationActivity.startStep4(adapter.context as BaseActivity, null)
    }
}
