/*
 * Confirm handler for the incomplete-profile prompt: opens step 4 of the profile-completion flow,
 * with a RefreshOnResultListener bound to the same fragment.
 */
package com.telvoro.app.ui.fragment

import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog

class PerfectInfoDialogListener(private val fragment: MineFragment) : ConfirmDialog.ConfirmListener {
    override fun onConfirm(dialog: BaseDialog?) {
        PerfectInformationActivity.startStep4(fragment.getAttachActivity()!!, RefreshOnResultListener(fragment))
    }
}
