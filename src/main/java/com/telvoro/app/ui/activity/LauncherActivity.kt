/*
 * Launcher screen that offers WeChat login, phone login and links to the privacy policy and
 * service agreement, plus a hidden route for changing the server address. For WeChat login the
 * agreement checkbox must be ticked; WxApiHelper then supplies a platform user id,
 * RegisterLoginApi.login sends it, and the raw JSON reply decides whether the user goes to phone
 * binding, home or profile completion. A long press on the icon opens a password dialog, and the
 * right password opens a base URL dialog. Saving a new base URL resets AppSession, finishes every
 * activity and restarts the process through SplashActivity. The icon and checkbox views are looked
 * up once and cached in fields.
 */
package com.telvoro.app.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.telvoro.app.R
import com.telvoro.app.common.RentApp
import com.telvoro.app.http.api.RegisterLoginApi
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.LoginBean
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.http.model.RequestServer
import com.telvoro.common.ui.activity.BrowserActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.ui.dialog.InputDialogs
import com.zhouyou.http.model.ApiResult
import java.lang.reflect.Type
import unnamed.ActivityMonitor
import unnamed.ApiException3
import unnamed.AppSession
import unnamed.ChatHelper
import unnamed.ChatLoginHelper
import unnamed.GsonProvider
import unnamed.HandlerProvider
import unnamed.LogoutHelper
import unnamed.LongPressBinder
import unnamed.PrefsHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UserInfoManager
import unnamed.WebUrls
import unnamed.WxApiHelper
import unnamed.WxCallback

class LauncherActivity : AppActivity() {
    override fun getLayoutId(): Int {
        return R.layout.launcher_activity
    }

    override fun initView() {
        // These five views are registered together, and every click on them is handled in
        // onValidClick.
        setOnClickListener(R.id.tv_right_text, R.id.iv_wechat_login, R.id.ll_phone_login,
            R.id.tv_register_agreement, R.id.tv_pri)

        // 长按图标显示验证框
        HandlerProvider.get().let { handler ->
            val avatarView = getIconView()!!
            // The icon is bound through LongPressBinder with a 3000L value; the lambda returns
            // true to report the press as handled.
            LongPressBinder.bind(handler, avatarView,
                3000L) { v ->
                showVerifyDialog()
                true
            }
        }

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the checkbox image
        // is sized here to a dp_15 square.
        val cbDrawable = ContextCompat.getDrawable(this, R.drawable.checkbox_selector)
        cbDrawable?.setBounds(0, 0, resources.getDimension(R.dimen.dp_15).toInt(),
            resources.getDimension(R.dimen.dp_15).toInt())
        getCheckBox()?.setCompoundDrawables(cbDrawable, null, null, null)
    }

