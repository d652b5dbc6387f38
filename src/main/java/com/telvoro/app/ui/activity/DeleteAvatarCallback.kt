/*
 * Applies a confirmed avatar deletion to the album screen. There is no onFail override, so
 * failures get only HttpCallback2's own handling.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import unnamed.HttpCallback2
import unnamed.StringCipher

class DeleteAvatarCallback(private val activity: AvatarAlbumActivity, private val position: Int, activity1: AppActivity) :
    HttpCallback2<HttpData<Any>>(activity1) {
    /**
     *
     * 删除相册图片
     */
    override fun onSucceed(data: HttpData<Any>) {
        // Marks the result OK and drops the item at the position captured when the dialog opened.
        // It then recounts the label as initData does.
        activity.setResult(Activity.RESULT_OK)
        activity.avatarAdapter.removeItem(position)
        activity.avatarAdapter.notifyDataSetChanged()
        activity.countText?.text = "(" + (activity.avatarAdapter.count - 1) + StringCipher.decode("", "")

    }
}
