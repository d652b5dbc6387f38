/*
 * Shows the image and video messages of one chat conversation in a four-column grid, grouped under
 * date headings, and lets the user select items to forward, save or delete. initData reads the
 * conversation id from the intent and wires up the grid, then loadAlbumData reads the local
 * message store, sorts the messages newest first, buckets them by formatted date into
 * groupedMessages and flattens those buckets into items for the adapter. A tap either opens a
 * preview or, in select mode, toggles that item's selection. handleItemClick and toggleSelectMode
 * keep selectedMessages in step with the GroupFileMessage isSelected flags inside items. The
 * bottom-menu actions work on selectedMessages and finish by calling toggleSelectMode to turn
 * select mode back off.
 */
package com.telvoro.app.oldui.group

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVideoMessageBody
import com.hyphenate.easeui.EaseUI
import com.hyphenate.util.UriUtils
import com.telvoro.app.R
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.group.GroupFileMessage
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.oldui.friend.select.SelectFriendGroupActivity
import com.telvoro.app.ui.activity.VideoPlayActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ShareDialog
import com.telvoro.common.ui.dialog.SinglePickersDialog

import java.io.File
import java.util.Collections
import java.util.Date

import kotlin.jvm.JvmStatic

import unnamed.DateUtils2
import unnamed.FileSaver
import unnamed.ImagePreviewHelper
import unnamed.ImageLoader2
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.StringDecoder
import unnamed.ToastUtils

