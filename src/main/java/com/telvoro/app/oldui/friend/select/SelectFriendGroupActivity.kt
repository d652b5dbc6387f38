/*
 * Hosts a two-page pager with SelectFriendFragment and SelectGroupFragment and returns their
 * selections to the caller. Tab clicks switch pages. Each fragment reports its count through
 * setSelectedFriendCount or setSelectedGroupCount, and updateConfirmButton sets the confirm
 * button's label and enabled state from their sum. Confirm puts both selected lists into the
 * result Intent as Serializable extras and finishes with RESULT_OK; back finishes without setting
 * a result.
 */
package com.telvoro.app.oldui.friend.select

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.oldui.widght.TitleTabLayout
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.widget.layout.NoScrollViewPager
import java.io.Serializable
import unnamed.StringDecoder

class SelectFriendGroupActivity : AppActivity() {
    companion object {
        /**
         * Extra keys under which the caller reads the two result lists.
         */
        private val FRIENDS_RESULT_KEY = StringDecoder.decode("", "")
        private val GROUPS_RESULT_KEY = StringDecoder.decode("", "")
    }

    /**
     * Mirrors of the counts last reported by each fragment; their sum drives the confirm button.
     */
    private var selectedFriendCount = 0
    private var selectedGroupCount = 0

    private var friendFragment: SelectFriendFragment? = null
    private var groupFragment: SelectGroupFragment? = null
    private val backButton: ImageView? by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val confirmButton: TextView? by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val tabLayout: TitleTabLayout? by lazy { findViewById<TitleTabLayout>(R.id.titleTabLayout) }
    private val viewPager: NoScrollViewPager? by lazy { findViewById<NoScrollViewPager>(R.id.viewPager) }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_friend_group
    }

    override fun initView() {

    }

    override fun initData() {
        val titles = mutableListOf<String>().apply {
            add(StringDecoder.decode("", ""))
            add(StringDecoder.decode("", ""))
        }
        tabLayout?.setTitles(titles)
        tabLayout?.setOnTabTitleClickListener { position -> viewPager!!.currentItem = position }
        tabLayout?.selectTab(0)
        friendFragment = SelectFriendFragment()
        groupFragment = SelectGroupFragment()
        // The friend fragment is page 0 and the group fragment is page 1, matching the title order
        // and selectTab(0).
        FragmentPagerAdapter<AppFragment<*>>(getActivity()).apply {
            addFragment(friendFragment!!)
            addFragment(groupFragment!!)
        }.run {
            viewPager!!.adapter = this
        }

        // Sets the zero-selection label and disables the button before any count arrives.
        updateConfirmButton()
        backButton!!.setOnClickListener {
            finish()
        }
        confirmButton!!.setOnClickListener {
            val intent = Intent()
            // The friend list is built with mutableListOf, which gives a serializable ArrayList,
            // so the cast succeeds.
            intent.putExtra(FRIENDS_RESULT_KEY, friendFragment!!.getSelectedFriends() as Serializable)
            intent.putExtra(GROUPS_RESULT_KEY, groupFragment!!.getSelectedGroups() as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun setSelectedFriendCount(selectedFriendCount: Int) {
        this.selectedFriendCount = selectedFriendCount
        updateConfirmButton()
    }

    fun setSelectedGroupCount(selectedGroupCount: Int) {
        this.selectedGroupCount = selectedGroupCount
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        val selectedCount = selectedFriendCount + selectedGroupCount
        if (selectedCount != 0) {
            // Shows the fixed prefix, the total and ")". For example, 2 friends plus 1 group puts
            // 3 before the parenthesis.
            confirmButton!!.text = StringDecoder.decode("", "") + selectedCount + ")"
        } else {
            confirmButton!!.text = StringDecoder.decode("", "")
        }
        // Confirm is usable only while at least one friend or group is selected.
        confirmButton!!.isEnabled = if (selectedCount == 0) false else true
    }
}
