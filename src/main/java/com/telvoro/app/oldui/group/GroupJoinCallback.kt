/*
 * Handles the server's reply to the join POST sent by GroupInviteActivity.submitJoin, closing the
 * loading indicator on either outcome.
 */
package com.telvoro.app.oldui.group

import com.hyphenate.easeui.domain.EaseGroup
import com.telvoro.app.im.ui.ChatActivity
import unnamed.ApiException3
import unnamed.ChatSessionManager
import unnamed.ResponseCallback

/**
 * 加群后端回调。
 */
class GroupJoinCallback(private val activity: GroupInviteActivity) : ResponseCallback<Any>() {

    /**
     * Stores the group locally from the activity's groupInfo, which onValidClick already checked
     * is non-null, then opens its chat and finishes the invite screen.
     */
    override fun onSuccess(data: Any) {
        activity.hideLoading()

        // 本地添加群。
        val group = EaseGroup(activity.groupInfo!!.groupid)
        group.setGroupName(activity.groupInfo!!.group_name)
        group.setAvatar(activity.groupInfo!!.head_image)
        group.setServerGroupId("" + activity.groupInfo!!.id)
        val m = ChatSessionManager.getInstance()
        m.saveGroup(group)

        val intent = ChatActivity.createIntent(activity.activity, activity.groupInfo!!.groupid, 2)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onError(w: ApiException3) {
        activity.hideLoading()
        activity.showMessage(w.message)
    }
}
