/*
 * Hosts three tabs in one container, each backed by its own HomeFindFragment created on first use
 * with a distinct index (1, 2 or 3). Every tab change goes through switchTab, whether it comes
 * from the click handler or from the starting index read from arguments. switchTab restyles the
 * tab headers and runs one child transaction that adds or shows the chosen page and hides the
 * others. loadHobbies fetches an interest list, keeps it in hobbies and pushes it to the visible
 * page, and the filter icon later resends that stored list to the first page.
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
import com.telvoro.app.entity.home.HobbyBean
import com.telvoro.app.ui.activity.HomeActivity
import com.telvoro.common.app.AppFragment
import com.zhouyou.http.cache.model.CacheMode
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

@Suppress("unused")
class HomeFragment : AppFragment<HomeActivity>() {

    /**
     * Each page stays null until its tab is first chosen, so null means it was never added to the
     * container.
     */
    private var findFragment: HomeFindFragment? = null
    private var nearbyFragment: HomeFindFragment? = null
    private var newFragment: HomeFindFragment? = null
    /**
     * Replaced by a fresh transaction on every switchTab call and used only between begin and
     * commit there.
     */
    private var transaction: FragmentTransaction? = null
    private val titleLayout: LinearLayout? by lazy { findViewById(R.id.rl_title) }
    private val findLayout: RelativeLayout? by lazy { findViewById(R.id.rl_find) }
    private val findText: TextView? by lazy { findViewById(R.id.tv_find) }
    private val nearbyLayout: RelativeLayout? by lazy { findViewById(R.id.rl_nearby) }
    private val nearbyText: TextView? by lazy { findViewById(R.id.tv_nearby) }
    private val newLayout: RelativeLayout? by lazy { findViewById(R.id.rl_new) }
    private val newText: TextView? by lazy { findViewById(R.id.tv_new) }
    private val filterIcon: ImageView? by lazy { findViewById(R.id.iv_screen) }
    /**
     * Tab index 0, 1 or 2, read from the arguments in initView.
     */
    private var selectedTab = 0
    /**
     * Stays empty until loadHobbies succeeds, so a filter click before then passes an empty list.
     */
    private var hobbies: List<HobbyBean> = arrayListOf()

    companion object {
        val TAB_KEY = StringDecoder.decode("", "")
        // Stores the starting tab index in the arguments bundle, which initView reads back through
        // getInt.
        fun newInstance(index: Int): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""), index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun initView() {
        ImmersionBar.setTitleBar(this, titleLayout)
        selectedTab = getInt(TAB_KEY)
        setOnClickListener(R.id.rl_find, R.id.rl_nearby, R.id.rl_new, R.id.iv_screen)
        switchTab(selectedTab)
    }

    override fun initData() {
        // Runs again after initView; the page already exists by then, so this pass shows it
        // instead of adding a second copy.
        switchTab(selectedTab)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_find -> switchTab(0)
            R.id.rl_nearby -> switchTab(1)
            R.id.rl_new -> switchTab(2)
            // The filter targets only the first page; the ?. call does nothing when that page was
            // never created.
            R.id.iv_screen -> findFragment?.chooseHobbies(hobbies)
        }
    }

    /**
     * Checks the pages in tab order and returns the first visible one. If none is visible yet, for
     * example before the first transaction has run, it falls back to the first page, which may
     * still be null.
     */
    fun getVisibleFindFragment(): HomeFindFragment? {
        if (findFragment?.isVisible == true) return findFragment
        if (nearbyFragment?.isVisible == true) return nearbyFragment
        if (newFragment?.isVisible == true) return newFragment
        return findFragment
    }

    /** 加载兴趣标签 数据 */
    fun loadHobbies() {
        // Without an attached activity no request is made, because the returned subscription is
        // registered with that activity.
        val activity = getAttachActivity() ?: return
        // 获取兴趣列表
        HttpClient2.get(StringDecoder.decode("", ""))
            .cacheMode(CacheMode.FIRSTCACHE)
            .cacheKey(StringDecoder.decode("", ""))
            .cacheTime(300L)
            .execute(object : ResponseCallback<List<HobbyBean>>() {
                // Keeps the list for later filter clicks before handing it to the visible page.
                override fun onSuccess(response: List<HobbyBean>) {
                    hobbies = response
                    getVisibleFindFragment()?.chooseHobbies(hobbies)
                }

                override fun onError(e: ApiException3) {
                    showToast(e.message)
                }
            })
            .let { activity.addDisposable(it) }
    }

    /**
     * Resets all three labels to the small size first, so only the chosen label ends up large. For
     * index 1, the first call creates nearbyFragment with newInstance(2) and adds it, later calls
     * show it, and either way the other two pages are hidden if they exist. An index outside 0 to
     * 2 leaves every label small and commits an empty transaction.
     */
    private fun switchTab(index: Int) {
        transaction = childFragmentManager.beginTransaction()
        findText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_15))
        nearbyText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_15))
        newText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_15))
        when (index) {
            0 -> {
                findLayout?.isSelected = true
                nearbyLayout?.isSelected = false
                newLayout?.isSelected = false
                // 设置 选中文字 的大小
                findText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_23))
                // The filter icon appears only on the first tab; the other two branches hide it.
                filterIcon?.visibility = View.VISIBLE
                // fragment 为 Null 时创建并添加
                if (findFragment == null) {
                    findFragment = HomeFindFragment.newInstance(1)
                    transaction!!.add(R.id.fl_container, findFragment!!)
                } else {
                    transaction!!.show(findFragment!!)
                }
                nearbyFragment?.let { transaction!!.hide(it) }
                newFragment?.let { transaction!!.hide(it) }
            }
            1 -> {
                findLayout?.isSelected = false
                nearbyLayout?.isSelected = true
                newLayout?.isSelected = false
                // 设置 选中文字 的大小
                nearbyText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_23))
                filterIcon?.visibility = View.GONE
                // fragment 为 Null 时创建并添加
                if (nearbyFragment == null) {
                    nearbyFragment = HomeFindFragment.newInstance(2)
                    transaction!!.add(R.id.fl_container, nearbyFragment!!)
                } else {
                    transaction!!.show(nearbyFragment!!)
                }
                findFragment?.let { transaction!!.hide(it) }
                newFragment?.let { transaction!!.hide(it) }
            }
            2 -> {
                findLayout?.isSelected = false
                nearbyLayout?.isSelected = false
                newLayout?.isSelected = true
                // 设置 选中文字 的大小
                newText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_23))
                filterIcon?.visibility = View.GONE
                // fragment 为 Null 时创建并添加
                if (newFragment == null) {
                    newFragment = HomeFindFragment.newInstance(3)
                    transaction!!.add(R.id.fl_container, newFragment!!)
                } else {
                    transaction!!.show(newFragment!!)
                }
                findFragment?.let { transaction!!.hide(it) }
                nearbyFragment?.let { transaction!!.hide(it) }
            }
        }
        // Commit is scheduled rather than run at once, so visibility checks made right after this
        // call can still see the old state.
        transaction!!.commit()
    }
}
