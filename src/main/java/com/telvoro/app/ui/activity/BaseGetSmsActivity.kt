/*
 * Base class for screens that request an SMS code. requestSmsCode first passes a captcha check,
 * then calls RegisterLoginApi, and SmsCodeCallback reports back through onSmsCodeSent or an error.
 * The captcha helper is re-laid out on configuration changes and destroyed along with the
 * activity.
 */
package com.telvoro.app.ui.activity

import android.content.res.Configuration
import com.telvoro.app.http.api.RegisterLoginApi
import com.telvoro.common.app.AppActivity
import unnamed.GeetestHelper
import unnamed.StringCipher
import unnamed.ToastUtils

open class BaseGetSmsActivity : AppActivity() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GeetestHelper.obtainInstance().changeDialogLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        GeetestHelper.obtainInstance().destroy()
    }

    override fun initView() {}
    override fun initData() {}

    /**
     * smsType and phone are stored before the captcha runs, so they hold the latest request even
     * if the check is closed or fails.
     */
    fun requestSmsCode(phone: String?, type: String?) {
        smsType = type
        this.phone = phone
        GeetestHelper.obtainInstance().verify(getActivity(),phone,object : GeetestHelper.CaptchaCallback{
            override fun onSuccess2(
                geetest_challenge: String?,
                geetest_validate: String?,
                geetest_seccode: String?
            ) {
                // Loading is shown only after the captcha passes, so the closed and failed paths
                // have no dialog to hide.
                showLoading(StringCipher.decode("", ""))
                RegisterLoginApi.getSmsCode(getActivity(), type,geetest_challenge,geetest_validate,geetest_seccode,phone,SmsCodeCallback(this@BaseGetSmsActivity,type))
            }

            override fun onClosed(code: Int) {
            }

            override fun onFailed(error: String?) {}

        })


    }

    /**
     * Subclasses override this for their own follow-up. The default toasts the type between two
     * decoded texts.
     */
    open fun onSmsCodeSent(type: String?) {
        ToastUtils.show(StringCipher.decode("", "") + type + StringCipher.decode("", ""))
    }

    var smsType:String?=null
    var phone:String?=null
}
