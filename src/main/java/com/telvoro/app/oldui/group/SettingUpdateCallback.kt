/*
 * Handles the reply to a group setting update: on success the nickname bar shows the value held
 * under a decoded key in the map this callback was built with, and errors are toasted.
 */
package com.telvoro.app.oldui.group

import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.StringDecoder

/** 更新信息回调  */
internal class SettingUpdateCallback(private val activity: GroupInfoActivity, private val map: Map<String, Any?>) :
        ResponseCallback<Any>() {
    override fun onSuccess(o: Any) {
        activity.nicknameBar?.setRightText(map[StringDecoder.decode("", "")] as String?)
    }

    override fun onError(w: ApiException3) {
        activity.toast(w.message)
    }
}
