package com.telvoro.app.oldui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.telvoro.app.R
import com.telvoro.app.oldui.home.dynamic.AddDynamicActivity
import com.telvoro.app.oldui.home.dynamic.DynamicMessageActivity
import com.telvoro.app.ui.activity.DynaminAuditActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.vip.ui.activity.VipRightsActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ImageSelectHelper
import unnamed.PrefsHelper
import unnamed.ShareHelper
import unnamed.StringDecoder
import unnamed.UserInfoManager
import unnamed.setVisible

class DynamicFragment: AppFragment<AppActivity>() {
    var listAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    var topicAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    override fun getLayoutId(): Int {
        return R.layout.dynamic_fragment
    }

    fun performLatestClick(view: DynamicFragment) {
        view.latestView!!.performClick()
    }

    val titleLayout: RelativeLayout? by lazy {
        findViewById<RelativeLayout>(R.id.rl_title)
    }

    val hotTopicView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_topic_hot)
    }

    val joinTopicView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_topic_join)
    }

    val recommendView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_recommend)
    }

    val latestView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_latest)
    }

    val nearbyView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_nearby)
    }

    val attentionView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_attention)
    }

    val auditButton: TextView? by lazy {
        findViewById<TextView>(R.id.btn_audit)
    }

    val topicLayout: LinearLayout? by lazy {
        findViewById<LinearLayout>(R.id.ll_topic)
    }

    val unreadView: View? by lazy {
        findViewById<View>(R.id.v_unread)
    }

    val topicPager: ViewPager? by lazy {
        findViewById<ViewPager>(R.id.viewPager_topic)
    }

    val tabViews: MutableList<TextView?> by lazy {
        mutableListOf(
            recommendView, latestView, nearbyView, attentionView
        )
    }

    val stickyPager: ViewPager? by lazy {
        findViewById<ViewPager>(R.id.stickyContentView)
    }

    fun selectTab(index : Int) {
        var tabIndex = index

        for (i in 0 until tabViews.size) {
            tabViews[i]!!.isSelected = i == tabIndex
            tabViews[i]!!.scaleX = if (i == tabIndex) 1.0f else .8f
            tabViews[i]!!.scaleY = if (i == tabIndex) 1.0f else .8f
        }
        stickyPager!!.currentItem = tabIndex
    }

    fun onTabClicked(index: Int) {
        if (stickyPager!!.currentItem == index) {
            val fragment = listAdapter?.getItem(index) as AppFragment<*>?
            (fragment as DynamicListFragment).refresh()
        } else {
            selectTab(index)
        }
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, titleLayout)
        setOnClickListener(
            hotTopicView,
            joinTopicView,
            recommendView,
            latestView,
            nearbyView,
            attentionView
        )
        setOnClickListener(
            R.id.iv_notice,
            R.id.iv_send_dynamic,
            R.id.btn_audit
        )
        listAdapter = FragmentPagerAdapter(childFragmentManager)
        listAdapter?.addFragment(
            DynamicListFragment.newInstance(0)
        )
        listAdapter?.addFragment(
            DynamicListFragment.newInstance(1)
        )
        listAdapter?.addFragment(
            DynamicListFragment.newInstance(2)
        )
        listAdapter?.addFragment(
            DynamicListFragment.newInstance(3)
        )
        stickyPager?.adapter = listAdapter
        stickyPager?.offscreenPageLimit = 3
        stickyPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

        })
        selectTab(0)

        topicAdapter = FragmentPagerAdapter(childFragmentManager)
        topicAdapter?.addFragment(
            DynamicTopicFragment.newInstance(StringDecoder.decode("", ""))
        )
        topicAdapter?.addFragment(
            DynamicTopicFragment.newInstance(StringDecoder.decode("", ""))
        )
        topicPager?.adapter = topicAdapter
        topicPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                
            }

            override fun onPageSelected(position: Int) {
                val fragment = topicAdapter?.getItem(position) as AppFragment<*>?
                (fragment as DynamicTopicFragment).refresh()
            }

        })
        selectTopicTab(0)
        updateUnreadVisibility()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun selectTopicTab(index: Int) {
        val isSelectedFirst = index == 0
        hotTopicView?.isSelected = isSelectedFirst
        hotTopicView?.scaleX = if (isSelectedFirst) 1.0f else .8f
        hotTopicView?.scaleY = if (isSelectedFirst) 1.0f else .8f
        joinTopicView?.isSelected = !isSelectedFirst
        joinTopicView?.scaleX = if (!isSelectedFirst) 1.0f else .8f
        joinTopicView?.scaleY = if (isSelectedFirst) .8f else 1.0f

        if (topicPager?.currentItem != index) {
            topicPager?.currentItem = index
        }
    }

    override fun initData() {
    }

    override fun onClick(view: View) {
        if (view == recommendView) {
            onTabClicked(0)
        } else if (view == latestView) {
            onTabClicked(1)
        } else if (view == nearbyView) {
            onTabClicked(2)
        } else if (view == attentionView) {
            onTabClicked(3)
        } else if (view == hotTopicView) {
            selectTopicTab(0)
        } else if (view == joinTopicView) {
            selectTopicTab(1)
        }
        when (view.id) {
            R.id.iv_notice -> {
                val intent = Intent(requireContext(), DynamicMessageActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), 0)
                startActivity(intent)
            }
            R.id.btn_audit -> {
                startActivity(DynaminAuditActivity::class.java)
            }
            R.id.iv_send_dynamic -> {
                if (UserInfoManager.instance.getVipLevel() == 0) {
                    ConfirmDialog.DialogBuilder(requireContext())
                        .setTitle(StringDecoder.decode("", ""))
                        .setMessage(StringDecoder.decode("", ""))
                        .setConfirm(StringDecoder.decode("", ""))
                        .setListener(object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                startActivity(VipRightsActivity::class.java)
                            }
                        })
                        .show()
                } else {
                    val resultCallback: BaseActivity.ResultCallback = object : BaseActivity.ResultCallback {
                        override fun onResult(resultCode: Int, intent: Intent?) {
                            if (resultCode == Activity.RESULT_OK) {
                                stickyPager!!.currentItem = 1
                                val fragment = listAdapter?.getItem(1) as AppFragment<*>?
                                (fragment as DynamicListFragment).refresh()
                            }
                        }
                    }
                    ShareHelper.getInstance()?.showPopupMenu(requireContext(), view, object : ShareHelper.SelectionListener {
                        override fun onSingleSelected(media: LocalMedia) {
                            (activity as BaseActivity).startActivityForResult(
                                AddDynamicActivity.newVideoIntent(activity, media.path),
                                resultCallback
                            )
                        }

                        override fun onMultiSelected(medias: List<LocalMedia>) {
                            val paths: MutableList<String> = ArrayList()
                            for (media in medias) {
                                paths.add(ImageSelectHelper.getRealPath(media))
                            }
                            (activity as BaseActivity).startActivityForResult(
                                AddDynamicActivity.newPicIntent(activity, paths),
                                resultCallback
                            )
                        }

                        override fun onCancelled() {
                            (activity as BaseActivity).startActivityForResult(AddDynamicActivity.newIntent(activity, 0),resultCallback)
                        }
                    })
                }
            }
        }
    }

    @Subscribe
    fun clickLatest(msg: String) {
        if (StringDecoder.decode("", "") == msg) {
            latestView!!.postDelayed({ performLatestClick(this) }, 300)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: String) {
        if (StringDecoder.decode("", "") == msg) {
            updateUnreadVisibility()
        }
    }

    fun updateUnreadVisibility() {
        val unreadCount = PrefsHelper.getValue(activity, StringDecoder.decode("", "") + UserInfoManager.instance.getMember()?.id, 0) as Int?
        if ((unreadCount ?: 0) > 0) {
            unreadView?.visibility = View.VISIBLE
        } else {
            unreadView?.visibility = View.GONE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (UserInfoManager.instance.getMember().app_admin == 1) {
            auditButton?.let { it.setVisible() }
        }
    }
}
