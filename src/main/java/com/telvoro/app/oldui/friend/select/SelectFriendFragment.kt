/*
 * Shows the user's friends as a letter-grouped, selectable list inside the
 * SelectFriendGroupActivity pager. loadFriends fetches friends over HTTP into friendList.
 * showEntries groups a list by the uppercase first pinyin letter and flattens it into header and
 * friend rows in SideIndexBar.ALT_LETTERS order; the adapter, the side index bar and the click
 * handler all read those rows. Typing in the search box filters friendList by display name and
 * rebuilds the rows while keeping selection flags. Tapping a friend toggles isSelected, keeps
 * selectedCount in step and reports the count to the activity; getSelectedFriends reads the flags
 * back from friendList.
 */
package com.telvoro.app.oldui.friend.select

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.adapter.FriendListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.widget.SideIndexBar
import com.zhouyou.http.cache.model.CacheMode
import java.util.Locale
import java.util.regex.Pattern
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.PinyinUtil
import unnamed.ResponseCallback
import unnamed.StringDecoder

class SelectFriendFragment : AppFragment<AppActivity>() {

    private val keywordEditText: EditText? by lazy { findViewById<EditText>(R.id.et_keyword) }
    private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val overlayText: TextView? by lazy { findViewById<TextView>(R.id.cp_overlay) }
    private val sideIndexBar: SideIndexBar? by lazy { findViewById<SideIndexBar>(R.id.cp_side_index_bar) }
    private var layoutManager: LinearLayoutManager? = null


    private var friendAdapter: FriendListAdapter? = null

    /**
     * Unfiltered list from the last successful load. Search results and entries hold these same
     * FriendBean objects, so a toggle made on a filtered view still shows up here.
     */
    var friendList: MutableList<FriendBean> = mutableListOf()
    /**
     * Flattened rows passed by reference to FriendListAdapter; showEntries clears and refills this
     * same list so the adapter sees the new rows after notifyDataSetChanged.
     */
    private val entries: MutableList<BaseMultiItemEntity> = mutableListOf()

    /**
     * Number of friends toggled on by taps; new selections are refused once it reaches
     * maxSelection.
     */
    var selectedCount = 0
    private val maxSelection = 60

