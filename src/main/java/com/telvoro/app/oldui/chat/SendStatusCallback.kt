/*
 * Reports the result of sending the red-packet chat message to ChatPacketSendPrivacyActivity and
 * closes that activity whether sending succeeds or fails.
 */
package com.telvoro.app.oldui.chat

import com.hyphenate.EMCallBack
import unnamed.q73

internal class SendStatusCallback(private val activity: ChatPacketSendPrivacyActivity) : EMCallBack {
    override fun onSuccess() {
        activity.showMessage(q73.do__5("", ""))
        activity.finish()
    }

    override fun onError(code: Int, error: String) {
        activity.showToast("${q73.do__5("", "")}$code$error")
        activity.finish()
    }

    override fun onProgress(progress: Int, status: String) {
    }
}
