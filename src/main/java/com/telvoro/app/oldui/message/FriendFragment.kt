/*
 * Shows the signed-in member's friends as rows grouped under first-letter headers, with a search
 * box, a side letter bar and links to other screens. initData wires the side bar and RecyclerView,
 * registers with EventBus and starts a refresh whose network result fills friends.
 * buildIndexedEntries turns any list into the flat entries list the adapter draws, and pushes
 * friend data into the chat user cache on a background thread. Search, delete and update events
 * all work on friends and then rebuild or redraw entries, so friends is the source and entries is
 * only its display form.
 */
package com.telvoro.app.oldui.message

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.domain.EaseUser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvoro.app.R
import com.telvoro.app.adapter.NewFriendListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.message.SystemUserBean
import com.telvoro.app.event.DeleteFriendEvent
import com.telvoro.app.event.UpdateFriendInfoEvent
import com.telvoro.app.im.ui.IMSystemMsgActivity
import com.telvoro.app.oldui.friend.ApplyActivity
import com.telvoro.app.oldui.friend.tag.MyFriendTagActivity
import com.telvoro.app.oldui.group.myJoinGroup
import com.telvoro.app.oldui.mine.customer.CustomerActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.widget.SideIndexBar
import com.zhouyou.http.cache.model.CacheMode

