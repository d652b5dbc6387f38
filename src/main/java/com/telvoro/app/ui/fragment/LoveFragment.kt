/*
 * Hosts two child pages in one container, recommendations and a list, and swaps between them with
 * two header tabs and a filter icon. Tab clicks call switchTab, which builds one child-fragment
 * transaction. That transaction resets both tab labels, enlarges the chosen one, adds the chosen
 * child the first time or shows it afterwards, and hides the other. Both children are created
 * lazily and kept in fields, so later switches reuse them. The filter icon is visible only on the
 * recommendation tab and forwards its click to that child, while refreshList lets outside code
 * reload the list child.
 */
package com.telvoro.app.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.gyf.immersionbar.ImmersionBar
import com.telvoro.app.R
import com.telvoro.app.ui.activity.HomeActivity
import com.telvoro.common.app.AppFragment

import unnamed.StringDecoder

class LoveFragment : AppFragment<HomeActivity>() {
    /**
     * Starting tab read from the arguments in initView; later tab clicks call switchTab directly
     * and do not update it.
     */
    private var currentTab = 0
    /**
     * Holds the transaction from the latest switchTab call; each call begins a new one and commits
     * it before returning.
     */
    private var transaction: FragmentTransaction? = null
    private var recommendFragment: LoveRecommendFragment? = null
    private var listFragment: LoveListFragment? = null
    private val titleLayout by lazy { findViewById(R.id.rl_title) as LinearLayout? }
    private val findLayout by lazy { findViewById(R.id.rl_find) as RelativeLayout? }
    private val findText by lazy { findViewById(R.id.tv_find) as TextView? }
    private val nearbyLayout by lazy { findViewById(R.id.rl_nearby) as RelativeLayout? }
    private val nearbyText by lazy { findViewById(R.id.tv_nearby) as TextView? }
    private val screenIcon by lazy { findViewById(R.id.iv_screen) as ImageView? }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_find -> switchTab(0)
            R.id.rl_nearby -> switchTab(1)
            R.id.iv_screen -> {
                // Does nothing until tab 0 has been shown once, because the recommendation child
                // is only created then.
                recommendFragment?.filterClick()
            }
        }
    }

    fun refreshList() {
        // Does nothing if tab 1 was never opened, since the list child is only created on its
        // first switch.
        listFragment?.refresh()
    }

    // Tab 0 shows the recommendations, tab 1 the list; the selected tab gets the larger text size.
    private fun switchTab(tab: Int) {
        transaction = this.childFragmentManager.beginTransaction()
        // Both labels are reset to the smaller size first, so only the tab chosen below ends up
        // enlarged.
        findText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.resources.getDimension(R.dimen.sp_15)
        )
        nearbyText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.resources.getDimension(R.dimen.sp_15)
        )
        when (tab) {
            0 -> {
                findLayout?.isSelected = true
                nearbyLayout?.isSelected = false
                findText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.resources.getDimension(R.dimen.sp_23)
                )
                screenIcon?.visibility = View.VISIBLE
                // Adding only on first use keeps a single instance, and hide/show keeps its state
                // across switches instead of recreating it.
                if (recommendFragment == null) {
                    recommendFragment = LoveRecommendFragment.newInstance()
                    transaction!!.add(R.id.fl_container, recommendFragment!!)
                } else {
                    transaction!!.show(recommendFragment!!)
                }
                if (listFragment != null) {
                    transaction!!.hide(listFragment!!)
                }
            }

            1 -> {
                findLayout?.isSelected = false
                nearbyLayout?.isSelected = true
                nearbyText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.resources.getDimension(R.dimen.sp_23)
                )
                screenIcon?.visibility = View.GONE
                if (listFragment == null) {
                    listFragment = LoveListFragment.newInstance()
                    transaction!!.add(R.id.fl_container, listFragment!!)
                } else {
                    transaction!!.show(listFragment!!)
                }
                if (recommendFragment != null) {
                    transaction!!.hide(recommendFragment!!)
                }
            }
        }
        transaction!!.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.love_fragment
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, titleLayout)
        currentTab = getInt(argIndexKey)
        setOnClickListener(R.id.rl_find, R.id.rl_nearby, R.id.iv_screen)
        // Whichever of initView and initData runs second finds the child already created, so it
        // shows it instead of adding a second copy.
        switchTab(currentTab)
    }

    override fun initData() {
        switchTab(currentTab)
    }

    companion object {
        @JvmField
        val argIndexKey: String = StringDecoder.decode("", "")

        /**
         * Puts the starting tab index into the arguments Bundle before the fragment is attached.
         */
        fun newInstance(index: Int): LoveFragment {
            val fragment = LoveFragment()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""), index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
