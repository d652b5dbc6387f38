/*
 * Shows a paged feed of dynamics in one of four modes chosen by type, with an optional horizontal
 * header row of topics or followed users. initData runs at most once per second. On the first page
 * it goes through loadByType, and on later pages straight to requestList. requestList picks the
 * request and paging by type, and each response passes through filterNewItems so ids already shown
 * are dropped before setListData. loadTopics and loadFollowers fill the shared header first and
 * only then request the list. UpdateDynamicEvent arrives on EventBus while the view exists and
 * patches or removes matching rows in place.
 */
package com.telvoro.app.oldui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.adapter.AttentionListAdapter
import com.telvoro.app.adapter.DynamicListAdapter
import com.telvoro.app.adapter.TopicListAdapter
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.entity.home.DynamicListBean
import com.telvoro.app.entity.home.FollowerListBean
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.app.event.UpdateDynamicEvent
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity
import com.telvoro.app.oldui.home.dynamic.TopicDetailActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.other.DividerViewItemLine
import com.telvoro.maplib.MapManager
import com.telvoro.widget.layout.WrapRecyclerView
import com.zhouyou.http.cache.model.CacheMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.ChatHelper
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * Rows are DynamicInfoBean items shown by DynamicListAdapter; the page number and page size are
 * read and set through getPage, setPage, getPageSize and setPageSize.
 */
class DynamicListFragment : AppListFragment<DynamicListAdapter, DynamicInfoBean>() {

    /**
     * Feed mode, 0 to 3, set by newInstance; type 0 has its own request and paging, while the
     * other types share a location-based request.
     */
    private var type = 0
    /**
     * Value sent with the location-based request; newInstance maps type 1, 2 and 3 to 1, 0 and 2,
     * and leaves it 0 for type 0.
     */
    private var subType = 0
    /**
     * Cursor returned by the location-based request and sent back with the next page; reset when a
     * first page is requested.
     */
    private var pageTimestamp: String? = null
    /**
     * Horizontal list inflated as the WrapRecyclerView header; it stays null until setupHeader
     * runs and is shared by the topic and follower rows.
     */
    private var headerView: RecyclerView? = null
    private var topicAdapter: TopicListAdapter? = null
    private var attentionAdapter: AttentionListAdapter? = null
    /**
     * Time in ms of the last initData call that went through; it starts at 0, so the first call is
     * not skipped.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Ids of dynamics appended since the last first-page load, used by filterNewItems to drop
     * repeats.
     */
    private val loadedIds = mutableListOf<String>()

    fun getLastRefreshTime() = lastRefreshTime

    /**
     * Moves the throttle window used by initData; setting 0 lets the next initData run at once.
     */
    fun setLastRefreshTime(time: Long) {
        lastRefreshTime = time
    }

    /**
     * Every type from 0 to 3 ends in requestList; any other value loads nothing.
     */
    fun loadByType() {
        when (type) {
            0 -> {
                requestList()
            }
            1 -> { requestList() }
            2 -> { requestList() }
            3 -> {
                requestList()
            }
        }
    }

    /**
     * Page 1 is set before initData so the load that follows clears loadedIds and pageTimestamp;
     * if initData ran less than a second ago, the page still resets but no request is made.
     */
    override fun refresh() {
        getRecyclerView()?.scrollToPosition(0)
        setPage(1)
        initData()
    }

    /**
     * Topics are shown in the header first, and only then is the feed requested, so the list load
     * waits on this call.
     */
    fun loadTopics() {
        HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", ""))
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .execute(object : ResponseCallback<List<TopicBean>>() {
                override fun onSuccess(list: List<TopicBean>) {
                    showTopics(list)
                    requestList()
                }

                override fun onError(e: ApiException3) {
                }
            })
    }

    /**
     * Works in the same order as loadTopics for followed users; on failure onLoadFailed reports
     * the message and no list request is made.
     */
    fun loadFollowers() {
        HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .execute(object : ResponseCallback<FollowerListBean>() {
                override fun onSuccess(bean: FollowerListBean) {
                    showFollowers(bean.getList())
                    requestList()
                }

                override fun onError(e: ApiException3) {
                    onLoadFailed(e.message)
                }
            })
    }

