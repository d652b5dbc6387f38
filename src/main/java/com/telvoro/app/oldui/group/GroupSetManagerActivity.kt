/*
 * Edits a chat group's management settings. The group's GroupInfoBean arrives from the launching
 * intent or from an EventBus post, and refreshViews copies its fields into visibility, switches
 * and the seek bar. Each toggle or slider change copies the bean into a map with objectToMap,
 * overwrites one key, updates the bean and posts the map as JSON through saveSettings. On success
 * the bean is posted on EventBus, so this activity's own subscriber receives it and refreshes. The
 * mute-all state instead comes from the chat SDK's group and is changed through a confirm dialog,
 * with MuteAllCallback or UnmuteAllCallback flipping the switch back on error.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.exceptions.HyphenateException
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class GroupSetManagerActivity : AppActivity() {

    /**
     * Replaced by the intent extra in initData and by every GroupInfoBean event. refreshViews and
     * every save dereference it with !!, so it must be set before either runs.
     */
    private var groupInfo: GroupInfoBean? = null
    /**
     * Rebuilt from the whole bean on each change, so every request carries all settings with only
     * one field overwritten.
     */
    private var pendingMap: MutableMap<String, Any>? = null
    /**
     * The view lookups are lazy, so each runs on first access, which must come after the layout is
     * set.
     */
    val adminSetLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.admin_set_ll) }
    val groupVerifyLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.group_verify_ll) }
    val verifyText: TextView? by lazy { findViewById<TextView>(R.id.tv_verify) }
    val banInviteSwitch: Switch? by lazy { findViewById<Switch>(R.id.ban_invite) }
    val allSilenceSwitch: Switch? by lazy { findViewById<Switch>(R.id.all_silence) }
    val banAddFriendsSwitch: Switch? by lazy { findViewById<Switch>(R.id.ban_add_friends) }
    val banExportChatSwitch: Switch? by lazy { findViewById<Switch>(R.id.ban_export_chat) }
    val banModifyNickSwitch: Switch? by lazy { findViewById<Switch>(R.id.ban_modify_group_nick) }
    val screenshotsPromptSwitch: Switch? by lazy { findViewById<Switch>(R.id.screenshots_prompt) }
    val readRemindSwitch: Switch? by lazy { findViewById<Switch>(R.id.read_remind) }
    val limitSeekBar: SeekBar? by lazy { findViewById<SeekBar>(R.id.limit) }


    override fun getLayoutId(): Int {
        return com.telvoro.app.R.layout.group_set_manager_activity
    }

    override fun initView() {
        // Registering here lets the bean posted after a successful save come back through
        // onGroupInfoEvent. onDestroy undoes it.
        EventBus.getDefault().register(this)
        this.setOnClickListener(R.id.admin_set_ll, R.id.group_verify_ll, R.id.ban_invite, R.id.sign_silence_ll, R.id.all_silence, R.id.ban_add_friends, R.id.ban_export_chat, R.id.ban_modify_group_nick, R.id.screenshots_prompt, R.id.read_remind)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode keeps the view updates on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupInfoEvent(groupInfo: GroupInfoBean?) {
        this.groupInfo = groupInfo
        refreshViews()
    }

    fun refreshViews() {
        // Only the owner sees the admin and verification entries.
        if (groupInfo!!.isGroupOwner) {
            adminSetLayout!!.visibility = View.VISIBLE
            groupVerifyLayout!!.visibility = View.VISIBLE
        } else {
            adminSetLayout!!.visibility = View.GONE
            groupVerifyLayout!!.visibility = View.GONE
        }

        // Values 1 to 4 each pick a label. Any other value leaves the text as it was.
        when (groupInfo!!.allow) {
            1 -> verifyText!!.setText(StringDecoder.decode("", ""))
            2 -> verifyText!!.setText(StringDecoder.decode("", ""))
            3 -> verifyText!!.setText(StringDecoder.decode("", ""))
            4 -> verifyText!!.setText(StringDecoder.decode("", ""))
        }

        // Each stored interval maps to the centre of one seek bar band, and these are the same
        // centres the snapping in initData uses. For example, 10 shows as 50, and releasing at 50
        // maps back to 10. Other values leave the progress unchanged.
        when (groupInfo!!.interval) {
            0 -> limitSeekBar!!.setProgress(10)
            3 -> limitSeekBar!!.setProgress(30)
            10 -> limitSeekBar!!.setProgress(50)
            20 -> limitSeekBar!!.setProgress(70)
            60 -> limitSeekBar!!.setProgress(90)
        }

        if (groupInfo!!.invite == 1) {
            banInviteSwitch!!.setChecked(true)
        } else {
            banInviteSwitch!!.setChecked(false)
        }

        // getGroup reads the SDK's local cache and returns null when the group isn't there. The
        // server fetch runs on a worker thread because getGroupFromServer blocks.
        if (EMClient.getInstance().groupManager().getGroup(groupInfo!!.groupid) != null) {
            allSilenceSwitch!!.isChecked = EMClient.getInstance().groupManager().getGroup(groupInfo!!.groupid).isAllMemberMuted
        } else {
            // The group is not cached locally, so load its mute state from the server
            Thread { fetchGroupMuteState(this) }.start()
        }

        // Friends must equal exactly 1 to check its switch, while export checks on any nonzero
        // value.
        banAddFriendsSwitch!!.isChecked = groupInfo!!.friends == 1
        banExportChatSwitch!!.isChecked = groupInfo!!.export != 0
    }

    /**
     * A Switch has already toggled when its click arrives, so isChecked holds the value the user
     * just chose.
     */
    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.admin_set_ll -> startActivity(GroupSetAdminActivity.createIntent(activity, groupInfo))
            R.id.group_verify_ll -> startActivity(GroupSetVerifyActivity.createIntent(activity, groupInfo))
            R.id.ban_invite -> {
                val invite = if (banInviteSwitch!!.isChecked) 1 else 0
                // The bean is updated right away, before the server replies, so the next refresh
                // already shows the new value.
                pendingMap = groupInfo!!.objectToMap()
                pendingMap!![StringDecoder.decode("", "")] = invite
                groupInfo!!.invite = invite
                saveSettings(pendingMap)
            }
            // Mute-all is not saved over HTTP. It goes through a confirm dialog and the chat SDK.
            R.id.all_silence -> showMuteAllDialog()
            R.id.sign_silence_ll -> startActivity(GroupSetBanActivity.createIntent(activity, groupInfo))
            R.id.ban_add_friends -> {
                pendingMap = groupInfo!!.objectToMap()
                pendingMap!![StringDecoder.decode("", "")] = if (banAddFriendsSwitch!!.isChecked) 1 else 0
                groupInfo!!.friends = if (banAddFriendsSwitch!!.isChecked) 1 else 0
                saveSettings(pendingMap)
            }
            R.id.ban_export_chat -> {
                pendingMap = groupInfo!!.objectToMap()
                pendingMap!![StringDecoder.decode("", "")] = if (banExportChatSwitch!!.isChecked) 1 else 0
                groupInfo!!.export = if (banExportChatSwitch!!.isChecked) 1 else 0
                saveSettings(pendingMap)
            }
        }
    }

    fun showMuteAllDialog() {
        // Checked here means the user just switched it on, so the dialog confirms muting.
        if (allSilenceSwitch!!.isChecked) {
            ConfirmDialog.DialogBuilder(activity)
                    .setMessage(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onCancel(dialog: BaseDialog?) {
                            // Cancelling flips the switch back to its state before the click.
                            allSilenceSwitch!!.isChecked = !allSilenceSwitch!!.isChecked
                        }

                        override fun onConfirm(dialog: BaseDialog?) {
                            // The callback holds the activity so it can flip the switch back and
                            // toast if the SDK reports an error.
                            EMClient.getInstance().groupManager().muteAllMembers(groupInfo!!.groupid, MuteAllCallback(this@GroupSetManagerActivity))
                        }
                    }).show()
        } else {
            ConfirmDialog.DialogBuilder(activity)
                    .setMessage(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onCancel(dialog: BaseDialog?) {
                            allSilenceSwitch!!.setChecked(!allSilenceSwitch!!.isChecked())
                        }

                        override fun onConfirm(dialog: BaseDialog?) {
                            EMClient.getInstance().groupManager().unmuteAllMembers(groupInfo!!.groupid, UnmuteAllCallback(this@GroupSetManagerActivity))
                        }
                    }).show()
        }
    }

    override fun initData() {
        // The intent must carry the bean under the key createIntent uses, because refreshViews at
        // the end dereferences it.
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?

        limitSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Snapping happens only on release. For example, releasing at 45 fails the first two
            // tests, passes progress < 60, snaps to 50 and selects 10 seconds.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Snap the progress to the nearest step and map it to an interval
                val progress = seekBar.progress
                var seconds = 0
                if (progress < 20) {
                    seekBar.setProgress(10)
                    seconds = 0
                } else if (progress < 40) {
                    seekBar.setProgress(30)
                    seconds = 3
                } else if (progress < 60) {
                    seekBar.setProgress(50)
                    seconds = 10
                } else if (progress < 80) {
                    seekBar.setProgress(70)
                    seconds = 20
                } else {
                    seekBar.setProgress(90)
                    seconds = 60
                }
                // Snapping back into the current band sends no request.
                if (groupInfo!!.interval != seconds) {
                    pendingMap = groupInfo!!.objectToMap()
                    pendingMap!!.put(StringDecoder.decode("", ""), seconds)
                    groupInfo!!.interval = seconds
                    saveSettings(pendingMap)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        })
        // Calling setProgress from refreshViews doesn't trigger the listener's save, because that
        // runs only when a touch ends.
        refreshViews()
    }

    private fun saveSettings(map: Map<String, Any>?) {
        // The loading indicator is hidden on both success and error.
        showLoading("")
        addDisposable(HttpClient2.post(StringDecoder.decode("", "")).json(Gson().toJson(map)).execute(object : ResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                hideLoading()
                // This posts the bean that was already updated before the request, so subscribers,
                // including this activity, refresh from it.
                EventBus.getDefault().post(groupInfo)
            }

            override fun onError(throwable: ApiException3) {
                hideLoading()
                toast(throwable.message)
            }
        }))
    }

    companion object {
        /**
         * The bean goes in as an extra under the same key that initData reads with
         * getSerializableExtra.
         */
        fun createIntent(context: Context?, groupInfo: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupSetManagerActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), groupInfo)
            return intent
        }

        /**
         * Runs on the worker thread started in refreshViews. The result is applied on the UI
         * thread, and a HyphenateException is only logged, leaving the switch unchanged.
         */
        private fun fetchGroupMuteState(activity: GroupSetManagerActivity) {
            try {
                val group = EMClient.getInstance().groupManager().getGroupFromServer(activity.groupInfo!!.groupid)
                activity.runOnUiThread { applyMuteState(activity, group) }
            } catch (e: HyphenateException) {
                e.printStackTrace()
            }
        }

        private fun applyMuteState(activity: GroupSetManagerActivity, group: EMGroup) {
            activity.allSilenceSwitch!!.isChecked = group.isAllMemberMuted
        }
    }
}
