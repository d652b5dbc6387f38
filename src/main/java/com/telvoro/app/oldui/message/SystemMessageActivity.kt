/*
 * Shows server-paged system messages and opens the detail screen for a tapped message. `initData`
 * delegates to `loadMessages`, which posts the page number and page size and hands the returned
 * list straight to `setListData`. `init` sets up the title and spacing, posts EventBus
 * notifications, marks the system-message chat conversation as read and cancels its notification.
 */
package com.telvoro.app.oldui.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.telvoro.app.adapter.SystemMessageAdapter
import com.telvoro.app.entity.message.SystemMsgBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.other.SpaceViewItemLine
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class SystemMessageActivity : AppListActivity<SystemMessageAdapter, SystemMsgBean>() {
    override fun createAdapter(): AppAdapter<SystemMsgBean> {
        return SystemMessageAdapter(this)
    }

    override fun onItemClick(recyclerView: RecyclerView?, v: View?, position: Int) {
        SystemMessageDetailActivity.start(this, adapter?.getItem(position)!!)
    }

    override fun initData() {
        // `loadMessages` is public, so a reload can be started from outside `initData`.
        loadMessages()
    }

    fun loadMessages() {
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), "" + page)
                .param(StringDecoder.decode("", ""), "" + pageSize)
                .execute(object : ResponseCallback<MutableList<SystemMsgBean>>() {
                    override fun onError(w: ApiException3) {
                        // Shown for a failure on any page, with no first-page special case.
                        showError(w.message)
                    }

                    override fun onSuccess(result: MutableList<SystemMsgBean>) {
                        setListData(result, "")
                    }

                })
        )
    }


    override fun init() {
        setTitle(StringDecoder.decode("", ""))
        recyclerView?.addItemDecoration(SpaceViewItemLine(4))
        // A sticky post stays cached in EventBus, so subscribers that register later still receive
        // it.
        EventBus.getDefault().postSticky(StringDecoder.decode("", ""))
        // The `true` argument asks the Hyphenate chat manager to create the conversation if it
        // does not exist yet.
        val conversation = EMClient.getInstance().chatManager()
            .getConversation(
                EaseConstant.SYSMSG.communique.id,
                EaseCommonUtils.getConversationType(1),
                true
            )
        // Marking messages read, cancelling the notification and posting the follow-up event all
        // happen only when a conversation object came back.
        conversation?.let {
            it.markAllMessagesAsRead()
            ChatSessionManager.getInstance().getNotifier2().cancelNotification()
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
    }

}
