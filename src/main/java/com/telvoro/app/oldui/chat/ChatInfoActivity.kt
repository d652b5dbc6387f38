/*
 * Shows and edits the settings of a one-to-one chat whose id arrives as an intent extra. initData
 * reads that id, fills the header from cached user info, and binds two switches to id lists stored
 * as JSON in PreferenceManager, rewriting the whole list and posting an EventBus event on each
 * toggle. initView registers the tappable rows, and onValidClick routes each tap to another screen
 * or to one of two confirmation dialogs. Confirming a dialog either clears the local conversation
 * or starts an asynchronous server fetch whose outcome HistoryFetchCallback reports back through
 * the activity.
 */
package com.telvoro.app.oldui.chat

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.utils.EaseUserUtils
import com.hyphenate.easeui.utils.PreferenceManager
import com.telvoro.app.databinding.ChatInfoActivityBinding
import com.telvoro.app.oldui.friend.ComplaintActivity
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.ui.dialog.SinglePickersDialog
import org.greenrobot.eventbus.EventBus
import unnamed.ChatHelper
import unnamed.ImageLoader2
import unnamed.StringDecoder

class ChatInfoActivity : AppBindingActivity<ChatInfoActivityBinding>() {

    /**
     * Null when the launching intent lacks the extra; every action below passes it on as is.
     */
    private var chatId: String? = null
    /**
     * Null when no cached user info exists; the header is then left unset and the dialog titles
     * fall back to chatId.
     */
    private var user: EaseUser? = null
    /**
     * In-memory copy of the whole stored top-chat list, not just this chat, because each toggle
     * serializes the entire list back to preferences.
     */
    private var topChatIds: ArrayList<String?> = ArrayList()
    private var noBotherChatIds: ArrayList<String?> = ArrayList()

    override fun initData() {
        chatId = intent.getStringExtra(StringDecoder.decode("", ""))
        user = EaseUserUtils.getUserInfo(this.chatId)
        if (user != null) {
            ImageLoader2.loadRounded(
                getActivity(), user!!.avatar, this.binding.ivUserHead
            )
            this.binding.tvUserName.text = user!!.nickname
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
        val topListJson: String = PreferenceManager.getInstance().topChatListJson
        // Cleared before refilling so that a repeated initData call does not stack duplicate ids.
        this.topChatIds.clear()

        val topChatLists = Gson().fromJson<List<String>>(topListJson, object : TypeToken<List<String?>?>() {}.type)
        // Guards against a null parse result, which leaves the list empty.
        if (topChatLists != null) {
            this.topChatIds.addAll(topChatLists)
        }
        // The switch state is set before the listener is attached, so opening the screen writes
        // nothing back to preferences.
        this.binding.switchTop.isChecked = this.topChatIds.contains(this.chatId)
        this.binding.switchTop.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                this.topChatIds.add(this.chatId)
            } else {
                // remove drops only the first matching entry.
                this.topChatIds.remove(this.chatId)
            }
            // The full list is rewritten on each toggle, e.g. stored [a, b] with this chat c
            // switched on is saved as [a, b, c].
            PreferenceManager.getInstance()
                .setTopChatListJson(Gson().toJson(this.topChatIds))
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }

        val noBotherListJson: String = PreferenceManager.getInstance().noBotherChatListJson

