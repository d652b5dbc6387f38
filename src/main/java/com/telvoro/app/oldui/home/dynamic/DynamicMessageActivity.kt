/*
 * Shows a paged list of dynamic notices of one message type and lets the user clear them all. On
 * start it reads the type from the launch arguments, marks the system conversation for these
 * notices as read and posts a string event on the EventBus default bus. Each page request sends
 * the page, the page size and the type, and a non-empty page sets a right title in the title bar.
 * Tapping that title asks for confirmation, and then a post request clears the notices on the
 * server, blanks the title and empties the list.
 */
package com.telvoro.app.oldui.home.dynamic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.TitleBar
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseConstant
import com.telvoro.app.R
import com.telvoro.app.adapter.DynamicMessageAdapter
import com.telvoro.app.entity.circle.DynamicNoticeBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.other.DividerViewItemLine
import com.telvoro.common.ui.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

//动态消息
class DynamicMessageActivity : AppListActivity<DynamicMessageAdapter,
        DynamicNoticeBean.ListBean>() {

    /** 消息类型 */
    var messageType = 0


    override fun createAdapter(): AppAdapter<DynamicNoticeBean.ListBean> =
        DynamicMessageAdapter(this)

    override fun init() {
        // The type defaults to 0 when the launch arguments hold none. It is sent with every page
        // request and with the clear request, and only type 0 opens a detail screen on tap.
        messageType = getInt(StringDecoder.decode("", ""), 0)
        setTitle(StringDecoder.decode("", ""))
        //清除未读
        val conversation =
            EMClient.getInstance().chatManager().getConversation(EaseConstant.SYSMSG.dynamicmsg.id)
        // When there is no conversation, nothing is marked read and no event is posted.
        if (conversation != null) {
            conversation.markAllMessagesAsRead()
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
        // The dp_60 dimension is turned into whole pixels with toInt, which truncates toward zero.
        recyclerView?.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(getActivity(), R.color.white20), 1,
                resources.getDimension(R.dimen.dp_60).toInt(), 0
            )
        )
    }

    override fun initData() {
        // Page and page size are sent as text by concatenating them onto an empty string, and the
        // request is handed to addDisposable.
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), "" + getPage())
            .param(StringDecoder.decode("", ""), "" + getPageSize())
            .param(StringDecoder.decode("", ""), "" + messageType)
            .execute(object : ResponseCallback<DynamicNoticeBean>() {
                override fun onSuccess(resultNoticeBean: DynamicNoticeBean) {
                    setListData(resultNoticeBean.data, StringDecoder.decode(
                        "",
                        ""
                    ))
                    // The right title only appears when the page holds at least one item. A null
                    // or empty page leaves the title as it was, so a title set by an earlier page
                    // stays.
                    if (resultNoticeBean.data != null && !resultNoticeBean.data.isEmpty()) {
                        if (titleBar != null) {
                            titleBar!!.setRightTitle(StringDecoder.decode("", ""))
                        }
                    }
                }

                override fun onError(e: ApiException3) {
                    showToast(e.message)
                    onLoadFailed(e.message)
                }
            }))
    }

    /** 清空消息 */
    private fun clearAllMessages() {
        // Clearing happens on the server by message type. The local list is emptied only after
        // success. On error only a toast is shown, and the list and title stay as they are.
        addDisposable(HttpClient2.post(StringDecoder.decode("", "")).param(
            StringDecoder.decode("", ""), "" + messageType
        ).execute(object : ResponseCallback<Any>() {
            override fun onSuccess(response: Any) {
                if (titleBar != null) {
                    titleBar!!.setRightTitle("")
                }
                getAdapter()?.clearData()
                // After the adapter is cleared, an empty list goes through setListData, the same
                // call a normal load uses.
                setListData(mutableListOf(), StringDecoder.decode(
                    "",
                    ""
                ))
            }

            override fun onError(e: ApiException3) {
                showToast(e.message)
            }
        }))
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // Taps are ignored whenever AppPermissions.isValidClick returns false.
        if (!AppPermissions.isValidClick()) {
            return
        }
        val item = getAdapter()?.getItem(position)
        // Only type 0 notices open the post detail by dynamic_id, and other types do nothing on
        // tap. A null item passes a null id.
        if (messageType == 0) {
            DynamicDetailActivity.start(getActivity(), item?.dynamic_id)
        }
    }

    /**
     * The clear request is only sent from the dialog's confirm callback, never straight from the
     * title bar tap.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        ConfirmDialog.DialogBuilder(getActivity())
            .setTitle(StringDecoder.decode("", ""))
            .setMessage(StringDecoder.decode("", ""))
            .setListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    clearAllMessages()
                }
            }).show()
    }
}
