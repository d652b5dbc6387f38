/*
 * Shows one member's posts as a paged list that is loaded from a member-home endpoint, using the
 * member id stored in the fragment's arguments. The fragment builds an ItemAdapter and gives it an
 * ItemActionListener, so row actions (open detail, share, delete) run against the fragment's
 * activity. The adapter's view holder binds each post's author, text, topics, media and counters,
 * and it sends like and share requests itself. Successful likes and shares on non-type-2 posts
 * post an UpdateDynamicEvent on the default EventBus. The fragment registers in initView and
 * unregisters in onDestroy, and it handles that event by patching or removing the matching row.
 */
package com.telvoro.app.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.friend.MemberHomeBean
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.app.event.UpdateDynamicEvent
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity
import com.telvoro.app.oldui.home.dynamic.TopicDetailActivity
import com.telvoro.app.ui.activity.VideoPlayActivity
import com.telvoro.app.view.circle.ExpandTextView
import com.telvoro.app.view.circle.TopicListView
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.http.URL
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.view.MessagePicturesLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ApiException3
import unnamed.DateUtils2
import unnamed.HttpClient2
import unnamed.ImagePreviewHelper
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.ShareHelper
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.setGone
import unnamed.setInvisible
import unnamed.setVisible

/**
 * 好友动态列表页
 */
open class FriendDynamicFragment : AppListFragment<FriendDynamicFragment.ItemAdapter, DynamicInfoBean>() {
    // 作成员变量存储 memberId
    var memberId: String = ""


