package com.telvoro.app.ui.adapter

import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog

class PerfectInfoConfirmListener(private val adapter: HomeDataAdapter) : ConfirmDialog.ConfirmListener {
    override fun onCancel(dialog: BaseDialog?) {
        super.onCancel(dialog)
    }

    override fun onConfirm(dialog: BaseDialog?) {
        PerfectInformationActivity.launcher.startStep4(adapter.context as BaseActivity, null)
    }
}
