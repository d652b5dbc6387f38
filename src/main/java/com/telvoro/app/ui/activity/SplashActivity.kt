/*
 * Entry gate. It first drops duplicate launches, then requires privacy consent, then routes the
 * user. Users with no cached account go to LauncherActivity. Cached users see a splash ad, then
 * either the profile-completion screen or home.
 */
package com.telvoro.app.ui.activity

import android.content.Intent
import android.widget.FrameLayout
import com.telvoro.advertising.ATAdManage
import com.telvoro.app.R
import com.telvoro.app.common.RentApp
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HobbyRepBean
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.ui.dialog.MessageDialog
import unnamed.ChatHelper
import unnamed.PrefsHelper
import unnamed.StringDecoder
import unnamed.UserInfoManager

class SplashActivity : AppActivity() {
    var adContainer: FrameLayout? = null

    /**
     * These checks run before super.initialize, so a duplicate instance finishes without building
     * its layout.
     */
    override fun initialize() {
        // 被带到前台时直接关闭
        if ((getIntent().getFlags() and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        // When the splash is not the task root and the intent carries the checked category and
        // action, this copy closes, leaving the activity already underneath it.
        if (!(this).isTaskRoot()) {
            val intent: Intent? = getIntent()
            if (intent != null && intent.hasCategory(StringDecoder.decode("", "")) && StringDecoder.decode("", "") == intent.getAction()) {
                finish()
                return
            }
        }
        super.initialize()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
    }

    override fun initData() {
        adContainer = findViewById<FrameLayout>(R.id.flContainer)
        val isAgreePrivacy: Boolean =
            PrefsHelper.getValue((activity), StringDecoder.decode("", ""), false) as Boolean
        // Without recorded consent a dialog is shown. Confirm stores consent, calls
        // RentApp.onAgreed and continues to the launcher; cancel closes the app.
        if (!isAgreePrivacy) {
            MessageDialog.Builder(activity)
                .setListener(object : MessageDialog.OnMessageListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        PrefsHelper.putValue((activity), StringDecoder.decode("", ""), true)
                        RentApp.onAgreed()
                        goLauncher()
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                        finish()
                    }
                })
                .show()
        } else {
            // No cached user means no ad, straight to the launcher.
            if (!UserInfoManager.getInstance().hasCachedUser()) {
                goLauncher()
            } else {
                try {
                    ATAdManage.getInstance().setLifecycleOwner(this@SplashActivity)
                    ATAdManage.getInstance().splashAd(
                        this@SplashActivity,
                        adContainer,
                        object : ATAdManage.SplashAdListener {
                            override fun toMain() {
                                goPerfectInfoOrHome()
                            }
                        })
                } catch (e: NoClassDefFoundError) {
                    goPerfectInfoOrHome()
                }
            }
        }
    }

    /**
     * Back is ignored so the user cannot leave mid-routing.
     */
    override fun onBackPressed() {
    }

    fun goLauncher() {
        startActivity(Intent(this, LauncherActivity::class.java))
        finish()
    }

    fun goPerfectInfoOrHome() {
        val member: MemberBean? = UserInfoManager.getInstance().getMember()
        val hobbyRep: HobbyRepBean? = member?.hobby_rep
        // Completion is required only when both the member and hobby_rep exist and is_perfect is
        // 0. For example, is_perfect 1 or a null hobby_rep goes home.
        val needPerfect: Boolean =
            (member != null) && (hobbyRep != null) && hobbyRep.is_perfect == 0
        if (needPerfect) {
            startActivity(PerfectInformationActivity::class.java)
        } else {
            ChatHelper.goHome(this)
        }
        finish()
    }
}
