/*
 * Shows and edits four social account names of the current member. initData reads the member's
 * social_account bean from UserInfoManager and, for each non-empty name, fills that row's text
 * view and marks its icon selected. Each of the four set buttons, registered in initView, opens a
 * SocialAccountDialog seeded with the current value. On confirm, the listener writes the new name
 * into the socialAccount bean, updates the same text and icon, and sets RESULT_OK for the caller.
 * socialAccount is the state shared between loading and editing.
 */
package com.telvoro.app.oldui.mine

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.shape.view.ShapeTextView
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.SocialBean
import unnamed.SocialAccountDialog
import unnamed.UserInfoManager

@Route(path = "/app/SocialAccountActivity")
class SocialAccountActivity : AppActivity() {
    /**
     * Each view is looked up on first access through lazy, and the result is cached even when it
     * is null, so none of these may be read before the layout from getLayoutId is in place.
     */
    private val bgImage: ImageView? by lazy { findViewById(R.id.bgImg) }
    private val wechatIcon: ImageView? by lazy { findViewById(R.id.iv_wx) }
    private val wechatText: TextView? by lazy { findViewById(R.id.wxID) }
    private val wechatSetButton: ShapeTextView? by lazy { findViewById(R.id.set_wx) }
    private val douyinIcon: ImageView? by lazy { findViewById(R.id.iv_dy) }
    private val douyinText: TextView? by lazy { findViewById(R.id.dyID) }
    private val douyinSetButton: ShapeTextView? by lazy { findViewById(R.id.set_dy) }
    private val weiboIcon: ImageView? by lazy { findViewById(R.id.iv_wb) }
    private val weiboText: TextView? by lazy { findViewById(R.id.wbName) }
    private val weiboSetButton: ShapeTextView? by lazy { findViewById(R.id.set_wb) }
    private val qqIcon: ImageView? by lazy { findViewById(R.id.iv_qq) }
    private val qqText: TextView? by lazy { findViewById(R.id.qqNum) }
    private val qqSetButton: ShapeTextView? by lazy { findViewById(R.id.set_qq) }
    /**
     * Kept so that dialog confirmations write into the same bean that initData read; it stays null
     * when the member has none.
     */
    private var socialAccount: SocialBean? = null

    override fun getLayoutId(): Int {
        return R.layout.social_account_activity
    }

    /**
     * Routes clicks on the four set buttons to onValidClick.
     */
    override fun initView() {
        setOnClickListener(
            R.id.set_wx,
            R.id.set_dy,
            R.id.set_wb,
            R.id.set_qq
        )
    }

    override fun initData() {
        socialAccount = UserInfoManager.getInstance().member.social_account
        // With no bean, the text views keep their layout defaults and the icons stay unselected.
        if (socialAccount == null) return

        // TextUtils.isEmpty is true for both null and zero-length text, so only a name with at
        // least one character fills its row and selects its icon.
        if (!TextUtils.isEmpty(socialAccount!!.wechat)) {
            wechatText?.text = socialAccount!!.wechat
            wechatIcon?.isSelected = true
        }
        if (!TextUtils.isEmpty(socialAccount!!.douyin)) {
            douyinText?.text = socialAccount!!.douyin
            douyinIcon?.isSelected = true
        }
        if (!TextUtils.isEmpty(socialAccount!!.weibo)) {
            weiboText?.text = socialAccount!!.weibo
            weiboIcon?.isSelected = true
        }
        if (!TextUtils.isEmpty(socialAccount!!.qq)) {
            qqText?.text = socialAccount!!.qq
            qqIcon?.isSelected = true
        }
    }

    override fun onValidClick(view: View) {
        val id = view.id
        // The four branches differ only in the integer second argument, the bean field passed as
        // the starting value, and the field and views updated on confirm.
        if (id == R.id.set_wx) {
            SocialAccountDialog.Builder(
                activity,
                1,
                socialAccount?.wechat,
                object : SocialAccountDialog.OnListener {
                    // If socialAccount is null, the ?. skips the field write, but the text, icon
                    // and result are still updated, so the screen can show a name the bean does
                    // not hold.
                    override fun onConfirm(nick: String) {
                        socialAccount?.wechat = nick
                        wechatText?.setText(nick)
                        wechatIcon?.setSelected(true)
                        // RESULT_OK is set on every confirm, so later edits in the same visit
                        // leave the result unchanged.
                        setResult(RESULT_OK)
                    }
                }).show()
        } else if (id == R.id.set_dy) {
            SocialAccountDialog.Builder(
                activity,
                2,
                socialAccount?.douyin,
                object : SocialAccountDialog.OnListener {
                    override fun onConfirm(nick: String) {
                        socialAccount?.douyin = nick
                        douyinText?.setText(nick)
                        douyinIcon?.setSelected(true)
                        setResult(RESULT_OK)
                    }
                }).show()
        } else if (id == R.id.set_wb) {
            SocialAccountDialog.Builder(
                activity,
                3,
                socialAccount?.weibo,
                object : SocialAccountDialog.OnListener {
                    override fun onConfirm(nick: String) {
                        socialAccount?.weibo = nick
                        weiboText?.setText(nick)
                        weiboIcon?.setSelected(true)
                        setResult(RESULT_OK)
                    }
                }).show()
        } else if (id == R.id.set_qq) {
            SocialAccountDialog.Builder(
                activity,
                4,
                socialAccount?.qq,
                object : SocialAccountDialog.OnListener {
                    override fun onConfirm(nick: String) {
                        socialAccount?.qq = nick
                        qqText?.setText(nick)
                        qqIcon?.isSelected = true
                        setResult(RESULT_OK)
                        socialAccount?.qq = nick
                    }
                }).show()
        }
    }
}
