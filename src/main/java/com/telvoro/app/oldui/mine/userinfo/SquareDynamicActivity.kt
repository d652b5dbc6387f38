/*
 * Shows one user's posts as a paged list and lets the user open, like, share or delete each post.
 * initData requests the current page for getUserId() and hands the result list to setListData.
 * ItemAdapter binds each post's date header, media grid, expandable text, topic chips, and either
 * counts or an audit state. Like and share requests update the bound item in place, and the
 * activity reacts to the resulting UpdateDynamicEvent on EventBus, so the listener must be
 * registered in init and unregistered in onDestroy. Taps, shares and deletes reach the activity
 * through the ItemActionListener that init installs on the adapter.
 */
package com.telvoro.app.oldui.mine.userinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.entity.home.DynamicListBean
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.app.event.UpdateDynamicEvent
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity
import com.telvoro.app.oldui.home.dynamic.DynamicMessageActivity
import com.telvoro.app.oldui.home.dynamic.TopicDetailActivity
import com.telvoro.app.ui.activity.VideoPlayActivity
import com.telvoro.app.view.circle.ExpandTextView
import com.telvoro.app.view.circle.TopicListView
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.view.MessagePicturesLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ImagePreviewHelper
import unnamed.Logger
import unnamed.ResponseCallback
import unnamed.ShareHelper
import unnamed.ToastUtils
import unnamed.q73
import unnamed.setGone
import unnamed.setVisible

/**
 * List screen built on AppListActivity with ItemAdapter as its adapter. The base class drives
 * paging through getPage, initData and setListData, and routes clicks to onItemClick and
 * onValidClick.
 */
