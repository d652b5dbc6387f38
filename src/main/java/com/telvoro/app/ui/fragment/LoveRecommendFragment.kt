/*
 * Shows a paged list of recommended members from LoveApi.homeRecommend, lets the user like or
 * dislike the current member, filter the list, add them as a friend, chat or say hi, and appends
 * that member's dynamics when the list is scrolled to its end. initView seeds queryParams and
 * wires the adapter and scroll listeners; initData loads page `page` with queryParams and makes
 * the first returned member the current homeData. Like and dislike from the adapter move homeData
 * to the next member and report the choice through sendLike. page, homeData, loadingMore,
 * emptyState, homePage and queryParams are shared by all these paths; the filter and VIP-return
 * paths reset page to 1 and emptyState to false before calling initData. queryParams is lateinit,
 * so initView must run before initData or any filter path reads it.
 */
package com.telvoro.app.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.telvoro.app.R
import com.telvoro.app.entity.friend.MemberHomeBean
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.entity.home.HobbyBean
import com.telvoro.app.http.api.LoveApi
import com.telvoro.app.http.model.HomeData
import com.telvoro.app.http.model.HomePage
import com.telvoro.app.oldui.friend.FriendApplyActivity
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity
import com.telvoro.app.ui.activity.HomeActivity
import com.telvoro.app.ui.adapter.HomeDataAdapter
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.Event
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.widget.StatusLayout
import com.telvoro.maplib.MapManager
import com.telvoro.vip.ui.activity.VipRightsActivity
import com.telvoro.widget.view.ScaleImageView
import com.zhouyou.http.cache.model.CacheMode
import org.greenrobot.eventbus.EventBus
import unnamed.DynamicItem
import unnamed.FilterDialog
import unnamed.Logger
import unnamed.UserInfoManager
import unnamed.StringDecoder
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ChatHelper
import unnamed.StatusAction
import unnamed.ResponseCallback
import unnamed.setGone
import unnamed.setInvisible
import unnamed.setVisible
import java.util.ArrayList
import java.util.HashMap

class LoveRecommendFragment : AppFragment<HomeActivity>(), StatusAction {

    companion object {
        fun newInstance(): LoveRecommendFragment {
            return LoveRecommendFragment()
        }
    }