class GroupAlbumActivity : AppActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context?, conversationId: String?): Intent {
            return Intent(context, GroupAlbumActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), conversationId)
            }
        }
    }

    /**
     * Assigned in initData before loadAlbumData runs. Every chat-manager lookup in this class uses
     * it, including the lookup made by the delete action.
     */
    private var conversationId: String? = null
    /**
     * Views are looked up on first access. They must not be read before the content view exists,
     * because findViewById would then return null and the lazy delegate would keep that null.
     */
    private val noDataLayout by lazy { findViewById<RelativeLayout>(R.id.rl_no_data) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val bottomLine by lazy { findViewById<View>(R.id.v_bottom_line) }
    private val bottomMenu by lazy { findViewById<LinearLayout>(R.id.ll_bottom_menu) }
    private val rightImage by lazy { findViewById<ImageView>(R.id.iv_right_img) }
    private val rightText by lazy { findViewById<TextView>(R.id.tv_right_text) }

    /**
     * When true, taps toggle selection and every media cell shows its check button. When false,
     * taps open a preview. Only toggleSelectMode changes it.
     */
    private var selectMode = false
    private var adapter: AlbumPhotoListAdapter? = null
    /**
     * Upper bound on messages fetched per media type in loadAlbumData, so up to 20000 image and
     * video messages in total can be listed.
     */
    private val searchLimit = 10000

    // 日期标题与媒体项混合的适配器数据
    private val items: MutableList<BaseMultiItemEntity> = mutableListOf()

    // 存储按日期分组的消息列表
    private val groupedMessages = linkedMapOf<String, MutableList<EMMessage>>()

    // 存储选中的消息
    private val selectedMessages: MutableList<EMMessage> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.group_album_activity
    }

    /**
     * Registers the title-bar toggle and the four bottom-menu actions. Clicks on all of them are
     * dispatched through onValidClick.
     */
    override fun initView() {
        setOnClickListener(R.id.ll_right, R.id.ll_forwarding, R.id.ll_save, R.id.ll_output, R.id.ll_delete)
    }

    /**
     * Order matters here: the adapter, the listeners and the span lookup are installed before
     * loadAlbumData fills items, and loadAlbumData dereferences adapter with !!.
     */
    override fun initData() {
        conversationId = intent.getStringExtra(StringDecoder.decode("", ""))

        // 设置GridLayoutManager
        val layoutManager = GridLayoutManager(this, 4)
        // The layout manager is handed to the adapter so that convert can size each cell from the
        // grid width and span count.
        adapter = AlbumPhotoListAdapter(items, layoutManager)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        // Pauses Glide requests while the user drags the grid and resumes them once scrolling
        // stops. Cells that only flash past therefore start no loads. The settling state changes
        // nothing, and any exception thrown here is swallowed.
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(getActivity()).pauseRequests()
                        RecyclerView.SCROLL_STATE_IDLE -> Glide.with(getActivity()).resumeRequests()
                    }
                } catch (e: Exception) {
                }
            }
        })
        // A tap on a whole cell and a tap on its check button (registered as a child view in the
        // adapter) both go to handleItemClick, so they behave the same way.
        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                handleItemClick(position)
            }
        })
        adapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                handleItemClick(position)
            }
        })

        // 设置日期标题占满一行，文件项占一列
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Header rows, whose data is a String, fill all four spans, and media cells take one.
            // The 4 must match the span count given to the GridLayoutManager above.
            override fun getSpanSize(position: Int): Int {
                return if (items[position].data is String) 4 else 1
            }
        }

        // 加载相册数据
        loadAlbumData()
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.ll_right -> {
                toggleSelectMode()
            }

            R.id.ll_forwarding -> {
                // 转发
                showShareDialog()
            }

            R.id.ll_save -> {
                // saveCount is reset for each save action. Each successful save increments it, and
                // when it reaches the size of selectedMessages, select mode is turned off and a
                // toast is shown. For example, with 3 items selected, the third onSuccess triggers
                // both.
                saveCount = 0
                selectedMessages.forEach {
                    var remoteUrl = ""
                    var fileName = ""
                    var type = 0  // 0-image, 1-video
                    // selectedMessages holds only image or video messages, because loadAlbumData
                    // searches just those two types, so one of these branches supplies the URL and
                    // file name.
                    if (it.body is EMImageMessageBody) {
                        val imageBody = it.body as EMImageMessageBody
                        remoteUrl = imageBody.remoteUrl
                        fileName = imageBody.fileName
                    } else if (it.body is EMVideoMessageBody) {
                        val fileBody = it.body as EMVideoMessageBody
                        remoteUrl = fileBody.remoteUrl
                        fileName = fileBody.fileName
                        type = 1
                    }
                    FileSaver.saveFile(remoteUrl, fileName, type, true, object : FileSaver.Callback {
                        override fun onSuccess(savedPath: String) {
                            saveCount++
                            if (saveCount == selectedMessages.size) {
                                toggleSelectMode()
                                ToastUtils.showToast(StringDecoder.decode("", ""))
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
                }
            }

            R.id.ll_output -> {
                onOutputClick()
            }

            R.id.ll_delete -> {
                // Asks for confirmation before deleting. On confirmation, each selected message is
                // removed from the conversation by its id. toggleSelectMode then clears
                // selectedMessages and hides the menu, and loadAlbumData rebuilds the grid from
                // the remaining stored messages.
                SinglePickersDialog.Builder<String>(this)
                    .setTitle(StringDecoder.decode("", ""))
                    .setItems(*arrayOf(StringDecoder.decode("", "")))
                    .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                        override fun onSelected(position: Int, item: String) {
                            val conversation = EMClient.getInstance().chatManager().getConversation(conversationId)
                            selectedMessages.forEach {
                                conversation.removeMessage(it.msgId)
                            }
                            toggleSelectMode()

                            loadAlbumData()
                        }
                    })
                    .show()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun onOutputClick() {
    }

    private var saveCount = 0
    /**
     * Sends one new message per selected message to a single target. pickForwardTarget calls it
     * once for each chosen friend or group.
     */
    private fun forwardMessages(chatType: EMMessage.ChatType, chatId: String) {
        selectedMessages.forEach {
            forwardMessage(it, chatType, chatId)
        }
    }

    /**
     * 发送聊天消息
     */
    private fun forwardMessage(message: EMMessage, chatType: EMMessage.ChatType, chatId: String) {
        // Builds a fresh outgoing message from the original's local files. A null local path or
        // URI skips the run block, so msg becomes null and sendMessage drops it. Types other than
        // image and video leave the method without sending anything.
        val msg: EMMessage? = when (message.type) {
            EMMessage.Type.IMAGE -> {
                var picPathTemp = (message.body as EMImageMessageBody).localUrl
                picPathTemp?.run {
                    // 如果本地路径不存在则取缩略大图路径
                    picPathTemp = if (File(picPathTemp).exists()) {
                        picPathTemp
                    } else {
                        (message.body as EMImageMessageBody).thumbnailLocalPath()
                    }
                    // 组装消息数据
                    return@run EMMessage.createImageSendMessage(picPathTemp, true, chatId)
                }
            }

            EMMessage.Type.VIDEO -> {
                val body = message.body as EMVideoMessageBody
                // A video is forwarded only when it has a local URI. Its local thumbnail URI and
                // duration are copied into the new message.
                body.localUri?.run {
                    return@run EMMessage.createVideoSendMessage(
                        body.localUri,
                        body.localThumbUri,
                        body.duration,
                        chatId
                    )
                }
            }

            else -> {
                return
            }
        }
        sendMessage(msg, chatType)
    }

    @SuppressLint("CheckResult")
    private fun pickForwardTarget() {
        // Runs only when the picker returns RESULT_OK with data. The two extras hold the chosen
        // friends and groups, and both are dereferenced with !!, so the picker is expected to
        // return both lists. Every selected message goes to each target. For example, 2 selected
        // messages and 3 targets give 6 sends. A toast is then shown and select mode is turned
        // off.
        this.startActivityForResult(SelectFriendGroupActivity::class.java) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                val friendList = (data.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?)!!
                friendList.forEach {
                    // Friends are addressed by friend_member_id as single chats, and groups by
                    // groupid as group chats.
                    forwardMessages(EMMessage.ChatType.Chat, it.friend_member_id)
                }
                val crowdList = (data.getSerializableExtra(StringDecoder.decode("", "")) as List<GroupInfoBean>?)!!
                crowdList.forEach {
                    forwardMessages(EMMessage.ChatType.GroupChat, it.groupid)
                }
                ToastUtils.showToast(StringDecoder.decode("", ""))
                toggleSelectMode()
            }
        }
    }

    /**
     * 显示分享对话框
     */
    private fun showShareDialog() {
        // Offers a single share entry of type 0, which ShareListener maps to pickForwardTarget.
        val list: MutableList<ShareDialog.ShareItem> = java.util.ArrayList()
        val forwardDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.chwl_fzhy)
        list.add(ShareDialog.ShareItem(forwardDrawable!!, StringDecoder.decode("", ""), null, 0))
        ShareDialog.Builder(
            getActivity()
        ).setShareItems(list).setOnItemClickListener(ShareListener(list, this)).show()
    }

    /**
     * A nested class, not an inner one, so it reaches the activity through the reference it is
     * given. Type 0 opens the target picker. Every position returns true.
     */
    private class ShareListener(private val items: List<ShareDialog.ShareItem>, private val activity: GroupAlbumActivity) :
        ShareDialog.OnItemClickListener {
        override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int): Boolean {
            when (items[position].type) {
                0 -> {
                    activity.pickForwardTarget()
                    return true
                }

                else -> {}
            }
            return true
        }
    }

    /**
     * Rebuilds the grid data from scratch each time it is called. initData calls it, and it is
     * called again after a delete.
     */
    private fun loadAlbumData() {
        // 使用环信SDK加载所有媒体消息
        val conversation = EMClient.getInstance().chatManager().getConversation(conversationId)

        // 加载所有图片和视频消息
        val allMessages = mutableListOf<EMMessage>()

        // 搜索图片信息
        val imageMessages = conversation.searchMsgFromDB(
            EMMessage.Type.IMAGE, 0, searchLimit, "", EMConversation.EMSearchDirection.DOWN
        )
        // 搜索视频消息
        val videoMessages = conversation.searchMsgFromDB(
            EMMessage.Type.VIDEO, 0, searchLimit, "", EMConversation.EMSearchDirection.DOWN
        )
        // Both searches start at timestamp 0, search DOWN with an empty keyword, and are each
        // capped at searchLimit. Their results are merged before sorting, so images and videos
        // interleave by time.
        allMessages.addAll(imageMessages!!)
        allMessages.addAll(videoMessages!!)

        // Puts the newest messages first, so the first date group shown is the most recent one.
        Collections.sort(allMessages, MessageTimeComparator)

        // 按日期分组清空之前的分组
        groupedMessages.clear()

        // 格式化日期的模板
        val dateFormat = StringDecoder.decode("", "")

        // 按时间倒序
        for (message in allMessages) {
            // Messages whose timestamps format to the same string share a group. Because the list
            // is already sorted and groupedMessages keeps insertion order, the groups come out
            // newest first.
            val dateKey = DateUtils2.formatDateWithPattern(Date(message.msgTime), dateFormat)

            // getOrPut creates the list the first time a date key appears and appends to it after
            // that.
            val messagesInGroup = groupedMessages.getOrPut(dateKey!!) { mutableListOf() }
            messagesInGroup.add(message)
        }
        // 构建适配器数据
        items.clear()
        // Flattens the groups into a header entry of type 0 followed by one type-1 entry per
        // message. For example, two days with 3 and 1 messages give 6 entries: header, 3 media,
        // header, 1 media.
        groupedMessages.keys.forEach { dateKey ->
            // 添加日期标题
            items.add(BaseMultiItemEntity(dateKey, 0))

            // 添加该日期下的所有媒体文件
            val messages = groupedMessages[dateKey]!!
            messages.forEach {
                items.add(BaseMultiItemEntity(GroupFileMessage(it), 1))
            }
        }
        // The empty-state layout is shown only when neither search returned any message.
        if (items.isEmpty()) noDataLayout!!.visibility = View.VISIBLE else noDataLayout!!.visibility = View.GONE

        // 更新适配器
        adapter!!.notifyDataSetChanged()
    }

    /**
     * An inner class, so convert can read selectMode and the activity's resources. The types 0 and
     * 1 registered here must match those used when building items in loadAlbumData.
     */
    private inner class AlbumPhotoListAdapter(
        list: MutableList<BaseMultiItemEntity>?, private val gridLayoutManager: GridLayoutManager
    ) : BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder>(list) {
        init {
            addItemType(0, R.layout.item_group_album_title) // 日期标题
            addItemType(1, R.layout.item_group_album_content) // 图片/视频

            // Check-button taps are reported as child clicks and handled in initData.
            addChildClickViewIds(R.id.btn_check)
        }

        override fun convert(helper: BaseViewHolder, item: BaseMultiItemEntity) {
            when (helper.itemViewType) {
                0 -> {
                    helper.setText(R.id.tv_date, item.data as String)
                }

                1 -> {
                    val itemView = helper.itemView
                    // Keeps cells roughly square. Height equals the grid width divided by the span
                    // count, minus the dp_10 dimension in pixels. For example, a 1080 px wide grid
                    // with 4 spans gives 270 px minus that dimension.
                    val parentHeight = gridLayoutManager.width / gridLayoutManager.spanCount - resources.getDimension(R.dimen.dp_10).toInt()
                    itemView.layoutParams.height = parentHeight
                    val ivContent = helper.getView<ImageView>(R.id.imageView)
                    val ivPlay = helper.getView<ImageView>(R.id.iv_play)
                    val btnCheck = helper.getView<Button>(R.id.btn_check)

                    if (selectMode) btnCheck.visibility = View.VISIBLE else btnCheck.visibility = View.GONE

                    val message = item.data as GroupFileMessage
                    val emMessage = message.emMessage
                    if (emMessage.body is EMImageMessageBody) {
                        ivPlay.visibility = View.GONE
                        // Images and videos both load their remoteUrl into the same ImageView, and
                        // the play icon is shown only for videos.
                        ImageLoader2.loadDefault(context, (emMessage.body as EMImageMessageBody).remoteUrl, ivContent)
                    } else if (emMessage.body is EMVideoMessageBody) {
                        ivPlay.visibility = View.VISIBLE
                        ImageLoader2.loadDefault(context, (emMessage.body as EMVideoMessageBody).remoteUrl, ivContent)
                    }
                    // The check icon is set from isSelected on every bind, so notifyItemChanged
                    // after a toggle is enough to redraw it.
                    if (message.isSelected) btnCheck.setBackgroundResource(R.drawable.checkbox_checked_ic) else
                        btnCheck.setBackgroundResource(R.drawable.checkbox_normal_ic)
                }
            }
        }
    }

    /**
     * Header positions are ignored, because only entries holding a GroupFileMessage react to a
     * tap.
     */
    private fun handleItemClick(position: Int) {
        // 媒体项点击事件
        if (items[position].data is GroupFileMessage) {
            val message = items[position].data as GroupFileMessage

            if (selectMode) {
                // The isSelected flag and selectedMessages change together. The bottom menu stays
                // visible while at least one message is selected.
                message.isSelected = !message.isSelected
                adapter!!.notifyItemChanged(position)

                if (message.isSelected) {
                    selectedMessages.add(message.emMessage)
                } else {
                    selectedMessages.remove(message.emMessage)
                }

                if (selectedMessages.size > 0) {
                    bottomLine!!.visibility = View.VISIBLE
                    bottomMenu!!.visibility = View.VISIBLE
                } else {
                    bottomLine!!.visibility = View.GONE
                    bottomMenu!!.visibility = View.GONE
                }
            } else {
                if (message.emMessage.body is EMImageMessageBody) {
                    // 打开图片详情
                    val rv = recyclerView
                    var iv: ImageView? = null
                    if (rv != null) {
                        // Looks up the currently laid-out cell at this position so that its
                        // ImageView can be passed to ImagePreviewHelper along with the remote
                        // image URL.
                        val view = rv.layoutManager?.findViewByPosition(position)
                        if (view != null) {
                            iv = view.findViewById<ImageView>(R.id.imageView)
                        }
                    }
                    val images = mutableListOf<String>()
                    images.add((message.emMessage.body as EMImageMessageBody).remoteUrl)
                    ImagePreviewHelper.showSingleImage(getActivity(), images[0], iv!!)
                } else if (message.emMessage.body is EMVideoMessageBody) {
                    // 处理视频播放
                    if (UriUtils.isFileExistByUri(getActivity(), (message.emMessage.body as EMVideoMessageBody).localUri)) {
                        VideoPlayActivity.startActivity(getActivity(), (message.emMessage.body as EMVideoMessageBody).localUri.toString())
                    } else VideoPlayActivity.startActivity(getActivity(), (message.emMessage.body as EMVideoMessageBody).remoteUrl)
                }
            }
        }
    }

    /**
     * 消息发送状态回调
     */
    private class MessageStatusCallback : EMCallBack {
        /**
         * All callbacks are empty, so the outcome of a forwarded message is not reported on this
         * screen.
         */
        override fun onSuccess() {}
        override fun onError(code: Int, error: String) {}
        override fun onProgress(progress: Int, status: String) {}
    }

    /**
     * 发送消息
     */
    private fun sendMessage(message: EMMessage?, chatType: EMMessage.ChatType?) {
        // A null message comes from forwardMessage when the original has no local file, and it is
        // skipped.
        if (message == null) return
        // The chat type is set before sending, so the message is addressed as a single or group
        // chat to match the target id chosen in pickForwardTarget.
        message.setChatType(chatType)
        message.setMessageStatusCallback(MessageStatusCallback())
        // 设置默认扩展属性
        EaseUI.setDefAttribute(message)
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    /**
     * 切换选择模式
     */
    private fun toggleSelectMode() {
        // Entering select mode hides the right-hand image and changes the right-hand text. Leaving
        // it restores the image and text, hides the bottom menu, clears isSelected on every media
        // entry and empties selectedMessages. The full refresh shows or hides the check buttons on
        // all cells.
        selectMode = !selectMode

        if (selectMode) {
            rightImage!!.visibility = View.GONE
            rightText!!.text = StringDecoder.decode("", "")
        } else {
            rightImage!!.visibility = View.VISIBLE
            rightText!!.text = StringDecoder.decode("", "")

            bottomLine!!.visibility = View.GONE
            bottomMenu!!.visibility = View.GONE

            // 清空所有选中状态
            items.forEach {
                if (it.data is GroupFileMessage)
                    (it.data as GroupFileMessage).isSelected = false
            }
            selectedMessages.clear()
        }

        adapter!!.notifyDataSetChanged()
    }

    private object MessageTimeComparator : (EMMessage, EMMessage) -> Int {
        override fun invoke(message1: EMMessage, message2: EMMessage): Int {
            // Compares by the difference in whole seconds, with the later message first. For
            // example, msgTime 5000 against 2000 gives (2000 - 5000) / 1000 = -3, so the result is
            // -1 and the 5000 message comes first. Times within the same second, such as 1500 and
            // 1200, compare equal and keep their relative order, because Collections.sort is
            // stable.
            val diff = ((message2.msgTime - message1.msgTime) / 1000).toInt()
            return if (diff > 0) 1
            else if (diff == 0) 0
            else -1
        }
    }
}
