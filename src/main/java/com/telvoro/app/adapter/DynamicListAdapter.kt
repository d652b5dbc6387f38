/*
 * Binds each DynamicInfoBean into a feed row showing the poster's avatar, name, badges, relative
 * post time, optional address with distance, text, topics, media and like, comment and forward
 * counts. The adapter's type decides whether the address/time strip is hidden (0), shown without
 * the address (1) or shown with it (3). Row clicks go through private companion helpers, which
 * either open another screen or call back into the bound holder. toggleLike and forwardDynamic
 * pass a click throttle and an isBioAuthed check, post to the server and, on success, change the
 * bound bean and refresh that same holder's views. Recycled holders clear their avatar load and
 * picture grid.
 */
package com.telvoro.app.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.entity.home.DynamicInfoBean.DynamicVideoBean
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity
import com.telvoro.app.oldui.home.dynamic.TopicDetailActivity
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.app.ui.activity.VideoPlayActivity
import com.telvoro.app.view.circle.ExpandTextView
import com.telvoro.app.view.circle.TopicListView
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.common.ui.dialog.ConfirmDialog.ConfirmListener
import com.telvoro.maplib.MapUtils
import com.telvoro.view.MessagePicturesLayout
import com.telvoro.view.MessagePicturesLayout.Callback
import com.telvoro.view.MessagePicturesLayout.MediaItem
import com.telvoro.view.MessagePicturesLayout.MediaItem.MediaType2
import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.ChatHelper
import unnamed.DateUtils2
import unnamed.HttpClient2
import unnamed.ImagePreviewHelper
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UserInfoManager

/**
 * type is a public var that onBind reads on every bind, so changing it affects rows bound after
 * the change.
 */
class DynamicListAdapter(context: Context, var type: Int) : AppAdapter<DynamicInfoBean>(context) {

    /**
     * At most one listener is kept; each setOnForwardListener call replaces it, and null turns
     * notification off.
     */
    private var forwardListener :OnForwardListener?=null

    fun setOnForwardListener(onForwardListener: OnForwardListener?){
        forwardListener = onForwardListener;
    }

    /**
     * Called only after a forward request succeeds, with the bean whose forwarding_num has already
     * been incremented.
     */
    interface OnForwardListener{
        fun onForward(dynamicInfoBean: DynamicInfoBean?);
    }


