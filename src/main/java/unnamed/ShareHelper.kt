/*
 * Lets the user pick images or one video and hands the result to a stored SelectionListener, and
 * shares a DynamicInfoBean with chosen friends or groups as custom chat messages. Picking starts
 * at requestPermissions or showPopupMenu, which store the listener; pickImages and pickVideo later
 * report through that field. Sharing runs from showShareDialog to ShareItemClickListener, which
 * opens a friend or group selection screen. That screen's result handler calls sendDynamic with
 * one of the two lists. sendDynamic builds a single attribute map from the dynamic and sends it
 * once per recipient.
 */
package unnamed

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hyphenate.chat.EMMessage
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.app.oldui.friend.select.SelectGroupsActivity
import com.telvoro.base.BaseActivity
import com.telvoro.common.ui.dialog.ShareDialog
import org.greenrobot.eventbus.EventBus

/**
 * getInstance returns a shared instance that is created on first use. Its listener field is
 * replaced on every requestPermissions or showPopupMenu call.
 */
class ShareHelper {

    /**
     * Stores the listener, then shows a chooser. Choosing images picks up to 9, and choosing video
     * picks one; results arrive later through the listener field.
     */
    fun requestPermissions(context: Context, listener: ShareHelper.SelectionListener?) {
        this.listener = listener

        MediaChooserDialog.Builder(context, object : MediaChooserDialog.OnChooseListener() {
            override fun onChooseImages() {
                pickImages(context, 9)
            }

            override fun onChooseVideo() {
                pickVideo(context)
            }
        }).show()
    }

