/*
 * Lets the user enter an SMS verification code sent to a phone number, then exchanges it for a
 * token. `initData` reads the phone and type extras and requests a code. Each time the base class
 * reports a code as sent, a 60-second countdown locks the resend button. The next-step click posts
 * the phone, code and SMS category. On success, type 2 goes to password reset with the token.
 * Otherwise, depending on the extras, it either logs in with the token or opens WeChat binding. A
 * successful login stores credentials, signs into chat and routes to home or profile completion.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tuo.customview.VerificationCodeView
import com.telvoro.app.R
import com.telvoro.app.common.RentApp
import com.telvoro.app.http.api.RegisterLoginApi
import com.telvoro.common.http.model.LoginBean
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.http.model.TokenBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatLoginHelper
import unnamed.HttpClient2
import unnamed.PrefsHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UserInfoManager

class InputSmsCodeActivity : BaseGetSmsActivity() {

    companion object {


        val TYPE_KEY: String = StringDecoder.decode("", "")
        val CHANNEL_KEY: String = StringDecoder.decode("", "")
        val PHONE_KEY: String = StringDecoder.decode("", "")
        val DEVICE_KEY: String = StringDecoder.decode("", "")
        val LOGIN_KEY: String = StringDecoder.decode("", "")
        val AREA_KEY: String = StringDecoder.decode("", "")

        /**
         * Puts only the phone and type extras on the intent, so device, area, channel and the
         * login flag stay absent when the screen is opened this way.
         */
        fun createIntent(context: Context?, phone: String?, type: Int): Intent {
            val intent = Intent(context, InputSmsCodeActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), phone)
            intent.putExtra(StringDecoder.decode("", ""), type)
            return intent
        }

        /**
         * Every extra after `phone` is optional; `enabled` defaults to true.
         */
        fun start(context: Context, type: Int, phone: String?, deviceId: String? = null, enabled: Boolean = true, channel: String? = null, area: String? = null) {
            val intent = Intent(context, InputSmsCodeActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), type)
            intent.putExtra(StringDecoder.decode("", ""), phone)
            intent.putExtra(StringDecoder.decode("", ""), deviceId)
            intent.putExtra(StringDecoder.decode("", ""), area)
            intent.putExtra(StringDecoder.decode("", ""), enabled)
            intent.putExtra(StringDecoder.decode("", ""), channel)
            // Android requires `FLAG_ACTIVITY_NEW_TASK` when starting an activity from a context
            // that is not an Activity, such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    val codeView: VerificationCodeView? by lazy { findViewById<com.tuo.customview.VerificationCodeView>(R.id.codeView) }
    val sendCodeView: TextView? by lazy { findViewById<TextView>(R.id.tv_get_code) }
    val nextStepView: View? by lazy { findViewById<View>(R.id.tv_next_step) }
    /**
     * Read once in `initData`; the same number is used for every code request and for the
     * verification post.
     */
    private var phone2: String? = null
    /**
     * Defaults to 1. The value 2 selects the password-reset path in three places: the title, the
     * SMS category, and the navigation after verification.
     */
    private var type = 1

    override fun getLayoutId(): Int {
        return R.layout.input_sms_code_activity
    }

    public override fun initData() {
        super.initData()
        phone2 = intent.getStringExtra(PHONE_KEY)
        type = getInt(TYPE_KEY)
        // The first code is requested as soon as data is initialised, so the user does not have to
        // press resend to get the initial SMS.
        if (type == 2) {
            setTitle(StringDecoder.decode("", ""))
            requestSmsCode(phone2, StringDecoder.decode("", ""))
        } else {
            requestSmsCode(phone2, StringDecoder.decode("", ""))
        }

        // A code counts as complete at 6 or more characters, the same threshold the next-step
        // click checks.
        codeView!!.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {

            override fun deleteContent() {
                setNextStepEnabled(false)
            }

            override fun inputComplete() {
                if (codeView!!.getInputContent().length >= 6) {
                    setNextStepEnabled(true)
                } else {
                    setNextStepEnabled(false)
                }
            }

        })

        setNextStepEnabled(false)
    }

    public override fun initView() {
        setOnClickListener(R.id.tv_get_code, R.id.tv_next_step)
    }

    /**
     * `iv_back` is handled here, but `initView` registers only the two text views.
     */
    override fun onValidClick(view: View) {
        val id = view.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.tv_get_code) {
            requestSmsCode(phone2, StringDecoder.decode("", ""))
        } else if (id == R.id.tv_next_step) {
            val code = codeView!!.getInputContent()
            // Rejects short input before any request; for example, a 5-character code shows a
            // toast and returns without calling the server.
            if (code.length < 6) {
                toast(StringDecoder.decode("", ""))
                return
            }
            val defaultType = StringDecoder.decode("", "")
            val smsType = if (type == 2)
                StringDecoder.decode("", "")
            else
                defaultType
            showLoading("")
            // Wrapping the request in `addDisposable` ties it to the activity's disposables, not
            // to the callback.
            addDisposable(HttpClient2.post(StringDecoder.decode("", "")).param(StringDecoder.decode("", ""), phone2).param(StringDecoder.decode("", ""), code).param(StringDecoder.decode("", ""), smsType).execute(object : ResponseCallback<TokenBean>() {
                override fun onSuccess(bean: TokenBean) {
                    hideLoading()
                    // In the reset flow the token is handed to `LoginForgetPwdActivity` and
                    // nothing else runs.
                    if (type == 2) {
                        LoginForgetPwdActivity.launch(activity, phone2, bean.token)
                        return
                    }
                    // When the int extra read here is 0, a boolean extra decides between logging
                    // in directly and binding WeChat. Any other value logs in directly.
                    if (getInt(StringDecoder.decode("", "")) == 0) {
                        if (getBoolean(StringDecoder.decode("", ""))) {
                            loginWithToken(bean)
                        } else {
                            LoginBindWechatActivity.startWithLoginInfo(activity, getInt(StringDecoder.decode("", "")), bean.token, getString(StringDecoder.decode("", "")), getString(StringDecoder.decode("", "")), getString(StringDecoder.decode("", "")), getString(StringDecoder.decode("", "")))
                        }
                    } else {
                        loginWithToken(bean)
                    }
                }

                override fun onError(w: ApiException3) {
                    hideLoading()
                    showToast(w.message)
                }
            }))
        }
    }

    /**
     * The countdown starts from this callback, not from the click, so it begins only once the base
     * class reports a code as sent.
     */
    override fun onSmsCodeSent(type: String?) {
        super.onSmsCodeSent(type)
        startCountdown()
    }

    /**
     * Logs in with the verified token, reading phone, device, area and channel back from the
     * launch extras.
     */
    fun loginWithToken(bean: TokenBean) {
        showLoading("")
        RegisterLoginApi.login(activity, getString(PHONE_KEY), bean.token, getString(DEVICE_KEY), null, getString(AREA_KEY), getString(CHANNEL_KEY), object : ResponseCallback<LoginBean>() {
            override fun onSuccess(loginBean: LoginBean) {
                hideLoading()
                val token = loginBean.token
                val member = loginBean.member
                // Credentials and the member are stored before `refreshAfterLogin` and navigation,
                // so later code sees the logged-in state.
                PrefsHelper.saveCredentials(token, member?.id)
                ChatLoginHelper.loginIm(member?.id)
                UserInfoManager.instance.member = member
                RentApp.refreshAfterLogin()
                // Goes home only when `hobby` exists and `getIs_perfect()` returns 1. A null hobby
                // or any other value opens profile completion, and `member!!` throws if the
                // response has no member.
                if (member?.hobby != null && member.hobby.getIs_perfect() == 1) {
                    ChatHelper.goHome(activity)
                } else {
                    openPerfectInformation(member!!)
                }
            }

            override fun onError(w: ApiException3) {
                hideLoading()
                ToastUtils.show(w.message)
            }

        })

    }

    /**
     * Starts `PerfectInformationActivity` with no extras.
     */
    fun openPerfectInformation(member: MemberBean) {
        startActivity(Intent(activity, PerfectInformationActivity::class.java))
    }

    /**
     * `intervalRange(1, 60, 0, 1s)` emits 1 through 60, the first immediately and then one per
     * second. The label shows `60 - it`, so 59 down to 1, and at 60 it restores the text and
     * re-enables the button. `observeOn` moves the ticks off the interval's background scheduler
     * so views are touched on the main thread.
     */
    private fun startCountdown() {
        addDisposable(Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it == 60L) {
                sendCodeView!!.setText(StringDecoder.decode("", ""))
                sendCodeView!!.setEnabled(true)
            } else {
                sendCodeView!!.setText((60 - it).toString())
                sendCodeView!!.setEnabled(false)
            }
        })
    }

    private fun setNextStepEnabled(enabled: Boolean) {}
}
