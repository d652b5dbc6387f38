/*
 * Reacts to the confirm button of a ConfirmDialog by opening VipRightsActivity from the home
 * adapter's context.
 */
package com.telvoro.app.ui.adapter

import android.content.Intent
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.vip.ui.activity.VipRightsActivity

/**
 * vip弹窗确认
 */
class VipConfirmListener(val adapter: HomeDataAdapter) :
    ConfirmDialog.ConfirmListener {
    override fun onConfirm(dialog: BaseDialog?) {
        // The same adapter context both builds the explicit Intent and starts the activity.
        adapter.context.startActivity(
            Intent(
                adapter.context,
                VipRightsActivity::class.java
            )
        )
    }
}
