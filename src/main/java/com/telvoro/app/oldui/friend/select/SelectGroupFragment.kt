/*
 * Shows the user's groups in a list sectioned by initial letter, lets the user check up to a fixed
 * number of them, and reports the running count to the host activity. loadGroups fills `groups`,
 * and buildEntities turns a list of groups into `entities`: header rows (type 0, holding the
 * letter) each followed by group rows (type 1, holding the group). The adapter renders `entities`.
 * Typing in the search box rebuilds `entities` from the matching groups, and the side index bar
 * scrolls to a letter's header row. The checked flag lives on each GroupInfoBean, so
 * getSelectedGroups reads it back from `groups`.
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
import com.telvoro.app.adapter.MyGroupListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.widget.SideIndexBar
import com.zhouyou.http.cache.model.CacheMode
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.PinyinUtil
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class SelectGroupFragment : AppFragment<AppActivity>() {

    private val searchEditText: EditText? by lazy {
        findViewById<EditText>(R.id.et_keyword)
    }
    private val recyclerView: RecyclerView? by lazy {
        findViewById<RecyclerView>(R.id.mRecyclerView)
    }
    private val overlayText: TextView? by lazy {
        findViewById<TextView>(R.id.cp_overlay)
    }
    private val sideIndexBar: SideIndexBar? by lazy {
        findViewById<SideIndexBar>(R.id.cp_side_index_bar)
    }

    /**
     * Running number of checked groups. The click listener changes it on each toggle, checks it
     * against maxSelection before allowing a new check, and pushes it to the host activity.
     */
    var selectedCount = 0


    //全部条目
    val entities: MutableList<BaseMultiItemEntity> = mutableListOf()

    //所有群
    val groups: MutableList<GroupInfoBean> = mutableListOf()

    /**
     * Built in initAdapter over the shared `entities` list, so the list is refreshed by clearing
     * and refilling `entities` and then calling notifyDataSetChanged.
     */
    var adapter: MyGroupListAdapter? = null
    //最大可选数量
    private val maxSelection = 60

    /**
     * Data arrives later through initData, and the refresh that buildEntities posts dereferences
     * `adapter`, so initAdapter must already have run.
     */
    override fun initView() {
        initSearch()
        initSideIndexBar()
        initAdapter()
    }

    override fun initData() {
        loadGroups()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_friends
    }


    //初始化搜索框
    private fun initSearch() {
        val hint = StringDecoder.decode("", "")
        val spannableString = SpannableString(hint)
        val searchIcon = resources.getDrawable(R.drawable.ic_search_gray)
        // 设置大小
        searchIcon.setBounds(
            0, 0, resources.getDimension(R.dimen.dp_12)
                .toInt(),
            resources.getDimension(R.dimen.dp_12)
                .toInt()
        )
        // The ImageSpan covers the hint's first character (range 0 to 1) with the 12dp search
        // icon, so the hint must have at least one character.
        spannableString.setSpan(ImageSpan(searchIcon, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        searchEditText!!.hint = spannableString
        //监听输入变化
        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {


                // An empty keyword matches every name because contains("") is true, so clearing
                // the box shows all groups again.
                val keyword = editable.toString().trim { it <= ' ' }
                //关键词查询
                val filterGroups = mutableListOf<GroupInfoBean>()
                groups.forEach {
                    // Case-sensitive substring match on the group name.
                    if (it.group_name.contains(keyword)) {
                        filterGroups.add(it)
                    }
                }

                // Only `entities` is rebuilt from the filtered list; `groups` stays whole, so each
                // later search still starts from all groups.
                buildEntities(filterGroups)
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })

    }

    private fun initSideIndexBar() {
        sideIndexBar!!.setIndexType(1)
        // scrollToLetter looks up the header row by letter and does not use the bar's position.
        sideIndexBar!!.setOnLetterChangedListener { letter, position ->
            scrollToLetter(letter, position)
        }
        sideIndexBar!!.setHintView(overlayText)
    }

    /**
     * Kept as a field so that scrollToLetter can call scrollToPositionWithOffset on it.
     */
    private var layoutManager: LinearLayoutManager? = null
    private fun initAdapter() {
        adapter = MyGroupListAdapter(entities, true)
        layoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        adapter!!.setOnItemClickListener {

                adapter, view, position ->
            val item = entities[position]

            // Only group rows (type 1) toggle; taps on letter header rows (type 0) do nothing.
            if (item.itemType == 1) {
                val groupInfoBean = item.data as GroupInfoBean




                // Once the limit is reached, only new checks are blocked and unchecking still
                // works. Example: with 60 checked, tapping an unchecked group shows the toast and
                // returns, while tapping a checked one lowers the count to 59.
                if (selectedCount >= maxSelection && groupInfoBean.isChecked.not()) {
                    toast(StringDecoder.decode("", "") + maxSelection + StringDecoder.decode("", ""))
                    return@setOnItemClickListener
                } else {
                    groupInfoBean.setChecked(!groupInfoBean.isChecked)
                    this@SelectGroupFragment.adapter!!.notifyDataSetChanged()
                    val b = groupInfoBean.isChecked
                    if (b) {
                        selectedCount++
                    } else {
                        selectedCount--
                    }

                    // The count goes to whichever of the two host activities is attached; any
                    // other host gets no update.
                    if (activity is SelectGroupsActivity) {
                        val selectGroupsActivity = activity as SelectGroupsActivity
                        selectGroupsActivity.setSelectedCount(selectedCount)
                    } else if (activity is SelectFriendGroupActivity) {
                        val selectFriendGroupActivity = activity as SelectFriendGroupActivity
                        selectFriendGroupActivity.setSelectedGroupCount(selectedCount)
                    }

                }

            }


        }
    }

    private fun scrollToLetter(letter: String, position: Int) {
        //查找符合条件的第一个index
        val index = entities.indexOfFirst {
            // Header rows carry the letter String as data and group rows carry a GroupInfoBean, so
            // only headers can match.
            return@indexOfFirst if (it.data is String) {
                it.data == letter
            } else {
                false
            }
        }
        // A letter with no groups has no header row, so no scroll happens.
        if (index == -1) {
            return
        }
        //滚动到这个位置
        layoutManager!!.scrollToPositionWithOffset(index, 0)
    }


    private fun loadGroups() {
        // No request is made while the fragment has no attached activity; otherwise the request is
        // registered through the activity's addDisposable.
        val activity = getAttachActivity() ?: return
        // The cache key ends with the current member's id, so each user's list is cached under its
        // own key.
        activity.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", "") + UserInfoManager.getInstance().getMember().getId())
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .execute(object :
                ResponseCallback<List<GroupInfoBean>>() {
                override fun onSuccess(t: List<GroupInfoBean>) {
                    // Replaces the full list that search and getSelectedGroups read from.
                    groups.clear()
                    groups.addAll(t)

                    buildEntities(groups)
                }

                override fun onError(e: ApiException3) {
                    activity.showMessage(e.message)
                }
            }))
    }

    private fun buildEntities(groups: List<GroupInfoBean>) {
        //按首字母分组
        val map = groupByInitial(groups)
        entities.clear()
        //构建列表 条目是首字母的条目和群的条目
        for (i in SideIndexBar.ALT_LETTERS.indices) {
            val letter = SideIndexBar.ALT_LETTERS[i]
            if (map[letter] != null) {

                // Header row (type 0) carrying the letter, followed by that letter's groups as
                // type 1 rows in input order.
                entities.add(BaseMultiItemEntity(letter, 0))

                val friends = map[letter]
                friends!!.forEach {
                    entities.add(BaseMultiItemEntity(it, 1))
                }

            }
        }

        // The adapter is notified in a posted task, after this call returns, rather than inline.
        post {
            adapter!!.notifyDataSetChanged()
        }
    }


    //根据首字母
    fun groupByInitial(groups: List<GroupInfoBean>): Map<String, List<GroupInfoBean>> {
        // Maps each section letter to its groups in input order.
        val map = HashMap<String, MutableList<GroupInfoBean>>()

        groups.forEachIndexed { index, groupInfoBean ->

            var letter = ""
            // Groups whose member id equals the current user's id go under ALT_LETTERS[0], the
            // first section.
            if (UserInfoManager.getInstance().getMember().getId() == groupInfoBean.getMember_id()){

                letter = SideIndexBar.ALT_LETTERS[0]

            }else{
                // Every other group is keyed by the first character of its name's pinyin. The
                // character is uppercased if it matches the decoded pattern; otherwise the group
                // goes under the decoded fallback key.
                val pinyin = PinyinUtil.getPinyin(activity, groupInfoBean.group_name)

                //取首字
                letter = pinyin!!.substring(0, 1)

                if (Pattern.compile(StringDecoder.decode("", "")).matcher(letter).matches()) {
                    //接受 转大写
                    letter = letter.uppercase(Locale.getDefault())
                } else {
                    letter = StringDecoder.decode("", "")
                }
            }

            // Gets the letter's existing list or starts a new one, so groups sharing a letter
            // collect in one list.
            val list = map[letter] ?: mutableListOf()
            list.add(groupInfoBean)
            //分组
            map.put(letter, list)
        }
        return map
    }


    //已选中的群
    fun getSelectedGroups(): List<GroupInfoBean> {
        // Reads the flags from `groups` rather than `entities`, so checks made while a search
        // filter was showing are included, in `groups` order.
        val selectedGroups = mutableListOf<GroupInfoBean>()
        groups.forEach {
            if (it.isChecked) {
                selectedGroups.add(it)
            }
        }
        return selectedGroups
    }


}
