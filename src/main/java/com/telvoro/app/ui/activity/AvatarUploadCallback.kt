/*
 * Handles the reply to registering an uploaded avatar URL. On success it puts the new photo at the
 * front of the grid and refreshes the count label. On failure it only hides the loading dialog.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import com.hyphenate.chat.EMClient
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.AvatarBanner
import com.telvoro.common.http.model.HttpData
import unnamed.ChatSessionManager
import unnamed.HttpCallback2
import unnamed.StringCipher

class AvatarUploadCallback(private val activity: AvatarAlbumActivity,private val path: String,activity1: AppActivity) :
    HttpCallback2<HttpData<AvatarBanner>>(activity1) {

    override fun onFail(e: Throwable?) {
        super.onFail(e)
        activity.hideDialog()
    }

    override fun onSucceed(data: HttpData<AvatarBanner>) {
        activity.setResult(Activity.RESULT_OK)
        activity.hideDialog()
        // The new entry takes its id and verify_score from the reply, and uses the uploaded URL
        // for both image fields.
        activity.avatarAdapter.addItem(0, AvatarBanner(data.data?.id, path, path,data.data?.verify_score))
        activity.avatarAdapter.notifyDataSetChanged()
        activity.countText?.text = "(" + (activity.avatarAdapter.count - 1) + StringCipher.decode("", "")
        // Cached chat user info keyed by this URL is dropped only while the chat client is
        // connected.
        if (EMClient.getInstance().isConnected){
            ChatSessionManager.getInstance().removeUserInfo(path)
        }
    }
}
