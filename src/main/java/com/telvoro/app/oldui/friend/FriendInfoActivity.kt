/*
 * Shows another member's (or the signed-in member's own) home page. initView reads the user id
 * from the launch intent, sets up the collapsing header, the four-tab pager and pull-to-refresh.
 * loadMemberHome then fetches the member's home data over HTTP, keeps it in memberBean, and pushes
 * it into the header and into each fragment by its pager position. onValidClick uses the stored
 * bean to open chat, friend-apply, VIP or settings screens, so those actions do nothing useful
 * until the first successful load.
 */
package com.telvoro.app.oldui.friend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.telvoro.app.R
import com.telvoro.app.databinding.FriendInfoActivityBinding
import com.telvoro.app.entity.friend.MemberHomeBean
import com.telvoro.app.http.api.MemberHomeApi
import com.telvoro.app.ui.fragment.FriendDynamicFragment
import com.telvoro.app.ui.fragment.MineDetailFragment
import com.telvoro.app.ui.fragment.MineGiftFragment
import com.telvoro.app.ui.fragment.MineTopicFragment
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.vip.ui.activity.VipRightsActivity
import kotlin.math.abs
import unnamed.ImageLoader2
import unnamed.ChatHelper
import unnamed.HttpCallback2
import unnamed.Http
import unnamed.UserInfoManager
import unnamed.VipPrivacyManager
import unnamed.StringDecoder
import unnamed.setGone
import unnamed.setVisible

/**
 * 好友信息
 */
@Route(path = "/app/FriendInfoActivity")
class FriendInfoActivity : AppBindingActivity<FriendInfoActivityBinding>() {
    /**
     * Intent keys are built at class load by StringDecoder.
     */
    companion object {
        @JvmField
        val EXTRA_USER_ID: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_SOURCE: String = StringDecoder.decode("", "")

        /**
         * Only the user id extra is set here, so the profile loads for that id with no source
         * value.
         */
        fun start(context: Context, userId: String) {
            val launchIntent = Intent(context, FriendInfoActivity::class.java)
            launchIntent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(launchIntent)
        }
    }
    /**
     * Stays empty until initView, and the lazy pagerAdapter must not be built before then.
     */
    private var userId = ""
    /**
     * Null until the first successful request; the click handlers read it.
     */
    private var memberBean: MemberHomeBean? = null

    /**
     * 初始化view
     */
    override fun initView() {
        // A missing extra becomes an empty string, which then fails the self-check below and loads
        // with an empty id.
        userId = getString(EXTRA_USER_ID) ?: ""

        //设置状态栏导航栏
        ImmersionBar.setTitleBar(this, binding.rlSetting)
        // Posted so the bar's height and the padding added by ImmersionBar are measured first. For
        // example, 24px padding plus 56px height plus a 45dp value of 45px gives a minimum of
        // 125px, so the header stops collapsing with the title bar and tab strip still shown.
        binding.rlSetting.post{
            binding.collapsingToolbarLayout.minimumHeight = (binding.rlSetting.paddingTop + binding.rlSetting.height + resources.getDimension(
                R.dimen.dp_45)).toInt()
        }

        //判断是好友还是自己
        if (userId == UserInfoManager.getInstance().member.id) {
            binding.btnMore.setGone()
            binding.llButton.setGone()
        } else { //不是自己
            binding.btnMore.setVisible()
            binding.llButton.setVisible()
        }

        //初始化适配器列表
        binding.tabLayout.setTitles(listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        ))
        // Tab positions map one-to-one to pager pages, so the titles must stay in the same order
        // as the fragments in pagerAdapter.
        binding.tabLayout.selectTab(0)
        binding.tabLayout.setOnTabTitleClickListener { position -> binding.viewPager.currentItem = position }
        // This is the first access to the lazy adapter, and it comes after userId is set, so
        // FriendDynamicFragment gets the real id.
        binding.viewPager.adapter = pagerAdapter

