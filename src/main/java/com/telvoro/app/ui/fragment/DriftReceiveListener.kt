/*
 * Handles the result of the drift bottle reward dialog: whether it is confirmed or cancelled, the
 * fragment's daily receive count drops by one, never below zero, and the count labels are redrawn.
 */
package com.telvoro.app.ui.fragment

import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog

class DriftReceiveListener(
    private val fragment: HomeLampFragment
) : ConfirmDialog.ConfirmListener {

    override fun onCancel(dialog: BaseDialog?) {
        fragment.driftBottle?.apply {
            day_receive = (fragment.driftBottle?.day_receive ?: 0).dec().coerceAtLeast(0)
        }
        fragment.updateCounts()
    }

    override fun onConfirm(dialog: BaseDialog?) {
        fragment.driftBottle?.apply {
            day_receive = (fragment.driftBottle?.day_receive ?: 0).dec().coerceAtLeast(0)
        }
        fragment.updateCounts()
    }

}
