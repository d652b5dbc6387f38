package com.telvoro.app.oldui.mine.setting

import com.telvoro.base.BaseDialog
import unnamed.ActivityMonitor
import unnamed.UserInfoManager

class ExitAppOnConfirmListener : BaseDialog.OnConfirmListener {
    override fun onConfirm(dialog: BaseDialog ?) {
        UserInfoManager.getInstance().logout()

        ActivityMonitor.getStack().finishAll()

        System.exit(0)
    }
}