    fun showTopics(list: List<TopicBean>) {
        // Elvis binds tighter than the comparison, so a missing RecyclerView counts as zero
        // headers; with a header present only topicAdapter's data is replaced and nothing is
        // rebuilt.
        if ((getRecyclerView() as WrapRecyclerView?)?.headerViewsCount ?: 0 > 0) {
            topicAdapter?.setData(list)
            return
        }
        setupHeader()
        topicAdapter = TopicListAdapter(requireContext()).apply {
            setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    val bean = topicAdapter?.getItem(position)
                    val ivCover = itemView?.findViewById<ImageView>(R.id.iv_topic_cover)
                    val tvName = itemView?.findViewById<TextView>(R.id.tv_topic_name)
                    // Passes the tapped row's cover and name views to TopicDetailActivity along
                    // with the bean.
                    TopicDetailActivity.startActivity(this@DynamicListFragment.getActivity(), bean, ivCover!!, tvName!!)
                }
            })
        }
        headerView?.adapter = topicAdapter
        topicAdapter?.setData(list)
    }

    /**
     * Each call adds another header view, so showTopics and showFollowers call it only when
     * headerViewsCount is 0.
     */
    fun setupHeader() {
        headerView = (getRecyclerView() as WrapRecyclerView?)?.addHeaderView(R.layout.item_home_dynamic_header) as RecyclerView?
        val layoutManager = LinearLayoutManager(getActivity())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        headerView?.layoutManager = layoutManager
        // Spaces the horizontal items by dp_15 with a transparent divider.
        headerView?.addItemDecoration(DividerViewItemLine(resources.getColor(R.color.transparent), resources.getDimension(R.dimen.dp_15).toInt()))
    }

    fun showFollowers(list: List<FollowerListBean.ListBean>) {
        // Mirrors showTopics: with a header present, only attentionAdapter's data is replaced.
        if ((getRecyclerView() as WrapRecyclerView?)?.headerViewsCount ?: 0 > 0) {
            attentionAdapter?.setData(list)
            return
        }
        setupHeader()
        attentionAdapter = AttentionListAdapter(requireContext()).apply {
            setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    val bean = attentionAdapter?.getItem(position)
                    // Tapping a followed user opens that user's info by id.
                    ChatHelper.openFriendInfoDirect(this@DynamicListFragment.getActivity(), bean?.getId(), StringDecoder.decode("", ""))
                }
            })
            // The follow button posts the user's id; the row's follow flag changes only when
            // FollowCallback receives a success.
            setOnChildClickListener(R.id.iv_follow, object : BaseAdapter.OnChildClickListener {
                override fun onChildClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    val bean = attentionAdapter?.getItem(position)
                    HttpClient2.post(StringDecoder.decode("", ""))
                        .param(StringDecoder.decode("", ""), bean?.getId())
                        .execute(FollowCallback(bean, this@DynamicListFragment, position))
                }
            })
        }
        headerView?.adapter = attentionAdapter
        attentionAdapter?.setData(list)
    }

    private fun requestList() {
        // A first page resets the cursor so the new run does not continue from the previous run's
        // timestamp.
        if (getPage() == 1) {
            pageTimestamp = ""
        }
        if (type == 0) {
            // Type 0 loads 100 items on the first page and 20 on each later page; the size is
            // stored before being sent, so getPageSize below returns it.
            val pageSize = if (getPage() == 1) 100 else 20
            setPageSize(pageSize)
            // Later pages of 20 start after the first page's 100 dynamics (page 2 asks for the sixth page of 20)
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), (if (getPage() == 1) 1 else getPage() + 4).toString())
                .param(StringDecoder.decode("", ""), getPageSize().toString())
                .execute(object : ResponseCallback<DynamicListBean>() {
                    override fun onSuccess(bean: DynamicListBean) {
                        appendDynamicList(bean)
                    }

                    override fun onError(e: ApiException3) {
                        onLoadFailed(e.message)
                    }
                })
        } else {
            // The other types send the current longitude and latitude from MapManager, along with
            // subType, page, page size and the cursor.
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), MapManager.getInstance().longitude.toString())
                .param(StringDecoder.decode("", ""), MapManager.getInstance().getLatitude().toString())
                .param(StringDecoder.decode("", ""), subType.toString())
                .param(StringDecoder.decode("", ""), getPage().toString())
                .param(StringDecoder.decode("", ""), getPageSize().toString())
                .param(StringDecoder.decode("", ""), pageTimestamp)
                .execute(object : ResponseCallback<DynamicListBean>() {
                    override fun onSuccess(bean: DynamicListBean) {
                        // The cursor is kept before appending so the next page request sends it
                        // back.
                        pageTimestamp = bean.getPage_query_timestamp()
                        appendDynamicList(bean)
                    }

                    override fun onError(e: ApiException3) {
                        onLoadFailed(e.message)
                    }
                })
        }
    }

    /**
     * Keeps the server's order and drops any dynamic whose id was already seen, including repeats
     * within one response; for example, page 1 ids [a, b] followed by page 2 ids [b, c] appends
     * only c.
     */
    fun filterNewItems(bean: DynamicListBean): List<DynamicInfoBean> {
        val newItems = mutableListOf<DynamicInfoBean>()
        
        // 如果是下拉刷新，清空已加载的ID列表
        if (getPage() == 1) {
            // A first page starts a new run, so ids from earlier pages no longer block items.
            loadedIds.clear()
        }
        
        // 过滤出新的动态数据
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            for (i in 0 until bean.getList().size) {
                val currentId = bean.getList().get(i).getId()
                if (!loadedIds.contains(currentId)) {
                    // The id is recorded before the item is added, so a second copy later in the
                    // same list is skipped.
                    loadedIds.add(currentId!!)
                    newItems.add(bean.getList().get(i))
                }
            }
        }
        
        return newItems
    }

    /**
     * Only filtered items reach setListData, so fewer items than the page size can be appended.
     */
    private fun appendDynamicList(bean: DynamicListBean) {
        val newItems = filterNewItems(bean)
        setListData(newItems, "")
    }

    /**
     * Reads type, so newInstance must have set it before the adapter is created.
     */
    override fun createAdapter(): AppAdapter<DynamicInfoBean> {
        return DynamicListAdapter(requireContext(), type)
    }

    override fun initData() {
        // Returns without loading when less than 1000 ms have passed since the last run that went
        // through; for example, a last run at 5000 and now 5600 gives 600, so the call returns.
        val invaTime = System.currentTimeMillis() - lastRefreshTime
        if (invaTime < 1000) {
            return
        }
        lastRefreshTime = System.currentTimeMillis()
        // The first page goes through loadByType; later pages call requestList directly.
        if (getPage() == 1) {
            loadByType()
        } else {
            requestList()
        }
    }

    override fun onItemClick(
        recyclerView: RecyclerView?,
        itemView: View?,
        position: Int
    ) {
        //动态详情
        if (AppPermissions.isValidClick()) {
            // Opens the detail screen for the tapped dynamic only when
            // AppPermissions.isValidClick() returns true.
            DynamicDetailActivity.start(requireContext(), getAdapter()?.getItem(position))
        }
    }

    override fun initWidget() {
    }

    /**
     * Handles the follow request's result for one header row, holding that row's bean and the
     * position taken at tap time.
     */
    class FollowCallback(
        private val bean: FollowerListBean.ListBean?,
        private val fragment: DynamicListFragment,
        private val position: Int
    ) : ResponseCallback<Any>() {
        override fun onSuccess(o: Any) {
            // Flips the flag so that 1 becomes 0 and any other value becomes 1; then only that row
            // is redrawn.
            bean?.setIs_follow(if (bean.getIs_follow() == 1) 0 else 1)
            fragment.attentionAdapter?.notifyItemChanged(position)
        }

        override fun onError(e: ApiException3) {
            ToastUtils.show(e.message)
        }
    }

    companion object {
        /**
         * Type 0, and any value outside 1 to 3, leaves subType at 0.
         */
        fun newInstance(type: Int): DynamicListFragment {
            val fragment = DynamicListFragment()
            fragment.type = type
            when (type) {
                1 -> fragment.subType = 1
                2 -> fragment.subType = 0
                3 -> fragment.subType = 2
            }
            return fragment
        }
    }

    @Subscribe
    fun onUpdateDynamicEvent(event: UpdateDynamicEvent) {
        // A delete removes the first row with the event's id and stops, since removal shifts later
        // positions; an update copies the comment, like and share values into every matching row
        // and redraws each one.
        val data = getAdapter()?.getData()
        for (i in 0 until data!!.size) {
            if (getAdapter()?.getItem(i) != null) {
                val item = getAdapter()?.getItem(i)
                if (item?.getId() == event.getId()) {
                    if (event.isDeleteDynamic()) {
                        getAdapter()?.removeItem(i)
                        break
                    } else {
                        item?.setComment_num(event.getCommentNum())
                        item?.setIs_like(event.getIsLike())
                        item?.setLike_num(event.getLikeNum())
                        item?.setForwarding_num(event.getShareNum())
                        getAdapter()?.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
