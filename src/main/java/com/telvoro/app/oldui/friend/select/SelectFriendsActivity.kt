/*
 * Loads friends, from the server by default, and lists them under letter headers built from the
 * pinyin of each shown name. The ticks are kept on the FriendBean objects themselves. showList
 * rebuilds the adapter's entries from a friend list and refreshes the confirm button, and
 * onFriendClick toggles ticks within the lock and the limit. A confirm tap does one of three
 * things: it sends a message to each picked friend, opens another screen with them, or returns
 * them as the result.
 */
package com.telvoro.app.oldui.friend.select

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.telvoro.app.R
import com.telvoro.app.adapter.FriendListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.friend.FriendInfoBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.widget.SideIndexBar
import com.zhouyou.http.cache.model.CacheMode
import java.io.Serializable
import java.util.Locale
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.PinyinUtil
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 * Picks friends from the friend list, grouped by initial.
 *
 * Select types used by the callers: 1 add members / pick friends (result), 3 friends of a new tag
 * (opens FriendTagActivity), 5 group from a chat (opens group creation), 7 share to friends
 * (result). With a recommended friend the choice sends that friend to the picked ones.
 * The ids passed in are shown ticked; when [EXTRA_EDITABLE] is false they can't be unticked.
 * The result is the list of picked FriendBean under [EXTRA_SELECTED_FRIENDS].
 */
open class SelectFriendsActivity : AppActivity() {

    companion object {
        /** The key the callers read the picked friends under. */
        @JvmField
        val EXTRA_SELECTED_FRIENDS: String = StringDecoder.decode("", "")
        const val EXTRA_SELECT_TYPE = "select_type"
        const val EXTRA_SELECTED_IDS = "selected_ids"
        const val EXTRA_EDITABLE = "editable"
        const val EXTRA_RECOMMEND = "recommend_friend"
        /**
         * The limit on ticks: getSelectedCount counts only ticks the user may change, so locked
         * preset friends do not use up any of the 60.
         */
        private const val MAX_SELECTION = 60

        @JvmStatic
        fun createIntent(context: Context?, type: Int, selectedIds: List<String>?, editable: Boolean): Intent {
            // The ids are copied into a new ArrayList, so the extra is Serializable and a null
            // list becomes an empty one.
            return Intent(context, SelectFriendsActivity::class.java)
                .putExtra(EXTRA_SELECT_TYPE, type)
                .putExtra(EXTRA_SELECTED_IDS, ArrayList(selectedIds ?: emptyList()))
                .putExtra(EXTRA_EDITABLE, editable)
        }

        @JvmStatic
        fun createIntent(context: Context?, type: Int, editable: Boolean): Intent {
            return createIntent(context, type, ArrayList(), editable)
        }

        /**
         * Same as createIntent with the same arguments.
         */
        @JvmStatic
        fun newIntent(context: Context?, type: Int, selectedIds: List<String>?, editable: Boolean): Intent {
            return createIntent(context, type, selectedIds, editable)
        }

        @JvmStatic
        fun newIntent(context: Context?, type: Int, editable: Boolean): Intent {
            return createIntent(context, type, ArrayList(), editable)
        }

        /** Recommends [friendInfo] to the friends picked. */
        @JvmStatic
        fun newIntent(context: Context?, friendInfo: FriendInfoBean?): Intent {
            // Type 7, with no preset ids and editable false; the recommend extra makes
            // onValidClick send messages instead of returning a result, whatever the type.
            return createIntent(context, 7, ArrayList(), false)
                .putExtra(EXTRA_RECOMMEND, friendInfo as Serializable?)
        }
    }

    /**
     * Each view is looked up once, on first use.
     */
    private val keywordEditText: EditText? by lazy { findViewById<EditText>(R.id.et_keyword) }
    private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val overlayText: TextView? by lazy { findViewById<TextView>(R.id.cp_overlay) }
    private val sideIndexBar: SideIndexBar? by lazy { findViewById<SideIndexBar>(R.id.cp_side_index_bar) }
    private val confirmTextView: TextView? by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private var layoutManager: LinearLayoutManager? = null

    /**
     * friendList holds the loaded friends with their ticks; entries is the flat list of headers
     * and friend rows that the adapter shows, built from friendList or a filtered part of it.
     */
    private val friendList: MutableList<FriendBean> = mutableListOf()
    private val entries: MutableList<BaseMultiItemEntity> = mutableListOf()
    private var friendAdapter: FriendListAdapter? = null

