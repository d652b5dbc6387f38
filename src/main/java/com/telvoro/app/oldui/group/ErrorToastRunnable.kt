/*
 * When run, hides the activity's loading indicator and then shows the given message.
 */
package com.telvoro.app.oldui.group

internal class ErrorToastRunnable(
    private val activity: GroupInfoActivity,
    private val message: String
) : Runnable {

    override fun run() {
        activity.hideLoading()
        activity.showMessage(message)
    }
}
