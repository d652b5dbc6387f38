/*
 * Shows a group's muted members as a grid and lets the user mute or unmute them through the
 * Hyphenate EMClient group manager. initData reads the GroupInfoBean passed by createIntent,
 * builds the grid with a single add tile, and starts fetchMuteList. fetchMuteList pages through
 * the server mute list and inserts a removable tile for each member before the add tile. Tapping
 * the add tile opens GroupSelectActivity with the ids already shown; the members it returns are
 * muted on the server and put at the front of the list. A child-view click on a tile unmutes that
 * member and removes the tile, and every success callback changes items and the count label only
 * inside runOnUiThread.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeui.utils.EaseUserUtils
import com.telvoro.app.R
import com.telvoro.app.adapter.FriendTagListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.friend.FriendMemberBean
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity

import org.greenrobot.eventbus.EventBus

import unnamed.ScreenUtils
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * 群组编辑群禁言
 */
class GroupSetBanActivity : AppActivity() {

    /**
     * 禁言人数
     */
    val bannedNumView: TextView? by lazy { findViewById<TextView>(R.id.tv_banned_num) }

    /**
     * 搜索框
     */
    val keywordEditText: EditText? by lazy { findViewById<EditText>(R.id.et_keyword) }

    /**
     * 列表
     */
    val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    /**
     * 列表数据
     */
    private val items = ArrayList<BaseMultiItemEntity>()

    /**
     * 群组资料
     */
    private var groupInfo: GroupInfoBean? = null

    /**
     * 适配器
     */
    private var adapter: FriendTagListAdapter? = null


    /**
     * 分页大小
     */
    private val pageSize = 200

    /**
     * 页码
     */
    private var pageIndex = 1

    /**
     * 禁言名单
     */
    private var mutedMembers: MutableMap<String, Long>? = null


    /**
     * The layout must contain tv_banned_num, et_keyword and recyclerView, because the lazy fields
     * look up these ids.
     */
    override fun getLayoutId(): Int {
        return R.layout.group_set_ban_activity
    }

    /**
     * Left empty because views are resolved lazily on first access and all setup runs in initData.
     */
    override fun initView() {}

    override fun initData() {
        // fetchMuteList and both click handlers dereference groupInfo with !!, so starting this
        // screen without the extra set by createIntent fails on first use.
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?

        initSearchBox()

        // 自动计算列数
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // Columns are estimated from the screen width minus 30, divided by a 55-wide cell. A width
        // of 1080 gives 1050 / 55 = 19, and the grid below uses one fewer, 18.
        val spanCount = (screenWidth - 10 - 20) / (47 + 8)

        // 网格布局
        val layoutManager = GridLayoutManager(this, spanCount - 1)

        // 列表控件
        items.add(BaseMultiItemEntity(null, 1))
        // The list starts with one data-less itemType 1 entry, the add tile. Member tiles
        // (itemType 0) are kept ahead of it, so the counts shown below use items.size - 1.
        adapter = FriendTagListAdapter(items)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        // 点击事件侦听器
        adapter!!.setOnItemClickListener { adapter, view, position -> onAddMemberClick(adapter, view, position) }
        // Whole-tile clicks go to onAddMemberClick, which ignores member tiles; clicks on child
        // views inside a tile go to onUnmuteClick.
        adapter!!.setOnItemChildClickListener { adapter, view, position -> onUnmuteClick(adapter, view, position) }

        fetchMuteList()
    }