    override fun initData() {

    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_right_text -> {
                // The confirm path calls LogoutHelper.logout and then shows a message; cancel only
                // runs the default handling.
                ConfirmDialog.DialogBuilder(this)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            LogoutHelper.logout(getActivity(), StringDecoder.decode("", ""))
                            showError(StringDecoder.decode("", ""))
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                            super.onCancel(dialog)
                        }
                    })
                    .show()
            }
            R.id.iv_wechat_login -> {
                // When the layout has no cb_check view, the agreement check is skipped and login
                // goes ahead.
                if (getCheckBox() != null) {
                    if (!getCheckBox()!!.isChecked) {
                        toast(R.string.login_read_and_agree_no)
                        return
                    }
                }

                WxApiHelper(this).login(object : WxCallback {
                    override fun onSuccess(platUserId: String?) {
                        showLoading("")
                        // Only the platform user id is sent; every other login field is passed as
                        // null.
                        RegisterLoginApi.login(getActivity(), null, null, null,
                            platUserId, null, null, object : ResponseCallback<String>() {
                            override fun onSuccess(result: String) {
                                dismissLoading()
                                // The callback takes the body as a String and parses it here with
                                // a TypeToken, so recode and bind_token can be read even when the
                                // reply is not ok.
                                val type: Type =
                                    object : TypeToken<ApiResult<LoginBean>?>() {}.type
                                var loginBean = GsonProvider.getGson()
                                    .fromJson<ApiResult<LoginBean>>(result, type)
                                val recode = loginBean.recode
                                // recode 10502 is checked before isOk and sends the user to
                                // InputPhoneActivity in mode 1 with the bind_token.
                                if (recode == 10502) {
                                    InputPhoneActivity.launchIntent(getActivity(), 1,
                                        loginBean.data.bind_token)
                                    ToastUtils.show(StringDecoder.decode("", ""))
                                } else {
                                    if (loginBean.isOk) {
                                        val date = loginBean.data
                                        // An ok reply that still carries a non-empty bind_token
                                        // also goes to phone binding; only an empty token leads to
                                        // a full login.
                                        if (!TextUtils.isEmpty(date.bind_token)) {
                                            InputPhoneActivity.launchIntent(getActivity(),
                                                1, loginBean.data.bind_token)
                                        } else {

                                            // Credentials are saved first, then the IM login runs,
                                            // the member is cached and the app is refreshed, and
                                            // navigation comes last.
                                            val token = date.token
                                            PrefsHelper.saveCredentials(token, date.member?.id)
                                            ChatLoginHelper.loginIm(date.member?.id)
                                            UserInfoManager.getInstance().member = date.member
                                            RentApp.refreshAfterLogin()
                                            // Home is opened only when hobby exists and is_perfect
                                            // equals 1; a null hobby or any other value opens
                                            // profile completion, where member!! throws if member
                                            // is null.
                                            if (date.member?.hobby != null && date.member.hobby.is_perfect == 1) {
                                                ChatHelper.goHome(getActivity())
                                            } else {
                                                openPerfectInformation(date.member!!)
                                            }
                                        }
                                    } else {
                                        ToastUtils.show(loginBean.msg)
                                    }
                                }
                            }

                            override fun onError(e: ApiException3) {
                                dismissLoading()
                                ToastUtils.show(e.message)
                            }
                        })
                    }

                    override fun onError(errorCode: Int, errorInfo: String?) {
                    }
                })
            }
            R.id.ll_phone_login -> startActivity(LoginNewActivity::class.java)
            R.id.tv_pri -> BrowserActivity.launcher.start(getActivity(), WebUrls.privacyPolicyUrl(),
                getString(R.string.login_service_pri))
            R.id.tv_register_agreement -> BrowserActivity.launcher.start(getActivity(),
                WebUrls.serviceAgreementUrl(), getString(R.string.login_service_agreement))
            else -> {}
        }
    }

    /**
     * 显示输入服务器地址的对话框
     */
    private fun showBaseUrlDialog() {
        // The dialog starts with the current URL.baseUrl, and auto-dismiss is off so that invalid
        // input leaves it open.
        InputDialogs.InputDialog(this)
            .setTitle(StringDecoder.decode("", ""))
            .setHint(StringDecoder.decode("", ""))
            .setText(URL.baseUrl)
            .setAutoDismiss(false)
            .setListener(object : InputDialogs.InputDialogListener {
                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    // Input is rejected unless it contains the decoded marker and differs from
                    // RequestServer.HOST_URL; either failure shows an error and keeps the dialog
                    // open.
                    if (!content.contains(StringDecoder.decode("", ""))) {
                        showError(StringDecoder.decode("", ""))
                        return
                    } else if (RequestServer.HOST_URL == content) {
                        showError(StringDecoder.decode("", ""))
                        return
                    } else {
                        // The new base URL is stored before the session is reset; after 500 ms the
                        // loading view is hidden and the app restarts.
                        RequestServer.setBaseUrl(content)
                        dialog?.dismiss()
                        showLoading("")
                        AppSession.getInstance().reset()
                        postDelayed({ dismissLoading()
                            clearAndRestart()
                        }, 500)
                    }
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
            })
            .show()
    }

    private var iconView: ImageView? = null
    /**
     * The icon is looked up with findViewById on the first call and cached; the result is null if
     * the layout has no iv_icon.
     */
    private fun getIconView(): ImageView? {
        if (iconView == null) {
            iconView = findViewById(R.id.iv_icon)
        }
        return iconView
    }

    private var checkBox: CheckBox? = null
    /**
     * The checkbox is cached the same way, and null is returned when cb_check is missing.
     */
    private fun getCheckBox(): CheckBox? {
        if (checkBox == null) {
            checkBox = findViewById(R.id.cb_check)
        }
        return checkBox
    }

    /**
     * Starts PerfectInformationActivity without any extras.
     */
    fun openPerfectInformation(memberBean: MemberBean) {
        startActivity(PerfectInformationActivity::class.java)
    }

    /**
     * 清除所有Activity并重启到入口页
     */
    private fun clearAndRestart() {
        // Every tracked activity is finished first; 500 ms later SplashActivity starts in a new,
        // cleared task and the current process is killed.
        ActivityMonitor.getInstance().finishAll()
        Handler(Looper.getMainLooper()).postDelayed({
            val launcher = Intent(getActivity(), SplashActivity::class.java)
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(launcher)
            Process.killProcess(Process.myPid())
        }, 500)
    }

    /**
     * 显示验证密码对话框
     */
    private fun showVerifyDialog() {
        // 显示验证对话框（需要密码验证才能继续）
        InputDialogs.InputDialog(this)
            .setTitle(StringDecoder.decode("", ""))
            .setHint(StringDecoder.decode("", ""))
            .setAutoDismiss(false)
            .setListener(object : InputDialogs.InputDialogListener {
                // Empty input just closes the dialog, the matching password closes it and opens
                // the server dialog, and any other input shows an error with the dialog left open.
                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    if (TextUtils.isEmpty(content)) {
                        dialog!!.dismiss()
                    } else if (content == StringDecoder.decode("", "")) {
                        dialog!!.dismiss()
                        showServerDialog(this@LauncherActivity)
                    } else {
                        showError(StringDecoder.decode("", ""))
                    }
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
            })
            .show()
    }

    companion object {
        /**
         * Forwards to the private instance method showBaseUrlDialog on the given activity.
         */
        private fun showServerDialog(activity: LauncherActivity) {
            activity.showBaseUrlDialog()
        }
    }
}
