package com.telvoro.app.ui.activity

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.telvoro.app.R
import com.telvoro.app.im.ui.ConversationListFragment
import com.telvoro.app.oldui.home.DynamicFragment
import com.telvoro.app.oldui.message.FriendFragment
import com.telvoro.app.ui.fragment.GameFriendFragment
import com.telvoro.app.ui.fragment.HomeFragment
import com.telvoro.app.ui.fragment.HomeLampFragment
import com.telvoro.app.ui.fragment.LoveFragment
import com.telvoro.app.ui.fragment.MineFragment
import com.telvoro.common.app.AppActivity
import com.telvoro.driftBottle.http.model.GameListItem
import com.telvoro.maplib.MapManager
import unnamed.ChatSessionManager
import unnamed.HmsPushManager

/**
 * The main screen after login: the tabs home, love, lamp (drift bottles), game friends, mine, dynamics,
 * messages (the IM's conversations) and friends.
 * A tab's fragment is added when the tab is first chosen, and shown while it is chosen.
 * It also runs the location fixes that [MapManager] asks for, and registers the phone's push channel.
 */
class HomeActivity : AppActivity(), MapManager.LocationStarter, AMapLocationListener {

    private val tabGroup: RadioGroup? by lazy { findViewById(R.id.rg_home_tab) }

    private lateinit var tabs: List<Fragment>
    private var shownTab: Fragment? = null
    private var loveFragment: LoveFragment? = null
    private var gameFriendFragment: GameFriendFragment? = null

    private var locationClient: AMapLocationClient? = null

    private val tabIds = intArrayOf(R.id.rb_home_home, R.id.rb_home_love, R.id.rb_home_lamp, R.id.rb_home_game, R.id.rb_home_mine,
        R.id.rb_home_dynamic, R.id.rb_home_message, R.id.rb_home_friend)

    override fun getLayoutId(): Int = R.layout.home_activity

    override fun initView() {
        val love = LoveFragment.newInstance(0)
        val gameFriends = GameFriendFragment()
        loveFragment = love
        gameFriendFragment = gameFriends
        tabs = listOf(HomeFragment.newInstance(0), love, HomeLampFragment.create(), gameFriends, MineFragment.create(),
            DynamicFragment(), ConversationListFragment(), FriendFragment())
        tabGroup?.setOnCheckedChangeListener { _, checkedId ->
            val index = tabIds.indexOf(checkedId)
            if (index >= 0) showTab(tabs[index])
        }
        tabGroup?.check(tabIds[0])
        MapManager.getInstance(this)
        HmsPushManager.getInstance().registerHmsPush(this)
        ChatSessionManager.getInstance().checkOppoPush()
    }

    override fun initData() {
        startLocation()
    }

    private fun showTab(tab: Fragment) {
        if (tab === shownTab) return
        val transaction = supportFragmentManager.beginTransaction()
        shownTab?.let { transaction.hide(it) }
        if (tab.isAdded) transaction.show(tab) else transaction.add(R.id.fl_home_container, tab)
        transaction.commitNowAllowingStateLoss()
        shownTab = tab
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
