/*
 * Handles the result of the friend picker opened from the invite card's share dialog. On RESULT_OK
 * with data, it sends the captured QR image at filePath to each returned FriendBean as a
 * one-to-one chat, addressed by friend_member_id, and then shows one toast.
 */
package com.telvoro.app.oldui.group

import android.app.Activity
import android.content.Intent
import com.hyphenate.chat.EMMessage
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.base.BaseActivity
import unnamed.StringDecoder

class FriendSelectResultListener(
    private val activity: GroupInviteCodeActivity,
    private val filePath: String?
) : BaseActivity.ResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The extra is cast without a check to a list of FriendBean, so the picker must put
            // exactly that type under this key.
            val serializableExtra = data.getSerializableExtra(StringDecoder.decode("", "")) as MutableList<FriendBean?>
            val iterator = serializableExtra.iterator()
            while (iterator.hasNext()) {
                val friendBean = iterator.next()!!
                activity.sendImageMessage(filePath, friendBean.friend_member_id, EMMessage.ChatType.Chat)
            }
            activity.toast(StringDecoder.decode("", ""))
        }
    }
}
