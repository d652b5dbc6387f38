/*
 * Receives the result of unmuteAllMembers from the unmute confirm dialog. On success it shows a
 * message. On error it flips the activity's all-silence switch back on the UI thread and toasts
 * the SDK's error text.
 */
package com.telvoro.app.oldui.group

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMGroup
import unnamed.StringDecoder

class UnmuteAllCallback(private val activity: GroupSetManagerActivity) : EMValueCallBack<EMGroup> {
    override fun onSuccess(value: EMGroup) {
        activity.showMessage(StringDecoder.decode("", ""))
    }

    override fun onError(error: Int, errorMsg: String) {
        activity.runOnUiThread { revertSwitchAndShowError(activity, errorMsg) }
    }

    companion object {
        fun revertSwitchAndShowError(activity: GroupSetManagerActivity, errorMsg: String) {
            activity.allSilenceSwitch!!.isChecked = !activity.allSilenceSwitch!!.isChecked
            activity.toast(errorMsg)
        }
    }
}
