/*
 * Group counterpart of FriendSelectResultListener. On RESULT_OK with data, it sends the captured
 * image at filePath as a group chat message to each GroupInfoBean from the group picker, addressed
 * by groupid.
 */
package com.telvoro.app.oldui.group

import android.app.Activity
import android.content.Intent
import com.hyphenate.chat.EMMessage
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.base.BaseActivity
import unnamed.StringDecoder

class GroupSelectResultListener(
    private val activity: GroupInviteCodeActivity,
    private val filePath: String?
) : BaseActivity.ResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The extra is cast without a check to a list of GroupInfoBean, so the picker must
            // return that type under this key.
            val serializableExtra = data.getSerializableExtra(StringDecoder.decode("", "")) as MutableList<GroupInfoBean?>
            val iterator = serializableExtra.iterator()
            while (iterator.hasNext()) {
                val groupInfoBean = iterator.next()!!
                activity.sendImageMessage(filePath, groupInfoBean.groupid, EMMessage.ChatType.GroupChat)
            }
            // The toast runs once after the loop, even when the returned list is empty.
            activity.toast(StringDecoder.decode("", ""))
        }
    }
}
