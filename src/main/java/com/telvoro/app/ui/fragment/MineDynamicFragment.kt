package com.telvoro.app.ui.fragment

import unnamed.UserInfoManager

/**
 * The signed-in member's own dynamics: the friend list page pointed at the member's own id.
 */
class MineDynamicFragment : FriendDynamicFragment() {

    override fun initView() {
        super.initView()
        memberId = UserInfoManager.getInstance().member?.id ?: ""
    }
}
