/*
 * Lets the user set a new password after confirming an SMS code, either a six-character numeric
 * one or a general one of 8 to 20 characters. Two boolean extras read in initData pick the mode,
 * page title and input rules. On confirm, the fields are checked and a two-step chain runs: the
 * first POST trades phone and code for a token, and the second sends that token as a header with
 * the new password. VerifyCodeCallback or ResetPasswordCallback then closes the screen. Asking for
 * a code starts a 60-second countdown on the code button.
 */
package com.telvoro.app.ui.activity

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvoro.app.R
import com.telvoro.common.http.model.TokenBean
import com.telvoro.widget.view.ClearEditText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.ToastUtils
import unnamed.UserInfoManager

@Route(path = "/app/ForgetPWDActivity")
class ModifyPWDActivity : BaseGetSmsActivity() {
    /**
     * These views are found by id on first access, so they must not be read before the layout from
     * getLayoutId is in place.
     */
    val verificationCodeView: TextView? by lazy { findViewById<TextView>(R.id.tv_forget_verification_code) }
    val passwordEdit: ClearEditText? by lazy { findViewById<ClearEditText>(R.id.et_forget_pwd) }
    val phoneView: TextView? by lazy { findViewById<TextView>(R.id.et_forget_phone) }
    val codeEdit: EditText? by lazy { findViewById<EditText>(R.id.et_forget_code) }
    val sureView: TextView? by lazy { findViewById<TextView>(R.id.tv_forget_sure) }


    /**
     * isCodeLogin selects the numeric mode for the input rules, the checks, the request chain and
     * the SMS type, and isPhoneLogin only changes the title.
     */
    var isPhoneLogin = false
    var isCodeLogin = false
    var pageTitle: String? = null
    override fun initData() {
        isPhoneLogin = getBoolean(StringDecoder.decode("", ""), false)
        isCodeLogin = getBoolean(StringDecoder.decode("", ""), false)
        if (isCodeLogin) {
            pageTitle = if (isPhoneLogin) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            // In numeric mode the field accepts only the decoded digit set and at most 6
            // characters, which matches the exact-length check on confirm.
            passwordEdit!!.keyListener =
                DigitsKeyListener.getInstance(StringDecoder.decode("", ""))
            passwordEdit!!.inputType = InputType.TYPE_CLASS_NUMBER
            passwordEdit!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        } else {
            pageTitle = if (isPhoneLogin) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            passwordEdit!!.hint = StringDecoder.decode("", "")
            // In general mode, input is capped at 20 characters, while the confirm check
            // separately requires at least 8.
            passwordEdit!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }
        setTitle(pageTitle)
        // The phone field is filled from the stored member only when a mobile number is present,
        // so an empty profile leaves it for the user.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getMember().mobile)) {
            phoneView!!.setText(UserInfoManager.getInstance().getMember().mobile)
        }
    }

    override fun initView() {
        setOnClickListener(R.id.tv_forget_verification_code, R.id.tv_forget_sure)
    }

    override fun onValidClick(view: View) {
        when (view.id) {

            R.id.tv_forget_sure -> {

                // Each field is trimmed of whitespace and control characters before it is checked,
                // so a field holding only spaces counts as empty.
                val phone = phoneView!!.text.toString().trim { it <= ' ' }
                val newPassword = passwordEdit!!.text.toString().trim { it <= ' ' }
                val code = codeEdit!!.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }
                if (TextUtils.isEmpty(passwordEdit!!.text.toString().trim { it <= ' ' })) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }

                // The numeric mode needs exactly 6 characters, so 5 or 7 are both rejected, and it
                // skips the general strength checks.
                if (isCodeLogin) {
                    if (passwordEdit!!.text.toString()
                            .trim { it <= ' ' }.length != 6) {
                        toast(StringDecoder.decode("", ""))
                        return
                    }
                    verifyCode(phone, newPassword, code)
                    return
                }

                if (newPassword.length < 8) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                // checkPassword must return 0 for the password to pass, and any other value shows
                // an error and stops here.
                if (StringUtils2.checkPassword(newPassword) != 0L) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                resetPassword(phone, newPassword, code)
            }
            R.id.tv_forget_verification_code -> {
                // The code is always sent to the stored member's mobile, not to the text in the
                // phone field, and only the decoded type differs between the two modes.
                if (isCodeLogin) {
                    requestSmsCode(
                        UserInfoManager.getInstance().getMember().mobile,
                        StringDecoder.decode("", ""))
                } else {
                    requestSmsCode(
                        UserInfoManager.getInstance().getMember().mobile,
                        StringDecoder.decode("", ""))
                }
            }
            else -> throw IllegalStateException(StringDecoder.decode("", "") + view.id)
        }
    }

    /**
     * The loading indicator stays up through both requests and is hidden only on an error or by
     * the final callback, because the first success starts the second call without hiding it.
     */
    fun verifyCode(phone: String, password: String, code: String) {
        showLoading("")
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), phone)
            .param(StringDecoder.decode("", ""), code)
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", "")
            ).execute(object : ResponseCallback<TokenBean>() {

                override fun onSuccess(responseBean: TokenBean?) {
                    // The token from the first response is put in a header for the follow-up call,
                    // which carries only the new password.
                    addDisposable(
                        HttpClient2.post(StringDecoder.decode("", ""))
                            .header(
                                StringDecoder.decode("", ""),
                                responseBean?.token
                            )
                            .param(StringDecoder.decode("", ""), password)
                            .execute(VerifyCodeCallback(this@ModifyPWDActivity))
                    )
                }

                override fun onError(e: ApiException3) {
                    hideLoading()
                    toast(e.message)
                }
            })
        )

    }

    fun resetPassword(phone: String, password: String, code: String) {
        showLoading("")
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), phone)
            .param(StringDecoder.decode("", ""), code)
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", "")
            )
            .execute(
                object : ResponseCallback<TokenBean>() {

                    override fun onSuccess(responseBean: TokenBean?) {
                        // Unlike verifyCode, this second request sends the phone number again
                        // along with the new password.
                        addDisposable(
                            HttpClient2.post(StringDecoder.decode("", ""))
                                .header(
                                    StringDecoder.decode("", ""),
                                    responseBean?.token
                                )
                                .param(
                                    StringDecoder.decode("", ""),
                                    phone
                                )
                                .param(StringDecoder.decode("", ""), password)
                                .execute(ResetPasswordCallback(this@ModifyPWDActivity))
                        )
                    }

                    override fun onError(e: ApiException3) {
                        hideLoading()
                        toast(e.message)
                    }
                })
        )

    }

    override fun onSmsCodeSent(type: String?) {
        super.onSmsCodeSent(type)
        // intervalRange emits 1 to 60, one each second, starting at once. When second is 1 the
        // button shows the decoded prefix plus 59 and is disabled. At 60 it becomes clickable
        // again in the accent color.
        addDisposable(Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { second ->
            if (second == 60L) {
                verificationCodeView!!.setText(StringDecoder.decode("", ""))
                verificationCodeView!!.setClickable(true)
                verificationCodeView!!.setTextColor(
                    ContextCompat.getColor(
                        getActivity(),
                        R.color.colorAccent
                    )
                )
            } else {
                verificationCodeView!!.setTextColor(
                    ContextCompat.getColor(
                        getActivity(),
                        R.color.colorFont99
                    )
                )
                verificationCodeView!!.setText(
                    StringDecoder.decode("", "") + (60 - second) + ""
                )
                verificationCodeView!!.setClickable(false)
            }
        }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.act_forget_pwd
    }
}
