/*
 * Drives an avatar upload for GroupInfoActivity: loading is shown on start, the first returned URL
 * is written to the group info and sent as a field update on success, and failure clears the
 * preview image and toasts the message.
 */
package com.telvoro.app.oldui.group

import unnamed.StringDecoder
import unnamed.UploadHelper

internal class AvatarUploadCallback(private val activity: GroupInfoActivity) : UploadHelper.UploadCallback() {

    override fun onStart() {
        activity.showLoading(StringDecoder.decode("", ""))
    }

    override fun onSuccess(list: List<String>) {
        activity.hideLoading()
        val url = list[0]
        val map = GroupInfoActivity.peekGroupInfo(activity)!!.objectToMap()
        map[StringDecoder.decode("", "")] = url
        GroupInfoActivity.peekGroupInfo(activity)!!.head_image = url
        GroupInfoActivity.updateGroupFieldAction(activity, StringDecoder.decode("", ""), map)
    }

    override fun onFailure(s: String?) {
        activity.hideLoading()
        activity.imageView!!.setImageBitmap(null)
        activity.toast(s)
    }
}