    /**
     * 取禁言名单
     */
    private fun fetchMuteList() {
        // Requests page pageIndex of up to pageSize entries; the result maps member ids to Long
        // values.
        EMClient.getInstance().groupManager().asyncFetchGroupMuteList(
            groupInfo!!.groupid,
            pageIndex,
            pageSize,
            object : EMValueCallBack<Map<String, Long>> {
                override fun onSuccess(value: Map<String, Long>) {
                    runOnUiThread {
                        bannedNumView!!.setText(StringDecoder.decode("", "") + value.size + ")")
                        for ((key, muteTime) in value) {
                            val userInfo = EaseUserUtils.getUserInfo(key)
                            val friendBean = FriendBean()
                            val friendMember = FriendMemberBean()
                            friendBean.member_id = key
                            friendMember.id = key
                            friendMember.avatar = userInfo.avatar
                            friendMember.nickname = userInfo.nickname
                            friendBean.friend_member = friendMember
                            friendBean.isDelete = true
                            // Each id is inserted at items.size - 1, just before the add tile, so
                            // members keep the server's order and the add tile stays last. Avatar
                            // and nickname come from EaseUserUtils.
                            items.add(items.size - 1, BaseMultiItemEntity(friendBean, 0))
                        }
                        adapter?.notifyDataSetChanged()

                        // The first page replaces mutedMembers with a mutable copy, and later
                        // pages merge into it; that merge relies on page 1 having already created
                        // the map.
                        if (pageIndex == 1) {
                            mutedMembers = value.toMutableMap()
                        } else {
                            mutedMembers!!.putAll(value)
                        }
                        // A full page means more may follow. With 450 muted members, pages of 200,
                        // 200 and 50 are fetched, and the 50 ends the loop. A total of exactly 200
                        // costs one extra request that returns nothing.
                        if (value.size == pageSize) {
                            ++pageIndex
                            fetchMuteList()
                        }
                    }
                }

                override fun onError(error: Int, errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 添加好友点击事件
     */
    private fun onAddMemberClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A whole-tile click on a member tile (itemType 0) does nothing. Only the add tile (1)
        // opens the picker, and any other type falls through the when.
        val itemType = items.get(position).itemType
        when (itemType) {
            0 -> return
            1 -> {
                // 已禁言成员
                val existingFriends = ArrayList<String>()
                // Collects the ids of members already shown so they can be passed to the picker.
                for (i in items.indices) {
                    if (items.get(i).itemType == 0) {
                        val friendBean = items.get(i).data as FriendBean
                        existingFriends.add(friendBean.member_id)
                    }
                }
                // 打开群组选择页面
                val intent = Intent(activity, GroupSelectActivity::class.java)
                // GroupSelectActivity receives the Int 4, the shown ids, two Boolean flags and the
                // group's id field (not groupid), each under a decoded key.
                intent.putExtra(StringDecoder.decode("", ""), 4)
                intent.putStringArrayListExtra(StringDecoder.decode("", ""), existingFriends)
                intent.putExtra(StringDecoder.decode("", ""), false)
                intent.putExtra(StringDecoder.decode("", ""), groupInfo!!.id)
                intent.putExtra(StringDecoder.decode("", ""), true)
                startActivityForResult(intent, object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        // Only RESULT_OK with a data Intent continues; a cancelled picker leaves
                        // the list as it is.
                        if (resultCode == RESULT_OK && data != null) {
                            // 获取被选中好友
                            val selectFriends =
                                data.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?
                            // 显示选择好友
                            val selectItems: MutableList<BaseMultiItemEntity> = ArrayList<BaseMultiItemEntity>()
                            // A null or empty selection skips the server call, so nothing changes.
                            if (selectFriends != null && !selectFriends.isEmpty()) {
                                val selectObservers = ArrayList<String>()
                                for (friendBean in selectFriends) {
                                    friendBean.isDelete = true
                                    selectItems.add(BaseMultiItemEntity(friendBean, 0))
                                    selectObservers.add(friendBean.member_id)
                                }
                                // 禁言
                                EMClient.getInstance().groupManager()
                                    .aysncMuteGroupMembers(groupInfo!!.groupid, selectObservers,
                                        1039228928L,
                                        object : EMValueCallBack<EMGroup> {
                                            // New tiles enter items only after the server confirms
                                            // the mute. They go in at index 0, so the add tile
                                            // stays last. With 3 existing members, 2 new ones and
                                            // the add tile, the label shows 6 - 1 = 5.
                                            override fun onSuccess(value: EMGroup) {
                                                runOnUiThread {
                                                    items.addAll(0, selectItems)
                                                    this@GroupSetBanActivity.adapter!!.notifyDataSetChanged()
                                                    bannedNumView!!.setText(StringDecoder.decode("", "") + (items.size - 1) + ")")
                                                }
                                            }

                                            override fun onError(error: Int, errorMsg: String) {
                                                ToastUtils.showToast(errorMsg)
                                            }
                                        })
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 取消禁言点击事件
     */
    private fun onUnmuteClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item object is captured now and removed by identity once the server replies, so a
        // list change in between still removes the right tile. If the tile is already gone, remove
        // returns false and the UI is not touched.
        val item = items.get(position)
        val friendBean = item.data as FriendBean
        val observers: MutableList<String> = ArrayList<String>()
        observers.add(friendBean.member_id)
        EMClient.getInstance().groupManager().asyncUnMuteGroupMembers(groupInfo!!.groupid, observers,
            object : EMValueCallBack<EMGroup> {
                override fun onSuccess(value: EMGroup) {
                    runOnUiThread {
                        if (items.remove(item)) {
                            this@GroupSetBanActivity.adapter!!.notifyDataSetChanged()
                            bannedNumView!!.setText(StringDecoder.decode("", "") + (items.size - 1) + ")")
                        }
                    }
                }

                override fun onError(error: Int, errorMsg: String) {
                    // Codes 2, 204, 602, 302 and 605 each show their own decoded message, and any
                    // other code shows the server's text. 204 and 602 also post a decoded string
                    // on the default EventBus for its subscribers.
                    when (error) {
                        2 ->
                            ToastUtils.showToast(StringDecoder.decode("", ""))
                        204, 602 -> {
                            ToastUtils.showToast(StringDecoder.decode("", ""))
                            EventBus.getDefault().post(StringDecoder.decode("", ""))
                        }
                        302 ->
                            ToastUtils.showToast(StringDecoder.decode("", ""))
                        605 ->
                            ToastUtils.showToast(StringDecoder.decode("", ""))
                        else -> ToastUtils.showToast(errorMsg)
                    }
                }
            })
    }

    /**
     * 初始化搜索框
     */
    private fun initSearchBox() {
        val hint = StringDecoder.decode("", "")
        val searchText = SpannableString(hint)
        // 图标
        val icon = resources.getDrawable(R.drawable.ic_search_gray)
        icon.setBounds(
            0, 0,
            resources.getDimension(R.dimen.dp_12).toInt(),
            resources.getDimension(R.dimen.dp_12).toInt()
        )
        val imageSpan = ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
        // The search icon, 12dp square and aligned to the text baseline, is drawn in place of the
        // hint's first character.
        searchText.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        keywordEditText!!.setHint(searchText)

        keywordEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Trims leading and trailing characters up to ' ', which covers spaces and control
                // characters.
                val keyword = s.toString().trim { it <= ' ' }
            }
        })
    }

    companion object {
        /**
         * 创建意图
         */
        @JvmStatic
        fun createIntent(context: Context?, groupInfo: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupSetBanActivity::class.java)
            // initData reads this extra back with getSerializableExtra and casts it to
            // GroupInfoBean; a null groupInfo is stored as is.
            intent.putExtra(StringDecoder.decode("", ""), groupInfo)
            return intent
        }
    }
}
