/*
 * Reports the result of a Hyphenate message-history request on the activity's UI thread. Success
 * hides loading, shows a decoded message and posts a decoded event on EventBus, while an error
 * hides loading and shows the SDK's message through ErrorToastRunnable.
 */
package com.telvoro.app.oldui.group

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder

internal class ClearHistoryCallback(private val activity: GroupInfoActivity) :
    EMValueCallBack<EMCursorResult<EMMessage>> {

    override fun onSuccess(result: EMCursorResult<EMMessage>) {
        activity.runOnUiThread { notifyHistoryCleared(activity) }
    }

    override fun onError(code: Int, s: String) {
        activity.runOnUiThread(ErrorToastRunnable(activity, s))
    }

    companion object {
        private fun notifyHistoryCleared(activity: GroupInfoActivity) {
            activity.hideLoading()
            activity.showMessage(StringDecoder.decode("", ""))
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
    }
}
