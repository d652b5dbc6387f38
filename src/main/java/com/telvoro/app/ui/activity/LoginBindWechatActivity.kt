/*
 * Screen with one commit button whose action depends on the EXTRA_LOGIN_TYPE extra: 99 binds
 * WeChat to the account already logged in, and any other value performs a WeChat login. Both paths
 * first get a platform user id from WxApiHelper. The login path sends that id to
 * RegisterLoginApi.login, stores the credentials and opens home or profile completion. The bind
 * path posts the id, updates the cached member and returns RESULT_OK to the caller. The companion
 * builds the launching intents with the extra keys.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.telvoro.app.R
import com.telvoro.app.common.RentApp
import com.telvoro.app.entity.WechatBean
import com.telvoro.app.http.api.RegisterLoginApi
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.LoginBean
import com.telvoro.common.http.model.MemberBean
import unnamed.ChatHelper
import unnamed.ChatLoginHelper
import unnamed.HttpClient2
import unnamed.PrefsHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UserInfoManager
import unnamed.ApiException3
import unnamed.WxApiHelper
import unnamed.WxCallback

class LoginBindWechatActivity : AppActivity() {
    override fun getLayoutId(): Int {
        return R.layout.login_bind_wechat_activity
    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit)
    }

    override fun initData() {
    }


    override fun onValidClick(view: View) {
        // The type is read on each click, so the extra chosen at launch decides which path runs.
        val loginType = getInt(EXTRA_LOGIN_TYPE)
        if (loginType == 99) {
            bindWechatAccount()
        } else {
            val platApi = WxApiHelper(getActivity())
            platApi.login(object : WxCallback {
                override fun onSuccess(platUserId: String?) {
                    showDialog()
                    // The platform user id is passed directly, and each other argument is read
                    // through getString with a decoded key.
                    RegisterLoginApi.login(getActivity(),
                        getString(StringDecoder.decode("", "")),
                        getString(StringDecoder.decode("", "")),
                        getString(StringDecoder.decode("", "")),
                        platUserId,
                        getString(StringDecoder.decode("", "")),
                        getString(StringDecoder.decode("", "")),
                        object : ResponseCallback<LoginBean>() {
                            // The callback receives an already parsed LoginBean, so no recode or
                            // bind_token routing is done here, unlike in LauncherActivity.
                            // Credentials, IM login, member cache and refresh then run in the same
                            // order.
                            override fun onSuccess(loginBean: LoginBean) {
                                dismissLoading()
                                val token = loginBean.token
                                PrefsHelper.saveCredentials(token, loginBean.member?.id)
                                ChatLoginHelper.loginIm(loginBean.member?.id)
                                UserInfoManager.getInstance().member = loginBean.member
                                RentApp.refreshAfterLogin()
                                // Home is opened only when hobby is present and is_perfect is 1;
                                // otherwise profile completion is opened, and member!! throws if
                                // member is null.
                                if (loginBean.member?.hobby != null && loginBean.member.hobby.is_perfect == 1) {
                                    ChatHelper.goHome(getActivity())
                                } else {
                                    openPerfectInformation(loginBean.member!!)
                                }
                            }

                            override fun onError(e: ApiException3) {
                                dismissLoading()
                                showMessage(e.message)
                            }
                        })
                }

                override fun onError(errorCode: Int, errorInfo: String?) {
                }
            })
        }
    }

    companion object Navigator {
        @JvmField
        val EXTRA_LOGIN_TYPE : String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TOKEN : String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_OPENID : String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_UNIONID : String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_AVATAR : String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_NICKNAME : String = StringDecoder.decode("", "")

        /**
         * Starting an activity from a context that is not an Activity requires
         * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
         */
        fun start(context: Context, loginType: Int) {
            val intent = Intent(context, LoginBindWechatActivity::class.java)
            intent.putExtra(EXTRA_LOGIN_TYPE, loginType)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Along with the login type, this attaches token, avatar, nickname, openid and unionid; a
         * null argument is stored as a null extra.
         */
        fun startWithLoginInfo(context: Context,
                               loginType: Int,
                               token: String?,
                               unionId: String?,
                               nickname: String?,
                               openId: String?,
                               avatar: String?) {
            val intent = Intent(context, LoginBindWechatActivity::class.java)
            intent.putExtra(EXTRA_LOGIN_TYPE, loginType)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_AVATAR, avatar)
            intent.putExtra(EXTRA_NICKNAME, nickname)
            intent.putExtra(EXTRA_OPENID, openId)
            intent.putExtra(EXTRA_UNIONID, unionId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Opens PerfectInformationActivity with no extras.
     */
    fun openPerfectInformation(memberBean: MemberBean) {
        val intent = Intent(getActivity(), PerfectInformationActivity::class.java)
        startActivity(intent)
    }

    /**
     * 绑定微信方式
     */
    private fun bindWechatAccount() {
        // A WeChat failure on this path shows errorInfo as a toast.
        WxApiHelper(getActivity()).login(object : WxCallback {
            override fun onError(errorCode: Int, errorInfo: String?) {
                ToastUtils.show(errorInfo)
            }

            override fun onSuccess(platUserId: String?) {
                // The platform user id is posted as one parameter, and the request is registered
                // through addDisposable.
                val wx = HttpClient2.post(StringDecoder.decode("", ""))
                    .param(StringDecoder.decode("", ""), platUserId)
                addDisposable(
                    wx.execute(object : ResponseCallback<WechatBean>() {
                        override fun onSuccess(wechatInfo: WechatBean) {
                            ToastUtils.show(StringDecoder.decode("", ""))
                            // On success, openid and unionid get decoded constants and wx_nickname
                            // comes from the reply; saveMember then persists the member before
                            // RESULT_OK is set and the screen closes.
                            UserInfoManager.getInstance().member.openid = StringDecoder.decode("", "")
                            UserInfoManager.getInstance().member.unionid = StringDecoder.decode("", "")
                            UserInfoManager.getInstance().member.wx_nickname = wechatInfo.nickname
                            UserInfoManager.getInstance().saveMember()
                            setResult(RESULT_OK)
                            finish()
                        }

                        override fun onError(e: ApiException3) {
                            ToastUtils.show(e.message)
                        }
                    })
                )
            }
        })
    }
}
