/*
 * Settings hub. One switch is persisted to preferences. Each settings bar opens its own screen or
 * an in-app browser page. The logout button clears the user, then after a short delay restarts the
 * app at SplashActivity with every other activity closed.
 */
package com.telvoro.app.ui.activity

import android.content.Intent
import android.view.View
import com.telvoro.app.databinding.SettingActivityBinding
import com.telvoro.app.oldui.mine.setting.AccountSafeActivity
import com.telvoro.app.oldui.mine.setting.BotherActivity
import com.telvoro.app.oldui.mine.setting.FeedbackActivity
import com.telvoro.app.oldui.mine.setting.ForwardActivity
import com.telvoro.app.oldui.mine.setting.GeneralActivity
import com.telvoro.app.oldui.mine.setting.MessageActivity
import com.telvoro.app.oldui.mine.setting.PrivacyActivity
import com.telvoro.app.oldui.mine.setting.SettingCacheActivity
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.ui.activity.BrowserActivity
import unnamed.ActivityMonitor
import unnamed.WebUrls
import unnamed.PrefsHelper
import unnamed.UserInfoManager
import unnamed.StringDecoder

class SettingActivity : AppBindingActivity<SettingActivityBinding>() {

    override fun initData() {
        // The stored flag defaults to true when it has never been written, so the switch starts
        // checked on first run.
        val isOpen = PrefsHelper.getValue((activity), StringDecoder.decode("", ""), true) as Boolean
        binding.switchRecommend.isChecked = isOpen
    }

    override fun initView() {
        // Each toggle is written immediately and uses the same key that initData reads.
        binding.switchRecommend.setOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.putValue((activity), StringDecoder.decode("", ""), isChecked)
        }
        setOnClickListener(
            binding.settingBarAccount,
            binding.settingBarForward,
            binding.settingBarMessage,
            binding.settingBarBother,
            binding.settingBarPrivacy,
            binding.settingBarUserinfoInventory,
            binding.settingBarSdkInventory,
            binding.settingBarGeneral,
            binding.settingBarCache,
            binding.settingBarFeedback,
            binding.settingBarAbout,
            binding.btnLogout
        )
    }

    /**
     * Views are matched by identity against the binding, so every view registered in initView
     * needs a branch here to do anything.
     */
    override fun onValidClick(v: View) {
        if (v === binding.settingBarAccount) { // 账户安全
            startActivity(AccountSafeActivity::class.java)
        } else if (v === binding.settingBarForward) {
            startActivity(ForwardActivity::class.java)
        } else if (v === binding.settingBarMessage) { // 消息通知
            startActivity(MessageActivity::class.java)
        } else if (v === binding.settingBarBother) { // 勿扰模式
            startActivity(BotherActivity::class.java)
        } else if (v === binding.settingBarPrivacy) { // 隐私设置
            startActivity(PrivacyActivity::class.java)
        } else if (v === binding.settingBarUserinfoInventory) { // 个人信息清单
            startActivity(ComplianceActivity::class.java)
        } else if (v === binding.settingBarSdkInventory) {
            // The SDK inventory opens as a web page in BrowserActivity rather than a native
            // screen.
            BrowserActivity.start(activity, WebUrls.sdkInventoryUrl(), StringDecoder.decode("", ""))
        } else if (v === binding.settingBarGeneral) { // 通用设置
            startActivity(GeneralActivity::class.java)
        } else if (v === binding.settingBarCache) { // 清理缓存
            startActivity(SettingCacheActivity::class.java)
        } else if (v === binding.settingBarFeedback) { // 问题反馈
            startActivity(FeedbackActivity::class.java)
        } else if (v === binding.settingBarAbout) { // 关于我们
            startActivity(AboutActivity::class.java)
        } else if (v === binding.btnLogout) {
            // The loading indicator covers the 300 ms gap between clearing the user and tearing
            // down the activity stack.
            showLoading("")
            UserInfoManager.getInstance().logout()
            postDelayed({ logoutAndRestart() }, 300L)
        }
    }

    /**
     * Every tracked activity is finished first, then SplashActivity is started. The final sweep
     * closes whatever is still tracked except SplashActivity, so the new splash survives as the
     * only screen.
     */
    private fun logoutAndRestart() {
        ActivityMonitor.getInstance().finishAll()
        startActivity(Intent(activity, SplashActivity::class.java))
        ActivityMonitor.getInstance().finishAllExcept(SplashActivity::class.java)
    }
}
