/*
 * Shows the member's avatar photos in a four-column grid and lets the user add, delete or choose a
 * default photo. Tapping position 0 starts an upload after a bio-auth check and a size limit.
 * Other positions ask to make that photo the default, and the delete icon asks to remove it.
 * Confirmed actions go through separate dialog listeners and HTTP callbacks, which reach back into
 * the public countText and avatarAdapter to update the grid, the count label and the activity
 * result.
 */
package com.telvoro.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telvoro.app.R
import com.telvoro.app.http.api.MemberAvatarApi
import com.telvoro.app.ui.adapter.UserAvatarAdapter
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.Http
import unnamed.ImageSelectHelper
import unnamed.UserInfoManager
import unnamed.StringCipher
import unnamed.UploadHelper

class AvatarAlbumActivity : AppActivity() {

    /**
     * Looked up lazily, so first access must come after the layout is set. It is public because
     * the upload and delete callbacks rewrite it.
     */
    val countText by lazy { findViewById<TextView>(R.id.tv_ava_num) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    val avatarAdapter by lazy { UserAvatarAdapter(this) }

    override fun getLayoutId(): Int {
        return R.layout.avatar_album_activity
    }

    override fun initView() {
        avatarAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                if (position == 0) {
                    // Uploading needs bio auth first. Without it, confirming the dialog opens the
                    // profile completion step instead of the picker.
                    if (!UserInfoManager.getInstance().isBioAuthed) {
                        ConfirmDialog.DialogBuilder(activity)
                            .setTitle(StringCipher.decode("", ""))
                            .setMessage(StringCipher.decode("", ""))
                            .setConfirm(StringCipher.decode("", ""))
                            .setListener(PerfectInfoDialogListener(this@AvatarAlbumActivity)).show()
                        return
                    }
                    // Adapter counts above 11 block the upload: 12 items shows the toast, while 11
                    // still opens the picker.
                    if (avatarAdapter.count>11) {
                        showToast(StringCipher.decode("", ""))
                        return
                    }
                    openAlbum()
                } else {
                    // Any other position offers to make that photo the default. The position is
                    // passed on so the listener can read its id.
                    ConfirmDialog.DialogBuilder(activity)
                        .setTitle(StringCipher.decode("", ""))
                        .setMessage(StringCipher.decode("", ""))
                        .setListener(SetDefaultAvatarDialogListener(this@AvatarAlbumActivity, position)).show()

                }

            }

        })
        // The delete icon's position goes to the listener and then to the callback, which removes
        // that same index once the server confirms.
        avatarAdapter.setOnItemChildClickListener(R.id.iv_del, object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(recyclerView: RecyclerView?, childView: View?, position: Int) {
                ConfirmDialog.DialogBuilder(activity)
                    .setMessage(StringCipher.decode("", ""))
                    .setListener(DeleteAvatarDialogListener(this@AvatarAlbumActivity, position)).show()
            }
        })
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = avatarAdapter
    }

    override fun initData() {
        val member = UserInfoManager.getInstance().member
        avatarAdapter.setData(member.avatar_banner)
        // The label shows the adapter count minus one, so 5 items give "(4" plus a decoded suffix.
        // The callbacks repeat this formula after each change.
        countText?.text = "(" + (avatarAdapter.count - 1) + StringCipher.decode("", "")
    }


    private fun openAlbum() {
        ImageSelectHelper.pickSquareImage(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result uploads nothing, and only the first picked image is used.
                if (result.size > 0) {
                    val realPath = ImageSelectHelper.getRealPath(result[0])
                    uploadAvatar(realPath)
                }
            }

            override fun onCancel() {}
        })
    }

    private fun uploadAvatar(path: String) {
        // The upload runs in two stages: the file goes up through UploadHelper, then its returned
        // URL is registered through MemberAvatarApi. AvatarUploadCallback hides the loading dialog
        // at the end.
        UploadHelper.uploadPath(activity, path, object : UploadHelper.UploadCallback() {
            override fun onFailure(message: String?) {
                hideDialog()
                showError(message)
            }

            override fun onStart() {
                showLoading(StringCipher.decode("", ""))
            }

            override fun onSuccess(urls: List<String>) {
                val url = urls[0]
                Http.with(activity)
                    .api(MemberAvatarApi(url))
                    .request(AvatarUploadCallback(this@AvatarAlbumActivity,url, activity))
            }
        })
    }

}
