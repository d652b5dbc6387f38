/*
 * On confirm, reads the id of the photo at the stored position and sends a delete request. Its
 * callback removes that same position after success.
 */
package com.telvoro.app.ui.activity

import com.telvoro.app.http.api.MemberAvatarDelApi
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.Http

class DeleteAvatarDialogListener(private val activity: AvatarAlbumActivity,private val position:Int) : ConfirmDialog.ConfirmListener {

    override fun onConfirm(dialog: BaseDialog?) {

        val id = activity.avatarAdapter.getItem(position).id

        Http.delete(activity.activity)
            .api(MemberAvatarDelApi(id))
            .request(DeleteAvatarCallback(activity,position,activity.activity))

    }
}
