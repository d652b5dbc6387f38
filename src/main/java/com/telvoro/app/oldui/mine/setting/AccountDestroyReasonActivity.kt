/*
 * First step of account deletion. The user must tick at least one of five reason checkboxes before
 * moving on to AccountDestroyConfirmActivity.
 */
package com.telvoro.app.oldui.mine.setting

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import unnamed.StringDecoder

class AccountDestroyReasonActivity : AppActivity() {
    override fun getLayoutId(): Int = R.layout.account_destroy_reason_activity
    private val nextButton: TextView? by lazy { findViewById<TextView>(R.id.nextBtn) }
    private val reasonCheckBox1: CheckBox? by lazy { findViewById<CheckBox>(R.id.checkbox1) }
    private val reasonCheckBox2: CheckBox? by lazy { findViewById<CheckBox>(R.id.checkbox2) }
    private val reasonCheckBox3: CheckBox? by lazy { findViewById<CheckBox>(R.id.checkbox3) }
    private val reasonCheckBox4: CheckBox? by lazy { findViewById<CheckBox>(R.id.checkbox4) }
    private val reasonCheckBox5: CheckBox? by lazy { findViewById<CheckBox>(R.id.checkbox5) }
    override fun initView() {
        setOnClickListener(R.id.nextBtn)
    }

    override fun onValidClick(view: View) {
        // One ticked box is enough to continue. Which reasons were chosen is never read or passed
        // to the next screen. Each !! throws if its checkbox is missing from the layout.
        if (reasonCheckBox1!!.isChecked
                || reasonCheckBox2!!.isChecked
                || reasonCheckBox3!!.isChecked
                || reasonCheckBox4!!.isChecked
                || reasonCheckBox5!!.isChecked) {
            startActivity(AccountDestroyConfirmActivity::class.java)
        } else {
            // With nothing ticked, the user stays here and sees a toast.
            showToast(StringDecoder.decode("", ""))
        }
    }

    override fun initData() {}
}