        // A refresh reloads the header data and page 0's list. The spinner is cleared only by the
        // request callbacks.
        binding.refreshLayout.setOnRefreshListener {
            loadMemberHome()
            val frag = (pagerAdapter.getItem(0) as FriendDynamicFragment)
            frag.refresh()
        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The ratio runs from 0 when expanded to 1 when fully collapsed. For example, an
                // offset of -150 over a range of 300 gives alpha 0.5 for the title background and
                // the nickname.
                val offset = abs(verticalOffset) / appBarLayout!!.totalScrollRange.toFloat()
                binding.viewTitleBackground.alpha = offset
                binding.tvTitleNickName.alpha = offset
                // Between the two ends the enabled state is left as it was, so refresh only
                // changes at full collapse or full expansion.
                if (offset == 1f) {
                    binding.refreshLayout.isEnabled = false
                } else if (offset == 0f) {
                    binding.refreshLayout.isEnabled = true
                }
            }
        })

        // Clicks on these views reach onValidClick.
        setOnClickListener(binding.btnBack, binding.btnMore,
            binding.btnFriend, binding.btnChat, binding.btnGift)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Initial fetch; refreshes call the same method.
        loadMemberHome()
    }

    /**
     * The order 0 to 3 is relied on by casts in loadMemberHome, the refresh listener and the
     * btnMore result, so reordering these pages breaks those casts.
     */
    private val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy {
        FragmentPagerAdapter<AppFragment<*>>(this).apply {
            addFragment(FriendDynamicFragment.newInstance(userId))
            addFragment(MineDetailFragment())
            addFragment(MineGiftFragment())
            addFragment(MineTopicFragment.newInstance())
        }
    }

    /**
     * 获取个人信息
     */
    private fun loadMemberHome() {
        // Both callbacks stop the refresh spinner, whether the request fails or succeeds.
        Http.with(this)
            .api(MemberHomeApi(userId))
            .request(object : HttpCallback2<HttpData<MemberHomeBean?>>(this) {
                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    binding.refreshLayout.isRefreshing = false
                }

                override fun onSucceed(data: HttpData<MemberHomeBean?>) {
                    binding.refreshLayout.isRefreshing = false
                    // The bean is stored before the fragments are fed, so later clicks see the
                    // latest data.
                    memberBean = data.data
                    bindMemberData(memberBean)
                    (pagerAdapter.getItem(0) as FriendDynamicFragment).bindHeader(memberBean)
                    (pagerAdapter.getItem(1) as MineDetailFragment).bindMemberHome(memberBean)
                    (pagerAdapter.getItem(2) as MineGiftFragment).showMemberGifts(memberBean)
                    (pagerAdapter.getItem(3) as MineTopicFragment).loadSquareList(memberBean)
                }
            })
    }

    @SuppressLint("")
    fun bindMemberData(data: MemberHomeBean?) {
        // Header fields are bound only when info exists; counts and the topic number are handled
        // separately below.
        if (data?.info != null) {
            val infoBean = data.info
            ImageLoader2.loadCircleWithPlaceholder(context, URL.checkUrl(infoBean!!.avatar), R.drawable.ic_default_avatar, binding.ivAvatar)
            binding.tvNickName.text = infoBean.nickname
            binding.tvTitleNickName.text = infoBean.nickname
            binding.tvAge.text = infoBean.age
            // Any sex value other than the decoded one, including null, takes the else branch.
            if (infoBean.sex == StringDecoder.decode("", "")) {
                binding.llAge.shapeDrawableBuilder.setSolidGradientColors(Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", ""))).intoBackground()
                binding.ivSex.setImageResource(R.drawable.ic_sex_boy)
            } else {
                binding.llAge.shapeDrawableBuilder.setSolidGradientColors(Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", ""))).intoBackground()
                binding.ivSex.setImageResource(R.drawable.ic_sex_girl)
            }
            binding.tvId.text = StringDecoder.decode("", "") + infoBean.ping_id

            // Without vipinfo, the VIP badge and the privacy flag keep whatever state they had
            // before.
            if (null != data.vipinfo) {
                if (1 == data.vipinfo!!.is_vip) {
                    binding.ivVip.visibility = View.VISIBLE
                    binding.ivVip.setImageResource(R.drawable.ic_vip_vip_little)
                } else {
                    binding.ivVip.visibility = View.GONE
                }

                //设置是否显示vip特权
                VipPrivacyManager.getInstance().setVipHidden(StringDecoder.decode("", "") == infoBean.sex && data.vipinfo!!.is_vip != 1)
            }

            // Only is_friend equal to 1 counts as a friend; every other value shows the add-friend
            // button.
            if (infoBean.is_friend == 1) { //是好友
                binding.btnChat.setVisible()
                binding.btnGift.setVisible()
                binding.btnFriend.setGone()
            } else { //不是好友
                binding.btnChat.setGone()
                binding.btnGift.setGone()
                binding.btnFriend.setVisible()
            }
        }

        if (data?.count != null) {
            // Each null count falls back to a decoded default text.
            binding.tvFriendNum.text = data.count!!.friend ?: StringDecoder.decode("", "")
            binding.tvLikeNum.text = data.count!!.like_num ?: StringDecoder.decode("", "")
            binding.tvViewNum.text = data.count!!.view ?: StringDecoder.decode("", "")
        }

        // Set from the square list size on every call, even when info is missing.
        binding.tvTopicNum.text = data?.square_list?.size.toString()
    }

    /**
     * 当点击事件
     */
    override fun onValidClick(view: View) {
        super.onValidClick(view)
        // Null before the first load, which makes the handlers below pass nulls or skip.
        val info = memberBean?.info
        when (view) {
            binding.btnBack -> {
                finish()
            }
            binding.btnFriend -> {
                // VIP level 1 or the friend privilege opens the apply screen, and only once info
                // is loaded. Otherwise a dialog offers the VIP rights page.
                if (UserInfoManager.getInstance().vipLevel == 1 || UserInfoManager.getInstance().isFriendPrivilege) {

                    info?.run {
                        startActivity(FriendApplyActivity.newIntent(activity, id, nickname, StringDecoder.decode("", "")))
                    }
                } else {
                    ConfirmDialog.DialogBuilder(activity)
                        .setTitle(StringDecoder.decode("", ""))
                        .setMessage(StringDecoder.decode("", ""))
                        .setConfirmText(StringDecoder.decode("", ""))
                        .setListener(object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                startActivity(VipRightsActivity::class.java)
                            }
                        }).show()
                }
            }
            // Gift and chat both open the chat screen with this member's id, nickname and avatar.
            binding.btnGift, binding.btnChat -> {
                ChatHelper.startChat(activity, info?.id, info?.nickname,
                    URL.checkUrl(info?.avatar), false)
            }
            binding.btnMore -> {
                // Settings open only after data has loaded. A RESULT_OK refreshes page 0 only, not
                // the header.
                memberBean?.let {
                    startActivityForResult(FriendSetActivity.createIntent(activity, info), object : BaseActivity.ResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            if (resultCode == Activity.RESULT_OK) {
                                val frag = (pagerAdapter.getItem(0) as FriendDynamicFragment)
                                frag.refresh()
                            }
                        }
                    })
                }
            }
        }
    }
}
