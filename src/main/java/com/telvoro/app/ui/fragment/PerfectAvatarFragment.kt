/*
 * Avatar step of the profile-completion flow hosted by PerfectInformationActivity. Its state is
 * the avatarUrl field. initView may preload it from the cached member, and initData shows it. The
 * camera and gallery callbacks replace it once an upload succeeds. The commit click reads it and,
 * if it is still empty, may fill it with a random default. Commit then writes the value both to
 * the activity's parameters and to the cached member before moving the flow to its next page.
 */
package com.telvoro.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import com.telvoro.app.R
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppFragment
import com.telvoro.common.ui.dialog.ConfirmDialog
import java.util.Random
import unnamed.ImageLoader
import unnamed.ImageSelectHelper
import unnamed.ImageSourceDialog
import unnamed.PermissionChecker
import unnamed.StringDecoder
import unnamed.UploadHelper
import unnamed.UserInfoManager

class PerfectAvatarFragment : AppFragment<PerfectInformationActivity>() {

    /**
     * Resolved lazily on first use, so it must not be read before the layout is inflated. The
     * nullable cast yields null when no view has that id, and every use guards with ?.let.
     */
    private val avatarView by lazy {
        findViewById<View>(R.id.iv_image) as ImageView?
    }

    /**
     * Empty means no avatar yet. It can later hold the stored member avatar, the first uploaded
     * URL, or a random default picked at commit.
     */
    private var avatarUrl: String = ""


    override fun getLayoutId(): Int = R.layout.perfect_avatar_fragment

    companion object {
        /**
         * 创建 [PerfectAvatarFragment] 对象
         */
        fun newInstance() = PerfectAvatarFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit,R.id.iv_image)

        // The stored avatar is preloaded only when the permission check passes. Otherwise the
        // field stays empty, and commit takes the permission-denied branch, which stops the flow.
        if (PermissionChecker.hasPermissions(requireContext())){
           avatarUrl = UserInfoManager.getInstance().member.avatar
        }
    }

    override fun initData() {
        // initData shows an image only if avatarUrl was already set in initView, so nothing is
        // loaded for a new member.
        if(!TextUtils.isEmpty(avatarUrl)){
            avatarView?.let { ImageLoader.load(it, avatarUrl) }
        }
    }

    fun processSelectedMedia(list: ArrayList<LocalMedia>){
        // An empty selection never starts an upload.
        if(list.isNotEmpty()){
            UploadHelper.uploadMediaList(getAttachActivity(),list,object : UploadHelper.UploadCallback(){
                override fun onFailure(msg: String?) {
                    // A failed upload only shows the message; the previous avatarUrl and image
                    // stay as they were.
                    toast(msg)
                }

                override fun onSuccess(urls: List<String>) {
                    // Only the first returned URL is kept. An empty URL list leaves the current
                    // avatar unchanged.
                    if(urls.isNotEmpty()){
                        avatarUrl = urls[0]
                        avatarView?.let { ImageLoader.load(it, avatarUrl) }
                    }
                }

            })
        }
    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.iv_image ->{
                // The dialog's cancel button opens the camera and its confirm button opens the
                // square-image picker. Both callbacks route their results to processSelectedMedia.
                ImageSourceDialog.Builder(requireContext())
                    .setListener(object : ConfirmDialog.ConfirmListener{
                        override fun onCancel(dialog: BaseDialog?) {

                            ImageSelectHelper.openCamera(activity,
                                PhotoResultCallback(this@PerfectAvatarFragment))
                        }

                        override fun onConfirm(dialog: BaseDialog?) {
                            ImageSelectHelper.pickSquareImage(requireContext(),
                            AvatarResultCallback(this@PerfectAvatarFragment))
                        }

                    }).show()
            }

            R.id.btn_commit -> {
                // With no avatar chosen there are two outcomes. If the permission check fails, a
                // message is shown and the handler returns without advancing. Otherwise a message
                // is shown and a default is drawn at random.
                if (TextUtils.isEmpty(avatarUrl)){
                    if (!PermissionChecker.hasPermissions(requireContext())){
                        toast(StringDecoder.decode("", ""))
                        return
                    }else{
                        toast(StringDecoder.decode("", ""))
                        // 未选择头像时，从默认头像中随机选取一个
                        val names = listOf(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )

                        // nextInt(size) returns a value from 0 to size-1. With the 13 entries here
                        // that is an index from 0 to 12, so the index is always inside the list.
                        avatarUrl = names[Random().nextInt(names.size)]
                    }

                }

                // The activity parameter and the cached member receive the same value before
                // onNextClick, so later pages that read member.avatar see this choice.
                getAttachActivity()?.putParam(StringDecoder.decode("", ""),avatarUrl)
                UserInfoManager.getInstance().member.avatar = avatarUrl
                getAttachActivity()?.onNextClick()
            }
            else -> {
            }
        }
    }

}
