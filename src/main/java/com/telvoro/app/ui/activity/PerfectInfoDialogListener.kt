/*
 * On confirm, opens the profile completion flow at step 4, and EmptyResultCallback ignores
 * whatever it returns.
 */
package com.telvoro.app.ui.activity

import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog

class PerfectInfoDialogListener(private val activity: AvatarAlbumActivity): ConfirmDialog.ConfirmListener {
    override fun onConfirm(dialog: BaseDialog?) {
        PerfectInformationActivity.startStep4(activity.activity, EmptyResultCallback())
    }

}