    /**
     * Each view is looked up on first access, so these must not be read before the layout from
     * getLayoutId is inflated; callers use ?. because the lookup may yield null.
     */
    private val statusLayout by lazy { findViewById<StatusLayout>(R.id.hl_status_hint) }//状态提示
    private val titleLayout by lazy { findViewById<RelativeLayout>(R.id.rl_title) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val bottomLayout by lazy { findViewById<LinearLayout>(R.id.ll_bottom) }
    private val addButton by lazy { findViewById<ScaleImageView>(R.id.tv_add) }
    private val chatButton by lazy { findViewById<ScaleImageView>(R.id.tv_chat) }
    private val hiButton by lazy { findViewById<ScaleImageView>(R.id.tv_hi) }

    // adapter 使用懒加载，在首次使用时初始化
    private val adapter by lazy {
        HomeDataAdapter(requireContext())
    }

    /**
     * Last successful recommend response; its is_vip gates the add button in onClick and the
     * filter in filterClick.
     */
    private var homePage: HomePage? = null

    /**
     * Member currently acted on: set to the first item of a non-empty page, to `next` after like
     * or dislike, and possibly by sendLike's error path; while null, no dynamics are loaded on
     * scroll and the add button opens nothing.
     */
    private var homeData: HomeData? = null

    /**
     * 1-based page for homeRecommend: onLoadMore increments it, an error above page 1 decrements
     * it, filtering or returning from the VIP screen resets it to 1, and an empty page sets it to
     * 0 so that the next onLoadMore asks for page 1 again (page 3 empty -> 0 -> onLoadMore -> 1).
     */
    private var page: Int = 1

    /**
     * Blocks the scroll listener from requesting the same member's dynamics twice; only onLike and
     * onDislike clear it, when homeData moves on.
     */
    private var loadingMore: Boolean = false

    //列表条目选中操作
    private fun onItemSelected(position: Int) {
        if (adapter.getItem(position).type == 8) {
            val item: DynamicItem = adapter.getItem(position) as DynamicItem
            val dynamic: DynamicInfoBean = item.data as DynamicInfoBean
            if (dynamic.type == 0) {
                DynamicDetailActivity.start(requireContext(), dynamic.dynamic_id)
            } else if (dynamic.type == 1) {
            }
        }

    }

    /**
     * Filter conditions sent with every homeRecommend call; created in initView and replaced whole
     * by each FilterDialog result.
     */
    private lateinit var queryParams: MutableMap<String, Any>

    override fun getLayoutId(): Int {
        return R.layout.love_recommend_fragment
    }

    override fun initView() {
        // 初始化参数
        queryParams = HashMap()
        // 根据当前用户的性别设置默认筛选条件
        val member = UserInfoManager.getInstance().member
        val sex = member?.sex
        // Null when there is no member or no sex; Integer.parseInt throws NumberFormatException if
        // sex is not a number.
        val sexInt = if (member != null && sex != null) Integer.parseInt(sex) else null

        // Sex 1, sex 2 and any other value (including null) each put one default entry into
        // queryParams.
        when (sexInt) {
            1 -> {
                this.queryParams.put(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            }

            2 -> {
                this.queryParams.put(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            }

            else -> {
                this.queryParams.put(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            }

        }

        // ImmersionBar pads the title layout by the status bar height so it is not drawn under the
        // status bar.
        ImmersionBar.setTitleBar(this, titleLayout)

        // 设置控件的点击事件监听器
        setOnClickListener(R.id.tv_add, R.id.tv_hi, R.id.tv_chat, R.id.iv_screen)

        // 设置RecyclerView的布局管理器
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // 设置条目的点击事件监听器
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                onItemSelected(position)
            }
        })

        // 设置适配器的HomeData交互事件监听器
        adapter.setHomeEventListener(object : HomeDataAdapter.HomeEventListener {
            // The adapter hands over the dismissed member and the one after it; homeData moves to
            // `next` and loadingMore clears, so reaching the list end loads the new member's
            // dynamics. Like type 2 is sent for a dislike.
            override fun onDislike(data: HomeData?, next: HomeData?) {
                loadingMore = false
                homeData = next
                Logger.d(StringDecoder.decrypt("", ""), data?.nickname, homeData?.nickname)
                sendLike(2, data?.id)
                updateActionButtons()
            }

            // Same as onDislike but reports like type 1.
            override fun onLike(data: HomeData?, next: HomeData?) {
                loadingMore = false
                homeData = next
                Logger.d(StringDecoder.decrypt("", ""), data?.nickname, homeData?.nickname)
                sendLike(1, data?.id)
                updateActionButtons()
            }

            override fun onDynamicClick(position: Int) {
                onItemSelected(position)
            }

            // Asks initData for the following page; onError rolls page back if that request fails.
            override fun onLoadMore() {
                // 加载下一页数据
                page++
                Logger.d(StringDecoder.decrypt("", ""), page)
                initData()
            }
        })

        // 设置RecyclerView的适配器
        recyclerView?.adapter = adapter

        // 设置RecyclerView的滚动事件监听器
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 未在加载时，判断是否滚到底部，如果是则加载用户动态
                if (!loadingMore && homeData != null && isLastItemVisible(recyclerView)) {
                    loadingMore = true
                    loadMemberDynamic(homeData?.id)
                }
                // 判断是否滚动过了第一个item，调整底部布局的显隐
                if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() > 0) {
                    bottomLayout?.setVisible()
                } else {
                    bottomLayout?.setInvisible()

                }
            }
        })

    }

    /**
     * getAttachActivity()!! throws if the fragment is detached; queryParams is cast to the
     * nullable-key map type homeRecommend takes.
     */
    override fun initData() {
        LoveApi.homeRecommend(getAttachActivity()!!, page, queryParams as Map<String?, Any?>,
            object : ResponseCallback<HomePage>() {

                override fun onSuccess(body: HomePage) {
                    this@LoveRecommendFragment.homePage = body
                    // Old items are cleared on page 1 only if the previous load was not empty;
                    // after an empty result the next page-1 load skips clearData.
                    if (1 == page && (!emptyState)) {//首次加载时清空旧数据
                        adapter.clearData()
                    }
                    //如果首次加载，并且无数据，刷新无数据页面
                    if (1 == page) {
                        // An empty first page shows the empty state, and its retry action clicks
                        // iv_screen, which goes through onClick to filterClick.
                        if (body.list.isNullOrEmpty()) {
                            showEmpty(StringDecoder.decrypt("", ""))
                            //设置点击触发筛选弹窗
                            showRetry(StringDecoder.decrypt("", ""), object : StatusLayout.OnRetryListener {
                                override fun onRetry(layout: StatusLayout) {
                                    val screen = findViewById<View>(R.id.iv_screen)
                                    screen?.performClick()
                                }
                            })
                        }
                    }

                    // setDatas runs for empty and non-empty results alike; only a non-empty result
                    // changes homeData and hides the status layout.
                    adapter.setDatas(body.list)
                    if (body.list.isNullOrEmpty().not()) {//非空
                        emptyState = false
                        homeData = body.list!![0]
                        updateActionButtons()
                        showComplete()
                    } else {
                        // With page 0, the next onLoadMore requests page 1 again, and emptyState
                        // makes that page-1 success skip clearData.
                        page = 0
                        emptyState = true
                    }
                }

                override fun onError(e: ApiException3) {
                    // Undoes onLoadMore's increment so the same page is asked for next time; page
                    // 1 is never lowered.
                    if (page > 1) page--
                    toast(e.message)
                }

            })
    }

    /**
     * True when at least one child is laid out and the last visible position is the final adapter
     * position: 10 items with position 9 visible gives true. With no items,
     * findLastVisibleItemPosition returns -1, which equals 0 - 1, so the childCount check is what
     * makes an empty list return false.
     */
    fun isLastItemVisible(recyclerView: RecyclerView): Boolean {
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        recyclerView.scrollState
        return visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1
    }

    // 根据好友关系显示或隐藏添加按钮
    fun updateActionButtons() {
        if (homeData?.is_friend == 1) {
            addButton?.setGone()
        } else {
            addButton?.setVisible()
        }
    }

    /**
     * 通过MemberId获取部分用户动态列表
     */
    fun loadMemberDynamic(userId: String?) {
        Logger.d(StringDecoder.decrypt("", ""), homeData?.nickname)
        HttpClient2.post(URL.Member.member_home_dynamic)
            .param(StringDecoder.decrypt("", ""), userId)
            .param(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            .param(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            .execute(object : ResponseCallback<MemberHomeBean.DynamicBean>() {
                override fun onSuccess(body: MemberHomeBean.DynamicBean) {
                    adapter.addDynamicInfos(homeData?.is_friend ?: 0, body.data)
                }

                override fun onError(e: ApiException3) {
                    toast(e.message)
                }
            })
    }

    /**
     * 加载用户可以选择的兴趣爱好
     */

    private var hobbies: MutableList<HobbyBean> = ArrayList()
    /**
     * Nothing is requested when no activity is attached; the request is registered with the
     * activity through addDisposable and uses FIRSTCACHE with a keyed cache and cacheTime 300. On
     * success it stores the hobbies and opens the same FilterDialog as filterClick.
     */
    private fun loadHobbies() {
        val homeActivity = getAttachActivity()
        homeActivity?.addDisposable(
            HttpClient2.post(StringDecoder.decrypt("", ""))
                .cacheMode(CacheMode.FIRSTCACHE)
                .cacheKey(StringDecoder.decrypt("", ""))
                .cacheTime(300L)
                .execute(object : ResponseCallback<MutableList<HobbyBean>>() {
                    override fun onSuccess(body: MutableList<HobbyBean>) {
                        hobbies = body
                        FilterDialog.Builder(
                            requireContext(),
                            queryParams,
                            hobbies, object : FilterDialog.Listener {
                                override fun onFilter(data: Map<String, Any>?) {
                                    // data!! throws if the dialog reports null; page 1 with
                                    // emptyState false makes initData clear the old list before
                                    // showing the filtered one.
                                    queryParams = data!!.toMutableMap()
                                    page = 1
                                    emptyState = false
                                    initData() // 重新加载数据
                                }
                            })
                            .prepare().show()
                    }

                    override fun onError(e: ApiException3) {
                        toast(e.message)
                    }
                })
        )
    }

    /**
     * Gives StatusAction the hl_status_hint layout that showEmpty, showRetry and showComplete in
     * initData work on.
     */
    override fun findStatusLayout(): StatusLayout? = statusLayout

    override fun onClick(v: View) {
        // 判断点击了哪个按钮
        when (v.getId()) {
            // 点击了筛选按钮
            R.id.iv_screen -> {
                filterClick()
            }
            // 点击了添加按钮
            R.id.tv_add -> {
                // 判断用户是否已经是VIP或拥有优先权限
                // 如果不是VIP并且没有权限，显示VIP提示弹窗
                val isVipOrHasPrivilege =
                    (homePage?.is_vip == 1) || (UserInfoManager.getInstance()
                        .isFriendPrivilege)
                // Passes when homePage.is_vip is 1 or the user holds friend privilege; before any
                // page has loaded only the privilege counts. Otherwise the VIP dialog opens with
                // refreshHome true.
                if ((!isVipOrHasPrivilege)) {
                    temp_dialog(requireContext(), true)
                    return
                }

                // 判断当前是否已经加载了homeData
                // 如果已加载，跳转到FriendApplyActivity
                if (null != homeData) {
                    startActivity(
                        FriendApplyActivity.newIntent(
                            activity,
                            homeData?.id,
                            homeData?.nickname,
                            StringDecoder.decrypt("", ""),
                        )
                    )
                }
            }
            // 点击了聊天按钮
            R.id.tv_chat -> {
                // 判断当前是否为好友关系
                // 如果是好友关系直接发起聊天
                if (null != homeData && homeData?.is_friend == 1) {
                    ChatHelper.startChat(
                        activity,
                        homeData?.id,
                        homeData?.nickname,
                        URL.checkUrl(homeData?.avatar),
                        false
                    )
                    return
                }

                // 否则发起私聊请求
                ChatHelper.requestPrivateChat(
                    getActivity() as BaseActivity,
                    homeData?.id,
                    homeData?.nickname,
                    homeData?.avatar,
                )
            }
            // 点击了hi按钮
            R.id.tv_hi -> {
                // sendHi is only called when the adapter holds data.
                if (this.adapter.getDataCount() > 0) {
                    this.adapter.sendHi()
                }
            }
        }
    }

    /**
     * Confirming opens VipRightsActivity for a result; any result, whatever its code, reloads page
     * 1 from scratch, and refreshHome additionally asks HomeActivity to refreshLoveFragment (true
     * from the add button, false from the filter).
     */
    private fun temp_dialog(context: Context, refreshHome: Boolean) {
        // 显示VIP提示弹窗
        ConfirmDialog.DialogBuilder(context)
            .setTitle(StringDecoder.decrypt("", ""))
            .setMessage(StringDecoder.decrypt("", ""))
            .setConfirm(StringDecoder.decrypt("", ""))
            .setListener(object : ConfirmDialog.Listener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // 启动VIP权益界面
                    (activity as BaseActivity).startActivityForResult(VipRightsActivity::class.java, object :
                        BaseActivity.ResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            // 如果Activity返回了结果，则刷新Fragment
                            page = 1
                            emptyState = false
                            initData()
                            if (refreshHome) {
                                val homeActivity = getAttachActivity()
                                homeActivity?.refreshLoveFragment()
                            }
                        }
                    })
                }

            }).show()
    }

    fun filterClick() {
        // Blocks only when a page has loaded and is_vip is exactly 0; a null homePage or null
        // is_vip lets the filter open, unlike the add button's gate.
        val vip = homePage != null && homePage?.is_vip != null && homePage?.is_vip == 0

        if (vip) {
            temp_dialog(requireContext(), false)
            return
        }

        // 打开筛选弹窗
        if (hobbies.size > 0) {
            FilterDialog.Builder(
                requireContext(),
                queryParams,
                hobbies, object : FilterDialog.Listener {
                    override fun onFilter(data: Map<String, Any>?) {
                        queryParams = data!!.toMutableMap()
                        page = 1
                        emptyState = false
                        initData() // 重新加载数据
                    }

                })
                .prepare().show()
        } else
            loadHobbies()
    }


    /**
     * likeType is 1 from onLike and 2 from onDislike; the current longitude and latitude from
     * MapManager go with it. Success posts an Event with TRUE on the default EventBus.
     */
    fun sendLike(likeType: Int, likeId: String?) {
        LoveApi.like(
            getAttachActivity()!!,
            likeType,
            likeId,
            MapManager.getInstance().longitude,
            MapManager.getInstance().getLatitude(),

            object : ResponseCallback<Any>() {
                override fun onSuccess(body: Any?) {
                    EventBus.getDefault().post(Event(StringDecoder.decrypt("", ""), java.lang.Boolean.TRUE))
                }

                override fun onError(e: ApiException3?) {
                    toast(e?.message)
                    //如果还有数据，切换到下一条
                    if (adapter.getDataCount() > 0) {
                        // When getNextData returns null, run is skipped and homeData stays as it
                        // was.
                        val nextHomeData = adapter.getNextData()
                        nextHomeData?.run {
                            homeData = nextHomeData
                            updateActionButtons()
                        }
                    }

                }

            })
    }


    /**
     * True after a page came back with no items; while set, the next page-1 success skips
     * adapter.clearData, and filtering or returning from the VIP screen resets it to false.
     */
    private var emptyState: Boolean = false
}
