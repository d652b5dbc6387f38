/*
 * On success, shows a decoded toast and marks the result OK. The album list is not changed here,
 * and failures get HttpCallback2's handling.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import unnamed.HttpCallback2
import unnamed.StringCipher

class SetDefaultAvatarCallback(private val activity: AvatarAlbumActivity, activity1: AppActivity) : HttpCallback2<HttpData<Any>>(activity1) {
    override fun onSucceed(data: HttpData<Any>) {
        activity.showToast(StringCipher.decode("", ""))
        activity.setResult(Activity.RESULT_OK)
    }
}