    private var groupActivity: SelectFriendGroupActivity? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_friends
    }

    override fun initData() {
        loadFriends()
    }

    override fun initView() {
        // A host of any other type makes this cast throw ClassCastException; the reference is used
        // to report selection counts.
        groupActivity = activity as SelectFriendGroupActivity?
        setupSearch()
        setupSideIndexBar()
        // showEntries dereferences friendAdapter, so this must have run before any load result or
        // search text arrives.
        setupRecyclerView()
    }

    /**
     * 加载朋友列表
     */

    private fun loadFriends() {
        // With no attached activity the safe call skips the whole argument, so the request is
        // never built or started.
        getAttachActivity()?.addDisposable(
                HttpClient2.get(StringDecoder.decode("", ""))
                        .cacheKey(StringDecoder.decode("", ""))
                        .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                        .execute(object : ResponseCallback<List<FriendBean>>() {
                            override fun onError(e: ApiException3) {
                                showError(e.message)
                            }

                            override fun onSuccess(t: List<FriendBean>) {
                                friendList.clear()
                                friendList.addAll(t)
                                // true resets every friend to unselected and editable on each
                                // load.
                                showEntries(friendList, true)
                            }
                        })
        )
    }


    /**
     * 设置搜索框
     */
    private fun setupSearch() {
        // The image span covers the hint's first character, drawing a 12dp search icon aligned to
        // the text baseline.
        val string = SpannableString(StringDecoder.decode("", ""))
        val drawable = resources.getDrawable(R.drawable.ic_search_gray)
        drawable.setBounds(0, 0, resources.getDimension(R.dimen.dp_12).toInt(), resources.getDimension(R.dimen.dp_12).toInt())
        var imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        string.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        keywordEditText!!.hint = string
        keywordEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val chars = s.toString()
                // judge if the input contains white space ,if has , do remove
                var st = 0
                var end = chars.length - 1
                var isCharContains = false
                while (st <= end) {
                    val a = if (isCharContains) end else st
                    val isWhite = chars[a] <= ' ' //white space

                    // skip leading white space first, then trailing white space
                    if (isCharContains) {
                        if (!isWhite) break
                        end--
                    } else {
                        if (isWhite) {
                            st++
                        } else
                            isCharContains = true
                    }
                }


                val str = chars.subSequence(st, end + 1).toString()
                val list = mutableListOf<FriendBean>()
                friendList.forEach {
                    // Case-sensitive substring match. An empty query matches every friend, so
                    // clearing the box shows the full list again.
                    if (it.showName.contains(str)) {
                        list.add(it)
                    }
                }
                // false keeps the isSelected flags, so selections survive filtering.
                showEntries(list, false)

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * 设置侧边栏
     */

    private fun setupSideIndexBar() {
        sideIndexBar!!.setIndexType(1)
        // The incoming position is not used; the index is found by scanning entries for the header
        // row whose data equals the letter. A letter with no header leaves the scroll unchanged.
        sideIndexBar!!.setOnLetterChangedListener { letter, position ->
            var position = -1
            for (i in 0 until entries.size) {
                if (entries[i].data is String && entries[i].data == letter) {
                    position = i
                    break
                }
            }

            if (position == -1) return@setOnLetterChangedListener
            // Offset 0 puts the matching header at the top of the list.
            layoutManager!!.scrollToPositionWithOffset(position, 0)

        }
        sideIndexBar!!.setHintView(overlayText)
    }

    /**
     * 设置列表
     */
    private fun setupRecyclerView() {
        friendAdapter = FriendListAdapter(entries, true)
        layoutManager = LinearLayoutManager(requireContext())
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = friendAdapter
        friendAdapter!!.setOnItemClickListener { adapter, view, position ->
            val entity = entries[position]
            // Only friend rows (type 2) respond; letter headers ignore taps.
            if (entity.itemType == 2) {
                //friend
                val data = entity.data as FriendBean
                if (!data.isSelectedCanEdit) return@setOnItemClickListener
                // The cap only blocks new selections: with 60 selected, tapping an already
                // selected friend still deselects it and drops the count to 59.
                if (selectedCount >= maxSelection && !data.isSelected) {
                    toast(StringDecoder.decode("", "") + maxSelection + "")
                    return@setOnItemClickListener
                }
                data.isSelected = !data.isSelected
                friendAdapter!!.notifyDataSetChanged()
                if (data.isSelected) {
                    ++selectedCount
                } else {
                    --selectedCount
                }


                // Pushes the new count to the activity, which relabels its confirm button.
                groupActivity!!.setSelectedFriendCount(selectedCount)
            }
        }
    }


    /**
     * 以首字母分组
     * @param list List<FriendBean>
     * @return Map<String, List<FriendBean>>
     */
    private fun groupByInitial(list: List<FriendBean>): Map<String, List<FriendBean>> {
        // Groups by the first character of the pinyin of showName. A character that matches the
        // pattern is uppercased; any other value, including the default kept for empty pinyin,
        // goes under one shared fallback key. Within each group, friends keep their input order.
        val map = HashMap<String, MutableList<FriendBean>>()
        list.forEach {
            val showName = it.showName
            val pinyin = PinyinUtil.getPinyin(requireContext(), showName)
            var initial = StringDecoder.decode("", "")
            if (pinyin.isNotEmpty()) {
                initial = pinyin.substring(0, 1)
            }
            if (Pattern.compile(StringDecoder.decode("", "")).matcher(initial).matches()) {
                initial = initial.uppercase(Locale.getDefault())
            } else {
                initial = StringDecoder.decode("", "")
            }
            // Get-or-create for the group list, as getOrPut would do.
            var list = map[initial]
            if (list == null) {
                list = mutableListOf()
            }
            list.add(it)
            map[initial] = list
        }
        return map
    }

    /**
     * 分组展示列表项
     * @param list List<FriendBean>
     * @param needUpdateIsSelected Boolean
     */
    fun showEntries(list: List<FriendBean>, needUpdateIsSelected: Boolean) {
        // Only keys listed in SideIndexBar.ALT_LETTERS become rows, so a group under any other key
        // is not shown. For friends "An" and "Li", the rows are header A, An, header L, Li.
        val groupByInitial = groupByInitial(list)
        entries.clear()
        SideIndexBar.ALT_LETTERS.forEach {
            if (groupByInitial[it] != null) {
                // item type 1: letter header, 2: friend
                entries.add(BaseMultiItemEntity(it, 1))
                groupByInitial[it]!!.forEach {
                    // Reset only on a fresh load; searches pass false.
                    if (needUpdateIsSelected) {
                        it.isSelected = false
                        it.isSelectedCanEdit = true
                    }
                    entries.add(BaseMultiItemEntity(it, 2))
                }
            }
        }
        friendAdapter!!.notifyDataSetChanged()
    }

    fun getSelectedFriends(): List<FriendBean> {
        val selectFriend = mutableListOf<FriendBean>()
        // Scans the full friendList, so selections hidden by the current search are still
        // returned.
        friendList.forEach {
            if (it.isSelected) selectFriend.add(it)
        }
        return selectFriend
    }
}
