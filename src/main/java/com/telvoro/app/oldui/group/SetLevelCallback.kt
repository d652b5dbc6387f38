/*
 * Finishes the level change posted by GroupLevelPayListener: success hides loading, shows a
 * decoded message, stores the new level in the group info and puts the level's people count on the
 * upgrade bar; an error hides loading and toasts.
 */
package com.telvoro.app.oldui.group

import com.telvoro.app.entity.group.GroupTypeBean
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.StringDecoder

/** 群等级设置回调  */
internal class SetLevelCallback(
    private val activity: GroupInfoActivity,
    private val groupType: GroupTypeBean
) : ResponseCallback<Any>() {

    override fun onSuccess(o: Any) {
        activity.hideLoading()
        activity.showMessage(StringDecoder.decode("", ""))
        val info = GroupInfoActivity.peekGroupInfo(activity)!!
        info.level = groupType.getLevel()
        activity.upgradeBar?.setRightText(groupType.getPeople().toString())
    }

    override fun onError(w: ApiException3) {
        activity.hideLoading()
        activity.toast(w.message)
    }
}