    /**
     * viewType is ignored: every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        type = 1
        return ViewHolder()
    }

    /**
     * The safe cast skips holders of other types; releaseImages cancels the avatar load and
     * empties the picture grid so a reused row does not show the previous item's media.
     */
    override fun onViewRecycled(holder: AppViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ViewHolder)?.releaseImages()

    }

    /**
     * Each view is looked up on first access and then cached by lazy for the life of this holder.
     */
    inner class ViewHolder : AppViewHolder(R.layout.item_dynamic_list_layout) {

        val avatarView by lazy { findViewById<ImageView>(R.id.iv_user_head) }
        val userNameView by lazy { findViewById<TextView>(R.id.tv_user_name) }
        private val sexAgeView by lazy { findViewById<TextView>(R.id.tv_sex_age) }


        //视频认证
        private val videoRealView by lazy { findViewById<ImageView>(R.id.iv_video_real) }

        //实人认证
        private val realAuthView by lazy { findViewById<ImageView>(R.id.iv_real) }

        //会员标志
        private val vipView by lazy { findViewById<ImageView>(R.id.iv_vip) }
        private val contentView by lazy { findViewById<ExpandTextView>(R.id.tv_content) }
        private val topicListView by lazy { findViewById<TopicListView>(R.id.tv_topic_list) }
        private val picturesView by lazy { findViewById<MessagePicturesLayout>(R.id.multiImageView) }
        private val addressTimeLayout by lazy { findViewById<LinearLayout>(R.id.ll_address_time) }


        private val addressView by lazy { findViewById<TextView>(R.id.tv_address) }

        private val addressTextView by lazy { findViewById<TextView>(R.id.tv_address) }
        //点赞
        private val likeLayout by lazy { findViewById<LinearLayout>(R.id.ll_like) }

        private val likeIconView by lazy { findViewById<ImageView>(R.id.iv_like) }
        private val likeNumView by lazy { findViewById<TextView>(R.id.tv_like_num) }
        private val commentNumView by lazy { findViewById<TextView>(R.id.tv_comment_num) }


        private val shareLayout by lazy { findViewById<LinearLayout>(R.id.ll_share) }
        private val shareNumView by lazy { findViewById<TextView>(R.id.tv_share_num) }

        /**
         * Every view's visibility and every click listener is set again on each bind, because
         * holders are reused and would otherwise keep the previous item's state.
         */
        override fun onBind(position: Int) {

            getItem(position).let { item ->

                ImageLoader2.loadCircleWithPlaceholder(context, item.avatar, R.drawable.ic_default_avatar, avatarView!!)
                // The avatar click goes through onShareClicked, which opens the poster's info page
                // and passes the avatar and name views along.
                avatarView!!.setOnClickListener { v: View? -> onShareClicked(this@DynamicListAdapter, item, this@ViewHolder, v) }

                userNameView?.text = item.nickname;
                // The VIP badge shows when vip_judge_type differs from this decoded reference
                // value; a null field is replaced by a decode call with the same arguments before
                // the != comparison.
                val mVipJudgeType = StringDecoder.decode("", "")
                if (mVipJudgeType != if (item.vip_judge_type == null) StringDecoder.decode("", "") else item.vip_judge_type) {
                    vipView!!.visibility = View.VISIBLE
                    vipView!!.setImageResource(R.drawable.ic_vip_vip_little)
                } else {
                    vipView!!.visibility = View.GONE
                }
                // has_self_video must be exactly 1; sex 1 picks the man icon and any other value
                // the woman icon. INVISIBLE keeps the badge's space in the layout, unlike the GONE
                // used for the VIP badge.
                if (item.has_self_video == 1) {
                    videoRealView!!.visibility = View.VISIBLE
                    videoRealView!!.setImageResource(if (item.sex== 1) R.drawable.sign_video_man else R.drawable.sign_video_woman)
                } else {
                    videoRealView!!.visibility = View.INVISIBLE
                }
                realAuthView!!.visibility = if (item.is_real_auth == 1) View.VISIBLE else View.INVISIBLE
                val buffer = StringBuffer()
                if (item.sex== 1) {
                    buffer.append(StringDecoder.decode("", ""))
                } else {
                    buffer.append(StringDecoder.decode("", ""))
                }
                buffer.append(item.age.toString() + "")

                // This view shows the relative time of create_time, and stays empty when that
                // field is null or empty.
                if (TextUtils.isEmpty(item.create_time)){
                    sexAgeView?.text = ""
                }else {
                    sexAgeView?.text = DateUtils2.getRelativeTime(DateUtils2.parseDate(item.create_time))
                }
                // Any type other than 0, 1 or 3 leaves both visibilities as the previous binding
                // of this holder set them.
                if (type == 0) {
                    addressTimeLayout!!.visibility = View.GONE
                } else if (type == 1) {
                    addressTimeLayout!!.visibility = View.VISIBLE
                    addressView!!.visibility = View.GONE
                } else if (type == 3) {
                    addressTimeLayout!!.visibility = View.VISIBLE
                    addressView!!.visibility = View.VISIBLE
                }

                //有动态地址  显示出来
                val buffer2 = StringBuffer()
                // An empty address falls back to a decoded text. Otherwise two spaces, the address
                // and the distance formatted from the item's latitude and longitude are joined.
                if (TextUtils.isEmpty(item.address)) {
                    buffer2.append(StringDecoder.decode("", ""))
                } else {


                    buffer2.append("  " + item.address + "" + MapUtils.formatDistanceFromStrings(item.latitude, item.longitude))

                }

                // The text is set even when the address view is hidden for type 1.
                addressTextView?.text = buffer2.toString()

                // Tapping the content text opens the detail screen through the throttled
                // openDetail.
                if (!TextUtils.isEmpty(item.dynamic_content)) {
                    contentView!!.visibility = View.VISIBLE
                    contentView!!.setText(item.dynamic_content)
                    contentView!!.setOnTextViewClickListener { openDetail(this@DynamicListAdapter, item) }
                } else {
                    contentView!!.visibility = View.GONE
                }

                // Null and empty topic lists are handled alike; a topic click passes its index so
                // openTopicDetail can pick the matching topic id.
                if (item.topic == null || item.topic.isEmpty()) {
                    topicListView!!.visibility = View.GONE
                } else {
                    topicListView!!.visibility = View.VISIBLE
                    topicListView!!.setData(item.topic)
                    topicListView!!.setOnItemClickListener { position: Int -> openTopicDetail(this@DynamicListAdapter, item, position) }
                }

                // Only dynamic_type 1 builds the media grid; every other type hides it.
                if (item.dynamic_type== 1) {
                    bindPictures(item)
                } else {
                    picturesView?.visibility = View.GONE
                }


                // Any positive is_like shows the liked icon.
                updateLikeIcon(item.is_like)

                likeNumView?.text = ""+item.like_num
                commentNumView?.text = ""+item.comment_num
                shareNumView?.text = ""+item.forwarding_num

                // Both listeners capture the current item, so a click always acts on the bean
                // bound last, not on a recycled one.
                likeLayout!!.setOnClickListener { view ->
                    onLikeClicked(this@ViewHolder, item, view)
                }
                shareLayout!!.setOnClickListener { view: View? ->
                    onForwardClicked(this@ViewHolder, item, view)
                }
            }
        }

        /**
         * The parameter shadows the adapter's type. toggleLike only ever writes 0 or 1, but any
         * value above 0 counts as liked here.
         */
        fun updateLikeIcon(type : Int) {
            if (type > 0) {//点赞
                likeIconView?.setImageResource(R.drawable.dynamic_like_true)
            } else {//不点赞
                likeIconView?.setImageResource(R.drawable.dynamic_like_false)
            }
        }

        /**
         * A non-null dynamic_video wins and dynamic_images is then ignored, so the grid holds
         * either one video item or only images. The Gson round trip turns whatever dynamic_video
         * holds into a DynamicVideoBean. Example: no video and images ["a", "", "b"] gives two
         * items, because empty URLs are skipped.
         */
        private fun bindPictures(dynamicInfo: DynamicInfoBean) {
            val items: MutableList<MediaItem> = ArrayList()
            var imageList: List<String> = ArrayList()
            var videoBean: DynamicVideoBean? = null
            if (dynamicInfo.dynamic_video != null) {
                videoBean =
                    Gson().fromJson(Gson().toJson(dynamicInfo.dynamic_video), DynamicInfoBean.DynamicVideoBean::class.java)
            } else {
                imageList =  dynamicInfo.dynamic_images
            }
            if (videoBean != null) {
                items.add(MediaItem(videoBean.video_icon, videoBean.video))
            }
            for (imageUrl in imageList) {
                if (TextUtils.isEmpty(imageUrl)) {
                    continue
                }
                items.add(MediaItem(imageUrl))
            }

            picturesView?.visibility = View.VISIBLE
            picturesView?.set(items)
            picturesView?.setCallback(object : Callback {
                // A video item starts VideoPlayActivity with the video URL, the cover URL and the
                // tapped view. Otherwise all image views, in SparseArray order, and all item URLs
                // go to the previewer along with the tapped position. Because a video excludes
                // images, this branch only ever sees image items.
                override fun onPictureClick(position: Int, imageViews: SparseArray<ImageView>, items: List<MediaItem>) {
                    val mediaItem = items[position]
                    if (mediaItem.type === MediaType2.VIDEO) {
                        VideoPlayActivity.startActivity(
                            context as Activity, mediaItem.videoUrl, mediaItem.url, imageViews[position]
                        )
                    } else {
                        val imageView = ArrayList<ImageView>()
                        for (i in 0 until imageViews.size()) {
                            val view = imageViews.valueAt(i)
                            imageView.add(view)
                        }
                        val imageUrls = ArrayList<String>()
                        for (item in items) {
                            imageUrls.add(item.url)
                        }
                        ImagePreviewHelper.showInImageViews(context, imageUrls, position, imageView)
                    }
                }
            })
        }

 //转发
        fun forwardDynamic(mDynamicInfoBean: DynamicInfoBean) {
            // A click that AppPermissions.isValidClick(300) rejects is dropped, and no request is
            // sent.
            if (!AppPermissions.isValidClick(300)) {
                return
            }
            // For a user who fails isBioAuthed, a confirm dialog is shown and the request is not
            // sent; confirming opens step 4 of PerfectInformationActivity, which needs context to
            // be a BaseActivity.
            if (!UserInfoManager.getInstance().isBioAuthed()) {
                ConfirmDialog.DialogBuilder(context)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            PerfectInformationActivity.startStep4(context as BaseActivity, null)
                        }
                    })
                    .show()
                return
            }
            HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), mDynamicInfoBean.id)
                .execute(object :
                    ResponseCallback<Any>() {
                    override fun onSuccess(result: Any) {
                        // The count is only raised locally after the server confirms, e.g. 4
                        // becomes 5; the listener is then notified.
                        mDynamicInfoBean.forwarding_num = mDynamicInfoBean.forwarding_num + 1
                        val view = shareNumView
                        view?.text = mDynamicInfoBean.forwarding_num.toString() + ""
                        if(forwardListener != null)
                            forwardListener!!.onForward(mDynamicInfoBean)

                    }

                    // On failure the bean and views stay unchanged and only the error message is
                    // shown.
                    override fun onError(exception: ApiException3) {
                        ToastUtils.show(exception.message)
                    }
                })
        }


        //点赞
        fun toggleLike(mDynamicInfoBean: DynamicInfoBean) {
            // This uses isValidClick's default argument, unlike the 300 passed by the other
            // throttled actions.
            if (!AppPermissions.isValidClick()) {
                return
            }
            if (!UserInfoManager.getInstance().isBioAuthed()) {
                ConfirmDialog.DialogBuilder(context)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            PerfectInformationActivity.startStep4(context as BaseActivity, null)
                        }
                    })
                    .show()
                return
            }
            HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), mDynamicInfoBean.id)
                .execute(object :   ResponseCallback<Any>() {
                    override fun onSuccess(result: Any) {
                        // The flip happens only after a successful response. Example: is_like 0
                        // and like_num 7 become 1 and 8, while is_like 1 and like_num 8 go back to
                        // 0 and 7. Any is_like other than 1 becomes 1.
                        mDynamicInfoBean.is_like = if (mDynamicInfoBean.is_like == 1) 0 else 1
                        mDynamicInfoBean.like_num = if (mDynamicInfoBean.is_like == 1) mDynamicInfoBean.like_num + 1 else mDynamicInfoBean.like_num - 1
                        likeNumView?.text = mDynamicInfoBean.like_num.toString() + ""

                        // Refreshes the icon from the new value so the icon and the count stay in
                        // step.
                        updateLikeIcon(mDynamicInfoBean.is_like)



                    }

                    override fun onError(exception: ApiException3) {
                        ToastUtils.show(exception.message)
                    }
                })
        }


        /**
         * Called from onViewRecycled; Glide.clear cancels any pending avatar request for that
         * view.
         */
        fun releaseImages() {
            if (avatarView != null) {
                Glide.with(context)
                    .clear(avatarView!!)
            }
            if (picturesView != null) {
                picturesView!!.clear()
            }
        }
    }

    /**
     * Being in the companion, these helpers have no outer adapter instance, so the adapter or
     * holder is passed in explicitly.
     */
    companion object {

        //打开话题详情
        private fun openTopicDetail(activity: DynamicListAdapter, dynamicInfoBean: DynamicInfoBean, position: Int) {
            if (!AppPermissions.isValidClick(300)) {
                return
            }
            // The position comes from TopicListView and must be within dynamicInfoBean.topic.
            activity.context.startActivity(
                TopicDetailActivity.createIntent(
                    activity.context,
                    dynamicInfoBean.topic.get(position).id
                )
            )
        }

         //点赞
        private fun onLikeClicked(viewHolder: ViewHolder, dynamicInfoBean: DynamicInfoBean, view: View?) {
            viewHolder.toggleLike(dynamicInfoBean)
        }

        //对方头像点击
        private fun onShareClicked(adapter: DynamicListAdapter?, item: DynamicInfoBean, viewHolder: ViewHolder, view: View?) {
            // Opens the poster's friend info using member_id, a decoded string, the holder's
            // avatar and name views, and the item's avatar and nickname.
            ChatHelper.openFriendInfoWithViews(
                adapter!!.context as Activity, item.member_id, StringDecoder.decode("", ""),
                viewHolder.avatarView, viewHolder.userNameView, item?.avatar,item?.nickname
            )
        }




        /**
         * Only hands off to the holder, which owns the throttling, auth check and view refresh.
         */
        private fun onForwardClicked(viewHolder: ViewHolder, dynamicInfoBean: DynamicInfoBean, view: View?) {
            viewHolder.forwardDynamic(dynamicInfoBean)
        }



        /**
         * The full bean is passed to DynamicDetailActivity, after the same 300 throttle as the
         * topic click.
         */
        private fun openDetail(activity: DynamicListAdapter, item: DynamicInfoBean) {
            if (!AppPermissions.isValidClick(300)) {
                return
            }
            DynamicDetailActivity.start(activity.context, item)
        }
    }
}
