/*
 * Lets the user write a group announcement and publish it through the Hyphenate group manager once
 * a one-item picker is confirmed. initData turns the serialized group's id into a string.
 * onValidClick checks the input and hides the keyboard before showing the picker.
 * updateAnnouncement makes the blocking SDK call on a worker thread. On success it posts an
 * AnnouncementEvent, returns the text as the activity result and finishes.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.HyphenateException
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.event.AnnouncementEvent
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.SinglePickersDialog
import com.telvoro.common.widget.LimitCountEditTextView
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder

class GroupSetNoticeActivity : AppActivity() {
    val inputView by lazy { findViewById<LimitCountEditTextView>(R.id.input) }
    var groupInfo: GroupInfoBean? = null
    var groupId: String? = null

    override fun initData() {
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?
        if (groupInfo != null) {
            // Concatenating with an empty string turns the id into a String; when the extra is
            // absent, groupId stays null.
            groupId = "" + groupInfo?.groupid
        }
    }

    override fun initView() {
        setOnClickListener(R.id.tv_rightView)
    }

    override fun getLayoutId() = R.layout.group_set_notice_activity

    override fun onValidClick(v: View) {
        val content = inputView.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(content))
            toast(getString(R.string.please_fill_in_content))
        else {
            hideKeyboard(inputView)
            // The selected index and item are ignored, so any selection in the picker starts the
            // update.
            SinglePickersDialog.Builder<String>(this)
                    .setTitle(StringDecoder.decode("", ""))
                    .setItems(*arrayOf(StringDecoder.decode("", "")))
                    .setOnSelectListener { index, item ->
                        updateAnnouncement(content)
                    }
                    .show()
        }
    }

    // The group announcement is updated off the main thread; the result is delivered on the UI thread.
    fun updateAnnouncement(content: String) {
        Thread {
            try {
                // This blocks until the server answers; if it throws HyphenateException, the
                // UI-thread block is skipped and the activity stays open.
                EMClient.getInstance().groupManager().updateGroupAnnouncement(groupId, content)
                runOnUiThread {
                    val data = intent
                    data.putExtra(StringDecoder.decode("", ""), content)
                    // The event is posted before finish, so subscribers receive the new text and
                    // groupId.
                    EventBus.getDefault().post(AnnouncementEvent(content, groupId, 0))
                    setResult(RESULT_OK, data)
                    finish()
                }
            } catch (e: HyphenateException) {
                // The error path only reports the failure and does not close the screen, so the
                // user can try again.
                toast(e.description)
                e.printStackTrace()
            }
        }.start()
    }

    companion object Launcher {
        fun createIntent(context: Context?, groupInfo: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupSetNoticeActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), groupInfo)
            return intent
        }
    }
}
