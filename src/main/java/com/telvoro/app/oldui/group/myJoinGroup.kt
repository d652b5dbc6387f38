/*
 * Lists the groups the current user belongs to. They are fetched page by page from the server,
 * sorted into letter sections with a side index bar for jumping, and can be narrowed by a name
 * search box. Each loaded page is merged into groupList, and showGroups rebuilds the flat dataList
 * of header and group rows from any list, so loading, searching and quitting all refresh the
 * screen through it. Booleans read from the launch intent in initView choose between browse mode,
 * where tapping a group opens a chat, and select mode, where a tap either returns one group at
 * once or toggles a check that is counted on the right-hand button and returned on confirm. Every
 * fetched group is also saved as an EaseGroup through ChatSessionManager. EventBus delivers
 * QuitGroupEvent between the register call in initView and the unregister call in onDestroy.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.easeui.domain.EaseGroup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvoro.app.R
import com.telvoro.app.adapter.MyGroupListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.event.QuitGroupEvent
import com.telvoro.app.im.ui.ChatActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.widget.SideIndexBar
import com.zhouyou.http.cache.model.CacheMode

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.litepal.LitePal

import java.io.Serializable
import java.util.Locale
import java.util.regex.Pattern

import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.PinyinUtil
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

class myJoinGroup : AppActivity() {

    private val searchEdit by lazy { findViewById<EditText>(R.id.et_keyword) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * The adapter gets selectMode's value when it is first accessed, which is in setupList.
     * initView reads the intent extras before calling setupList, so the adapter sees the launch
     * mode.
     */
    private val adapter by lazy { MyGroupListAdapter(dataList, selectMode) }
    private val noDataLayout by lazy { findViewById<LinearLayout>(R.id.ll_no_data) }
    private val noResultText by lazy { findViewById<TextView>(R.id.cp_no_result_text) }
    private val overlayText by lazy { findViewById<TextView>(R.id.cp_overlay) }
    private val sideIndexBar by lazy { findViewById<SideIndexBar>(R.id.cp_side_index_bar) }
    private val rightView by lazy { findViewById<TextView>(R.id.tv_rightView) }
    /**
     * Holds the header and group rows shown by the adapter. The list is only cleared and refilled,
     * never reassigned, so the adapter keeps the same reference.
     */
    private val dataList: MutableList<BaseMultiItemEntity> = ArrayList()
    /**
     * Holds every group loaded so far across pages, or only the owned ones when ownerOnly is set.
     * Search filters a copy and never changes this list.
     */
    private val groupList: MutableList<GroupInfoBean> = ArrayList()
    /**
     * Page numbers start at 1. Pull-to-refresh resets the page to 1 and load-more increments it.
     */
    private var page = 1
    /**
     * The page size is not sent with the request. It is only compared with the response size to
     * tell whether more pages may follow.
     */
    private val pageSize = 100
    /**
     * Holds the ids of checked groups, stored as strings, in select mode. initView replaces a
     * missing extra with an empty list, so later add, remove and contains calls have a list.
     */
    private var checkedIds: ArrayList<String>? = null
    /**
     * This counter is kept next to checkedIds. It starts at the size of the preselected list and
     * drives the confirm button's label and enabled state.
     */
    private var checkedCount = 0
    private var selectMode = false
    private var singleSelect = false
    private var ownerOnly = false  // 是否只显示我管理的群组

    companion object {

        /**
         * Builds a launch intent that carries the given id list and one boolean flag set to true,
         * both under StringDecoder keys.
         */
        fun createIntentWithList(context: Context?, list: ArrayList<String>?): Intent {
            val intent = Intent(context, myJoinGroup::class.java)
            intent.putExtra(StringDecoder.decode("", ""), list)
            intent.putExtra(StringDecoder.decode("", ""), true)
            return intent
        }


        @JvmStatic
        fun createIntent(context: Context?, locked: Boolean): Intent {
            return Intent(context, myJoinGroup::class.java).apply {
                putExtra(StringDecoder.decode("", ""), true)
                putExtra(StringDecoder.decode("", ""), true)
                putExtra(StringDecoder.decode("", ""), locked)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_group1
    }

    override fun initView() {
        // The extras must be read before setupList runs, because the adapter is created there with
        // selectMode.
        checkedIds = intent.getStringArrayListExtra(StringDecoder.decode("", ""))
        selectMode = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        singleSelect = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        ownerOnly = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        setupSearch()
        setupSideIndex()
        setupList()

        // Both listeners end in loadGroups. Its callbacks finish the refresh and load-more
        // animations, whether the load succeeds or fails.
        refreshLayout.setOnRefreshListener { resetAndLoad(it) }
        refreshLayout.setOnLoadMoreListener { loadNextPage(it) }

        setTitle(StringDecoder.decode("", ""))

        // In select mode the right-hand view becomes the confirm button. For example, three
        // preselected ids give checkedCount 3 and an enabled button.
        if (selectMode) {
            if (ownerOnly) {
                setTitle(StringDecoder.decode("", ""))
            }
            rightView?.text = StringDecoder.decode("", "")

            rightView?.visibility = View.VISIBLE
            if (checkedIds != null) {
                checkedCount = checkedIds?.size ?: 0
            } else {
                checkedIds = ArrayList()
            }
            updateConfirmButton()
            rightView?.setOnClickListener { confirmSelection(it) }
        } else {
            // In browse mode the right-hand view calls ChatHelper.openGroupCreate(null).
            rightView?.text = StringDecoder.decode("", "")
            rightView?.visibility = View.VISIBLE

            rightView?.setOnClickListener { onCancelClick(it) }
        }
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        loadGroups()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request 1212 triggers autoRefresh. That fires the refresh listener,
        // which reloads from page 1.
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh()
        }
    }

    private fun setupSearch() {
        val builder = SpannableString(StringDecoder.decode("", ""))
        val drawable = resources.getDrawable(R.drawable.ic_search_gray)
        drawable.setBounds(
            0,
            0,
            resources.getDimension(R.dimen.dp_12).toInt(),
            resources.getDimension(R.dimen.dp_12).toInt()
        )
        // The image span covers the hint's first character, from index 0 to 1, and draws a 12dp
        // search icon there.
        builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        searchEdit.hint = builder
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Trims characters at or below a space from both ends, then keeps groups whose
            // group_name contains the rest, matching case.
            override fun afterTextChanged(s: Editable) {
                var filterStr = s.toString()
                var isEmpty = false  // 是否已找到首个非空白字符
                var len = filterStr.length - 1  // 末尾下标
                var slen = 0  // 起始下标
                // Example: for "  ab " slen moves from 0 to 2 and the 'a' flips isEmpty. len then
                // drops from 4 to 3, the 'b' breaks the loop, and substring(2, 4) gives "ab". An
                // all-blank query leaves slen past len and results in an empty filter.
                while (slen <= len) {
                    // 查找字符
                    val c = if (isEmpty) filterStr[len] else filterStr[slen]
                    if (c.compareTo(' ') <= 0) {
                        if (!isEmpty) {
                            slen++
                        } else {
                            len--
                        }
                    } else {
                        if (isEmpty) {  // 尾部空白已跳过
                            break
                        } else {  // 前部空白已跳过
                            isEmpty = true
                        }
                    }
                }
                filterStr = filterStr.substring(slen, len + 1)
                val filterData: MutableList<GroupInfoBean> = ArrayList()
                for (groupInfoBean in groupList) {
                    if (groupInfoBean.group_name.contains(filterStr)) {
                        filterData.add(groupInfoBean)
                    }
                }
                // Filtered results are re-sectioned through showGroups. Any later successful load
                // shows the whole groupList again.
                showGroups(filterData)
            }
        })
    }

    private fun setupSideIndex() {
        sideIndexBar.setIndexType(1)
        // Picking a letter on the bar scrolls to that section's header. overlayText is passed as
        // the bar's hint view.
        sideIndexBar.setOnLetterChangedListener { letter, position -> scrollToSection(letter, position) }
        sideIndexBar.setHintView(overlayText)
    }

    private fun setupList() {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter1: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only rows of item type 1 (group rows) respond to taps. Type 0 rows are the
                // section headers built in showGroups.
                when ((dataList[position] as BaseMultiItemEntity).itemType) {
                    1 -> {
                        val groupInfoBean =
                            (dataList[position] as BaseMultiItemEntity).data as GroupInfoBean
                        if (!selectMode) {
                            // Browse mode opens ChatActivity with the int 2 and the group's
                            // groupid as extras.
                            val intent = Intent(activity, ChatActivity::class.java)
                            intent.putExtra(StringDecoder.decode("", ""), 2)
                            intent.putExtra(StringDecoder.decode("", ""), groupInfoBean.groupid)
                            startActivity(intent)
                        } else {
                            if (singleSelect) {
                                // Single select puts the tapped group into this activity's own
                                // launch intent, returns that intent as the result and closes.
                                intent!!.putExtra(StringDecoder.decode("", ""), groupInfoBean)
                                setResult(RESULT_OK, intent)
                                finish()
                            } else {
                                // Multi-select toggles the check. The id is stored as a string,
                                // the same form showGroups tests with contains, so checks survive
                                // rebuilds after searching or paging.
                                groupInfoBean.isChecked = !groupInfoBean.isChecked
                                adapter.notifyDataSetChanged()
                                if (groupInfoBean.isChecked) {
                                    checkedCount++
                                    checkedIds?.add(groupInfoBean.id.toString() + "")
                                } else {
                                    checkedCount--
                                    checkedIds?.remove(groupInfoBean.id.toString() + "")
                                }
                                updateConfirmButton()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun resetAndLoad(refresh: RefreshLayout) {
        // Setting the page to 1 makes onSuccess clear groupList and the local EaseGroup table
        // before refilling them.
        page = 1
        loadGroups()
    }

    private fun loadNextPage(refresh: RefreshLayout) {
        page++
        loadGroups()
    }

    /**
     * Page 1 uses a cache key built from the user id with CACHEANDREMOTEDISTINCT, so cached data
     * can appear before the remote result. Later pages bypass the cache. Every call sends only the
     * page number.
     */
    private fun loadGroups() {
        val uid = UserInfoManager.getInstance().member.id
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), page.toString())
                .cacheKey(StringDecoder.decode("", "") + uid)
                .cacheMode(if (page == 1) CacheMode.CACHEANDREMOTEDISTINCT else CacheMode.NO_CACHE)
                .execute(object : ResponseCallback<List<GroupInfoBean>>() {
                    override fun onSuccess(data: List<GroupInfoBean>) {
                        refreshLayout.finishRefresh(true)
                        refreshLayout.finishLoadMore(true)
                        // The stored EaseGroup rows are wiped on page 1 so the table matches the
                        // fresh list, while later pages only add to it.
                        if (page == 1) LitePal.deleteAll(EaseGroup::class.java)

                        val mine = mutableListOf<GroupInfoBean>()

                        for (groupInfoBean in data) {
                            val group = EaseGroup(
                                groupInfoBean.id.toString(),
                                groupInfoBean.groupid,
                                groupInfoBean.head_image,
                                groupInfoBean.group_name,
                                groupInfoBean.member_id
                            )
                            if (groupInfoBean.style == 7) {
                                group.setParty(true)
                            }
                            // Every fetched group is saved, even when ownerOnly is set. Only the
                            // displayed list is narrowed to owned groups.
                            ChatSessionManager.getInstance().saveGroup(group)
                            if (ownerOnly && groupInfoBean.isGroupOwner) {
                                mine.add(groupInfoBean)
                            }
                        }
                        // Clearing on page 1 means a second page-1 delivery, from cache and then
                        // remote, replaces the list instead of repeating it.
                        if (page == 1) groupList.clear()
                        if (ownerOnly) groupList.addAll(mine) else {
                            groupList.addAll(data)
                        }
                        if (groupList.isEmpty()) {
                            noResultText.text = StringDecoder.decode("", "")
                            noDataLayout.visibility = View.VISIBLE
                        } else {
                            noDataLayout.visibility = View.GONE
                        }
                        // This test uses the raw response size, even in ownerOnly mode. For
                        // example, 100 rows keep load-more on, while 37 rows turn it off.
                        if (data.size < pageSize) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                        showGroups(groupList)
                    }

                    override fun onError(e: ApiException3) {
                        refreshLayout.finishRefresh(false)
                        refreshLayout.finishLoadMore(false)
                        showMessage(e.message)
                    }
                })
        )
    }

    /**
     * Sections come out in the order of SideIndexBar.ALT_LETTERS. A group whose key is not in that
     * array is left out of dataList.
     */
    private fun showGroups(groups: List<GroupInfoBean>) {
        val groupByLetter: Map<String, List<GroupInfoBean>> = groupByLetter(groups)
        dataList.clear()
        val indexArray = SideIndexBar.ALT_LETTERS
        for (index in indexArray) {
            val letterSection: List<GroupInfoBean>? = groupByLetter[index.toString()]
            if (letterSection != null) {
                // Each header row (type 0) holds the index entry itself. scrollToSection looks for
                // headers by this entry.
                val item1 = BaseMultiItemEntity(index, 0)
                dataList.add(item1)
                for (data in letterSection) {
                    if (selectMode) {
                        // The checked state is recomputed from checkedIds on every rebuild, so a
                        // row stays checked after searching or loading another page.
                        data.isChecked = checkedIds!!.contains(data.id.toString() + "")
                    }
                    val item2 = BaseMultiItemEntity(data, 1)
                    dataList.add(item2)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 滚动到指定分块位置
     */
    private fun scrollToSection(letter: String, position: Int) {
        // Searches dataList for the first header whose data equals the letter; the position
        // argument is not used. If no section exists for that letter, nothing scrolls.
        var targetPosition = -1
        var itemLen = dataList.size
        for (i in 0 until itemLen) {
            val item = dataList[i]
            if (item.data is String && item.data == letter) {
                targetPosition = i
                break
            }
        }
        if (targetPosition == -1) {
            return
        }
        // An offset of 0 puts the header at the top of the list.
        layoutManager.scrollToPositionWithOffset(targetPosition, 0)
    }

    /**
     * Keys each group by a section string and keeps the groups' input order within each key. The
     * HashMap's order does not matter, because showGroups walks ALT_LETTERS.
     */
    fun groupByLetter(list: List<GroupInfoBean>): Map<String, List<GroupInfoBean>> {
        val map: MutableMap<String, MutableList<GroupInfoBean>> = HashMap()
        for (data in list) {
            var letter = ""
            // Groups whose member_id equals the current user's id go under the first ALT_LETTERS
            // entry, so they are listed first.
            if (UserInfoManager.getInstance().getMember().getId() == data.member_id) {
                letter = SideIndexBar.ALT_LETTERS[0] + ""
            } else {
                // Other groups take the first character of their name's pinyin. It is uppercased
                // if it matches the pattern, otherwise the fallback key is used.
                val pinyin: String = PinyinUtil.getPinyin(activity, data.group_name)
                letter = pinyin.substring(0, 1)
                val pattern = Pattern.compile(StringDecoder.decode("", ""))
                letter = if (pattern.matcher(letter).matches()) {
                    //将小写字母转换为大写字母
                    letter.uppercase(Locale.getDefault())
                } else {
                    StringDecoder.decode("", "")
                }
            }
            // Fetches the existing list for the key or starts a new one. The put then stores it
            // either way.
            val itemList: MutableList<GroupInfoBean> =
                if (map[letter] != null) map[letter]!! else ArrayList()
            itemList.add(data)
            map[letter] = itemList
        }
        return map
    }

    @Subscribe
    fun onQuitGroupEvent(quitGroupEvent: QuitGroupEvent) {
        // Removes only the first group whose groupid matches and then stops, so the loop never
        // goes on past a removal.
        for (i in groupList.indices) {
            if (groupList[i].groupid == quitGroupEvent.groupId) {
                groupList.removeAt(i)
                break
            }
        }
        // Rebuilding from groupList shows the full list again, even if a search filter was active.
        showGroups(groupList)
    }

    private fun confirmSelection(view: View) {
        // The result is built from loaded groups flagged isChecked, not from checkedIds. So only
        // groups present in groupList are returned, as a Serializable list.
        val selectedList: MutableList<GroupInfoBean> = ArrayList()
        for (groupInfoBean in groupList) {
            if (groupInfoBean.isChecked) {
                selectedList.add(groupInfoBean)
            }
        }
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("", ""), selectedList as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun updateConfirmButton() {
        if (checkedCount != 0) {
            // Appends the count and ")" to a decoded prefix. For example, a count of 2 gives the
            // prefix followed by "2)".
            rightView!!.text = StringDecoder.decode("", "") + checkedCount + ")"
        } else {
            rightView!!.text = StringDecoder.decode("", "")
        }
        // The confirm button is disabled while nothing is checked.
        rightView!!.isEnabled = checkedCount != 0
    }

    private fun onCancelClick(view: View?) {
        ChatHelper.openGroupCreate(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so events stop once the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
