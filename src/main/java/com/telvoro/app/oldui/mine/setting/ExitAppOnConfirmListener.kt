/*
 * Logs the user out, finishes every activity tracked by ActivityMonitor, then ends the process. It
 * runs in that order, so logout completes before exit.
 */
package com.telvoro.app.oldui.mine.setting

import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.ActivityMonitor
import unnamed.UserInfoManager

class ExitAppOnConfirmListener : ConfirmDialog.ConfirmListener {
    override fun onConfirm(dialog: BaseDialog ?) {
        UserInfoManager.getInstance().logout()

        ActivityMonitor.getInstance().finishAll()

        // Exits the process with status 0. Nothing after this line runs.
        System.exit(0)
    }
}
