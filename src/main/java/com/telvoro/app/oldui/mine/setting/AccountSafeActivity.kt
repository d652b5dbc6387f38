/*
 * Account and security settings screen. initData fills the right-hand texts of the setting bars
 * from the cached member held by UserInfoManager. onValidClick sends each tapped row to its own
 * screen. The payment-password and Alipay rows use startActivityForResult, so their bars update in
 * place when the child screen returns RESULT_OK.
 */
package com.telvoro.app.oldui.mine.setting

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.telvoro.app.R
import com.telvoro.app.oldui.mine.authen.AuthenCenterActivity
import com.telvoro.app.ui.activity.BindAlipayActivity
import com.telvoro.app.ui.activity.JuvenileModelActivity
import com.telvoro.app.ui.activity.ModifyPWDActivity
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.MemberBean
import com.telvoro.widget.layout.SettingBar
import unnamed.StringDecoder
import unnamed.UserInfoManager

class AccountSafeActivity : AppActivity() {
    override fun getLayoutId(): Int = R.layout.setting_account_activity
    private val loginPwdBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.ll_login_pwd) }
    private val paymentBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.ll_zhifu) }
    private val phoneBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.ll_phone) }
    private val alipayBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.sb_alipay) }
    override fun initData() {
        // The member is read once from UserInfoManager, so the text reflects the cached profile
        // rather than a fresh request.
        val bean: MemberBean = UserInfoManager.getInstance().getMember()
        // The phone and Alipay bars keep their layout text when the value is empty.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            phoneBar?.setRightText(bean.getMobile())
        }
        loginPwdBar?.setRightText(StringDecoder.decode("", ""))
        // The payment bar shows one of two decoded labels, chosen by whether is_pay_pwd equals the
        // decoded value.
        if (bean.getIs_pay_pwd() == StringDecoder.decode("", "")) {
            paymentBar?.setRightText(StringDecoder.decode("", ""))
        } else {
            paymentBar?.setRightText(StringDecoder.decode("", ""))
        }
        if (!TextUtils.isEmpty(bean.getAlipay())) {
            alipayBar?.setRightText(bean.getAlipay())
        }
    }

    override fun initView() {
        setOnClickListener(
                R.id.ll_account_safe_authen,
                R.id.ll_login_pwd,
                R.id.ll_zhifu,
                R.id.close_account_ll,
                R.id.sb_alipay,
                R.id.ll_jue_model
        )
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.ll_account_safe_authen
            -> startActivity(Intent(activity, AuthenCenterActivity::class.java))
            // Login-password and payment-password rows both open ModifyPWDActivity, told apart
            // only by the extras they set.
            R.id.ll_login_pwd -> {
                val intentPwd = Intent(this, ModifyPWDActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), true)
                }
                startActivity(intentPwd)
            }
            R.id.ll_zhifu -> {
                val intent = Intent(this, ModifyPWDActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), true)
                    putExtra(StringDecoder.decode("", ""), false)
                }
                // On RESULT_OK the payment bar is relabelled without reloading the member. Any
                // other result leaves the bar unchanged.
                startActivityForResult(intent, object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, intent: Intent?) {
                        if (RESULT_OK == resultCode) {
                            paymentBar!!.setRightText(StringDecoder.decode("", ""))
                        }
                    }
                })
            }
            R.id.sb_alipay //绑定支付宝
            -> startActivityForResult(BindAlipayActivity::class.java, object : BaseActivity.ResultCallback {
                // On RESULT_OK the bar shows the account string returned in the result intent. It
                // gets null if that intent or extra is absent.
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (RESULT_OK == resultCode) {
                        alipayBar?.setRightText(data?.getStringExtra(StringDecoder.decode("", "")))
                    }
                }
            })
            // Account deletion always begins at the reason screen, which then leads to the confirm
            // screen.
            R.id.close_account_ll -> startActivity(AccountDestroyReasonActivity::class.java)

            R.id.ll_jue_model -> startActivity(JuvenileModelActivity::class.java)
        }
    }
}