        val noBotherChatLists =
            Gson().fromJson<List<String>>(noBotherListJson, object : TypeToken<List<String?>?>() {}.type)
        if (noBotherChatLists != null) {
            this.noBotherChatIds.addAll(noBotherChatLists)
        }
        // Follows the same order as the top switch, with the state set first and the listener
        // attached second.
        this.binding.switchBother.isChecked = this.noBotherChatIds.contains(this.chatId)
        this.binding.switchBother.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                this.noBotherChatIds.add(this.chatId)
            } else {
                this.noBotherChatIds.remove(this.chatId)
            }
            PreferenceManager.getInstance()
                .setNoBotherChatListJson(Gson().toJson(this.noBotherChatIds))
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
    }

    override fun initView() {
        // Only these views reach onValidClick, where each branch returns after handling its own
        // view.
        setOnClickListener(
            this.binding.llUser,
            this.binding.ivCreateGroup,
            this.binding.settingBarBackground,
            this.binding.settingBarFindRecord,
            this.binding.settingBarClearRecord,
            this.binding.settingBarGetRecord,
            this.binding.settingBarComplaint,
        )
    }

    override fun onValidClick(view: View) {
        if (view == this.binding.llUser) {
            ChatHelper.openFriendInfoDirect(getActivity(), this.chatId, StringDecoder.decode("", ""))
            return
        }
        if (view == this.binding.ivCreateGroup) {
            // The friend picker opens only when checkGroupCreateLimit returns true; otherwise the
            // tap does nothing.
            if (ChatHelper.checkGroupCreateLimit()) {
                // Holds only the current chat id, or stays empty when that id is null.
                val hIds: ArrayList<String> = ArrayList()
                val chatId = this.chatId
                if (chatId != null) {
                    hIds.add(chatId)
                }

                // The result comes back to this activity under request code 100.
                startActivityForResult(
                    SelectFriendsActivity.createIntent(getActivity(), 5, hIds, false),
                    100
                )
            }
            return
        }
        if (view == this.binding.settingBarBackground) {
            startActivity(ChatSelectBackgroundActivity.createIntent(getActivity(), this.chatId))
            return
        }
        if (view == this.binding.settingBarFindRecord) {
            startActivity(ChatRecordSearchActivity.createIntent(getActivity(), this.chatId))
            return
        }
        if (view == this.binding.settingBarClearRecord) {
            clearChatHistory()
            return
        }
        if (view == this.binding.settingBarGetRecord) {
            fetchRemoteHistory()
            return
        }
        if (view == this.binding.settingBarComplaint) {
            startActivity(ComplaintActivity.newIntent(getActivity(), this.chatId, 1))
            return
        }
    }

    private fun clearChatHistory() {
        SinglePickersDialog.Builder<String>(this)
            .setTitle(
                StringDecoder.decode("", "") + (this.user?.nickname ?: this.chatId) + StringDecoder.decode("", "")
            )
            .setItems(StringDecoder.decode("", ""))
            .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                // which and item are ignored, so choosing the single listed item confirms the
                // clear.
                override fun onSelected(which: Int, item: String) {
                    // The true flag has the SDK create the conversation when none exists locally,
                    // so clearAllMessages has a conversation to act on even for a chat with no
                    // stored messages.
                    EMClient.getInstance().chatManager()
                        .getConversation(
                            this@ChatInfoActivity.chatId,
                            EaseCommonUtils.getConversationType(1),
                            true
                        ).clearAllMessages()
                    showToast(StringDecoder.decode("", ""))
                }
            }).show()
    }

    /**
     * Builds the same kind of dialog as clearChatHistory, but confirming starts a remote fetch
     * instead of a local clear.
     */
    private fun fetchRemoteHistory() {
        SinglePickersDialog.Builder<String>(this)
            .setTitle(
                StringDecoder.decode("", "") + (this.user?.nickname ?: this.chatId) + StringDecoder.decode("", "")
            )
            .setItems(StringDecoder.decode("", ""))
            .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                override fun onSelected(which: Int, item: String) {
                    // Pulls up to 1000 messages of this chat from the server
                    EMClient.getInstance().chatManager()
                        .asyncFetchHistoryMessage(
                            this@ChatInfoActivity.chatId,
                            EMConversation.EMConversationType.Chat,
                            1000,
                            "",
                            HistoryFetchCallback(this@ChatInfoActivity)
                        )
                }
            }).show()
    }

    /**
     * Receives the result of the server fetch: success shows a toast and posts an EventBus event,
     * while failure shows the SDK's error message on the activity.
     */
    class HistoryFetchCallback(private val activity: ChatInfoActivity) :
        EMValueCallBack<EMCursorResult<EMMessage>> {

        override fun onSuccess(value: EMCursorResult<EMMessage>?) {
            activity.showToast(StringDecoder.decode("", ""))
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }

        override fun onError(error: Int, errorMsg: String) {
            this.activity.showError(errorMsg)
        }
    }

    companion object ChatInfoLauncher {
        // Builds the intent that opens the settings of the given chat
        fun createIntent(activity: Context?, chatId: String): Intent {
            val intent = Intent(activity, ChatInfoActivity::class.java)
            // Uses the same decode call as the read in initData, so the key written here matches
            // the one read there.
            intent.putExtra(StringDecoder.decode("", ""), chatId)
            return intent
        }
    }

}
