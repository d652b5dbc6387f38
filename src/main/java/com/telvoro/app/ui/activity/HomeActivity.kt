package com.telvoro.app.ui.activity

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.telvoro.app.R
import com.telvoro.app.ui.fragment.GameFriendFragment
import com.telvoro.app.ui.fragment.HomeFragment
import com.telvoro.app.ui.fragment.HomeLampFragment
import com.telvoro.app.ui.fragment.LoveFragment
import com.telvoro.app.ui.fragment.MineFragment
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.driftBottle.http.model.GameListItem
import com.telvoro.maplib.MapManager

/**
 * The main screen after login: the tabs home, love, lamp (drift bottles), game friends and mine.
 * It also runs the location fixes that [MapManager] asks for.
 */
class HomeActivity : AppActivity(), MapManager.LocationStarter, AMapLocationListener {

    private val viewPager: ViewPager? by lazy { findViewById(R.id.vp_home_pager) }
    private val tabGroup: RadioGroup? by lazy { findViewById(R.id.rg_home_tab) }

    private lateinit var pagerAdapter: FragmentPagerAdapter<Fragment>
    private var homeFragment: HomeFragment? = null
    private var loveFragment: LoveFragment? = null
    private var lampFragment: HomeLampFragment? = null
    private var gameFriendFragment: GameFriendFragment? = null
    private var mineFragment: MineFragment? = null

    private var locationClient: AMapLocationClient? = null

    private val tabIds = intArrayOf(R.id.rb_home_home, R.id.rb_home_love, R.id.rb_home_lamp, R.id.rb_home_game, R.id.rb_home_mine)

    override fun getLayoutId(): Int = R.layout.home_activity

    override fun initView() {
        homeFragment = HomeFragment.newInstance(0)
        loveFragment = LoveFragment.newInstance(0)
        lampFragment = HomeLampFragment.create()
        gameFriendFragment = GameFriendFragment()
        mineFragment = MineFragment.create()
        pagerAdapter = FragmentPagerAdapter(this)
        pagerAdapter.addFragment(homeFragment!!)
        pagerAdapter.addFragment(loveFragment!!)
        pagerAdapter.addFragment(lampFragment!!)
        pagerAdapter.addFragment(gameFriendFragment!!)
        pagerAdapter.addFragment(mineFragment!!)
        viewPager?.offscreenPageLimit = tabIds.size
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabGroup?.check(tabIds[position])
            }
        })
        tabGroup?.setOnCheckedChangeListener { _, checkedId ->
            val index = tabIds.indexOf(checkedId)
            if (index >= 0 && viewPager?.currentItem != index) {
                viewPager?.setCurrentItem(index, false)
            }
        }
        tabGroup?.check(tabIds[0])
        MapManager.getInstance(this)
    }

    override fun initData() {
        startLocation()
    }

    /** Reloads the list of the love tab (e.g. after becoming VIP). */
    fun refreshLoveFragment() {
        loveFragment?.refreshList()
    }

    /** Hands the games of the lamp tab to the game friends tab. */
    fun updateGameFriends(list: List<GameListItem>?) {
        gameFriendFragment?.setGameData(list)
    }

    /** One location fix; [MapManager] keeps it. */
    override fun startLocation() {
        try {
            if (locationClient == null) {
                locationClient = AMapLocationClient(applicationContext)
                val option = AMapLocationClientOption()
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                option.setOnceLocation(true)
                locationClient?.setLocationOption(option)
                locationClient?.setLocationListener(this)
            }
            locationClient?.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null && location.errorCode == 0) {
            MapManager.getInstance().handleLocation(location)
        }
    }

    override fun onDestroy() {
        locationClient?.onDestroy()
        locationClient = null
        MapManager.getInstance().clear()
        super.onDestroy()
    }
}
