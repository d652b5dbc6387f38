/*
 * Shows the about screen: a version label, two agreement links and five customer-service contact
 * rows filled from a server response. initView registers the agreement clicks and sets the version
 * text. initData sends one GET request whose subscription is tracked with addDisposable, and a
 * successful response goes to bindContactInfo, which shows or hides each row. Clicks on the
 * agreement views open BrowserActivity with the matching URL and title, and request errors are
 * shown as a toast.
 */
package com.telvoro.app.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.mine.AboutBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.activity.BrowserActivity
import com.telvoro.widget.layout.SettingBar
import com.zhouyou.http.cache.model.CacheMode
import unnamed.WebUrls
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.ScreenUtils
import unnamed.StringDecoder
import unnamed.setGone
import unnamed.setVisible

class AboutActivity : AppActivity() {

    private val phoneBar by lazy { findViewById<SettingBar>(R.id.sb_phone) }
    private val wbBar by lazy { findViewById<SettingBar>(R.id.sb_wb) }
    private val qqBar by lazy { findViewById<SettingBar>(R.id.sb_qq) }
    private val emailBar by lazy { findViewById<SettingBar>(R.id.sb_email) }
    private val timeBar by lazy { findViewById<SettingBar>(R.id.sb_time) }

    private val versionText by lazy { findViewById<TextView>(R.id.tv_version) }

    override fun getLayoutId(): Int {
        return R.layout.about_activity
    }

    override fun initView() {
        setOnClickListener(R.id.register_agreement, R.id.privacy_agreement)
        // The app's version name from ScreenUtils is appended after a decoded prefix.
        versionText?.text = StringDecoder.decode("", "") + ScreenUtils.getVersionName(this)
    }

    override fun initData() {
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
                .path(StringDecoder.decode("", ""))
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<AboutBean>() {
                    override fun onSuccess(bean: AboutBean) {
                        bindContactInfo(bean)
                    }
                    override fun onError(e: ApiException3) {
                        // On failure only the message is shown; the contact rows keep the
                        // visibility set by the layout, because bindContactInfo is not called.
                        toast(e.message)
                    }
                }))
    }

    /**
     * Handles only the two IDs registered in initView; each opens the in-app browser with its URL
     * and uses a string resource as the page title.
     */
    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.privacy_agreement-> {
                BrowserActivity.start(getActivity(), WebUrls.privacyPolicy(), getString(R.string.login_service_pri))
            }
            R.id.register_agreement -> {
                BrowserActivity.start(getActivity(), WebUrls.userAgreement(), getString(R.string.login_service_agreement))
            }

        }
    }

    /**
     * All five fields follow one rule: a null or empty value hides its row with setGone, otherwise
     * the row is made visible and shows the value as its right text. Every branch sets visibility
     * explicitly, so a second call with a newer bean fully replaces the earlier state.
     */
    private fun bindContactInfo(bean: AboutBean) {
        if (TextUtils.isEmpty(bean.kf_mobile)) {
            phoneBar?.setGone()
        } else {
            phoneBar?.setVisible()
            phoneBar?.setRightText(bean.kf_mobile)
        }
        if (TextUtils.isEmpty(bean.kf_weibo)) {
            wbBar?.setGone()
        } else {
            wbBar?.setVisible()
            wbBar?.setRightText(bean.kf_weibo)
        }
        if (TextUtils.isEmpty(bean.kf_qq)) {
            qqBar?.setGone()
        } else {
            qqBar?.setVisible()
            qqBar?.setRightText(bean.kf_qq)
        }
        if (TextUtils.isEmpty(bean.kf_email)) {
            emailBar?.setGone()
        } else {
            emailBar?.setVisible()
            emailBar?.setRightText(bean.kf_email)
        }
        if (TextUtils.isEmpty(bean.kf_time)) {
            timeBar?.setGone()
        } else {
            timeBar?.setVisible()
            timeBar?.setRightText(bean.kf_time)
        }
    }
}
