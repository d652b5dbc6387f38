/*
 * Saves the chosen scale when the user confirms. It writes 0 for the phone-system option, or else
 * the same 0.8 to 1.4 value the preview uses. After 200 ms it returns to home, and in the
 * phone-system case it also ends the process.
 */
package com.telvoro.app.oldui.mine.setting

import android.os.Handler
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.ActivityMonitor
import unnamed.ChatHelper

class FontSizeSetActivityDialogListener(private val activity: FontSizeSetActivity) : ConfirmDialog.ConfirmListener {

    override fun onConfirm(dialog: BaseDialog?) {
        // 保存设置
        if (activity.phoneSystemCheckBox!!.isChecked) {
            ActivityMonitor.getInstance().fontSizeStore().setScale(0F)
        } else {
            ActivityMonitor.getInstance().fontSizeStore().setScale((0.8F + (0.6F * activity.seekBar!!.progress / activity.seekBar!!.max)))
        }
        Handler().postDelayed(Runnable {
            ChatHelper.goHome(activity.activity)
            if (activity.phoneSystemCheckBox!!.isChecked) {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }, 200)
    }
}
