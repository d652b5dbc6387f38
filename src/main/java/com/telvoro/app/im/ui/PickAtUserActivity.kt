/*
 * Lets the user pick a group member to mention, returns the choice through setResult and then
 * finishes. initView reads the group and its GroupInfoBean, sets up the side index bar, the
 * adapter and the search box, and sets isOwner. loadMembers fetches the members (cache first),
 * marks the owner and admins, drops the current user and fills members. updateItems rebuilds the
 * shared items list into letter headers (type 1) and member rows (type 2), which both the adapter
 * and the side bar read. loadMembers reads isOwner in its callback, so isOwner must be set before
 * a response arrives.
 */
package com.telvoro.app.im.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.telvoro.app.R
import com.telvoro.app.adapter.GroupUserListAdapter
import com.telvoro.app.databinding.ActivityPickAtUserBinding
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.entity.message.SystemUserBean
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.widget.SideIndexBar
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.cache.model.CacheResult
import java.util.Locale
import java.util.regex.Pattern
import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.HttpClient2
import unnamed.PinyinUtil
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class PickAtUserActivity : AppBindingActivity<ActivityPickAtUserBinding>() {
    var groupId: String? = null
    var group: EMGroup? = null
    private var groupInfo: GroupInfoBean? = null
    private var isOwner = false
    private var isAdmin = false
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: GroupUserListAdapter? = null
    /**
     * Replaced by each successful response; a null result skips all processing below.
     */
    private var friends: List<FriendBean>? = ArrayList()
    /**
     * Ids of non-owner members with is_admin 1, used only to decide isAdmin; it is appended to on
     * every success and never cleared.
     */
    private val adminIds =
        mutableListOf<String>()
    /**
     * Unfiltered source for both the first grouping and every search; typed Any so the search
     * filter can also match SystemUserBean entries.
     */
    private val members = mutableListOf<Any>()
    /**
     * The same instance is handed to the adapter, so updateItems clears and refills it in place
     * instead of swapping lists.
     */
    private val items = mutableListOf<BaseMultiItemEntity>()

    private fun loadMembers() {
        // Group member list, served from cache first
        HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), groupInfo!!.id.toString())
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", "") + groupInfo!!.id)
            .cacheMode(CacheMode.FIRSTCACHE)
            .execute(object : ResponseCallback<CacheResult<List<FriendBean>>>() {
                override fun onSuccess(result: CacheResult<List<FriendBean>>) {
                    friends = result.data
                    friends?.let {
                        for (bean in it) {
                            // The owner is recognised by matching groupInfo.member_id, so the
                            // owner is never put in adminIds whatever its is_admin value.
                            if (bean.getMember_id() == groupInfo!!.member_id) {
                                bean.setGroupOwner(true)
                            } else {
                                bean.setGroupOwner(false)
                                if (bean.getIs_admin() == 1) {
                                    adminIds.add(bean.getMember_id())
                                }
                            }
                            // 移除自己
                            if (bean.getMember_id() != UserInfoManager.getInstance().getMember().getId()) {
                                members.add(bean)
                            }
                        }
                        // Computed only after the loop, once adminIds holds every admin of this
                        // response.
                        isAdmin =
                            adminIds.contains(UserInfoManager.getInstance().getMember().getId())
                        // Only owners and admins get this synthetic entry at index 0; is_admin 3
                        // sends it into the admin section in updateItems, and tapping it returns
                        // the all-members text.
                        if (isOwner || isAdmin) {
                            val bean = FriendBean()
                            bean.setMember_id(StringDecoder.decode("", ""))
                            bean.setNickname(StringDecoder.decode("", ""))
                            bean.setIs_admin(3)
                            members.add(0, bean)
                        }

                        // 使用按首字母分组的方式更新
                        updateItems(members)
                    }
                }

                override fun onError(e: ApiException3) {}
            })
    }

    private fun initAdapter() {
        adapter = GroupUserListAdapter(items)
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        adapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            if (!AppPermissions.isValidClick(500)) {
                return@setOnItemClickListener
            }
            val entity = items[i]
            // Only member rows (type 2) set a result; tapping a letter header still reaches
            // finish() and closes the screen without a result.
            if (entity.itemType == 2) {
                val bean = entity.data as FriendBean
                // Tapping your own row returns early without finishing.
                if (EMClient.getInstance().getCurrentUser() == bean.getMember_id()) {
                    return@setOnItemClickListener
                }
                if (isOwner || isAdmin) {
                    // The synthetic entry exists only for owners and admins, so only they can get
                    // the localized all_members string back instead of a member id.
                    if (bean.getMember_id() == StringDecoder.decode("", "")) {
                        setResult(RESULT_OK,
                            Intent().putExtra(StringDecoder.decode("", ""), getString(R.string.all_members))) // at 成员
                    } else {
                        setResult(RESULT_OK,
                            Intent().putExtra(StringDecoder.decode("", ""), bean.getMember_id())) // at 成员
                    }
                } else {
                    setResult(RESULT_OK, Intent().putExtra(StringDecoder.decode("", ""), bean.getMember_id())) // at 成员
                }
            }
            finish()
        }
    }

    private fun initSideIndexBar() {
        binding.sideIndexBar.setIndexType(1)
        binding.sideIndexBar.setOnLetterChangedListener { letter: String, position: Int ->

            var idx = -1
            // Linear scan for the header row whose data equals the tapped letter; the first match
            // wins.
            for (it in 0..<items.size) {

                if (items[it].data is String && items[it].data == letter) {
                    idx = it
                    break
                }
            }

            // Letters with no section in the current items are ignored, leaving the scroll
            // position unchanged.
            if (idx == -1) return@setOnLetterChangedListener
            // An offset of 0 puts the header at the top of the list.
            layoutManager!!.scrollToPositionWithOffset(idx, 0)
        }

        binding.sideIndexBar.setHintView(binding.cpOverlay)
    }

    /**
     * 将 members 列表按首字母分组，构建 items（包含字母标题与成员条目）
     */
    private fun updateItems(input: List<Any>) {
        // Alias of items, so the adapter's backing list changes directly.
        val result = items
        result.clear()
        val firstLetterToMembers: MutableMap<String, MutableList<Any>> = HashMap()
        for (idx in input.indices) {
            val obj = input[idx]
            var showName = ""
            if (obj is FriendBean) {
                val bean = obj
                showName = bean.getShowName()
                // Any positive is_admin, including the synthetic entry's 3, skips the letter
                // grouping below.
                if (bean.getIs_admin() > 0) {
                    // Owner and admins share one section
                    val adminKey = StringDecoder.decode("", "")
                    var arrayList = firstLetterToMembers[adminKey]
                    if (arrayList == null) {
                        arrayList = ArrayList()
                    }
                    arrayList.add(obj)
                    firstLetterToMembers[adminKey] = arrayList
                    continue
                }
            }
            // Only the first character of the pinyin is kept; for example "zhang" becomes "z",
            // which is uppercased only if it matches the pattern, otherwise the row goes under the
            // fallback key.
            var segment = PinyinUtil.getPinyin(activity, showName)
            if (segment.length > 1) segment = segment.substring(0, 1)
            val char = segment
            val firstLetterUpper: String
            if (Pattern.compile(StringDecoder.decode("", "")).matcher(char).matches()) {
                firstLetterUpper = char.uppercase(Locale.getDefault())
            } else {
                firstLetterUpper = StringDecoder.decode("", "")
            }
            var arrayList = firstLetterToMembers[firstLetterUpper]
            if (arrayList == null) {
                arrayList = ArrayList()
            }
            arrayList.add(obj)
            firstLetterToMembers[firstLetterUpper] = arrayList
        }

        // Sections come out in SideIndexBar.ALT_LETTERS order and keep input order inside each
        // one; any key not in that array is never shown. Only FriendBean objects become rows.
        for (letter in SideIndexBar.ALT_LETTERS) {
            if (firstLetterToMembers[letter] != null) {
                result.add(BaseMultiItemEntity(
                    letter,
                    1
                ))
                val list: List<*> = firstLetterToMembers[letter]!!
                for (obj in list) {
                    if (obj is FriendBean) {
                        result.add(BaseMultiItemEntity(
                            obj as Any?,
                            2
                        ))
                    }
                }
            }
        }
        // Needs initAdapter to have run first, or the !! throws.
        adapter!!.notifyDataSetChanged()
    }

    override fun initData() {
        this.loadMembers()
    }

    override fun initView() {
        // The group id comes from the base class's string lookup, and the group from the local
        // EMClient group manager.
        groupId = getString(StringDecoder.decode("", ""))
        group = EMClient.getInstance().groupManager().getGroup(groupId)
        // loadMembers and the isOwner check below dereference groupInfo with !!, so this extra is
        // required.
        groupInfo = getSerializable(StringDecoder.decode("", "")) as GroupInfoBean?
        initSideIndexBar()
        initAdapter()
        binding.etSearchFriend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString()
                val filteredList = ArrayList<Any>()
                for (item in members) {
                    if (item is FriendBean) {
                        val bean = item
                        // Case-sensitive substring match on the display name; the result is
                        // regrouped through updateItems, so headers and side-bar jumps follow the
                        // filtered list.
                        if (bean.getShowName().contains(keyword)) {
                            filteredList.add(item)
                        }
                    } else if (item is SystemUserBean) {
                        val systemUserBean = item
                        if (systemUserBean.getName().contains(keyword)) {
                            filteredList.add(item)
                        }
                    }
                }
                updateItems(filteredList)
            }
        })
        // Set after the listeners are wired; loadMembers relies on it when it decides whether to
        // add the all-members entry.
        isOwner = groupInfo!!.member_id == UserInfoManager.getInstance().getMember().getId()
    }
}
