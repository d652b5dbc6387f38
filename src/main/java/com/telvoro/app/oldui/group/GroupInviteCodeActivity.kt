/*
 * Shows a group's invite card: the ID, the rounded head image, the name, and a QR code built from
 * a JSON map that holds the group ID. createIntent supplies the GroupInfoBean, and initData reads
 * it; every later handler assumes initData has already stored it. The card offers three actions:
 * copy the ID, save the QR layout to the album, or share it. Sharing renders the QR layout to an
 * image file first. The chosen item then opens a friend or group picker, whose listener calls
 * sendImageMessage for each pick, or passes the bitmap to WxApiHelper.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseUI
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.app.oldui.friend.select.SelectGroupsActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ShareDialog
import java.util.ArrayList
import java.util.HashMap
import unnamed.ClipboardHelper
import unnamed.ImageLoader2
import unnamed.QrCodeUtils2
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.ViewCaptureUtils
import unnamed.WxApiHelper

class GroupInviteCodeActivity : AppActivity() {
    /**
     * Null until initData runs; every click path dereferences it with !!, so no click may be
     * handled before initData.
     */
    var groupInfo: GroupInfoBean? = null
    /**
     * Each view is looked up on first access, so reading it before the layout from getLayoutId is
     * set yields null.
     */
    private val tvGroupId by lazy { findViewById(R.id.tv_group_id) as TextView? }
    private val ivGroupHead by lazy { findViewById(R.id.iv_group_head) as ImageView? }
    private val tvGroupName by lazy { findViewById(R.id.tv_group_name) as TextView? }
    private val ivQrCode by lazy { findViewById(R.id.iv_qr_code) as ImageView? }
    private val rlQrCode by lazy { findViewById(R.id.rl_qr_code) as RelativeLayout? }

    override fun getLayoutId(): Int {
        return R.layout.group_invite_code_activity
    }

    override fun initData() {
        // The key must match the one createIntent uses with putExtra, or this cast returns null
        // and the next line throws.
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?
        groupIdView!!.setText("" + groupInfo!!.id)
        ImageLoader2.loadRounded(
            getActivity(),
            groupInfo!!.head_image, headImageView!!
        )
        groupNameView!!.setText(groupInfo!!.group_name)

        // The QR code carries a small JSON payload that identifies the group
        val map: MutableMap<String, String?> = HashMap()
        map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
        map[StringDecoder.decode("", "")] = "" + groupInfo!!.id
        // The two-entry map is serialised by Gson into one JSON object with two string fields, and
        // that text is encoded into a 200 by 200 bitmap.
        val bitmap = QrCodeUtils2.createQrBitmap(Gson().toJson(map), 200, 200, null)
        qrCodeImageView!!.setImageBitmap(bitmap)
    }

    override fun initView() {
        // Clicks on these three views go to onValidClick.
        setOnClickListener(R.id.tv_copy_group_id, R.id.tv_save_to_album, R.id.tv_share)
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_copy_group_id -> {
                ClipboardHelper.copyLabel(getActivity(), "" + groupInfo!!.id)
                showMessage(StringDecoder.decode("", ""))
            }
            R.id.tv_save_to_album -> {
                val info = groupInfo!!
                // The saved file is named from the group ID plus a decoded suffix; onQrCodeSaved
                // runs when the capture finishes.
                ViewCaptureUtils.saveViewToAlbum(qrCodeLayout!!, info.id.toString() + StringDecoder.decode("", "")) { bitmap: Bitmap?, fileName: String? -> onQrCodeSaved(bitmap, fileName) }
            }
            R.id.tv_share -> {
                // Each item's type (0, 1 or 2), read later through list[position], picks the
                // action; the items are added in type order, so position and type match.
                val list: MutableList<ShareDialog.ShareItem> = ArrayList()
                list.add(
                    ShareDialog.ShareItem(
                        ContextCompat.getDrawable(getActivity(), R.drawable.chwl_fzhy)!!,
                        StringDecoder.decode("", ""),
                        null,
                        0
                    )
                )
                list.add(
                    ShareDialog.ShareItem(
                        ContextCompat.getDrawable(getActivity(), R.drawable.chwl_fxql)!!,
                        StringDecoder.decode("", ""),
                        null,
                        1
                    )
                )
                list.add(
                    ShareDialog.ShareItem(
                        ContextCompat.getDrawable(getActivity(), R.drawable.wechat)!!,
                        StringDecoder.decode("", ""),
                        null,
                        2
                    )
                )
                ShareDialog.Builder(getActivity())
                    .setShareItems(list)
                    .setOnItemClickListener(object : ShareDialog.OnItemClickListener {
                        // The QR layout is captured again on every item click, so each share gets
                        // a new image file before the target is chosen.
                        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int): Boolean {
                            val layout = qrCodeLayout!!
                            val info = groupInfo!!
                            ViewCaptureUtils.shareViewAsImage(
                                layout,
                                info.id.toString() + StringDecoder.decode("", ""), false
                            ) { bitmap: Bitmap?, filePath: String? ->
                                when (list[position].type) {
                                    // Type 0 opens the friend picker with select type 7 and false;
                                    // FriendSelectResultListener later sends the image to each
                                    // chosen friend.
                                    0 -> startActivityForResult(
                                        SelectFriendsActivity.createIntent(
                                            getActivity(),
                                            7,
                                            false
                                        ), FriendSelectResultListener(this@GroupInviteCodeActivity, filePath))
                                    // Type 1 opens the group picker; GroupSelectResultListener
                                    // sends the image as a group chat to each chosen group.
                                    1 -> startActivityForResult(
                                        SelectGroupsActivity.createIntent(getActivity()),
                                        GroupSelectResultListener(this@GroupInviteCodeActivity, filePath))
                                    // Type 2 skips the file path and passes the bitmap itself,
                                    // with 0 and null, to shareImage.
                                    2 -> WxApiHelper(getActivity())
                                        .shareImage(bitmap, 0, null)
                                }
                            }
                            return true
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * These getters expose the lazily found views to initData and the click handlers.
     */
    val headImageView: ImageView?
        get() = ivGroupHead

    val qrCodeImageView: ImageView?
        get() = ivQrCode

    val qrCodeLayout: RelativeLayout?
        get() = rlQrCode

    val groupIdView: TextView?
        get() = tvGroupId
    val groupNameView: TextView?
        get() = tvGroupName

    private fun onQrCodeSaved(bitmap: Bitmap?, fileName: String?) {
        ToastUtils.show(StringDecoder.decode("", ""))
    }

    /**
     * Builds a Hyphenate image message that asks for the original image to be sent. If creation
     * returns null, nothing is sent and the caller is not told.
     */
    fun sendImageMessage(filePath: String?, toChatUsername: String?, chatType: EMMessage.ChatType?) {
        val message = EMMessage.createImageSendMessage(filePath, true, toChatUsername)
        if (message != null) {
            message.setChatType(chatType)
            // Default attributes are attached before sendMessage, so they go out with the message.
            EaseUI.setDefAttribute(message)
            EMClient.getInstance().chatManager().sendMessage(message)
        }
    }

    companion object {
        /**
         * Pairs with initData: the key here and the key read there must be the same.
         */
        fun createIntent(context: Context?, groupInfoBean: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupInviteCodeActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), groupInfoBean)
            return intent
        }
    }
}
