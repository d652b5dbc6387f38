/*
 * On confirm, asks the server to make the photo at the stored position the default.
 * SetDefaultAvatarCallback handles the reply.
 */
package com.telvoro.app.ui.activity

import com.telvoro.app.http.api.MemberAvatarDefaultApi
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.Http

class SetDefaultAvatarDialogListener(private val activity: AvatarAlbumActivity,private val position:Int): ConfirmDialog.ConfirmListener {

    override fun onConfirm(dialog: BaseDialog?) {
        // Despite its name, url holds the item's id.
        val url = activity.avatarAdapter.getItem(position).id
        Http.with(activity.activity)
            .api(MemberAvatarDefaultApi(url))
            .request(SetDefaultAvatarCallback(activity,activity.activity))
    }

}
