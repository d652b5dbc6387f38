/*
 * Shows pending friend and group applications as two ViewPager pages, with tab headers kept in
 * step with the current page and badges that show how many applications are pending. The activity
 * registers with EventBus in initView and unregisters in onDestroy, and a matching string event
 * refreshes the badges. The friend count is an integer read from preferences under a key that ends
 * with the current user's id. The group count is the number of that user's GroupJoinApplyBean rows
 * in LitePal whose operate is 0. Swiping pages and tapping headers both update the same selected
 * state.
 */
package com.telvoro.app.oldui.friend

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupJoinApplyBean
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import unnamed.App
import unnamed.PrefsHelper
import unnamed.StringDecoder
import unnamed.UserInfoManager

class ApplyActivity : AppActivity() {
    /**
     * Views are looked up lazily on first access and then dereferenced with !!, so the layout must
     * contain every one of these ids.
     */
    val viewPager: ViewPager? by lazy {
        findViewById(R.id.viewPager)
    }
    val friendTab: RelativeLayout? by lazy {
        findViewById(R.id.rl_apply_friend)
    }
    val groupTab: RelativeLayout? by lazy {
        findViewById(R.id.rl_apply_group)
    }
    val friendNumView: TextView? by lazy {
        findViewById(R.id.tv_new_friend_num)
    }
    val groupNumView: TextView? by lazy {
        findViewById(R.id.tv_new_group_num)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_friend
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        setOnClickListener(R.id.iv_back, R.id.ll_search, R.id.rl_apply_friend, R.id.rl_apply_group)
    }

    override fun initData() {
        // Page order matters: index 0 is friends and index 1 is groups, and both the page listener
        // and the header clicks assume this.
        val fragmentPagerAdapter = FragmentPagerAdapter<androidx.fragment.app.Fragment>(activity)
        fragmentPagerAdapter.addFragment(ApplyFriendFragment())
        fragmentPagerAdapter.addFragment(ApplyGroupFragment())
        viewPager!!.adapter = fragmentPagerAdapter
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Any position other than 0 is treated as the group page.
                if (position == 0) {
                    friendTab!!.isSelected = true
                    groupTab!!.isSelected = false
                } else {
                    friendTab!!.isSelected = false
                    groupTab!!.isSelected = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The starting selection is set directly rather than left to the page listener.
        friendTab!!.isSelected = true
        groupTab!!.isSelected = false
        viewPager!!.currentItem = 0
        updateBadges()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets updateBadges change views safely from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Other string events on the bus are ignored here.
        if (StringDecoder.decode("", "") == event) {
            updateBadges()
        }
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_search -> {
                startActivity(SearchFriendActivity::class.java)
            }
            // Tapping a header sets both the header state and the page; the page listener then
            // applies the same selection again.
            R.id.rl_apply_friend -> {
                friendTab!!.isSelected = true
                groupTab!!.isSelected = false
                viewPager!!.currentItem = 0
            }
            R.id.rl_apply_group -> {
                friendTab!!.isSelected = false
                groupTab!!.isSelected = true
                viewPager!!.currentItem = 1
            }
        }
    }


    // Shows the counts of pending friend and group applications
    fun updateBadges() {
        // The key is suffixed with the user id, so each account keeps its own counter, and a
        // missing value counts as 0; the stored value must be an Int for the cast to succeed.
        val myUserId = UserInfoManager.getInstance().member.id
        val friendApply = PrefsHelper.getValue(
            App.context,
            StringDecoder.decode("", "") + myUserId,
            0
        ) as Int
        // Rows are filtered by the current user's id, and only those with operate 0 are counted;
        // for example, rows with operate 0, 1 and 0 give a badge of 2.
        val list = LitePal.where(StringDecoder.decode("", ""), myUserId)
            .order(StringDecoder.decode("", ""))
            .find(GroupJoinApplyBean::class.java)
        var groupApply = 0
        if (list != null) {
            for (apply in list) {
                if (apply.operate == 0) {
                    groupApply++
                }
            }
        }
        // A zero count hides the badge instead of showing "0".
        if (friendApply == 0) {
            friendNumView!!.visibility = View.GONE
        } else {
            friendNumView!!.visibility = View.VISIBLE
            friendNumView!!.text = friendApply.toString() + ""
        }
        if (groupApply == 0) {
            groupNumView!!.visibility = View.GONE
        } else {
            groupNumView!!.visibility = View.VISIBLE
            groupNumView!!.text = groupApply.toString() + ""
        }
    }
}