    /**
     * Shows a modal popup with two items, anchored at view and 96dp wide. Position 0 picks images,
     * position 1 picks a video, and any other position reports onCancelled; the popup is dismissed
     * after every click.
     */
    fun showPopupMenu(context: Context, view: View?, listener: ShareHelper.SelectionListener?) {
        this.listener = listener
        val list = ArrayList<String>()
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))

        val popup = ListPopupMenu(context)
        popup.setFocusable(true)
        popup.setAnchorView(view)
        popup.setItems(list)
        popup.setModal(true)
        // getDimension returns pixels as a Float, and toInt truncates the fraction.
        popup.setWidth(context.getResources().getDimension(R.dimen.dp_96).toInt())
        popup.show()
        popup.setOnItemClickListener(AdapterView.OnItemClickListener { adapter, v, position, id ->
            when (position) {
                0 -> pickImages(context, 9)
                1 -> pickVideo(context)
                else -> listener?.onCancelled()
            }
            popup.dismiss()
        })
    }

    /**
     * context must be an Activity, or the cast throws. Empty results and a null listener are
     * ignored, and cancelling does nothing, so this path never calls onCancelled.
     */
    private fun pickImages(context: Context, num: Int) {
        ImageSelectHelper.pickImages(context as Activity, num, null, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                if (result.isNotEmpty() && listener != null) {
                    listener!!.onMultiSelected(result)
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Passes the fixed limits 50, 1, 60 and 30 through as given. Only the first result is
     * delivered, and only when its MIME type equals a decoded string.
     */
    private fun pickVideo(context: Context) {
        ImageSelectHelper.pickVideoWithLimit(context, 50, 1, 60, 30, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                if (result.isNotEmpty() && result.get(0).getMimeType() == StringDecoder.decode("", "")
                    && listener != null
                ) {
                    listener!!.onSingleSelected(result.get(0))
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Read when picker results arrive, not when the picker opens, so a later call that replaces it
     * also redirects results still pending.
     */
    var listener: ShareHelper.SelectionListener? = null

    /**
     * In this class, onSingleSelected receives the one picked video and onMultiSelected the picked
     * images. onCancelled is called only for a popup click outside positions 0 and 1.
     */
    interface SelectionListener {
        fun onSingleSelected(media: LocalMedia)
        fun onMultiSelected(mediaList: List<LocalMedia>)
        fun onCancelled()
    }

    companion object {
        private var instance: ShareHelper? = null

        @JvmStatic
        fun getInstance(): ShareHelper? {
            // The second check runs inside the lock, so two first callers that race cannot both
            // assign a new instance.
            if (instance == null) {
                synchronized(ShareHelper::class.java) {
                    if (instance == null) {
                        instance = ShareHelper()
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun showShareDialog(activity: BaseActivity, `object`: DynamicInfoBean?) {
            if (`object` == null) {
                ToastUtils.show(StringDecoder.decode("", ""))
                return
            }
            val list: MutableList<ShareDialog.ShareItem> = ArrayList<ShareDialog.ShareItem>()
            list.add(
                ShareDialog.ShareItem(
                    ContextCompat.getDrawable(activity, R.drawable.chwl_fzhy)!!,
                    StringDecoder.decode("", ""),
                    null,
                    0
                )
            )
            list.add(
                ShareDialog.ShareItem(
                    ContextCompat.getDrawable(activity, R.drawable.chwl_fxql)!!,
                    StringDecoder.decode("", ""),
                    null,
                    1
                )
            )

            ShareDialog.Builder(activity)
                .setShareItems(list)
                .setOnItemClickListener(ShareItemClickListener(list, activity, `object`))
                .show()
        }

        /**
         * Looks up the item at the clicked position and switches on its type rather than the
         * position. Type 0 opens friend selection and type 1 opens group selection, each with its
         * own result handler; other types do nothing. It returns true in every case.
         */
        private class ShareItemClickListener internal constructor(
            list: MutableList<ShareDialog.ShareItem>,
            activity: BaseActivity,
            `object`: DynamicInfoBean
        ) : ShareDialog.OnItemClickListener {
            private val list: MutableList<ShareDialog.ShareItem>
            private val activity: BaseActivity
            private val `object`: DynamicInfoBean
            override fun onItemClick(parent: RecyclerView?, view: View?, position: Int): Boolean {
                val model: ShareDialog.ShareItem = list.get(position)
                val type: Int = model.type
                when (type) {
                    0 -> activity.startActivityForResult(
                        SelectFriendsActivity.newIntent(activity, 7, false),
                        FriendSelectResultHandler(activity, `object`)
                    )

                    1 -> activity.startActivityForResult(
                        SelectGroupsActivity.createIntent(activity),
                        GroupSelectResultHandler(activity, `object`)
                    )
                }
                return true
            }

            init {
                this.list = list
                this.activity = activity
                this.`object` = `object`
            }
        }

        /**
         * Only RESULT_OK with non-null data is handled. The serializable extra is cast without a
         * check to a friend list, and the dynamic is sent to those friends with no groups.
         */
        private class FriendSelectResultHandler(activity: BaseActivity, `object`: DynamicInfoBean) :
            BaseActivity.ResultCallback {
            private val activity: BaseActivity
            private val `object`: DynamicInfoBean
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == RESULT_OK && data != null) {
                    val friends: List<FriendBean>? = data
                        .getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?
                    sendDynamic(activity, friends, null, `object`)
                }
            }

            init {
                this.activity = activity
                this.`object` = `object`
            }
        }

        /**
         * Mirrors the friend handler, but reads a group list and sends with friends set to null.
         */
        private class GroupSelectResultHandler(activity: BaseActivity, `object`: DynamicInfoBean) :
            BaseActivity.ResultCallback {
            private val activity: BaseActivity
            private val `object`: DynamicInfoBean
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == RESULT_OK && data != null) {
                    val groups: List<GroupInfoBean>? = data
                        .getSerializableExtra(StringDecoder.decode("", "")) as List<GroupInfoBean>?
                    sendDynamic(activity, null, groups, `object`)
                }
            }

            init {
                this.activity = activity
                this.`object` = `object`
            }
        }

        /**
         * Builds one attribute map and sends that same map to every friend and every group given;
         * either list may be null. Afterwards it always shows a toast and posts an EventBus event,
         * even when no message was sent.
         */
        fun sendDynamic(
            activity: Activity?,
            friends: List<FriendBean>?,
            groups: List<GroupInfoBean>?,
            dynamicInfo: DynamicInfoBean
        ) {
            val attributes: MutableMap<String, String> = HashMap<String, String>()
            // An empty or null dynamic_id uses id and dynamic_content, and adds media only for
            // dynamic_type 1. Otherwise it uses dynamic_id, content, the video icon and the
            // images.
            if (TextUtils.isEmpty(dynamicInfo.dynamic_id)) {
                attributes.put(StringDecoder.decode("", ""), dynamicInfo.id)
                attributes.put(StringDecoder.decode("", ""), dynamicInfo.dynamic_content)
                if (dynamicInfo.dynamic_type == 1) {
                    // A list or null dynamic_video is treated as having no video, so the images
                    // are stored as JSON. Otherwise the untyped value is serialized and read back
                    // through Gson as a DynamicVideoBean, which stores its video and icon.
                    if (dynamicInfo.dynamic_video is List<*> || dynamicInfo.dynamic_video == null) {
                        attributes.put(StringDecoder.decode("", ""), Gson().toJson(dynamicInfo.dynamic_images))
                    } else {
                        val videoBean = Gson().fromJson(
                            Gson().toJson(dynamicInfo.dynamic_video), DynamicInfoBean.DynamicVideoBean::class.java
                        )
                        attributes.put(StringDecoder.decode("", ""), videoBean.video)
                        attributes.put(StringDecoder.decode("", ""), videoBean.video_icon)
                    }
                }
            } else {
                attributes.put(StringDecoder.decode("", ""), dynamicInfo.dynamic_id)
                attributes.put(StringDecoder.decode("", ""), dynamicInfo.content)
                // Uses the same list-or-null test as the other branch. Only the video icon is
                // stored, and it is skipped if Gson yields null.
                if (dynamicInfo.video !is List<*> && dynamicInfo.video != null) {
                    val videoBean = Gson().fromJson(Gson().toJson(dynamicInfo.video), DynamicInfoBean.DynamicVideoBean::class.java)
                    if (videoBean != null) {
                        attributes.put(StringDecoder.decode("", ""), videoBean.video_icon)
                    }
                }
                // Images are added only when the list is present and non-empty.
                if (dynamicInfo.images != null && !dynamicInfo.images.isEmpty()) {
                    attributes.put(StringDecoder.decode("", ""), Gson().toJson(dynamicInfo.images))
                }
            }
            // Put after either branch, so every dynamic carries this entry.
            attributes.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

            if (friends != null) {
                for (friend: FriendBean in friends) {
                    // Each friend gets a separate single-chat message addressed by
                    // friend_member_id.
                    ChatSessionManager.getInstance().sendCustomMessage(
                        StringDecoder.decode("", ""), attributes, friend.friend_member_id, EMMessage.ChatType.Chat
                    )
                }
            }

            if (groups != null) {
                for (group: GroupInfoBean in groups) {
                    // Each group gets a separate group-chat message addressed by groupid.
                    ChatSessionManager.getInstance().sendCustomMessage(
                        StringDecoder.decode("", ""), attributes, group.groupid, EMMessage.ChatType.GroupChat
                    )
                }
            }

            ToastUtils.show(StringDecoder.decode("", ""))
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
    }
}
