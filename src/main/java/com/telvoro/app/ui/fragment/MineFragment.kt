/*
 * Shows the signed-in member's own profile: a collapsing header with avatar, nickname, sex, age
 * and ID, four counters, and a four-page tab pager. initView wires the views, listeners and
 * EventBus registration. initData binds the member cached in UserInfoManager, then requests
 * MemberAboutApi and MemberHomeApi. The profile reply updates the cache and the header. The home
 * reply fills the counters and hands the same data to the detail, gift and topic pages by adapter
 * index. Pull-to-refresh, results from the edit and VIP screens, EventBus messages and a flag
 * checked in onResume all lead back to loadMemberInfo.
 */
package com.telvoro.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.telvoro.app.R
import com.telvoro.app.entity.friend.MemberHomeBean
import com.telvoro.app.http.api.MemberAboutApi
import com.telvoro.app.http.api.MemberHomeApi
import com.telvoro.app.oldui.message.UserRelationActivity
import com.telvoro.app.oldui.widght.TitleTabLayout
import com.telvoro.app.ui.activity.GetPraiseActivity
import com.telvoro.app.ui.activity.HomeActivity
import com.telvoro.app.ui.activity.MineDetailActivity
import com.telvoro.app.ui.activity.PromoCodeActivity
import com.telvoro.app.ui.activity.SettingActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.Event
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.vip.ui.activity.VipRightsActivity
import com.telvoro.widget.layout.NoScrollViewPager
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppPermissions
import unnamed.CustomerServiceConfig
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.ImageLoader2
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.UserInfoManager
import unnamed.VipState
import kotlin.math.abs

/**
 *    desc   : 我的
 */
class MineFragment : AppFragment<HomeActivity>() {

    companion object {

        fun create(): MineFragment {
            return MineFragment()
        }
    }

    private val refreshLayout: SwipeRefreshLayout? by lazy { findViewById(R.id.refreshLayout) }
    private val settingLayout: RelativeLayout? by lazy { findViewById(R.id.rl_setting) }
    private val titleBackground: View? by lazy { findViewById(R.id.view_title_background) }
    private val titleAvatar: ImageView? by lazy { findViewById(R.id.iv_title_avatar) }
    private val titleNickName: TextView? by lazy { findViewById(R.id.tv_title_nickName) }
    private val appBarLayout: AppBarLayout? by lazy { findViewById(R.id.app_bar_layout) }
    private val collapsingToolbar: CollapsingToolbarLayout? by lazy { findViewById(R.id.collapsingToolbarLayout) }
    private val avatarView: ImageView? by lazy { findViewById(R.id.iv_avatar) }
    private val vipIcon: ImageView? by lazy { findViewById(R.id.iv_vip) }
    private val nickNameView: TextView? by lazy { findViewById(R.id.tv_nickName) }
    private val idView: TextView? by lazy { findViewById(R.id.tv_id) }
    private val ageLayout: ShapeLinearLayout? by lazy { findViewById(R.id.ll_age) }
    private val sexIcon: ImageView? by lazy { findViewById(R.id.iv_sex) }
    private val ageView: TextView? by lazy { findViewById(R.id.tv_age) }
    private val likeNumView: TextView? by lazy { findViewById(R.id.tv_like_num) }
    private val friendNumView: TextView? by lazy { findViewById(R.id.tv_friend_num) }
    private val topicNumView: TextView? by lazy { findViewById(R.id.tv_topic_num) }
    private val viewNumView: TextView? by lazy { findViewById(R.id.tv_view_num) }
    private val tabLayout: TitleTabLayout? by lazy { findViewById(R.id.tabLayout) }
    private val viewPager: NoScrollViewPager? by lazy { findViewById(R.id.viewPager) }
    /**
     * Page order is relied on elsewhere: refreshAll and loadMemberHome cast getItem(0) to
     * getItem(3) to these exact types, so reordering or inserting a page makes those casts throw
     * ClassCastException.
     */
    private val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy {
        FragmentPagerAdapter<AppFragment<*>>(this).apply {
            add(MineDynamicFragment())//动态
            add(MineDetailFragment())//详情
            add(MineGiftFragment())//礼物
            add(MineTopicFragment.newInstance())//话题主页的fragment
        }
    }

