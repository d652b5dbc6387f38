/*
 * Live search screen: each edit of the search box filters a friend list held in memory by display
 * name, and scans the locally stored messages of every non-empty chat conversation for the
 * keyword. Both steps rebuild their own list of result rows. The friend list is filled once by a
 * cached HTTP request in initData, so queries typed before it arrives match no friends.
 * Conversations are gathered pinned first, then the others newest first. Each conversation with
 * matches becomes one row that opens either the system-message screen or a per-conversation record
 * search.
 */
package com.telvoro.app.oldui.search

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.utils.PreferenceManager
import com.telvoro.app.R
import com.telvoro.app.databinding.ActivityGlobalSearchBinding
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.im.ui.IMSystemMsgActivity
import com.telvoro.app.oldui.chat.ChatRecordSearchActivity
import com.telvoro.common.app.AppBindingActivity
import com.zhouyou.http.cache.model.CacheMode
import java.util.Collections
import java.util.Date
import unnamed.AppPermissions
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatSessionManager
import unnamed.DateUtils2
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class GlobalSearchActivity : AppBindingActivity<ActivityGlobalSearchBinding>() {

    /**
     * Replaced as a whole by loadFriends and only read by searchFriends; it stays empty until the
     * request succeeds.
     */
    private var friendList: MutableList<FriendBean> = arrayListOf()

    override fun initData() {
        loadFriends()
    }

    override fun initView() {
        setOnClickListener(binding.ivBack)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Both searches run synchronously and clear their containers first, so the child
            // counts checked below reflect only the current query. A blank query hides the results
            // pane without removing the previous rows.
            override fun afterTextChanged(s: Editable) {
                val content = s.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    binding.llNoData.visibility = View.VISIBLE
                    binding.svSearchResult.visibility = View.GONE
                } else {
                    searchFriends(content)
                    searchChatRecords(content)
                    // Example: a query that matches no friend and no message leaves both
                    // containers empty, so the no-data view is shown.
                    if (binding.llFriendList.childCount == 0 && binding.llChatRecordList.childCount == 0) {
                        binding.llNoData.visibility = View.VISIBLE
                        binding.svSearchResult.visibility = View.GONE
                    } else {
                        binding.llNoData.visibility = View.GONE
                        binding.svSearchResult.visibility = View.VISIBLE
                    }

                }
            }
        })
    }

    /**
     * Only the back button is handled, and it closes the screen.
     */
    override fun onValidClick(v: View) {
        when (v) {
            binding.ivBack -> {
                finish()
            }
        }
    }

    /**
     * Builds one row per conversation that has at least one matching message, in the order
     * loadConversations returns; conversations without matches add nothing.
     */
    private fun searchChatRecords(content: String) {
        binding.llChatRecordList.removeAllViews()
        val conversations = loadConversations()
        conversations.forEach {
            // At most 50000 matches are requested per conversation, and the row shows their count,
            // so a conversation with more matches would display 50000.
            val msgModels = it.searchMsgFromDB(content, 0, 50000, "", EMConversation.EMSearchDirection.DOWN)
            if (msgModels != null && !msgModels.isEmpty()) {
                var headUrl = ""
                var showName = ""
                if (it.type == EMConversation.EMConversationType.Chat) {
                    val userCacheManager = ChatSessionManager.getInstance()
                    // Single chats take avatar and name from the session user cache, keyed by
                    // conversation id. A null nickname falls back to the username, and a cache
                    // miss leaves both values empty.
                    val user = userCacheManager.userCache[it.conversationId()]
                    user?.let { user ->
                        headUrl = user.avatar
                        showName = if (user.nickname == null) user.username else user.nickname
                    }
                } else if (it.type == EMConversation.EMConversationType.GroupChat) {
                    val userCacheManager =
                        ChatSessionManager.getInstance()
                    val group =
                        userCacheManager.getGroupById(it.conversationId())
                    group?.let { user ->
                        headUrl = user.avatar
                        showName = user.groupName
                    }
                }
                val chatRecordItemV = LayoutInflater.from(activity).inflate(R.layout.item_search_chat_record_layout, binding.llChatRecordList, false)
                val ivUserHead = chatRecordItemV.findViewById<ImageView>(R.id.iv_user_head)
                val tvUserName = chatRecordItemV.findViewById<TextView>(R.id.tv_user_name)
                val tvRecordNum = chatRecordItemV.findViewById<TextView>(R.id.tv_record_num)
                val tvCreateTime = chatRecordItemV.findViewById<TextView>(R.id.tv_create_time)
                ImageLoader2.loadRoundedDefault(activity, headUrl, R.drawable.ic_default_img, ivUserHead)
                tvUserName.text = showName
                tvRecordNum.text = msgModels.size.toString() + StringDecoder.decode("", "")
                // The time shown is that of the last message in the returned list; msgModels is
                // non-empty at this point, so the index is valid.
                tvCreateTime.text = DateUtils2.formatDateWithPattern(Date(msgModels[msgModels.size - 1].msgTime.toLong()), StringDecoder.decode("", ""))
                // "it" is the conversation here; the click listener ignores its view argument
                chatRecordItemV.setOnClickListener { _ ->
                    if (!AppPermissions.isValidClick()) {
                        return@setOnClickListener
                    }

                    // 系统消息
                    if (EaseConstant.getSysMsgIds().contains(it.conversationId())) {
                        startActivity(
                            IMSystemMsgActivity.createIntent(
                                activity,
                                it.conversationId(), StringDecoder.decode("", "")
                            )
                        )
                        return@setOnClickListener
                    }
                    // Passes the query captured when this row was built, not whatever the search
                    // box holds at click time.
                    startActivity(ChatRecordSearchActivity.createSearchIntent(activity, it.conversationId(), content))
                }
                binding.llChatRecordList.addView(chatRecordItemV)
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test on showName, and each match gets a row with its
     * first occurrence colored.
     */
    private fun searchFriends(content: String) {
        binding.llFriendList.removeAllViews()
        val mathFriendList = mutableListOf<FriendBean>()
        friendList.forEach {
            if (it.showName.contains(content)) {
                mathFriendList.add(it)
            }
        }
        mathFriendList.forEach {
            val searchFriendV =
                LayoutInflater.from(activity).inflate(R.layout.item_search_friend_layout, binding.llFriendList, false)
            val ivUserHead = searchFriendV.findViewById<ImageView>(R.id.iv_user_head)
            val tvUserName = searchFriendV.findViewById<TextView>(R.id.tv_user_name)
            ImageLoader2.loadRoundedDefault(activity, it.avatar, R.drawable.ic_default_img, ivUserHead)
            val stringBuilder = SpannableStringBuilder(it.showName)
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", "")))
            // The contains check above guarantees a non-negative index. For example, showName
            // "Alice Wong" with query "ce" gives index 3, so the span covers characters 3 to 5.
            val findResultIndex = it.showName.indexOf(content)
            stringBuilder.setSpan(foregroundColorSpan, findResultIndex, findResultIndex + content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tvUserName.text = stringBuilder
            // Opens the friend's profile, passing the member id converted to a string.
            searchFriendV.setOnClickListener { _ ->
                ChatHelper.openFriendInfo(activity, "" + it.friend_member_id)
            }
            binding.llFriendList.addView(searchFriendV)
        }
    }

    private fun loadFriends() {
        // Registered through addDisposable so the request belongs to the activity's disposables.
        // The cache key includes the current member id, so each signed-in member gets a separate
        // cache entry.
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", "")).cacheKey(
                StringDecoder.decode(
                    "",
                    ""
                ) + UserInfoManager.getInstance().member.id
            ).cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<List<FriendBean>>() {
                    override fun onSuccess(data: List<FriendBean>) {
                        // Clearing before adding makes a repeated delivery, such as a cached
                        // result followed by a different remote one, replace the list rather than
                        // append to it.
                        friendList.clear()
                        friendList.addAll(data)
                    }

                    override fun onError(e: ApiException3) {
                        showError(e.message)
                    }
                })
        )
    }

    /**
     * Returns only conversations with at least one loaded message. Pinned ones come first in the
     * map's iteration order and are not sorted; the rest follow, newest last message first.
     */
    private fun loadConversations(): List<EMConversation> {
        val allConversations: Map<String, EMConversation> = EMClient.getInstance().chatManager().allConversations
        val topListJson = PreferenceManager.getInstance().getTopChatListJson()
        //过滤掉messages size为0的conversation
        //先筛选出所有置顶的会话
        val topConversations: MutableList<Pair<Long, EMConversation>> = ArrayList<Pair<Long, EMConversation>>()
        // Locks on the SDK's conversation map while iterating its values.
        synchronized(allConversations) {
            for (conversation in allConversations.values) {
                // Pinned status is a substring test on the stored JSON text with the id wrapped in
                // quotes, so id 12 matches "12" but not "123".
                if (conversation.allMessages.size != 0 && topListJson.contains("\"" + conversation.conversationId() + "\"")) {
                    val pair = Pair<Long, EMConversation>(conversation.lastMessage.msgTime, conversation)
                    topConversations.add(pair)
                }
            }
        }
        //筛选出所有非置顶会话
        val notTopConversations: MutableList<Pair<Long, EMConversation>> = ArrayList<Pair<Long, EMConversation>>()
        synchronized(allConversations) {
            for (conversation in allConversations.values) {
                if (conversation.allMessages.size != 0 && !topListJson.contains("\"" + conversation.conversationId() + "\"")) {
                    val pair = Pair<Long, EMConversation>(conversation.lastMessage.msgTime, conversation)
                    notTopConversations.add(pair)
                }
            }
        }

        //对非置顶会话根据最后一条消息的时间进行排序
        try {
            // A sort failure is only logged; the list is then used in its unsorted order.
            sortConversations(notTopConversations)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val result: MutableList<EMConversation> = ArrayList<EMConversation>()
        //都添加到集合
        for (temp in topConversations) {
            result.add(temp.second)
        }
        for (temp in notTopConversations) {
            result.add(temp.second)
        }
        return result
    }

    private fun sortConversations(conversationInfoList: List<Pair<Long, EMConversation>>) {
        // Sorts by the pair's time, descending. When con2 is later, the comparator returns 1, so
        // times 100 and 200 end up as 200 then 100. Equal times return 0 and keep their relative
        // order, because the sort is stable.
        Collections.sort(conversationInfoList) { con1, con2 ->
            if (con1.first == con2.first) {
                return@sort 0
            } else if (con2.first > con1.first) {
                return@sort 1
            } else {
                return@sort -1
            }
        }
    }

}
