/*
 * Reports the reward request's result to the user. On success it shows a message dialog over the
 * activity. On error it shows the exception's message as a toast.
 */
package com.telvoro.app.oldui.home.dynamic

import com.telvoro.common.ui.dialog.MessageDialogs
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.StringDecoder

class RewardCallback(private val activity: GiveRewardActivity) : ResponseCallback<Any>() {

    override fun onSuccess(response: Any?) {
        MessageDialogs.MessageDialog(activity.activity)
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(StringDecoder.decode("", ""))
                .show()
    }

    override fun onError(exception: ApiException3?) {
        activity.toast(exception?.message)
    }
}