class SquareDynamicActivity :
    AppListActivity<SquareDynamicActivity.ItemAdapter, DynamicInfoBean>() {
    /**
     * Shared by the row click and the listener's onItemClick. The position must still index the
     * adapter data, otherwise getItem fails.
     */
    private fun openDynamic(position: Int) {
        DynamicDetailActivity.open(this, getAdapter()!!.getItem(position))
    }

    /**
     * A row tap outside the content text lands here. A tap on the content text reaches openDynamic
     * through ItemActionListener.onItemClick instead.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        openDynamic(position)
    }

    override fun getLayoutId(): Int = R.layout.square_dynamic_activity

    /**
     * Registers the new-message click, the row spacing and the EventBus subscription, then puts
     * the adapter in delete mode and wires its callbacks. The adapter is created before init, so
     * the casts to ItemAdapter rely on createAdapter returning one.
     */
    override fun init() {
        setOnClickListener(R.id.rl_new_msg)
        getRecyclerView()?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first row gets a top inset, and every row gets equal side insets. For
                // example, if dp_15 resolves to 45 px, row 0 gets top 45, left 45 and right 45,
                // while row 1 gets only the left and right insets.
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = resources.getDimension(R.dimen.dp_15).toInt()
                }

                outRect.left = resources.getDimension(R.dimen.dp_15).toInt()
                outRect.right = resources.getDimension(R.dimen.dp_15).toInt()
            }
        })
        // Paired with unregister in onDestroy, so onUpdateDynamicEvent only runs while this
        // activity exists.
        EventBus.getDefault().register(this)
        (getAdapter() as ItemAdapter).setDeleteMode(true)
        (getAdapter() as ItemAdapter).setListener(object : ItemAdapter.ItemActionListener {
            override fun onItemClick(position: Int) {
                openDynamic(position)
            }

            override fun onItemShare(position: Int) {
                // Reached only after the forward request in the adapter succeeds, so the share
                // dialog opens after the server has counted the forward.
                ShareHelper.showShareDialog(activity, getAdapter()!!.getItem(position))
            }

            // The position was captured when the row was bound. Nothing is deleted until the user
            // confirms, and the row is removed only after the server accepts the delete.
            override fun onItemDelete(position: Int) {
                ConfirmDialog.DialogBuilder(activity)
                    .setTitle(q73.do__5("", ""))
                    .setMessage(q73.do__5("", ""))
                    .setCancel(q73.do__5("", ""))
                    .setConfirm(q73.do__5("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // The request sends the id of the item at the bound position, and
                            // addDisposable ties the call to this activity's lifetime.
                            addDisposable(HttpClient2.delete(q73.do__5("", ""))
                                .param(q73.do__5("", ""), getAdapter()?.getItem(position)!!.id)
                                .execute(object : ResponseCallback<Any>() {
                                    override fun onSuccess(bean: Any) {
                                        showToast(q73.do__5("", ""))
                                        // Removes by the same captured position. If the list
                                        // changed while the request was in flight, a different row
                                        // could sit at that index.
                                        getAdapter()?.removeItem(position)
                                    }

                                    override fun onError(throwable: ApiException3) {
                                        showToast(throwable.message)
                                    }
                                })
                            )
                        }

                    }).show()
            }

        })
    }

    /**
     * Each call fetches the page that getPage() currently reports, filtered by getUserId().
     * setListData then decides how the page merges into the list. On failure the error message
     * goes to showError.
     */
    override fun initData() {
        addDisposable(
            HttpClient2.get(q73.do__5("", ""))
                .param(q73.do__5("", ""), "" + getPage())
                .param(q73.do__5("", ""), "" + getUserId())
                .execute(object : ResponseCallback<DynamicListBean>() {
                    override fun onSuccess(bean: DynamicListBean) {
                        setListData(bean.list, "")
                    }

                    override fun onError(throwable: ApiException3) {
                        showError(throwable.message)
                    }
                })
        )
    }

    /**
     * Unregistering after super.onDestroy keeps EventBus from holding this activity or delivering
     * events to it once it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateDynamicEvent(event: UpdateDynamicEvent) {
        // Matches on item.id. A delete event removes the first match and stops the scan. Any other
        // event copies comment, like and share numbers into every matching row and redraws each
        // one. The break matters because removeItem shifts later indices while the loop bound was
        // fixed at the start.
        for (i in 0 until getAdapter()!!.getData().size) {
            val item = getAdapter()!!.getItem(i)!!
            if (item.id == event.getId()) {
                if (event.isDeleteDynamic) {
                    getAdapter()?.removeItem(i)
                    break
                } else {
                    item.comment_num = event.getCommentNum();
                    item.is_like = event.getIsLike();
                    item.like_num = event.getLikeNum();
                    item.forwarding_num = event.getShareNum();
                    getAdapter()?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * The only registered view is rl_new_msg. It opens DynamicMessageActivity with an int extra of
     * 0.
     */
    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.rl_new_msg -> {
                val intent = Intent(this, DynamicMessageActivity::class.java)
                intent.putExtra(q73.do__5("", ""), 0)
                startActivity(intent)
            }
        }
    }

    /**
     * Called by the base class. It must return ItemAdapter because init casts getAdapter() to that
     * type.
     */
    override fun createAdapter(): AppAdapter<DynamicInfoBean> {
        return ItemAdapter(this);
    }

    /**
     * Carries the listener back to the activity and a flag that shows or hides each row's delete
     * icon. Both are read at bind time, so changing them affects only rows bound afterwards.
     */
    class ItemAdapter(context: Context) : AppAdapter<DynamicInfoBean>(context) {
        private var listener: ItemActionListener? = null
        private var deleteMode = false
        fun setListener(listener: ItemActionListener?) {
            this.listener = listener
        }

        fun setDeleteMode(deleteMode: Boolean) {
            this.deleteMode = deleteMode
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        /**
         * Every child view is looked up lazily once per holder and cached, so recycled holders
         * skip repeated findViewById calls. Each lookup can be null when the layout lacks that id,
         * which is why every use is null-safe.
         */
        inner class ViewHolder : AppViewHolder(R.layout.square_dynamic_item) {
            private val picturesLayout: MessagePicturesLayout? by lazy {
                findViewById<MessagePicturesLayout>(R.id.mPicturesLayout)
            }
            private val contentText: ExpandTextView? by lazy {
                findViewById<ExpandTextView>(R.id.tv_content)
            }
            private val topicList: TopicListView? by lazy {
                findViewById<TopicListView>(R.id.tv_topic_list)
            }
            private val likeLayout: LinearLayout? by lazy {
                findViewById<LinearLayout>(R.id.ll_like)
            }
            private val likeIcon: ImageView? by lazy {
                findViewById<ImageView>(R.id.iv_like)
            }
            private val shareLayout: LinearLayout? by lazy {
                findViewById<LinearLayout>(R.id.ll_share)
            }
            private val deleteIcon: ImageView? by lazy {
                findViewById<ImageView>(R.id.iv_delete)
            }
            private val title: RelativeLayout? by lazy {
                findViewById<RelativeLayout>(R.id.titleLl)
            }
            private val day: TextView? by lazy {
                findViewById<TextView>(R.id.day)
            }
            private val month: TextView? by lazy {
                findViewById<TextView>(R.id.month)
            }
            private val year: TextView? by lazy {
                findViewById<TextView>(R.id.year)
            }
            private val shareNumText: TextView? by lazy {
                findViewById<TextView>(R.id.tv_share_num)
            }
            private val likeNumText: TextView? by lazy {
                findViewById<TextView>(R.id.tv_like_num)
            }
            private val commentNumText: TextView? by lazy {
                findViewById<TextView>(R.id.tv_comment_num)
            }
            private val commentLayout: LinearLayout? by lazy {
                findViewById<LinearLayout>(R.id.ll_comment)
            }

            /**
             * Rebinds every view on each call, because holders are recycled and must not keep
             * state from an earlier item.
             */
            override fun onBind(position: Int) {
                val dynamicInfoBean = getItem(position)
                // The header reads fixed character ranges: characters 0 to 3 for the year, 5 to 6
                // for the month and 8 to 9 for the day. Any non-empty create_time must therefore
                // be at least 10 characters long, or substring throws.
                if (!TextUtils.isEmpty(dynamicInfoBean.create_time)) {
                    title?.setVisibility(View.VISIBLE)
                    day?.setText(dynamicInfoBean.create_time.substring(8, 10))
                    month?.setText(dynamicInfoBean.create_time.substring(5, 7) + "")
                    year?.setText(dynamicInfoBean.create_time.substring(0, 4) + "")
                } else {
                    title?.setVisibility(View.GONE)
                }

                // Builds a single media list in a fixed order: images first, then dynamic_images,
                // then at most one video. Empty strings are skipped, so a list holding only blanks
                // adds no pictures.
                val medias = ArrayList<MessagePicturesLayout.MediaItem>()
                if (dynamicInfoBean.images != null && dynamicInfoBean.images.size > 0) {
                    for ( item in dynamicInfoBean.images) {
                        if (TextUtils.isEmpty(item)) {
                            continue
                        }

                        medias.add(MessagePicturesLayout.MediaItem(item))
                    }
                }

                if (dynamicInfoBean.dynamic_images != null && dynamicInfoBean.dynamic_images.size > 0) {
                    for ( item in dynamicInfoBean.dynamic_images) {
                        if (TextUtils.isEmpty(item)) {
                            continue
                        }

                        medias.add(MessagePicturesLayout.MediaItem(item))
                    }
                }

                // A list in the video field means there is no video
                if ((dynamicInfoBean.video is List<*> || dynamicInfoBean.video == null) && (dynamicInfoBean.video is List<*> || dynamicInfoBean.dynamic_video == null)) {
                } else {
                    // Picks dynamic_video when video is a list or null, otherwise video. The
                    // chosen value is round-tripped through Gson into DynamicVideoBean, which
                    // accepts a map or an object alike. For example, a null video with a present
                    // dynamic_video lands here and uses dynamic_video.
                    val videoBean = Gson().fromJson<DynamicInfoBean.DynamicVideoBean>(
                        Gson().toJson(if (dynamicInfoBean.video is List<*> || dynamicInfoBean.video == null) dynamicInfoBean.dynamic_video else dynamicInfoBean.video),
                        DynamicInfoBean.DynamicVideoBean::class.java
                    )
                    if (videoBean != null) {
                        medias.add(
                            MessagePicturesLayout.MediaItem(
                                videoBean.video_icon,
                                videoBean.video
                            )
                        )
                    }
                }


                // With no media the grid is hidden entirely. Otherwise the items and a fresh
                // callback are set on each bind, so a tap always refers to this item's media.
                if (medias.size == 0) {
                    picturesLayout?.setVisibility(View.GONE)
                } else {
                    picturesLayout?.setVisibility(View.VISIBLE)
                    picturesLayout?.set(medias)

                    picturesLayout?.setCallback(object : MessagePicturesLayout.Callback {
                        override fun onPictureClick(
                            errImageViewId: Int,
                            imageViews: SparseArray<ImageView>,
                            urlItems: List<MessagePicturesLayout.MediaItem>
                        ) {
                            // The index is used both to read urlItems and as the key into
                            // imageViews. A video item starts playback with the tapped view for
                            // the transition and returns before any image preview.
                            val mediaItem = urlItems[errImageViewId]
                            if (mediaItem.type == MessagePicturesLayout.MediaItem.MediaType2.VIDEO) {
                                VideoPlayActivity.startActivity(
                                    context as Activity,
                                    mediaItem.videoUrl,
                                    mediaItem.url,
                                    imageViews[errImageViewId]
                                )

                                return
                            }

                            // Collects the image views in SparseArray key order and every item's
                            // url, video thumbnails included, then opens the preview at the tapped
                            // index.
                            val imList = ArrayList<ImageView>()
                            for (i in 0 until imageViews.size()) {
                                imList.add(imageViews.valueAt(i))
                            }

                            val lsit = ArrayList<String>()
                            for (item in urlItems) {
                                lsit.add(item.url)
                            }
                            ImagePreviewHelper.showInImageViews(this@ItemAdapter.context, lsit, errImageViewId,imList)
                        }
                    })
                }

                // A tap on the expandable text is forwarded as a row click, because the text view
                // consumes its own touch events.
                if (!TextUtils.isEmpty(dynamicInfoBean.content)) {
                    contentText?.setVisibility(View.VISIBLE)
                    contentText?.setText(dynamicInfoBean.content)
                    contentText?.setOnTextViewClickListener {
                        notifyItemClick(position)
                    }
                } else {
                    contentText?.setVisibility(View.GONE)
                }
                // Topics start hidden and are shown only when a non-empty list is built. A
                // non-null label always takes precedence: even a label that is a list suppresses
                // the topic field.
                topicList?.setVisibility(View.GONE)
                if (dynamicInfoBean.label != null) {
                    // Unless it is a list, the label maps topic ids to topic titles
                    if (dynamicInfoBean.label !is List<*>) {
                        // Gson converts the label object back to JSON and reads it as a map. Each
                        // key becomes a TopicBean id and its value the title, so a label of two
                        // entries yields two chips.
                        val label = Gson().fromJson<Map<String, String>>(
                            Gson().toJson(dynamicInfoBean.label),
                            MutableMap::class.java
                        )
                        if (label != null) {
                            val selectList = ArrayList<TopicBean>()
                            for (key in label.keys) {
                                val item = TopicBean()
                                item.id = key
                                item.topic_title = label[key]
                                selectList.add(item)
                            }

                            if (!selectList.isEmpty()) {
                                topicList?.setVisibility(View.VISIBLE)
                                topicList?.setData(selectList)
                                topicList?.setOnItemClickListener { position ->
                                    context.startActivity(
                                        TopicDetailActivity.createIntent(
                                            context,
                                            selectList[position].id
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else if (dynamicInfoBean.topic != null && !dynamicInfoBean.topic.isEmpty()) {
                    topicList?.setVisibility(View.VISIBLE)
                    topicList?.setData(dynamicInfoBean.topic)
                    topicList?.setOnItemClickListener { position ->
                        context.startActivity(
                            TopicDetailActivity.createIntent(
                                context,
                                dynamicInfoBean.topic[position].id
                            )
                        )
                    }
                }
                // is_audit chooses the footer. At 0 and 2 the comment area is hidden and the like
                // slot shows a status text and icon in place of counts. At 1 the real counts and
                // actions appear. Any other value changes none of these views, so they keep
                // whatever an earlier bind left there.
                if (dynamicInfoBean.is_audit == 0) {
                    commentLayout?.setGone()
                    likeIcon?.setImageResource(R.drawable.me_dynamic_review)
                    likeNumText?.setText(q73.do__5("", ""))
                    likeNumText?.setTextColor(ContextCompat.getColor(context, R.color.white65))
                } else if (dynamicInfoBean.is_audit == 2) {
                    commentLayout?.setGone()
                    likeNumText?.setText(q73.do__5("", ""))
                    likeNumText?.setTextColor(ContextCompat.getColor(context, R.color.red))
                    likeIcon?.setImageResource(R.drawable.me_dynamic_failed)
                } else if (dynamicInfoBean.is_audit == 1) {
                    commentLayout?.setVisible()
                    likeNumText?.setTextColor(ContextCompat.getColor(context, R.color.white65))
                    commentNumText?.setText("" + dynamicInfoBean.comment_num)
                    likeNumText?.setText("" + dynamicInfoBean.like_num)
                    // Any positive is_like shows the liked icon.
                    setLikeIcon(dynamicInfoBean.is_like > 0)
                    // For type 2 the share area stays INVISIBLE, which keeps its space, and likes
                    // go through onDynamicLikeClick. All other types use onLikeClick and show the
                    // share count and forward action.
                    if (dynamicInfoBean.type == 2) {
                        shareLayout?.setVisibility(View.INVISIBLE)
                        likeLayout?.setOnClickListener { v -> onDynamicLikeClick(dynamicInfoBean, v) }
                    } else {
                        likeLayout?.setOnClickListener { v -> onLikeClick(dynamicInfoBean, v) }
                        shareNumText?.setText("" + dynamicInfoBean.forwarding_num)
                        shareLayout?.setVisibility(View.VISIBLE)
                        shareLayout?.setOnClickListener { v ->
                            onForwardClick(
                                dynamicInfoBean,
                                position,
                                v
                            )
                        }
                    }
                }
                // The delete icon's click passes the bound position up to the listener, and the
                // activity confirms the delete before anything is removed.
                if (this@ItemAdapter.deleteMode) {
                    deleteIcon?.setVisibility(View.VISIBLE)
                    deleteIcon?.setOnClickListener { v -> onDeleteClick(position, v) }
                } else {
                    deleteIcon?.setVisibility(View.GONE)
                }
            }

            /**
             * Sends the id as a JSON body. The id is dynamic_id when that is non-empty, else id,
             * and !! requires the chosen one to be non-null. Unlike onLikeClick, success updates
             * only this row and posts no UpdateDynamicEvent.
             */
            private fun onDynamicLikeClick(dynamicInfoBean: DynamicInfoBean, view: View?) {
                val datas : MutableMap<String, String> = HashMap()
                datas[q73.do__5("", "")] = (if (TextUtils.isEmpty(dynamicInfoBean.getDynamic_id())) dynamicInfoBean.getId() else dynamicInfoBean.getDynamic_id())!!
                HttpClient2.post(q73.do__5("", "")).json(Gson().toJson(datas)).execute(object :ResponseCallback<Any>(){
                    override fun onSuccess(t: Any) {
                        // The like state toggles and the count moves with it. For example, is_like
                        // 0 with like_num 5 becomes 1 and 6, while is_like 1 with like_num 6
                        // becomes 0 and 5. Any value other than 1 counts as not liked and becomes
                        // 1 with a plus one.
                        dynamicInfoBean.is_like = if (dynamicInfoBean.is_like==1) 0 else 1
                        dynamicInfoBean.like_num=if (dynamicInfoBean.is_like==1) dynamicInfoBean.like_num+1 else dynamicInfoBean.like_num-1
                        likeNumText?.setText(""+dynamicInfoBean.like_num)
                        setLikeIcon(dynamicInfoBean.is_like > 0)
                    }

                    override fun onError(w: ApiException3) {
                        ToastUtils.show(w.message)
                    }

                })

            }

            /**
             * Logs the current listener and forwards the position only when one is set.
             */
            private fun onDeleteClick(position: Int, view: View) {
                Logger.d(q73.do__5("", "") + listener)
                if (listener != null) {
                    listener?.onItemDelete(position)
                }
            }

            /**
             * Uses the same id choice and the same toggle arithmetic as onDynamicLikeClick but
             * sends a form parameter. On success it broadcasts the new counts so other screens
             * holding this post can refresh.
             */
            private fun onLikeClick(dynamicInfoBean: DynamicInfoBean, view: View?) {
                HttpClient2.post(q73.do__5("", ""))
                    .param(q73.do__5("", ""), if (TextUtils.isEmpty(dynamicInfoBean.getDynamic_id())) dynamicInfoBean.getId() else dynamicInfoBean.getDynamic_id())
                    .execute(object : ResponseCallback<Any>() {
                        override fun onSuccess(bean: Any) {
                            dynamicInfoBean.is_like =  if (dynamicInfoBean.is_like==1) 0 else 1
                            dynamicInfoBean.like_num=if (dynamicInfoBean.is_like==1) dynamicInfoBean.like_num+1 else dynamicInfoBean.like_num-1
                            likeNumText?.setText("" + dynamicInfoBean.like_num)
                            setLikeIcon(dynamicInfoBean.is_like > 0)
                            postUpdateEvent(dynamicInfoBean)
                        }

                        override fun onError(throwable: ApiException3) {
                            ToastUtils.show(throwable.message)
                        }
                    })
            }

            /**
             * The server records the forward first. Only on success is the local count incremented
             * by one, the listener asked to open the share dialog for the position, and the new
             * counts broadcast.
             */
            private fun onForwardClick(dynamicInfoBean: DynamicInfoBean, position: Int, view: View?) {
                HttpClient2.post(q73.do__5("", ""))
                    .param(q73.do__5("", ""), if (TextUtils.isEmpty(dynamicInfoBean.getDynamic_id())) dynamicInfoBean.getId() else dynamicInfoBean.getDynamic_id())
                    .execute(object : ResponseCallback<Any>() {
                        override fun onSuccess(bean: Any) {
                            dynamicInfoBean.forwarding_num = dynamicInfoBean.forwarding_num + 1
                            shareNumText?.setText("" + dynamicInfoBean.forwarding_num)
                            Logger.d(q73.do__5("", "") + listener)
                            if (listener != null) {
                                listener?.onItemShare(position)
                            }
                            postUpdateEvent(dynamicInfoBean)
                        }

                        override fun onError(throwable: ApiException3) {
                            ToastUtils.show(throwable.message)
                        }
                    })
            }

            /**
             * The event carries dynamic_id and the item's current comment, like and share numbers.
             * The activity's own subscriber compares that id with item.id when deciding which rows
             * to patch.
             */
            private fun postUpdateEvent(item: DynamicInfoBean) {
                var updateDynamicEvent = UpdateDynamicEvent()
                updateDynamicEvent.setId(item.dynamic_id)
                updateDynamicEvent.setCommentNum(item.comment_num)
                updateDynamicEvent.setIsLike(item.is_like)
                updateDynamicEvent.setLikeNum(item.like_num)
                updateDynamicEvent.setShareNum(item.forwarding_num)
                EventBus.getDefault().post(updateDynamicEvent);
            }

            private fun setLikeIcon(`is`: Boolean) {
                if (`is`) {
                    likeIcon?.setImageResource(R.drawable.dynamic_like_true)
                } else {
                    likeIcon?.setImageResource(R.drawable.dynamic_like_false)
                }
            }

            /**
             * The listener is optional, so with none set a content tap does nothing.
             */
            private fun notifyItemClick(position: Int) {
                if (listener != null) {
                    listener?.onItemClick(position)
                }
            }
        }

        /**
         * Callbacks from rows to the hosting screen, each keyed by the adapter position captured
         * at bind time.
         */
        interface ItemActionListener {
            fun onItemClick(position: Int)
            fun onItemShare(position: Int)
            fun onItemDelete(position: Int)
        }
    }
}