    private var selectType = 1
    private var selectedIds: ArrayList<String> = ArrayList()
    private var editable = true
    /**
     * Set through setSingleChoice; when true, ticking a friend first clears the other editable
     * ticks.
     */
    private var singleChoice = false
    private var recommendFriend: FriendInfoBean? = null

    override fun getLayoutId(): Int = R.layout.select_friends_activity

    override fun initView() {
        // Absent extras keep the defaults: type 1, an empty id list, and editable true.
        selectType = getInt(EXTRA_SELECT_TYPE, selectType)
        @Suppress("UNCHECKED_CAST")
        (getSerializable(EXTRA_SELECTED_IDS) as ArrayList<String>?)?.let { selectedIds = it }
        editable = getBoolean(EXTRA_EDITABLE, true)
        recommendFriend = getSerializable(EXTRA_RECOMMEND) as FriendInfoBean?

        friendAdapter = FriendListAdapter(entries, true)
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = friendAdapter
        friendAdapter!!.setOnItemClickListener { _, _, position -> onFriendClick(position) }

        sideIndexBar?.setIndexType(1)
        sideIndexBar?.setHintView(overlayText)
        // Scrolls to the header whose data equals the letter; a letter with no friends under it
        // gives index -1 and leaves the list where it is.
        sideIndexBar?.setOnLetterChangedListener { letter, _ ->
            val index = entries.indexOfFirst { it.itemType == 1 && it.data == letter }
            if (index != -1) layoutManager?.scrollToPositionWithOffset(index, 0)
        }

        keywordEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Filters friendList with resetSelection false, so ticks survive a search. The
                // match is case-sensitive, an empty keyword shows everyone, and friends with a
                // null showName never match.
                val keyword = s.toString().trim()
                showList(friendList.filter { it.showName?.contains(keyword) == true }, false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // The activity acts as the click listener; onValidClick handles only this view.
        confirmTextView?.let { setOnClickListener(it) }
        // Runs before any friend is loaded, so the count is 0 and the button starts disabled.
        updateConfirmButton()
    }

    override fun initData() {
        loadList()
    }

    /** Fills the list; subclasses give other lists. */
    open fun loadList() {
        requestFriends()
    }

    /** Asks the server for the friend list. */
    open fun requestFriends() {
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .cacheKey(StringDecoder.decode("", ""))
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<List<FriendBean>>() {
                    override fun onSuccess(t: List<FriendBean>) {
                        // Clears the list before adding, because with CACHEANDREMOTEDISTINCT
                        // onSuccess may run once for the cached list and again for a differing
                        // remote one.
                        friendList.clear()
                        val recommendId = recommendFriend?.id
                        t.forEach {
                            // The recommended friend is left out, so that friend is not sent to
                            // themselves; both sides are compared by userIdOf.
                            if (recommendId == null || userIdOf(it) != recommendId) friendList.add(it)
                        }
                        // resetSelection is true, so ticks are set again from the ids passed in on
                        // every answer.
                        showList(friendList, true)
                    }

                    override fun onError(e: ApiException3) {
                        // Errors are only shown; the list keeps what it already had.
                        showError(e.message)
                    }
                })
        )
    }

    fun getSelectType(): Int = selectType

    fun getFriendList(): MutableList<FriendBean> = friendList

    fun getConfirmView(): TextView? = confirmTextView

    fun setSingleChoice(singleChoice: Boolean) {
        this.singleChoice = singleChoice
    }

    /**
     * Counts only ticks the user may change; for example, 3 locked preset friends plus 2 new ticks
     * give 2.
     */
    fun getSelectedCount(): Int = friendList.count { it.isSelected && it.isSelectedCanEdit }

    /**
     * Uses friend_member_id when it is neither null nor empty, otherwise member_id.
     */
    private fun userIdOf(bean: FriendBean): String? =
        if (!TextUtils.isEmpty(bean.friend_member_id)) bean.friend_member_id else bean.member_id

    /**
     * Shows [list] grouped by initial. With [resetSelection] the ticks are set from the ids
     * passed in.
     */
    fun showList(list: List<FriendBean>, resetSelection: Boolean) {
        val groups = LinkedHashMap<String, MutableList<FriendBean>>()
        list.forEach { bean ->
            if (resetSelection) {
                // A friend counts as preset if either its user id or its member_id is among the
                // ids passed in.
                val preset = selectedIds.contains(userIdOf(bean)) || selectedIds.contains(bean.member_id)
                bean.isSelected = preset
                // Preset friends are locked only when editable is false; friends that are not
                // preset always stay editable.
                bean.isSelectedCanEdit = !preset || editable
            }
            val pinyin = PinyinUtil.getPinyin(this, bean.showName ?: "")
            // Takes the first letter of the pinyin, upper-cased; for example, a name whose pinyin
            // starts with "zhang" goes under Z.
            var initial = if (pinyin.isNotEmpty()) pinyin.substring(0, 1).uppercase(Locale.getDefault()) else ""
            // Anything outside A to Z, such as a digit or an empty name, goes under #.
            if (initial.isEmpty() || initial[0] !in 'A'..'Z') initial = "#"
            // The LinkedHashMap keeps the friends in each group in the order of the input list.
            groups.getOrPut(initial) { mutableListOf() }.add(bean)
        }
        entries.clear()
        // Sorting # as [ puts that group after Z, since [ comes right after Z in character order.
        groups.keys.sortedBy { if (it == "#") "[" else it }.forEach { letter ->
            entries.add(BaseMultiItemEntity(letter, 1))
            groups[letter]!!.forEach { entries.add(BaseMultiItemEntity(it, 2)) }
        }
        friendAdapter?.notifyDataSetChanged()
        updateConfirmButton()
    }

    private fun onFriendClick(position: Int) {
        val entity = entries[position]
        // Taps on header rows are ignored.
        if (entity.itemType != 2) return
        val bean = entity.data as FriendBean
        // Locked preset friends cannot be toggled.
        if (!bean.isSelectedCanEdit) return
        // In single choice, ticking a new friend first clears every editable tick, and the toggle
        // below then ticks this one; unticking skips the limit check.
        if (singleChoice && !bean.isSelected) {
            friendList.forEach { if (it.isSelectedCanEdit) it.isSelected = false }
        } else if (!bean.isSelected && getSelectedCount() >= MAX_SELECTION) {
            toast(StringDecoder.decode("", "") + MAX_SELECTION)
            return
        }
        bean.isSelected = !bean.isSelected
        friendAdapter?.notifyDataSetChanged()
        updateConfirmButton()
    }

    open fun updateConfirmButton() {
        val count = getSelectedCount()
        // When anything is picked, the label gets the count followed by ")"; at 0 it shows the
        // plain label and the button is disabled.
        confirmTextView?.text = if (count != 0) StringDecoder.decode("", "") + count + ")" else StringDecoder.decode("", "")
        confirmTextView?.isEnabled = count != 0
    }

    override fun onValidClick(view: View) {
        if (view !== confirmTextView) return
        // Reads friendList rather than entries, so the picks include locked preset friends and
        // friends hidden by the search filter.
        val selected = ArrayList(friendList.filter { it.isSelected })
        val recommend = recommendFriend
        when {
            // A recommendation takes priority over the select type.
            recommend != null -> {
                selected.forEach {
                    // Each picked friend gets a text message whose body is the recommended
                    // friend's nickname, addressed to that friend's userIdOf.
                    val message = EMMessage.createTxtSendMessage(recommend.nickname ?: "", userIdOf(it))
                    EMClient.getInstance().chatManager().sendMessage(message)
                }
                finish()
            }
            selectType == 3 -> {
                // FriendTagActivity.createFriendsIntent: a new tag with the friends picked
                startActivity(Intent().setClassName(this, "com.telvoro.app.oldui.friend.tag.FriendTagActivity")
                    .putExtra(StringDecoder.decode("", ""), selected as Serializable))
                finish()
            }
            selectType == 5 -> {
                // GroupCreateActivity takes the friends of the new group
                startActivity(Intent().setClassName(this, "com.telvoro.app.oldui.group.GroupCreateActivity")
                    .putExtra(StringDecoder.decode("", ""), selected as Serializable))
                finish()
            }
            else -> {
                // Types 1, 7 and any other type return the picks, which the caller reads under
                // EXTRA_SELECTED_FRIENDS.
                setResult(RESULT_OK, Intent().putExtra(EXTRA_SELECTED_FRIENDS, selected as Serializable))
                finish()
            }
        }
    }
}
