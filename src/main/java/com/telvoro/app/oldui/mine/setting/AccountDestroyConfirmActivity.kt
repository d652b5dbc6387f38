/*
 * Final step before account deletion. The agreement checkbox must be ticked. A confirm dialog then
 * leads to a payment-password dialog, and PasswordConfirmListener takes the password from there
 * and sends the deletion request.
 */
package com.telvoro.app.oldui.mine.setting

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.ui.dialog.PayPasswordDialog
import unnamed.StringDecoder

class AccountDestroyConfirmActivity : AppActivity() {
    private val nextButton: TextView? by lazy { findViewById<TextView>(R.id.nextBtn) }
    private val checkBox: CheckBox? by lazy { findViewById<CheckBox>(R.id.checkbox) }
    override fun initView() {
        setOnClickListener(R.id.nextBtn)
    }

    override fun onValidClick(view: View) {
        // checkBox!! throws if the layout lacks R.id.checkbox. An unticked box shows a toast, and
        // no dialog opens.
        if (!checkBox!!.isChecked) {
            showToast(StringDecoder.decode("", ""))
            return
        }

        ConfirmDialog.DialogBuilder(this)
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(StringDecoder.decode("", ""))
                .setConfirmText(StringDecoder.decode("", ""))
                .setListener(object : ConfirmDialog.ConfirmListener {
                    // Only confirming this first dialog opens the password prompt. The prompt's
                    // listener holds this activity so it can show loading and register the
                    // request.
                    override fun onConfirm(dialog: BaseDialog?) {
                        PayPasswordDialog.Builder(this@AccountDestroyConfirmActivity.context)
                                .setTitle(StringDecoder.decode("", ""))
                                .setListener(PasswordConfirmListener(this@AccountDestroyConfirmActivity))
                                .show()
                    }

                    // Cancelling simply closes the flow, and no request is made.
                    override fun onCancel(dialog: BaseDialog?) {}
                })
                .show()
    }


    override fun getLayoutId(): Int = R.layout.account_destroy_confirm_activity

    override fun initData() {}
}