    /**
     * The last profile bound to the header. It is null until the cache or MemberAboutApi supplies
     * one, and setUserVisibleHint reloads while it is still null.
     */
    private var member: MemberBean? = null
    /**
     * Set by onEvent on a matching event and cleared in onResume, so the reload waits until the
     * screen is resumed.
     */
    private var needsRefresh = false


    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun initView() {
        // Pads the settings bar below the status bar; adjustToolbarHeight later reads that top
        // padding.
        ImmersionBar.setTitleBar(this, settingLayout)
        member = UserInfoManager.getInstance().getMember()
        // Posted so the settings bar has been laid out and has a real height when the collapsing
        // toolbar's minimum height is computed.
        settingLayout?.post { adjustToolbarHeight() }
        // Four titles, one for each pager page in the order they were added to pagerAdapter.
        tabLayout?.setTitles(
            arrayListOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        )
        tabLayout?.selectTab(0)
        // A tab click only sets the pager's current item to the tapped index.
        tabLayout?.setOnTabTitleClickListener { selectTab(it) }
        viewPager?.adapter = pagerAdapter
        refreshLayout?.setOnRefreshListener { refreshAll() }
        // Drives the fade-in of the collapsed title and the enabling of pull-to-refresh as the
        // header scrolls.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            onOffsetChanged(layout, verticalOffset)
        })
        // Every id registered here needs a branch in onClick, because any id without one reaches
        // the throwing else branch.
        setOnClickListener(
            R.id.rl_setting, R.id.btn_edit, R.id.btn_invite, R.id.btn_member,
            R.id.ll_friend, R.id.ll_topic, R.id.ll_like, R.id.ll_view
        )
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Shows cached data at once; the network replies below overwrite it when they arrive.
        member?.let { bindMember(it) }
        loadMemberInfo()
        loadMemberHome()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_setting -> {
                startActivity(SettingActivity::class.java)
            }
            R.id.ll_like -> {
                startActivity(GetPraiseActivity::class.java)
            }
            R.id.ll_view -> {
                // The attached activity is asserted non-null here, so a tap while the fragment is
                // detached throws.
                startActivity(UserRelationActivity.createIntent(getAttachActivity()!!, 4))
            }
            R.id.btn_edit -> {
                // Only RESULT_OK from the edit screen reloads the profile; a cancel leaves the
                // header as it is.
                getAttachActivity()?.startActivityForResult(MineDetailActivity::class.java, object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            loadMemberInfo()
                        }
                    }
                })
            }
            R.id.btn_member -> {
                // After a VIP change, the profile reload refreshes the VIP icon and VipState in
                // bindMember, and HomeActivity is asked to refresh its love fragment.
                getAttachActivity()?.startActivityForResult(VipRightsActivity::class.java, object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            loadMemberInfo()
                            getAttachActivity()?.refreshLoveFragment()
                        }
                    }
                })
            }
            R.id.btn_invite -> {
                startActivity(PromoCodeActivity::class.java)
            }
            // Friend and topic taps take no action; listing them keeps them out of the throwing
            // branch.
            R.id.ll_topic, R.id.ll_friend -> {}
            else -> {
                // Fails loudly for a registered id with no branch and appends the id to the
                // message.
                throw IllegalStateException(StringDecoder.decode("", "") + view.id)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<Boolean>?) {
        Logger.log(StringDecoder.decode("", ""), event.toString())
        // Only records that a reload is needed; onResume performs it.
        if (event?.index == StringDecoder.decode("", "")) {
            needsRefresh = true
        }
    }

    /**
     * One message starts a network reload of the profile; the other rebinds the header from the
     * cache without a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: String) {
        if (StringDecoder.decode("", "") == msg) {
            loadMemberInfo()
        }
        if (StringDecoder.decode("", "") == msg) {
            member = UserInfoManager.getInstance().getMember()
            bindMember(member)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared even when loadMemberInfo returns early on its isValidClick check.
        if (needsRefresh) {
            loadMemberInfo()
            needsRefresh = false
        }
    }

    /**
     * 设置title高度
     */
    private fun adjustToolbarHeight() {
        collapsingToolbar?.let {
            // Example: a 24px status-bar padding plus a 48px bar height gives 72, and with dp_45
            // at 135px the minimum is 207px. The collapsed header therefore keeps the settings bar
            // and that extra height visible.
            val settingHeight = (settingLayout?.paddingTop ?: 0) + (settingLayout?.height ?: 0)
            val margin = resources.getDimension(R.dimen.dp_45)
            it.minimumHeight = (settingHeight + margin).toInt()
        }
    }

    private fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 (expanded) to minus totalScrollRange (collapsed). For
        // example, -150 over a range of 300 gives 0.5. A zero range gives NaN, which matches
        // neither branch.
        val scale = abs(verticalOffset).toFloat() / layout.totalScrollRange
        titleBackground?.alpha = scale
        titleAvatar?.alpha = scale
        titleNickName?.alpha = scale
        // Only the two extremes toggle refresh. In-between values keep the last state, so after a
        // full collapse pull-to-refresh stays off until the header is fully expanded again.
        when (scale) {
            1f -> refreshLayout?.isEnabled = false
            0f -> refreshLayout?.isEnabled = true
        }
    }

    private fun selectTab(position: Int) {
        viewPager?.currentItem = position
    }

    /**
     * 刷新数据
     */
    private fun refreshAll() {
        // The spinner started by the pull is stopped only in loadMemberHome's callbacks.
        loadMemberInfo()
        loadMemberHome()
        (pagerAdapter.getItem(0) as MineDynamicFragment).refresh()//刷新动态的数据
    }

    /**
     * 个人信息
     */
    fun loadMemberInfo() {
        // Returns without sending a request when isValidClick() is false, and callers are not told
        // that the reload was skipped.
        if (!AppPermissions.isValidClick()) {
            return
        }

        Http.with(this)
            .api(MemberAboutApi())
            .request(object : HttpCallback2<HttpData<MemberBean>>(this) {
                override fun onSucceed(data: HttpData<MemberBean>) {
                    // A null payload is still stored and cached; bindMember then returns early.
                    member = data.data
                    UserInfoManager.getInstance().setMember(member)
                    bindMember(member)
                    // The prompt to complete the profile is shown after each successful load while
                    // bio authentication is not done. Confirming it starts the step-4 flow through
                    // PerfectInfoDialogListener.
                    if (!UserInfoManager.getInstance().isBioAuthed()) {
                        // 弹窗 启动全资料填写
                        val builder = ConfirmDialog.DialogBuilder(requireContext())
                        builder.setTitle(StringDecoder.decode("", "")).setMessage(StringDecoder.decode("", ""))
                            .setConfirm(StringDecoder.decode("", ""))
                            .setListener(PerfectInfoDialogListener(this@MineFragment))
                            .show()
                    }
                }

                // Adds nothing beyond the base callback's end handling.
                override fun onEnd(call: Call) {
                    super.onEnd(call)
                }
            })
    }

    /**
     * 其他信息
     */
    private fun loadMemberHome() {
        // Uses the id of the cached member rather than the member field.
        Http.with(this)
            .api(MemberHomeApi(UserInfoManager.getInstance().getMember().id))
            .request(object : HttpCallback2<HttpData<MemberHomeBean>>(this) {
                // Stops the spinner on failure too, so a failed pull does not keep spinning.
                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    refreshLayout?.isRefreshing = false
                }

                override fun onSucceed(data: HttpData<MemberHomeBean>) {
                    refreshLayout?.isRefreshing = false
                    // Counters come straight from the count strings. The topic count is the size
                    // of square_list, so three squares show "3".
                    data.data?.let { bean ->
                        bean.count?.let {
                            friendNumView?.text = it.friend
                            likeNumView?.text = it.like_num
                            viewNumView?.text = it.view
                        }
                        // The pages below get data.data even when it is null, so each page handles
                        // a null payload itself.
                        topicNumView?.text = "${bean.square_list.size}"
                    }
                    (pagerAdapter.getItem(1) as MineDetailFragment).bindMemberHome(data.data)
                    (pagerAdapter.getItem(2) as MineGiftFragment).showMemberGifts(data.data)
                    (pagerAdapter.getItem(3) as MineTopicFragment).loadSquareList(data.data)//话题主页的fragment
                }
            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads the profile when the page becomes visible and no member has been bound yet.
        if (isVisibleToUser && member == null) {
            loadMemberInfo()
        }
    }

    private fun bindMember(bean: MemberBean?) {
        // Nothing in the header changes unless the profile has a non-empty id.
        if (bean == null || TextUtils.isEmpty(bean.id)) {
            return
        }
        // The header avatar and the collapsed-title avatar get the same circular image, with the
        // default avatar as placeholder.
        ImageLoader2.loadCircleWithPlaceholder(
            getAttachActivity()!!,
            URL.checkUrl(member!!.avatar),
            R.drawable.ic_default_avatar,
            avatarView!!
        )
        ImageLoader2.loadCircleWithPlaceholder(
            getAttachActivity()!!,
            URL.checkUrl(member!!.avatar),
            R.drawable.ic_default_avatar,
            titleAvatar!!
        )
        nickNameView?.text = member!!.nickname
        titleNickName?.text = member!!.nickname
        // Any sex value other than the matched one, including null, takes the else branch's
        // gradient and icon.
        if (member?.sex == StringDecoder.decode("", "")) {//boy
            ageLayout?.shapeDrawableBuilder
                ?.setSolidGradientColors(Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")))
                ?.intoBackground()
            sexIcon?.setImageResource(R.drawable.ic_sex_boy)
        } else {
            ageLayout?.shapeDrawableBuilder
                ?.setSolidGradientColors(Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")))
                ?.intoBackground()
            sexIcon?.setImageResource(R.drawable.ic_sex_girl)
        }
        ageView?.text = bean.age
        idView?.let {
            // The pretty number is shown when present. A null or empty one falls back to ping_id,
            // and each form has its own decoded prefix.
            val id = bean.use_pretty_number_number
            it.text = StringBuilder().apply {
                if (id.isNullOrEmpty()) {
                    append(StringDecoder.decode("", ""))
                    append(bean.ping_id)
                } else {
                    append(StringDecoder.decode("", ""))
                    append(bean.use_pretty_number_number)
                }
            }.toString()
        }

        // When vipinfo is null, the VIP icon keeps its previous visibility and VipState is not
        // updated.
        bean.vipinfo?.let {
            if (1 == it.is_vip) {
                vipIcon!!.visibility = View.VISIBLE
                vipIcon!!.setImageResource(R.drawable.ic_vip_vip_little)
            } else {
                vipIcon!!.visibility = View.GONE
            }
            // Marks the state as limited only for the matched sex without VIP; every other
            // combination clears it.
            VipState.getInstance()
                .setLimited(StringDecoder.decode("", "") == member!!.sex && it.is_vip != 1)
        }
        // Only sets the flag on this bean object when customer service is enabled; it is never
        // reset here.
        if (CustomerServiceConfig.isEnabled(requireContext())) {
            bean.is_show_customer_service = 1
        }
    }
}
