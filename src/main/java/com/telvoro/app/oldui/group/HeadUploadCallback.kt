/*
 * Handles the upload of an avatar that the user picked on GroupCreateActivity. It shows and hides
 * that screen's loading indicator and writes the result straight into the screen's internal avatar
 * fields.
 */
package com.telvoro.app.oldui.group

import com.telvoro.app.R
import com.telvoro.common.http.glide.GlideApp
import unnamed.AvatarUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder
import unnamed.UploadHelper

class HeadUploadCallback(private val activity: GroupCreateActivity) : UploadHelper.UploadCallback() {
    override fun onStart() {
        activity.showLoading(StringDecoder.decode("", ""))
    }

    /**
     * Only the first URL is kept. Turning autoAvatar off stops typing from replacing the uploaded
     * image.
     */
    override fun onSuccess(url: List<String>) {
        activity.hideLoading()
        activity.avatarUrl = url[0]
        activity.autoAvatar = false
    }

    /**
     * Clearing avatarUrl makes submitGroup upload the generated bitmap instead. A text avatar is
     * redrawn over the picked image only when the name field is not empty, and autoAvatar keeps
     * its current value.
     */
    override fun onFailure(message: String?) {
        activity.hideLoading()
        activity.avatarUrl = null
        if (activity.nameEditText!!.getText().toString().length > 0) {
            activity.avatarBitmap = if (activity.nameEditText!!.getText().toString() == StringDecoder.decode("", "")) {
                AvatarUtil.createTextAvatar(
                    activity.activity, activity.avatarColor,
                    StringDecoder.decode("", "")
                )
            } else {
                AvatarUtil.createTextAvatar(
                    activity.activity, activity.avatarColor,
                    StringDecoder.decode("", "")
                )
            }
            GlideApp.with(activity.activity).load(activity.avatarBitmap)
                .transform(
                    CenterCrop(), RoundedCornersTransform(activity.resources.getDimension(R.dimen.dp_16).toInt())
                )
                .into(activity.headView!!)
        }
        activity.toast(message)
    }
}
