/*
 * Shows the signed-in member's chat ID, read from the UserInfoManager member's ping_id, in a
 * label, and sets a second clickable label's text to match. Clicking opens GoodNumMainActivity for
 * a result. On RESULT_OK it passes RESULT_OK on to its own caller and redraws both labels from the
 * member record.
 */
package com.telvoro.app.oldui.mine.chatid

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.goodnum.ui.activity.GoodNumMainActivity
import unnamed.StringDecoder
import unnamed.UserInfoManager

class ChatIDActivity : AppActivity() {

    /**
     * Lazy, so the lookup runs on first access and must not happen before the content view is set.
     */
    private val chatIdView by lazy {
        findViewById<TextView>(R.id.tv_chat_id)
    }
    private val setChatIdView by lazy {
        findViewById<TextView>(R.id.tv_set_chat_id)
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_chat_id
    }

    override fun initView() {
        setOnClickListener(setChatIdView)
    }

    override fun initData() {
        refreshText()
    }

    override fun onValidClick(view: View) {
        startActivityForResult(GoodNumMainActivity::class.java, object : BaseActivity.ResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                // Any other result code leaves both labels and this screen's result unchanged.
                if(resultCode==RESULT_OK){
                    setResult(RESULT_OK)
                    refreshText()
                }

            }
        })
    }

    private fun refreshText() {
        val member = UserInfoManager.getInstance().member
        val pingId = member.ping_id
        // TextUtils.isEmpty treats null as empty, so a member with no ping_id takes the unset
        // branch. Otherwise the ID is appended to a decoded prefix.
        if(TextUtils.isEmpty(pingId)){

            chatIdView.text = StringDecoder.decode("", "")
            setChatIdView.text = StringDecoder.decode("", "")
        }else{
            chatIdView.text = StringDecoder.decode("", "") + pingId
            setChatIdView.text = StringDecoder.decode("", "")
        }
    }
}