import java.util.Locale
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppPermissions
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.PinyinUtil
import unnamed.PrefsHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class FriendFragment : AppFragment<AppActivity>() {

    private val searchEditText: EditText? by lazy { findViewById(R.id.et_search_friend) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.refreshLayout) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.mRecyclerView) }
    private val overlayText: TextView? by lazy { findViewById(R.id.cp_overlay) }
    private val sideIndexBar: SideIndexBar? by lazy { findViewById(R.id.cp_side_index_bar) }
    private val unreadText: TextView? by lazy { findViewById(R.id.tv_friend_unread) }
    private val friendNumText: TextView? by lazy { findViewById(R.id.tv_friend_num) }
    var adapter: NewFriendListAdapter? = null
    /**
     * Raw loaded items, typed Any so FriendBean and SystemUserBean can share it; search and the
     * EventBus handlers read and change this list.
     */
    private val friends = mutableListOf<Any>()
    /**
     * Flat rows for the adapter: type 1 holds a header letter String, type 2 a FriendBean and type
     * 3 a SystemUserBean; it is handed to the adapter and later changed in place, followed by
     * notifyDataSetChanged.
     */
    private val entries = mutableListOf<BaseMultiItemEntity>()
    var layoutManager: LinearLayoutManager? = null

    override fun getLayoutId() = R.layout.activity_friend

    override fun initView() {
        setOnClickListener(R.id.rl_new_friend, R.id.rl_mine_group, R.id.ll_mine_tag, R.id.ll_mine_export)
    }

    override fun initData() {
        // Both setup calls must come first, because every later path into buildIndexedEntries or
        // the letter bar dereferences adapter and layoutManager with !!.
        setupSideIndexBar()
        setupRecyclerView()
        EventBus.getDefault().register(this)
        // Matching is a plain case-sensitive contains, so "am" finds "Samuel" but not "Amy"; an
        // empty box matches every item and restores the full grouped list.
        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence, st: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString()
                val filtered = mutableListOf<Any>()
                for (item in friends) {
                    if (item is FriendBean) {
                        if (item.showName.contains(keyword)) filtered.add(item)
                    } else if (item is SystemUserBean) {
                        if (item.name.contains(keyword)) filtered.add(item)
                    }
                }
                // Only entries is rebuilt, so clearing the search never loses data held in
                // friends.
                buildIndexedEntries(filtered)
            }
        })
        refreshLayout!!.setOnRefreshListener { loadFriends() }
        refreshLayout!!.setEnableLoadMore(false)
        // autoRefresh fires the listener set just above, so this line is what makes the first
        // loadFriends call.
        refreshLayout!!.autoRefresh()
        updateUnreadCount()
    }

    override fun onClick(view: View) = when (view.id) {
        R.id.rl_new_friend -> startActivity(ApplyActivity::class.java)
        R.id.rl_mine_group -> startActivity(myJoinGroup::class.java)
        R.id.ll_mine_tag -> startActivity(MyFriendTagActivity::class.java)
        else -> {}
    }

    private fun setupSideIndexBar() {
        sideIndexBar!!.setIndexType(1)
        // Finds the header row whose String equals the touched letter and pins it to the top; a
        // letter with no friends has no header, gives -1 and leaves the list where it is.
        sideIndexBar!!.setOnLetterChangedListener { letter, _ ->
            val index = entries.indexOfFirst { it.data is String && it.data == letter }
            if (index != -1) layoutManager!!.scrollToPositionWithOffset(index, 0)
        }
        sideIndexBar!!.setHintView(overlayText)
    }

    private fun setupRecyclerView() {
        adapter = NewFriendListAdapter(entries)
        layoutManager = LinearLayoutManager(requireContext())
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        adapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(a: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                // Child clicks are dropped unless AppPermissions.isValidClick allows them.
                if (!AppPermissions.isValidClick()) return
                when (itemView.id) {
                    R.id.ll_new_friend -> startActivity(ApplyActivity::class.java)
                    R.id.ll_online_customer -> startActivity(CustomerActivity::class.java)
                    R.id.ll_official_announce -> startActivity(SystemMessageActivity::class.java)
                    R.id.ll_mine_group -> startActivity(myJoinGroup::class.java)
                    R.id.ll_mine_tag -> startActivity(MyFriendTagActivity::class.java)
                    R.id.ll_system_message -> IMSystemMsgActivity.start(activity, "", StringDecoder.decode("", ""))
                    R.id.ll_asset_notice -> startActivity(IMSystemMsgActivity.createIntent(activity, EaseConstant.SYSMSG.AssetNotice.id, StringDecoder.decode("", "")))
                }
            }
        })
        adapter!!.setOnItemClickListener { _, v, i ->
            if (AppPermissions.isValidClick(500)) {
                val entity = entries[i]
                // The type number picks the cast: 2 rows carry a FriendBean and 3 rows a
                // SystemUserBean, while header rows (type 1) open nothing.
                when (entity.itemType) {
                    2 -> {
                        val friend = entity.data as FriendBean
                        val av = v.findViewById<ImageView>(R.id.iv_user_head)
                        val tv = v.findViewById<TextView>(R.id.tv_user_name)
                        // The row's avatar and name views go along with the friend's id, avatar
                        // and nickname.
                        ChatHelper.openFriendInfoWithViews(activity, friend.friend_member_id, StringDecoder.decode("", ""), av, tv, friend.avatar, friend.nickname)
                    }
                    3 -> {
                        val sys = entity.data as SystemUserBean
                        IMSystemMsgActivity.start(activity, sys.targetId, "")
                    }
                }
            }
        }
    }

    private fun loadFriends() {
        // The request is registered with the host activity through addDisposable, and the path
        // ends with the signed-in member's id.
        attachActivity!!.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .path(StringDecoder.decode("", "") + UserInfoManager.getInstance().member.id)
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .execute<List<FriendBean>>(object : ResponseCallback<List<FriendBean>>() {
                override fun onError(e: ApiException3) {
                    refreshLayout!!.finishRefresh(false)
                    showToast(e.message)
                }

                override fun onSuccess(result: List<FriendBean>) {
                    // finishRefresh runs on both outcomes, true or false, so the pull-to-refresh
                    // spinner always stops.
                    refreshLayout!!.finishRefresh(true)
                    // Clearing before addAll makes each delivery replace the list, so repeated
                    // callbacks never pile up duplicates.
                    friends.clear()
                    friends.addAll(result)
                    friendNumText!!.text = StringDecoder.decode("", "") + friends.size + StringDecoder.decode("", "")
                    // The list is rebuilt from every friend, so any text still in the search box
                    // is not applied to the new list.
                    buildIndexedEntries(friends)
                }
            }))
    }

    @Subscribe
    fun onDeleteFriendEvent(event: DeleteFriendEvent) {
        // Removes the first friend whose friend_member_id matches; the break also matters because
        // removeAt shrinks the list while indices still covers the old size.
        for (i in friends.indices) {
            if (friends[i] is FriendBean && event.member_id == (friends[i] as FriendBean).friend_member_id) {
                friends.removeAt(i)
                friendNumText!!.text = StringDecoder.decode("", "") + friends.size + StringDecoder.decode("", "")
                buildIndexedEntries(friends)
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(type: String) {
        // Compares the posted String with two decoded keys: the first reloads friends and the
        // second refreshes the pending-apply badge; MAIN thread mode lets both touch views.
        if (StringDecoder.decode("", "") == type) loadFriends()
        else if (StringDecoder.decode("", "") == type) updateUnreadCount()
    }

    @Subscribe
    fun onUpdateFriendInfoEvent(event: UpdateFriendInfoEvent) {
        for (i in friends.indices) {
            if (friends[i] is FriendBean && event.memberId == (friends[i] as FriendBean).friend_member_id) {
                (friends[i] as FriendBean).remark_name = event.remarkName
                adapter!!.notifyDataSetChanged()
                break
            }
        }
    }

    fun updateUnreadCount() {
        // A nonzero count shows the badge with that number, for example 3 gives "3"; zero hides it
        // with GONE.
        if (ChatHelper.getPendingApplyCount() != 0) {
            unreadText!!.visibility = View.VISIBLE
            val unreadCount = ChatHelper.getPendingApplyCount()
            unreadText!!.text = "" + unreadCount
        } else {
            unreadText!!.visibility = View.GONE
        }
    }

    /**
     * Rebuilds entries from the list given, either all friends or a search result, then redraws
     * and refreshes the chat user cache.
     */
    fun buildIndexedEntries(list: List<Any>) {
        val cacheList = ArrayList<Any>()
        entries.clear()
        val grouped = HashMap<String, MutableList<Any>>()

        // Group the items by the first letter of their name's pinyin
        for (item in list) {
            val name = when (item) {
                is FriendBean -> item.showName
                is SystemUserBean -> item.name
                else -> ""
            }
            var py = PinyinUtil.getPinyin(activity, name)
            if (py.length > 1) py = py.substring(0, 1)
            // Only the first pinyin character is kept; if the decoded pattern accepts it, it is
            // uppercased, otherwise the item goes under a decoded fallback key.
            val letter = if (Pattern.compile(StringDecoder.decode("", "")).matcher(py).matches()) py.uppercase(Locale.getDefault()) else StringDecoder.decode("", "")
            val group = grouped[letter] ?: mutableListOf()
            group.add(item)
            // HashMap order does not matter, since output order comes from ALT_LETTERS below;
            // inside a group, items keep their order from list.
            grouped[letter] = group
        }

        // Headers follow ALT_LETTERS order, and a group whose key is not in ALT_LETTERS gets no
        // rows. Example: names with first letters A, B, A give header A, first A item, second A
        // item, header B, B item.
        for (letter in com.telvoro.common.widget.SideIndexBar.ALT_LETTERS) {
            if (grouped[letter] != null) {
                entries.add(BaseMultiItemEntity(letter, 1))
                for (item in grouped[letter]!!) {
                    if (item is FriendBean) {
                        entries.add(BaseMultiItemEntity(item, 2))
                    } else if (item is SystemUserBean) {
                        entries.add(BaseMultiItemEntity(item, 3))
                    }
                }
            }
        }
        PrefsHelper.putValue(activity, StringDecoder.decode("", "") + UserInfoManager.getInstance().member.id, Gson().toJson(cacheList))
        adapter!!.notifyDataSetChanged()

        // Cache users are keyed by friend_member.id and copy avatar, nickname and remark_name,
        // while SystemUserBean items are skipped.
        val easeUsers = ArrayList<EaseUser>()
        for (item in list) {
            if (item is FriendBean) {
                val user = EaseUser(item.friend_member.id)
                user.avatar = item.friend_member.avatar
                user.nickname = item.nickname
                user.remark_name = item.remark_name
                easeUsers.add(user)
            }
        }
        // Runs on a plain new Thread each time, so quick rebuilds such as typing in the search box
        // can start several cache updates that overlap.
        Thread { saveFriendsToCache(easeUsers) }.start()
    }

    private fun saveFriendsToCache(existingUserList: List<EaseUser>) {
        // The cache is updated before notifyUpdate(true), so listeners told about the change read
        // the new users.
        ChatSessionManager.getInstance().updateUserCache(existingUserList)
        ChatSessionManager.getInstance().userInfoManager.notifyUpdate(true)
    }
}
