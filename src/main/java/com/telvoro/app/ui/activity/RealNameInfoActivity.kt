/*
 * Shows the cached member's real-name verification fields without any network request.
 */
package com.telvoro.app.ui.activity

import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import unnamed.UserInfoManager

class RealNameInfoActivity : AppActivity() {

    val nameView: TextView? by lazy { findViewById<TextView>(R.id.tv_name) }
    val noView: TextView? by lazy { findViewById<TextView>(R.id.tv_no) }

    override fun getLayoutId(): Int {
        return R.layout.real_name_info_activity
    }

    override fun initData() {
        // Both text views are set straight from the locally stored member.
        val member = UserInfoManager.getInstance().getMember()
        nameView?.text = member.auth_truename_name
        noView?.text = member.auth_truename_card
    }

    override fun initView() {
    }
}
