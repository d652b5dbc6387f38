/*
 * Takes the pay password entered in PayPasswordDialog and posts a group level change: the group
 * id, the chosen level and the password go as JSON to a decoded endpoint, and SetLevelCallback
 * handles the reply.
 */
package com.telvoro.app.oldui.group

import com.google.gson.Gson
import com.telvoro.app.entity.group.GroupTypeBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.PayPasswordDialog
import unnamed.HttpClient2
import unnamed.StringDecoder

/** 支付密码输入回调  */
internal class GroupLevelPayListener(
    private val activity: GroupInfoActivity,
    private val groupType: GroupTypeBean
) : PayPasswordDialog.Listener {

    override fun onConfirm(dialog: BaseDialog?, s: String) {
        // Loading stays visible until SetLevelCallback hides it, which it does on both success and
        // error.
        activity.showLoading("")
        val map = HashMap<String, Any>()
        map[StringDecoder.decode("", "")] = GroupInfoActivity.peekGroupInfo(activity)!!.id
        map[StringDecoder.decode("", "")] = groupType.getLevel()
        map[StringDecoder.decode("", "")] = s
        activity.addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(map))
                .execute(SetLevelCallback(activity, groupType))
        )
    }

    override fun onCancel(dialog: BaseDialog?) {
        super.onCancel(dialog)
    }
}