    /**
     * Builds the adapter and wires its listener. The listener captures this adapter instance, so
     * every callback reads the item through the same adapter that raised it. Item click opens the
     * detail page with the whole bean, and share opens the share dialog. Delete asks for
     * confirmation before sending anything.
     */
    override fun createAdapter(): AppAdapter<DynamicInfoBean> {
        val adapter = ItemAdapter(requireContext())
        adapter.setOnItemActionListener(object : ItemActionListener {
            override fun onItemClick(position: Int) {
                // If the fragment has no attached activity, the tap is ignored.
                attachActivity?.let { DynamicDetailActivity.open(it, adapter.getItem(position)) }
            }

            override fun onShareClick(position: Int) {
                attachActivity?.let { ShareHelper.showShareDialog(it, adapter.getItem(position)) }
            }

            override fun onDeleteClick(position: Int) {
                ConfirmDialog.DialogBuilder(requireContext())
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setCancelText(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // 删除成功后只移除当前条目
                            attachActivity?.addDisposable(
                                HttpClient2
                                    .delete(StringDecoder.decode("", ""))
                                    .param(StringDecoder.decode("", ""), adapter.getItem(position).id)
                                    .execute(object : ResponseCallback<Any>() {
                                        override fun onSuccess(t: Any) {
                                            showToast(StringDecoder.decode("", ""))
                                            // Only the row at the position captured when delete
                                            // was tapped is removed; the rest of the list is not
                                            // reloaded.
                                            adapter.removeItem(position)
                                        }

                                        override fun onError(w: ApiException3) {
                                            showToast(w.message)
                                        }
                                    }))
                        }

                    })
                    .show()
            }

        })
        return adapter
    }

    /**
     * Taps that reach the list itself go through the base handling first, then open the detail
     * page by dynamic_id instead of passing the bean.
     */
    override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int) {
        super.onItemClick(recyclerView, view, position)
        openDynamicDetail(position)
    }

    /**
     * Requests one page of posts, using the base class's current page and pageSize together with
     * memberId. memberId is read when the request is built, so initView must already have copied
     * it from the arguments.
     */
    override fun initData() {
        super.initData()
        // 获取动态列表数据
        attachActivity?.let { activity ->
            activity.addDisposable(
                HttpClient2
                    .get(URL.Member.member_home_dynamic)
                    .param(StringDecoder.decode("", ""), memberId)
                    .param(StringDecoder.decode("", ""), "$page")
                    .param(StringDecoder.decode("", ""), "$pageSize")
                    .execute(object : ResponseCallback<MemberHomeBean.DynamicBean>() {
                        override fun onSuccess(t: MemberHomeBean.DynamicBean) {
                            // Hands the page's data to the base list handling, which decides
                            // whether to replace or append.
                            setListData(t.data, "")
                        }

                        override fun onError(w: ApiException3) {
                            // Any request failure is shown through the base error display with the
                            // server's message.
                            showError(w.message)
                        }

                    })
            )
        }
    }

    override fun initView() {
        super.initView()
        // Reads the member id back from the arguments written by newInstance. If the lookup
        // returns null, the field keeps its initial value.
        memberId = getString(StringDecoder.decode("", "")) ?: ""
        // Pull-to-refresh is turned off, so data arrives only through initData and the base
        // paging.
        refreshLayout?.setEnableRefresh(false)
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first row gets a top gap, so the list starts below the edge. Every row
                // gets the same left and right inset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = resources.getDimension(R.dimen.dp_15).toInt()
                }
                outRect.left = resources.getDimension(R.dimen.dp_15).toInt()
                outRect.right = resources.getDimension(R.dimen.dp_15).toInt()
            }
        })
        // Registration lets onUpdateDynamicEvent receive events. It is paired with unregister in
        // onDestroy, and without that pairing the bus would keep delivering to a destroyed
        // fragment.
        EventBus.getDefault().register(this)
    }

    /**
     * Pushes the member's avatar and nickname into the adapter as fallbacks for rows that lack
     * their own. A null bean or null info leaves the adapter unchanged.
     */
    fun bindHeader(bean: MemberHomeBean?) {
        if (bean != null) {
            bean.info?.let { info ->
                (adapter as ItemAdapter).updateUserInfo(info.avatar, info.nickname)
            }
        }
    }

    /**
     * Does nothing when the adapter is null. Otherwise it opens the detail screen by the row's
     * dynamic_id.
     */
    private fun openDynamicDetail(position: Int) {
        // 跳转至动态详情
        adapter?.let { adapter ->
            DynamicDetailActivity.openById(requireContext(), adapter.getItem(position).dynamic_id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Scans every row and compares each item's id with the event id. A delete event removes the
     * first match and stops. Any other event copies comment, like and share values into each match
     * and redraws only that row. For example, an event with commentNum 3 and likeNum 10 makes the
     * matching row show 3 and 10 after rebinding.
     */
    @Subscribe
    fun onUpdateDynamicEvent(event: UpdateDynamicEvent) {
        for (i in 0 until adapter!!.data.size) {
            if (adapter?.getItem(i)?.id == event.getId()) {
                // 修改
                if (event.isDeleteDynamic) {
                    // 属于删除当前动态
                    adapter?.removeItem(i)
                    // After removeItem, later indices shift down by one, so the scan stops here
                    // rather than reading the shifted list.
                    break
                } else {
                    // 修改当前动态数据，更新列表数据
                    adapter?.getItem(i)?.comment_num = event.commentNum
                    adapter?.getItem(i)?.is_like = event.isLike
                    adapter?.getItem(i)?.like_num = event.likeNum
                    adapter?.getItem(i)?.forwarding_num = event.shareNum
                    // notifyItemChanged makes the adapter rebind that one row, so onBind shows the
                    // copied counters and the like icon.
                    adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    companion object {
        /**
         * Stores memberId in a new arguments Bundle, which initView later reads back with
         * getString.
         */
        fun newInstance(memberId: String): FriendDynamicFragment {
            val bundle = Bundle()
            val fragment = FriendDynamicFragment()
            bundle.putString(StringDecoder.decode("", ""), memberId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Adapter whose holders share the action listener and the fallback avatar and nickname set
     * through updateUserInfo.
     */
    class ItemAdapter constructor(context: Context) : AppAdapter<DynamicInfoBean>(context) {
        private var itemListener: ItemActionListener? = null

        /**
         * Fallback avatar and nickname, used only when a post carries no avatar or nickname of its
         * own.
         */
        var avatarUrl: String = ""
        var nickname: String = ""

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return ItemViewHolder()
        }

        /**
         * Stores the fallbacks and rebinds every current row so they take effect. When the list is
         * empty, no change is signalled.
         */
        fun updateUserInfo(avatar: String, nickname: String) {
            this.avatarUrl = avatar
            this.nickname = nickname
            if (itemCount != 0) {
                notifyItemRangeChanged(0, itemCount)
            }
        }

        fun setOnItemActionListener(listener: ItemActionListener?) {
            itemListener = listener
        }

        /**
         * Holder for the mine_dynamic_item layout. Each view is looked up lazily once per holder
         * and then reused on every later bind of a recycled row.
         */
        inner class ItemViewHolder : AppViewHolder(R.layout.mine_dynamic_item) {

            private val avatarView by lazy { findViewById<ImageView>(R.id.iv_user_head) }
            private val nameView by lazy { findViewById<TextView>(R.id.tv_user_name) }
            private val timeView by lazy { findViewById<TextView>(R.id.tv_sex_age) }

            private val contentView by lazy { findViewById<ExpandTextView>(R.id.tv_content) }
            private val topicView by lazy { findViewById<TopicListView>(R.id.tv_topic_list) }
            private val picturesView by lazy { findViewById<MessagePicturesLayout>(R.id.multiImageView) }

            private val likeLayout by lazy { findViewById<LinearLayout>(R.id.ll_like) }
            private val likeIconView by lazy { findViewById<ImageView>(R.id.iv_like) }
            private val likeNumView by lazy { findViewById<TextView>(R.id.tv_like_num) }

            private val commentLayout by lazy { findViewById<LinearLayout>(R.id.ll_comment) }
            private val commentNumView by lazy { findViewById<TextView>(R.id.tv_comment_num) }

            private val shareLayout by lazy { findViewById<LinearLayout>(R.id.ll_share) }
            private val shareNumView by lazy { findViewById<TextView>(R.id.tv_share_num) }

            private val messageLayout by lazy { findViewById<LinearLayout>(R.id.ll_message) }


            /**
             * Binds a post to the row. Every branch either sets or hides a view, so a recycled row
             * does not keep the previous post's state. Click handlers capture this item and this
             * position.
             */
            @SuppressLint("")
            override fun onBind(position: Int) {
                val item = getItem(position)
                // The post's own avatar takes priority, then the adapter fallback. If both are
                // empty, no image load is started.
                if(!item.avatar.isNullOrEmpty()){
                    ImageLoader2.loadCircleWithPlaceholder(context, item.avatar, R.drawable.ic_default_avatar, avatarView!!)
                }else{
                    if(avatarUrl.isNotEmpty()){
                        ImageLoader2.loadCircleWithPlaceholder(context, avatarUrl, R.drawable.ic_default_avatar, avatarView!!)
                    }
                }
                if(!item.nickname.isNullOrEmpty()){
                    nameView?.text = item.nickname
                }else{
                    nameView?.text = nickname
                }

                // Turns create_time into relative text by parsing it and passing the date to
                // DateUtils2. A row with an empty create_time shows blank text.
                timeView?.text = if (item.create_time.isNotEmpty()) {
                    DateUtils2.getRelativeTime(DateUtils2.parseDate(item.create_time))
                } else {
                    ""
                }

                if (!TextUtils.isEmpty(item.content)) {
                    contentView?.setVisible()
                    contentView?.setText(item.content)
                    // Tapping the expandable text is forwarded to the listener's onItemClick for
                    // this position.
                    contentView?.setOnTextViewClickListener { openDetail(this@ItemAdapter, position) }
                } else {
                    contentView?.setGone()
                }
                // Topics start hidden, and only the branches below can show them again.
                topicView?.setGone()
                // 话题
                if (item.label != null) {
                    // A non-list label is treated as a map from topic id to title by converting it
                    // to JSON and back. For example, a label of {"12":"Travel"} yields one
                    // TopicBean with id 12 and title Travel. When label is a list, no topics are
                    // shown, even if the topic field has data.
                    if (item.label !is List<*>) {
                        val temp: Map<String, String>? =
                            Gson().fromJson(Gson().toJson(item.label), Map::class.java) as Map<String, String>?
                        if (temp != null) {
                            val topicList = ArrayList<TopicBean>()
                            val keys: Set<String> = temp.keys
                            for (key in keys) {
                                val newTopic = TopicBean()
                                newTopic.id = key
                                newTopic.topic_title = temp[key]
                                topicList.add(newTopic)
                            }
                            if (!topicList.isEmpty()) {
                                topicView?.setVisible()
                                topicView?.setData(topicList)
                                // The lambda's position is the index within topicList, not the row
                                // position it shadows.
                                topicView?.setOnItemClickListener { position ->
                                    context.startActivity(
                                        TopicDetailActivity.createIntent(
                                            context,
                                            topicList[position].id
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Without a label, the post's own topic list is shown directly, provided it is
                    // non-empty.
                    if (item?.topic != null && item?.topic!!.isNotEmpty()) {
                        topicView?.setVisible()
                        topicView?.setData(item.topic)
                        topicView?.setOnItemClickListener { position ->
                            context.startActivity(
                                TopicDetailActivity.createIntent(
                                    context,
                                    item.topic[position].id
                                )
                            )
                        }
                    }
                }

                // 图片与视频
                val photoList = ArrayList<MessagePicturesLayout.MediaItem>()
                // Collects media in a fixed order: images first, then dynamic_images, and any
                // video last. Empty URL entries are skipped.
                if (item?.images != null && item.images.size > 0) {
                    for (p in item.images) {
                        if (TextUtils.isEmpty(p)) {
                            continue
                        }
                        photoList.add(MessagePicturesLayout.MediaItem(p))
                    }
                }
                if (item?.dynamic_images != null && item.dynamic_images.size > 0) {
                    for (p in item.dynamic_images) {
                        if (TextUtils.isEmpty(p)) {
                            continue
                        }
                        photoList.add(MessagePicturesLayout.MediaItem(p))
                    }
                }
                // Uses video when it is non-null and not a list; otherwise uses dynamic_video, but
                // only while video is not a list. The chosen value is converted to
                // DynamicVideoBean through JSON and added as a media item that holds both the
                // cover and the video URL.
                if (item.video !is List<*> && item.video != null || item.video !is List<*> && item.dynamic_video != null) {
                    val videoBean = Gson().fromJson(
                        Gson().toJson(if (item.video !is List<*> && item.video != null) item.video else item.dynamic_video),
                        DynamicInfoBean.DynamicVideoBean::class.java
                    )
                    if (videoBean != null) {
                        photoList.add(MessagePicturesLayout.MediaItem(videoBean.video_icon, videoBean.video))
                    }
                }
                // The media grid is shown only when at least one image or video was collected.
                if (!photoList.isEmpty()) {
                    picturesView?.setVisible()
                    picturesView?.set(photoList)
                    picturesView?.setCallback(object : MessagePicturesLayout.Callback {
                        override fun onPictureClick(
                            pos: Int,
                            view: SparseArray<ImageView>,
                            mediaItems: List<MessagePicturesLayout.MediaItem>
                        ) {
                            val mediaItem = mediaItems[pos]
                            // A video tap opens the player with the tapped view. This casts the
                            // holder's context to Activity.
                            if (mediaItem.type == MessagePicturesLayout.MediaItem.MediaType2.VIDEO) {
                                VideoPlayActivity.startActivity(
                                    context as Activity,
                                    mediaItem.videoUrl,
                                    mediaItem.url,
                                    view[pos]
                                )
                            } else {
                                // An image tap gathers every ImageView in SparseArray index order
                                // and every media URL, then opens the preview at the tapped index.
                                val imageList = ArrayList<ImageView>()
                                for (i in 0 until view.size()) {
                                    val imageView = view.valueAt(i)
                                    imageList.add(imageView)
                                }
                                val preList = ArrayList<String>()
                                for (mediaItem in mediaItems) {
                                    preList.add(mediaItem.url)
                                }
                                ImagePreviewHelper.showInImageViews(context, preList, pos, imageList)
                            }
                        }
                    })
                } else {
                    picturesView?.setGone()
                }


                likeLayout?.setVisible()
                commentLayout?.setVisible()
                messageLayout?.setGone()

                // The like-count colour is reset on each bind, so a recycled row does not keep a
                // colour from earlier.
                likeNumView?.setTextColor(ContextCompat.getColor(context, R.color.white65))

                commentNumView?.text = "${item.comment_num}" // 回复消息数量
                likeNumView?.text = "${item.like_num}" // 点赞数量
                // Any is_like above zero is drawn as liked.
                setLikeState(item.is_like > 0)

                // Type 2 posts hide share but keep its space, and they like through a JSON POST.
                // Unlike other types, their like does not post an UpdateDynamicEvent.
                if (item.type == 2) {
                    // 不显示分享按钮，点赞的接口有所不一样
                    shareLayout?.setInvisible()
                    likeLayout?.setOnClickListener {
                        val map = HashMap<String, String>()
                        // The request key uses dynamic_id, or id when dynamic_id is null or empty.
                        map[StringDecoder.decode("", "")] = (if (TextUtils.isEmpty(item.dynamic_id)) item.id else item.dynamic_id)!!
                        HttpClient2
                            .post(StringDecoder.decode("", ""))
                            .json(Gson().toJson(map))
                            .execute(object : ResponseCallback<Any>() {
                                override fun onSuccess(t: Any) {
                                    // Toggles the like locally after the server succeeds: is_like
                                    // 1 becomes 0 and the count drops by one, while any other
                                    // value becomes 1 and adds one. For example, is_like 0 with
                                    // like_num 4 becomes is_like 1 with like_num 5. The bean and
                                    // the views are updated directly, without notifyItemChanged.
                                    item.is_like = if (item.is_like == 1) 0 else 1
                                    item.like_num += if (item.is_like == 1) 1 else -1
                                    likeNumView?.text = "${item.like_num}"
                                    setLikeState(item.is_like > 0)
                                }

                                override fun onError(w: ApiException3) {
                                    ToastUtils.show(w.message)
                                }
                            })
                    }
                } else {
                    // 显示分享按钮
                    shareLayout?.setVisible()
                    // Other post types like through a PUT with the same dynamic_id-or-id fallback.
                    likeLayout?.setOnClickListener {
                        HttpClient2
                            .put(StringDecoder.decode("", ""))
                            .param(StringDecoder.decode("", ""), if (TextUtils.isEmpty(item.dynamic_id)) item.id else item.dynamic_id)
                            .execute(object : ResponseCallback<Any>() {
                                override fun onSuccess(t: Any) {
                                    item.is_like = if (item.is_like == 1) 0 else 1
                                    item.like_num += if (item.is_like == 1) 1 else -1
                                    likeNumView?.text = "${item.like_num}"
                                    setLikeState(item.is_like > 0)
                                    // Broadcasts the new like values so this fragment's subscriber
                                    // and any other subscribers can update their copies.
                                    postUpdateEvent(item)
                                }

                                override fun onError(w: ApiException3) {
                                    ToastUtils.show(w.message)
                                }
                            })
                    }

                    // The share count is bound here because only non-type-2 rows show the share
                    // button.
                    shareNumView?.text = "${item.forwarding_num}"
                    shareLayout?.setOnClickListener {
                        // 分享的接口
                        HttpClient2
                            .put(StringDecoder.decode("", ""))
                            .param(StringDecoder.decode("", ""), if (TextUtils.isEmpty(item.dynamic_id)) item.id else item.dynamic_id)
                            .execute(object : ResponseCallback<Any>() {
                                override fun onSuccess(t: Any) {
                                    // The count goes up by one only after the server accepts the
                                    // share. Only then does the listener open the share dialog and
                                    // the event get posted.
                                    item.forwarding_num += 1
                                    shareNumView?.text = "${item.forwarding_num}"
                                    if (itemListener != null) {
                                        itemListener?.onShareClick(position)
                                    }
                                    postUpdateEvent(item)
                                }

                                override fun onError(w: ApiException3) {
                                    ToastUtils.show(w.message)
                                }
                            })
                    }
                }
            }

            /**
             * Forwards to the adapter's listener. If no listener is set, the tap does nothing.
             */
            private fun openDetail(adapter: ItemAdapter, position: Int) {
                if (adapter.itemListener != null) {
                    adapter.itemListener?.onItemClick(position)
                }
            }

            /**
             * Packs the post's current counters and like flag into an event whose id comes from
             * dynamic_id, then posts it on the default bus.
             */
            fun postUpdateEvent(data: DynamicInfoBean) {
                val event = UpdateDynamicEvent()
                event.id = data.dynamic_id
                event.commentNum = data.comment_num
                event.isLike = data.is_like
                event.likeNum = data.like_num
                event.shareNum = data.forwarding_num
                EventBus.getDefault().post(event)
            }

            /**
             * Chooses between the liked and unliked drawable. It is called on bind and after each
             * like toggle.
             */
            fun setLikeState(isLike: Boolean) {
                if (isLike) {
                    likeIconView?.setImageResource(R.drawable.dynamic_like_true)
                } else {
                    likeIconView?.setImageResource(R.drawable.dynamic_like_false)
                }
            }
        }


    }

    /**
     * Row callbacks that the fragment implements. Each receives the adapter position of the row
     * involved.
     */
    interface ItemActionListener {
        fun onItemClick(position: Int)
        fun onShareClick(position: Int)
        fun onDeleteClick(position: Int)
    }
}
