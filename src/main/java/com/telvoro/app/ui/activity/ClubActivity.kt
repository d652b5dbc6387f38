/*
 * Hosts ClubFragment in the fl_message container. The title bar's right button opens group
 * creation through ChatHelper, passing null.
 */
package com.telvoro.app.ui.activity

import com.hjq.bar.TitleBar
import com.telvoro.app.R
import com.telvoro.app.oldui.home.ClubFragment
import com.telvoro.common.app.AppActivity
import unnamed.ChatHelper

class ClubActivity : AppActivity() {
    override fun getLayoutId(): Int = R.layout.club_activity

    override fun initView() {
    }

    override fun onRightClick(titleBar: TitleBar?) {
        ChatHelper.openGroupCreate(null)
    }

    override fun initData() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Reuses a fragment already attached to the container, such as one the fragment manager
        // restored after recreation, so a second copy is not added.
        clubFragment = clubFragment ?: fm.findFragmentById(R.id.fl_message) as ClubFragment?
        if (clubFragment == null) {
            clubFragment = ClubFragment()
            ft.add(R.id.fl_message, clubFragment!!)
        } else {
            ft.show(clubFragment!!)
        }
        ft.commit()
    }

    private var clubFragment: ClubFragment? = null
}
