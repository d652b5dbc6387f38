/*
 * Collects an invitation code and a password, validates the password and forwards both to
 * InputSmsCodeActivity. launch packs the type, phone and optional title into the intent.
 * onValidClick reads them back with getInt and getString using EXTRA_TYPE, EXTRA_PHONE and
 * EXTRA_TITLE.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.telvoro.app.R
import com.telvoro.common.app.AppActivity

import unnamed.EditTextUtils
import unnamed.StringDecoder
import unnamed.StringUtils2

class LoginInputInvitationCodeActivity : AppActivity() {

    companion object {

        @JvmStatic
        val EXTRA_TYPE = StringDecoder.decode("", "")

        @JvmStatic
        val EXTRA_PHONE = StringDecoder.decode("", "")

        @JvmStatic
        val EXTRA_TITLE = StringDecoder.decode("", "")

        fun launch(context: Context, type: Int, phone: String, title: String? = null) {
            val intent = Intent(context, LoginInputInvitationCodeActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), type) // 类型
            intent.putExtra(StringDecoder.decode("", ""), phone) // 手机号
            intent.putExtra(StringDecoder.decode("", ""), title)
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val invitationCodeInput by lazy { findViewById<EditText>(R.id.et_invitation_code) }
    private val passwordInput by lazy { findViewById<EditText>(R.id.et_login_pwd) }

    override fun getLayoutId(): Int {
        return R.layout.login_input_invitation_code_activity
    }

    override fun initData() {

    }

    override fun initView() {
        setOnClickListener(R.id.btn_next_step)
        // With this 20-character cap and the 8-character minimum below, accepted passwords are 8
        // to 20 characters long.
        EditTextUtils.setMaxLength(passwordInput, 20)
    }

    /**
     * view.id is not checked because btn_next_step is the only registered click target.
     */
    override fun onValidClick(view: View) {
        // The invitation code is never validated, so an empty code is forwarded as is.
        val invitationCode = invitationCodeInput?.text.toString().trim()
        val pwd = passwordInput?.text.toString().trim()
        if (TextUtils.isEmpty(pwd)) {
            toast(StringDecoder.decode("", ""))
            return
        }
        if (pwd.length < 8) {
            toast(StringDecoder.decode("", ""))
            return
        }
        if (StringUtils2.checkPassword(pwd) != 0L) {
            toast(StringDecoder.decode("", ""))
            return
        }
        InputSmsCodeActivity.start(
            this, getInt(EXTRA_TYPE), getString(EXTRA_PHONE), pwd, false, invitationCode
            , getString(EXTRA_TITLE)
        )
    }
}
