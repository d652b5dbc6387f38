/*
 * Lets a user set a new password after an SMS code step. launch puts the phone number and SMS code
 * into the intent, and initData copies them into account and smsCode. Each edit in either password
 * field re-runs updateConfirmButton, so the confirm button follows the field contents. A confirm
 * click validates the password locally and then posts the code, account and password; success
 * closes the activities other than the login and launcher screens, and an error shows its message.
 */
package com.telvoro.app.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import com.telvoro.widget.view.ClearEditText

import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.ActivityMonitor
import unnamed.HttpClient2
import unnamed.PostRequest
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.ToastUtils

class LoginForgetPwdActivity : AppActivity(), TextWatcher {

    private val pwdInput by lazy { findViewById<ClearEditText>(R.id.et_login_pwd) }
    private val confirmInput by lazy { findViewById<ClearEditText>(R.id.et_login_pwd_again) }
    private val confirmButton by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val warningLayout by lazy { findViewById<LinearLayout>(R.id.ll_warning) }

    /**
     * Filled in initData and sent as request params; either stays null if the intent lacks that
     * extra.
     */
    var account: String? = null
    var smsCode: String? = null

    companion object {

        fun launch(
            context: Context,
            phone: String?,
            smsCode: String?
        ) {
            val intent = Intent(context, LoginForgetPwdActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), phone)
            intent.putExtra(StringDecoder.decode("", ""), smsCode)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun initData() {
        account = intent.getStringExtra(StringDecoder.decode("", ""))
        smsCode = intent.getStringExtra(StringDecoder.decode("", ""))
    }

    override fun initView() {
        setOnClickListener(R.id.tv_confirm)
        // The activity itself is the watcher for both fields, so an edit in either one refreshes
        // the button state.
        pwdInput!!.addTextChangedListener(this)
        confirmInput!!.addTextChangedListener(this)
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                // trim { it <= ' ' } strips spaces and ASCII control characters at both ends, so "
                // abc\t" becomes "abc"; the trimmed value is the one that gets sent.
                val pwd = pwdInput!!.text.toString().trim { it <= ' ' }
                val confirm = confirmInput!!.text.toString().trim { it <= ' ' }
                when {
                    TextUtils.isEmpty(pwd) -> toast(StringDecoder.decode("", ""))
                    pwd.length < 8 -> toast(StringDecoder.decode("", ""))
                    StringUtils2.checkPassword(pwd) != 0L -> toast(StringDecoder.decode("", ""))
                    // A mismatch only reveals the warning layout with no toast; the layout is
                    // hidden again only by a later attempt that passes every check.
                    pwd != confirm -> warningLayout!!.visibility = View.VISIBLE
                    else -> {
                        warningLayout!!.visibility = View.GONE
                        showLoading("")
                        addDisposable((HttpClient2.post(StringDecoder.decode("", ""))
                            .param(StringDecoder.decode("", ""), smsCode)
                            .param(StringDecoder.decode("", ""), account)
                            .param(StringDecoder.decode("", ""), pwd) as PostRequest)
                            .execute(object : ResponseCallback<Any>() {
                                override fun onSuccess(o: Any) {
                                    hideLoading()
                                    ToastUtils.show(StringDecoder.decode("", ""))

                                    // Success does not call finish() directly; it relies on
                                    // finishAllExcept, keeping only LoginNewActivity and
                                    // LauncherActivity.
                                    ActivityMonitor.Companion
                                        .getInstance()
                                        .finishAllExcept(
                                            LoginNewActivity::class.java,
                                            LauncherActivity::class.java
                                        )
                                }

                                // Loading is hidden on both the success and error paths, so the
                                // indicator never outlives the request.
                                override fun onError(w: ApiException3) {
                                    hideLoading()
                                    showError(w.message)
                                }
                            }))
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        val pwd = pwdInput!!.text.toString().trim { it <= ' ' }
        val confirm = confirmInput!!.text.toString().trim { it <= ' ' }
        // Only emptiness after trimming is checked here, so whitespace-only input keeps the button
        // disabled; length, strength and matching are left to the click handler.
        val enable = !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirm)
        confirmButton!!.isEnabled = enable
    }

}
