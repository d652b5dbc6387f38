/*
 * Signs a user in with phone number and password. initView wires the click targets, the text
 * watchers and the keyboard Done action, and onValidClick routes taps to password recovery, the
 * two agreement pages or the login request. A login tap checks the trimmed inputs in order,
 * disables the login view, shows a loading dialog and calls RegisterLoginApi.loginV2. On success
 * the token and member id are saved, the chat login starts and the member is stored, then the
 * hobby completeness flag picks between going home and opening the profile-completion screen. On
 * error the login view is enabled again so the user can retry.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox

import androidx.core.content.ContextCompat

import com.telvoro.app.R
import com.telvoro.app.common.RentApp
import com.telvoro.app.http.api.RegisterLoginApi
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.LoginBean
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.ui.activity.BrowserActivity
import com.telvoro.widget.view.ClearEditText
import com.telvoro.widget.view.PasswordEditText

import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatLoginHelper
import unnamed.PrefsHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.WebUrls
import unnamed.UserInfoManager

/**
 * 登录界面
 */
class LoginNewActivity : AppActivity(), android.text.TextWatcher {

    /**
     * Views are looked up lazily on first access, so they must not be read before the layout from
     * getLayoutId is in place, or a null result would be cached.
     */
    private val etPhone: ClearEditText? by lazy { findViewById(R.id.et_login_phone) }
    private val etPwd: PasswordEditText? by lazy { findViewById(R.id.et_login_pwd) }
    private val tvLogin: View? by lazy { findViewById(R.id.tv_login) }
    private val cbAgreement: CheckBox? by lazy { findViewById(R.id.cb_login_agreement) }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_new
    }

    override fun initView() {
        setOnClickListener(R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register_agreement, R.id.tv_pri)
        
        // 设置手机号输入框监听
        etPhone?.addTextChangedListener(this)
        // 设置密码输入框监听
        etPwd?.addTextChangedListener(this)
        
        // 设置复选框大小
        val size = resources.getDimension(R.dimen.dp_15).toInt()
        val drawable = ContextCompat.getDrawable(this, R.drawable.checkbox_selector)
        // setCompoundDrawables draws with the drawable's current bounds rather than its intrinsic
        // size, so the bounds are set to the dp_15 square first; a null drawable leaves the
        // checkbox without a left image.
        drawable?.setBounds(0, 0, size, size)

        cbAgreement?.setCompoundDrawables(drawable, null, null, null)
        
        // 完成键点击登录
        etPwd?.setOnEditorActionListener { _, actionId, _ ->
            val loginView = tvLogin
            // Done follows the same path as tapping the login view, but only while that view is
            // enabled, so Done does nothing while a request is pending; returning true consumes
            // the action and false leaves it to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE && loginView != null && loginView.isEnabled) {
                onClick(loginView)
                true
            } else {
                false
            }
        }
    }

    /**
     * Receives taps from the four views registered in initView; the forget-password entry opens
     * InputPhoneActivity with the value 2.
     */
    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_forget_pwd -> {
                startActivity(InputPhoneActivity.createIntent(activity, 2))
            }
            R.id.tv_register_agreement -> {
                BrowserActivity.start(activity, WebUrls.userAgreement(), getString(R.string.login_service_agreement))
            }
            R.id.tv_pri -> {
                BrowserActivity.start(activity, WebUrls.privacyPolicy(), getString(R.string.login_service_pri))
            }
            R.id.tv_login -> {
                // 登录
                val phone = etPhone!!.text.toString().trim { it <= ' ' }
                // Both fields lose leading and trailing characters at or below the space code
                // point, e.g. " 13800000000\n" becomes the 11-character number.
                val pwd = etPwd!!.text.toString().trim { it <= ' ' }

                // The checks run in order and stop at the first failure: empty phone, length other
                // than 11 characters, empty password, then unchecked agreement; each one toasts
                // and returns before any request is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }
                if (phone.length != 11) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }
                if (!cbAgreement!!.isChecked) {
                    toast(R.string.login_read_and_agree_no)
                    return
                }
                
                // Disabling the view blocks repeat taps and the Done shortcut until onError or
                // openPerfectInformation enables it again; on the finishLogin path it stays
                // disabled.
                tvLogin!!.isEnabled = false
                showLoading("")
                RegisterLoginApi.loginV2(activity, phone, pwd, object : ResponseCallback<LoginBean?>() {
                    override fun onSuccess(response: LoginBean?) {
                        hideDialog()
                        val token = response?.token
                        val memberId = response?.member?.id
                        // Token and id are null when the response or its member is null, and they
                        // are passed on unchanged.
                        PrefsHelper.saveCredentials(token, memberId)
                        val id = response?.member?.id
                        ChatLoginHelper.loginIm(id)

                        val member = response?.member
                        UserInfoManager.getInstance().member = member
                        RentApp.refreshAfterLogin()
                        
                        val hobby = member?.hobby
                        // Only is_perfect equal to 1 counts as a finished profile; a null member,
                        // a null hobby or any other value such as 0 opens
                        // PerfectInformationActivity.
                        if (hobby != null && hobby.is_perfect == 1) {
                            finishLogin()
                        } else {
                            openPerfectInformation(member)
                        }
                    }

                    override fun onError(apiException: ApiException3) {
                        hideDialog()
                        tvLogin!!.isEnabled = true
                        // Code 10505 shows the server message as is; for other codes a message
                        // containing the decoded marker text gets a decoded suffix, and a null
                        // message is checked as empty.
                        if (apiException.code == 10505) {
                            toast(apiException.message)
                        } else {
                            if ((apiException.message ?: "").contains(
                                    StringDecoder.decode("", "")
                                )
                            ) {
                                toast(apiException.message + StringDecoder.decode("", ""))
                            } else {
                                toast(apiException.message)
                            }
                        }
                    }
                })
            }
            else -> {}
        }
    }

    override fun initData() {

    }

    // TextWatcher
    override fun afterTextChanged(s: Editable) {
        validateInputs()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Runs after every edit to either field and reads both fields with the same trimming as the
     * login tap.
     */
    fun validateInputs() {
        val phone = etPhone!!.text.toString().trim{it <= ' '}
        val pwd = etPwd!!.text.toString().trim{it <= ' '}

        val isPhoneValid = !TextUtils.isEmpty(phone)
        val isPwdValid = !TextUtils.isEmpty(pwd)
    }

    fun finishLogin() {
        // runOnUiThread puts the result and the navigation on the main thread whatever thread
        // calls this; RESULT_OK is set before goHome leaves the screen.
        runOnUiThread {
            setResult(Activity.RESULT_OK)
            ChatHelper.goHome(activity)
        }
    }

    fun openPerfectInformation(member: MemberBean?) {
        // Enables the login view again so it still works after returning from the profile screen;
        // this activity stays open.
        tvLogin!!.isEnabled = true
        startActivity(PerfectInformationActivity::class.java)
    }
}
