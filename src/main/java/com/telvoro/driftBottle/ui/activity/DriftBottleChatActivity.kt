/*
 * Shows the message thread for one opened drift bottle. The bottle passed in the launch intent
 * fills the header, then replies are fetched page by page from the server and turned into ChatItem
 * rows for ItemAdapter. Text from the input menu, and images that are picked and uploaded, are
 * both posted through DriftBottleReplyApi; on success each calls reloadMessages, which resets
 * paging and the time-separator state and fetches page 1 again. Older pages load when the reversed
 * list reaches its top edge, gated by hasMore and the spinner's visibility. While resumed, the
 * activity also reloads when a chat SDK message from the system sender names this bottle.
 */
package com.telvoro.driftBottle.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.bar.TitleBar
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.domain.EaseEmojicon
import com.hyphenate.easeui.helper.EaseEmojiHelper
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.driftBottle.R
import com.telvoro.driftBottle.databinding.DriftBottleChatActivityBinding
import com.telvoro.driftBottle.http.api.DriftBottleDetailApi
import com.telvoro.driftBottle.http.api.DriftBottleReplyApi
import com.telvoro.driftBottle.http.model.DriftBottleDetail
import com.telvoro.driftBottle.http.model.DriftBottleMember
import com.telvoro.driftBottle.http.model.DriftBottleOpen
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.AppRouter
import unnamed.KeyboardObserver
import unnamed.ImageSelectHelper
import com.bumptech.glide.request.transition.Transition
import unnamed.RoundedCornersTransform
import unnamed.Http
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.SimpleTarget
import unnamed.UploadHelper
import unnamed.ImagePreviewHelper
import unnamed.StringDecoder
import unnamed.UserInfoManager
import unnamed.DateUtils2
import unnamed.HttpCallback2
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.math.abs

/**
 * @description：漂流瓶对话
 */
class DriftBottleChatActivity : AppBindingActivity<DriftBottleChatActivityBinding>(), EMMessageListener {
    /**
     * Built on first access, which happens in initView. The listener sends image taps to a preview
     * of that single image and avatar taps to the sender's detail page.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(context).apply {
            setListener(object :ChatItemListener{
                override fun onImageClick(detail: DriftBottleDetail, view: ImageView?) {
                    val images = ArrayList<String>()
                    // Only the detail's image field goes into the preview list, so a null image
                    // leaves the list empty while the preview is still opened at index 0.
                    detail.image?.let { images.add(it) }
                    val viewList = arrayListOf<View?>()
                    if(view != null){
                        viewList.add(view)
                    }
                    ImagePreviewHelper.showImages(this@DriftBottleChatActivity.context,images,0)
                }

                override fun onAvatarClick(userId: String) {
                    AppRouter.openDetail(userId)
                }

            })
        }
    }

    /**
     * Creation time of the message that started the current time group. Empty means no group has
     * started, so buildItems takes the next message as the anchor. It carries over between pages
     * and is cleared only by reloadMessages.
     */
    private var lastMessageTime = ""
    /**
     * Page number of the latest request, starting at 1. loadMoreMessages raises it before
     * requesting, and onFail lowers it again so the failed page is asked for once more.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * True while the last response held at least pageSize rows. A short or null page stops further
     * load-more requests until a reload.
     */
    private var hasMore = true
    private var scrollEnabled = true

    /**
     * Read from the intent in initData. Its id is sent with every fetch and reply, and is matched
     * against incoming system messages.
     */
    private var bottleOpen: DriftBottleOpen? = null
    /**
     * Peer profile attached to incoming rows. selfMember plays the same role for outgoing rows.
     */
    private var toMember: DriftBottleMember? = null

    private var selfMember: DriftBottleMember? = null

    override fun initData() {
        // The key must match the one Launcher uses with putExtra. A missing extra leaves
        // bottleOpen null and the header unfilled.
        bottleOpen = getSerializable(StringDecoder.decode("", "")) as DriftBottleOpen?
        bottleOpen?.let {
            it.to_member_info?.let {
                toMember = it
                setTitle(it.nickname)
                binding.tvNickname.text = it.nickname
                GlideApp.with(context)
                    .load(it.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(binding.ivAvatar)
            }
            binding.tvContent.text = it.content
        }
        // Built from the logged-in user's nickname and avatar, so outgoing rows show the current
        // user.
        selfMember = DriftBottleMember(UserInfoManager.getInstance().getMember()
                .nickname,UserInfoManager.getInstance().getMember().avatar)
        // The first request uses page 1. buildItems starts with an empty time anchor.
        loadMessages()
    }

    override fun initView() {
        // The layout is reversed, so adapter position 0 is drawn at the bottom. Rows appended by
        // later pages therefore appear above the ones already shown.
        binding.recyclerView.layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL,true)
        binding.recyclerView.adapter = adapter

        // The menu is initialised before the extend item is registered on it.
        binding.inputMenu.init(null)
        // Registers the picture entry under ATTACH_PICTURE_ID. The click handler checks that id
        // before opening the picker.
        binding.inputMenu.registerExtendMenuItem(
            R.string.attach_picture,
            R.drawable.ease_chat_image_selector,
            ATTACH_PICTURE_ID
        ) { itemId, view ->
            if (itemId == ATTACH_PICTURE_ID) {
                ImageSelectHelper.startPicker(context, null, false, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first picked item is uploaded. An empty result does nothing.
                        if (result.size > 0) {
                            UploadHelper.uploadPath(this@DriftBottleChatActivity, ImageSelectHelper.getRealPath(result[0]), object : UploadHelper.UploadCallback() {
                                override fun onStart() {
                                    showLoading(StringDecoder.decode("", ""))
                                }

                                // The first uploaded entry becomes the reply content. The image
                                // view holders later load that string.
                                override fun onSuccess(result: List<String>) {
                                    hideDialog()

                                    Http.post(this@DriftBottleChatActivity)
                                        .api(DriftBottleReplyApi()
                                            .setBottleID(bottleOpen?.id.toString())
                                            .setContent(result[0])
                                            .setType(StringDecoder.decode("", "")))
                                        .request(object : HttpCallback2<HttpData<String>>(this@DriftBottleChatActivity) {
                                            override fun onSucceed(data: HttpData<String>?) {
                                                super.onSucceed(data)
                                                // The whole thread is fetched again from page 1
                                                // instead of inserting the new row locally, which
                                                // also rebuilds the time separators.
                                                reloadMessages()
                                                binding.inputMenu.hideExtendMenuContainer()
                                            }
                                        })
                                }

                                // A failed upload only closes the dialog and shows the message. No
                                // reply is posted.
                                override fun onFailure(message: String?) {
                                    hideDialog()
                                    toast(message)
                                }

                            })
                        }
                    }

                    override fun onCancel() {

                    }

                })
            }
        }
        binding.inputMenu.setChatInputMenuListener(object : EaseChatInputMenu.ChatInputMenuListener {
            override fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Posts the typed text as a reply of the text type. After success the thread reloads
            // and the keyboard and extend panel are closed.
            override fun onSendMessage(message: String?) {
                Http.post(this@DriftBottleChatActivity)
                    .api(DriftBottleReplyApi()
                        .setBottleID(this@DriftBottleChatActivity.bottleOpen?.id.toString())
                        .setContent(message)
                        .setType(StringDecoder.decode("", "")))
                    .request(object : HttpCallback2<HttpData<String>>(this@DriftBottleChatActivity) {
                        override fun onSucceed(data: HttpData<String>?) {
                            reloadMessages()
                            hideKeyboard(binding.inputMenu)

                            binding.inputMenu.hideExtendMenuContainer()
                        }
                    })
            }

            override fun onEditTextClicked() {

            }

            // Returning false leaves the touch unhandled. Voice input is also banned on the
            // primary menu below.
            override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }

            override fun onToggleEmojiconClicked() {

            }

            override fun onToggleExtendClicked() {

            }

            override fun onBigExpressionClicked(emojicon: EaseEmojicon?) {

            }
        })
        // The cast throws ClassCastException if the input menu uses another primary menu class.
        val primaryMenu = binding.inputMenu.primaryMenu as EaseChatPrimaryMenu
        primaryMenu.setModeVoiceBan()
        // Touching the list dismisses the keyboard and the extend panel. Returning false still
        // lets the RecyclerView scroll.
        binding.recyclerView.setOnTouchListener { v, event ->
            hideKeyboard(binding.inputMenu)
            binding.inputMenu.hideExtendMenuContainer()
            false
        }
        // Lifts the input menu above the keyboard by setting its bottom margin to the reported
        // height, and sets it back to 0 when the keyboard hides. The menu's layout params must be
        // MarginLayoutParams.
        KeyboardObserver.with(this).setListener(object:KeyboardObserver.OnKeyboardListener{
            override fun onKeyboardShown(bottomHeight: Int) {
                binding.inputMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.bottomMargin = bottomHeight
                }
            }

            override fun onKeyboardHidden() {
                binding.inputMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.bottomMargin = 0
                }
            }

        })
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A value of -1 checks upward. With the reversed layout, the top edge holds the
                // oldest loaded rows, so reaching it asks for the next page. This runs on every
                // scroll step, so loadMoreMessages guards against repeats.
                if (!recyclerView.canScrollVertically(-1)) {
                    loadMoreMessages()
                }
            }
        })
    }

    /**
     * The activity closes only when inputMenu.onBackPressed returns true. Otherwise the press
     * stays with the menu.
     */
    override fun onBackPressed() {
        if (binding.inputMenu.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun loadMessages() {
        // Requests the current page of pageSize rows for this bottle. The same method serves the
        // first load, load-more and reload, and the page value picks the behaviour.
        Http.get(this)
            .api(DriftBottleDetailApi()
                .setBottleID(this@DriftBottleChatActivity.bottleOpen?.id.toString())
                .setPage(page)
                .setLimit(pageSize))
            .request(object : HttpCallback2<HttpData<List<DriftBottleDetail>>>(this) {
            override fun onSucceed(data: HttpData<List<DriftBottleDetail>>?) {
                binding.loading.visibility = View.GONE
                // Worked out before the null check, so a null body also ends paging. For example,
                // 20 rows gives true and 7 rows gives false.
                hasMore = (data?.data?.size ?: 0) >= pageSize
                if (data == null || data.data == null) {
                     return
                }
                val primaryMenu: EaseChatPrimaryMenu = binding.inputMenu.primaryMenu as EaseChatPrimaryMenu
                // The menu's more action is banned while the page holds zero or one message.
                primaryMenu.setMoreBan(data.data!!.size <= 1)
                val items = buildItems(data.data!!)
                // Fewer than 10 rows on page 1 (separators included) switch the list to
                // wrap_content, so a short thread takes only the height it needs.
                if (page == 1 && items.size < 10) {
                    val layoutParams : ViewGroup.LayoutParams = binding.recyclerView.layoutParams
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    binding.recyclerView.layoutParams = layoutParams
                }
                // Later pages append above the existing rows. Page 1 replaces the whole list.
                if (page > 1) {
                    adapter.addData(items)
                } else {
                    adapter.setData(items)
                }
                // After 500 ms the list scrolls to position 0, which the reversed layout draws at
                // the bottom.
                if (page == 1) postDelayed({
                    binding.recyclerView.scrollToPosition(0)
                },500)
            }

            // Hides the spinner so loadMoreMessages can fire again. Lowering page means page 3
            // failing, for example, leaves page at 2, so the next trigger asks for 3 again.
            override fun onFail(e: Throwable?) {
                super.onFail(e)
                binding.loading.visibility = View.GONE
                if (page > 1) page--
            }
        })
    }

    /**
     * Converts server rows into adapter rows and inserts time separators. The anchor moves only
     * when a separator is added, so each gap is measured from the start of the current group, not
     * from the previous message. For example, with anchor 10:00: a message at 10:03 (3 min) adds
     * nothing, and a message at 10:07 (7 min) adds a separator showing 10:00, then moves the
     * anchor to 10:07.
     */
    fun buildItems(messages: List<DriftBottleDetail>):List<ChatItem>{
        val items = arrayListOf<ChatItem>()
        // An empty page returns no rows and leaves the anchor unchanged.
        if (messages.isEmpty()) {
            return items
        }
        messages.forEach {
            if (lastMessageTime.isEmpty()) {
                lastMessageTime = it.created_at ?: ""
            } else {
                val lastTimestamp = DateUtils2.parseMillisWith(lastMessageTime, SimpleDateFormat(StringDecoder.decode("", "")))
                // 与上一条时间相差超过 5 分钟时插入时间分隔
                if (abs(DateUtils2.parseMillisWith(it.created_at, SimpleDateFormat(StringDecoder.decode("", ""))) - lastTimestamp) > 5*60*1000) {
                    // The separator carries the old anchor text and is placed before the message
                    // that broke the gap.
                    items.add(ChatItem(0,lastMessageTime,null))
                    lastMessageTime = it.created_at ?: ""
                }
            }

            // Messages from anyone other than the logged-in user become incoming rows with
            // toMember, and the user's own messages become outgoing rows with selfMember. Type 0
            // maps to text and 1 to image; any other type is dropped.
            if (it.member_id != UserInfoManager.getInstance().getMember().id) {
                when (it.type) {
                    0 -> items.add(ChatItem(1,it,toMember))
                    1 -> items.add(ChatItem(3,it,toMember))
                }
            } else {
                when (it.type) {
                    0 -> items.add(ChatItem(2,it,selfMember))
                    1 -> items.add(ChatItem(4,it,selfMember))
                }
            }
        }
        return items
    }

    /**
     * The spinner's visibility works as the in-flight flag. It is set here before the request and
     * cleared in both onSucceed and onFail.
     */
    fun loadMoreMessages(){
        if (hasMore && binding.loading.visibility != View.VISIBLE) {
            binding.loading.visibility = View.VISIBLE
            page++
            loadMessages()
        }
    }

    /**
     * Clears the separator anchor and returns to page 1. hasMore is set again from the response.
     */
    fun reloadMessages(){
        lastMessageTime = ""
        page = 1
        loadMessages()
    }

    /**
     * Reacts only to messages whose sender is the SDK system id and whose ext names this bottle.
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        if (messages.isNullOrEmpty()) {
            return
        }
        messages.forEach {
            if (EaseConstant.SYSMSG.secretmsg.id == it.from) {
                // Round-trips the ext through Gson to get a plain Map. Gson reads JSON numbers in
                // such a map as Double.
                val ext = Gson().fromJson<Map<String, Any>>(Gson().toJson(it.ext()), Map::class.java as Type)
                if (ext.containsKey(StringDecoder.decode("", ""))) {
                    // Matches by equality with the id's string form, so it holds only when the ext
                    // value is that same string.
                    if (bottleOpen?.id.toString() == ext[StringDecoder.decode("", "")]) {
                        reloadMessages()
                    }
                }
            }
        }
    }

    /**
     * The listener is registered only between onResume and onPause. Messages that arrive while
     * paused cause no reload.
     */
    override fun onPause() {
        super.onPause()
        EMClient.getInstance().chatManager().removeMessageListener(this)
    }

    override fun onResume() {
        super.onResume()
        EMClient.getInstance().chatManager().addMessageListener(this)
    }

    override fun onMessageRead(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageChanged(message: EMMessage?, change: Any?) {

    }

    override fun onMessageDelivered(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageRecalled(messages: MutableList<EMMessage>?) {

    }

    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {

    }

    /**
     * The title bar's right action opens the pay page with this bottle's id and 1.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        AppRouter.openPay(bottleOpen?.id.toString(), 1)
    }

    /**
     * Picks each row's view holder from ChatItem.type. Types 0 to 4 map to time, incoming text,
     * outgoing text, incoming image and outgoing image.
     */
    class ItemAdapter(context: Context) :AppAdapter<ChatItem>(context){

        private var listener: ChatItemListener? = null

        private var showLoading = false

        fun setListener(listener: ChatItemListener) {
            this.listener = listener
        }

        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return when(viewType){
                0 -> TimeViewHolder()
                1 -> ReceiverTextViewHolder()
                2 -> SendTextViewHolder()
                3 -> ReceiverImageViewHolder()
                4 -> SendImageViewHolder()
                else -> TimeViewHolder()
            }
        }

        inner class TimeViewHolder :AppAdapter<ChatItem>.AppViewHolder(R.layout.drift_bottle_chat_time){
            private val timeView by lazy { findViewById<TextView>(R.id.tv_time) }

            override fun onBind(position: Int) {
                // For type 0 the payload is the anchor string from buildItems. An empty string
                // hides the label.
                val timeText = getItem(position).payload as String
                if (timeText.isNotEmpty()) {
                    timeView?.visibility = View.VISIBLE
                    timeView?.text = timeText
                } else {
                    timeView?.visibility = View.GONE
                }
            }
        }

        inner class SendTextViewHolder :AppAdapter<ChatItem>.AppViewHolder(R.layout.drift_bottle_chat_send_text){
            private val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
            private val textView by lazy { findViewById<TextView>(R.id.tv_content) }

            override fun onBind(position: Int) {
                val item = getItem(position)
                // The !! throws if the layout has no iv_avatar.
                GlideApp.with(getContext())
                    .load(item.member?.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(avatarView!!)
                val detail = item.payload as DriftBottleDetail
                if (!detail.content.isNullOrEmpty()) {
                    // The content passes through EaseEmojiHelper so emoji codes render as image
                    // spans.
                    val span = EaseEmojiHelper.getEmojiText(getContext(),detail.content)
                    textView?.setText(span, TextView.BufferType.SPANNABLE)
                }
            }
        }

        inner class ReceiverTextViewHolder :AppAdapter<ChatItem>.AppViewHolder(R.layout.drift_bottle_chat_receiver_text){
            private val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
            private val textView by lazy { findViewById<TextView>(R.id.tv_content) }

            override fun onBind(position: Int) {
                val item = getItem(position)
                GlideApp.with(getContext())
                    .load(item.member?.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(avatarView!!)
                val detail = item.payload as DriftBottleDetail
                if (!detail.content.isNullOrEmpty()) {
                    val span = EaseEmojiHelper.getEmojiText(getContext(),detail.content)
                    textView?.setText(span, TextView.BufferType.SPANNABLE)
                }
                // Incoming rows pass the sender's member_id to the listener, which opens that
                // profile.
                avatarView?.setOnClickListener {
                    listener?.onAvatarClick(detail.member_id.toString())
                }

            }
        }

        inner class SendImageViewHolder :AppAdapter<ChatItem>.AppViewHolder(R.layout.drift_bottle_chat_send_image){
            private val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
            private val contentView by lazy { findViewById<ImageView>(R.id.iv_content) }

            override fun onBind(position: Int) {
                val item = getItem(position)
                GlideApp.with(getContext())
                    .load(item.member?.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(avatarView!!)
                val detail = item.payload as DriftBottleDetail
                detail.content?.let {
                    // The image is requested only when the content starts with the decoded prefix.
                    // Otherwise the view is left untouched.
                    if (it.startsWith(StringDecoder.decode("", ""))) {
                        GlideApp.with(context)
                            .load(it)
                            .transform(MultiTransformation(CenterCrop(),RoundedCornersTransform(resources.getDimension(R.dimen.dp_8).toInt())))
                            .into(object :SimpleTarget<Drawable?>(){
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    contentView?.let { iv ->
                                        val width =  context.resources.getDimension(R.dimen.dp_130).toInt()
                                        val params = iv.layoutParams as LinearLayout.LayoutParams
                                        params.width = width
                                        // Keeps the aspect ratio at the fixed dp_130 width, using
                                        // integer arithmetic. For example, a 600×400 drawable with
                                        // a width of 390 px gets 400*390/600 = 260 px.
                                        params.height = resource.intrinsicHeight * width / resource.intrinsicWidth
                                        iv.layoutParams = params

                                        iv.setImageDrawable(resource)
                                    }
                                }
                            })
                    }
                }
                // Tapping the image sends the detail and view to onImageClick.
                contentView?.setOnClickListener {
                    listener?.onImageClick(detail,contentView)
                }
            }
        }

        inner class ReceiverImageViewHolder :AppAdapter<ChatItem>.AppViewHolder(R.layout.drift_bottle_chat_receiver_image){
            private val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
            private val contentView by lazy { findViewById<ImageView>(R.id.iv_content) }

            override fun onBind(position: Int) {
                val item = getItem(position)
                GlideApp.with(getContext())
                    .load(item.member?.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(avatarView!!)
                val detail = item.payload as DriftBottleDetail
                detail.content?.let {
                    // Same prefix check and sizing as the outgoing image holder. Incoming rows
                    // also open the sender's profile on an avatar tap.
                    if (it.startsWith(StringDecoder.decode("", ""))) {
                        GlideApp.with(context)
                            .load(it)
                            .transform(MultiTransformation(CenterCrop(),RoundedCornersTransform(resources.getDimension(R.dimen.dp_8).toInt())))
                            .into(object : SimpleTarget<Drawable?>(){
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    contentView?.let { iv ->
                                        val width =  context.resources.getDimension(R.dimen.dp_130).toInt()
                                        val params = iv.layoutParams as LinearLayout.LayoutParams
                                        params.width = width
                                        params.height = resource.intrinsicHeight * width / resource.intrinsicWidth
                                        iv.layoutParams = params

                                        iv.setImageDrawable(resource)
                                    }

                                }
                            })
                    }
                }
                avatarView?.setOnClickListener {
                    listener?.onAvatarClick(detail.member_id.toString())
                }
                contentView?.setOnClickListener {
                    listener?.onImageClick(detail,contentView)
                }
            }
        }

        inner class LoadingViewHolder :AppAdapter<ChatItem>.AppViewHolder(R.layout.drift_bottle_chat_loading){
            private val loadingBar by lazy { findViewById<ProgressBar>(R.id.loading) }

            override fun onBind(position: Int) {
                loadingBar?.visibility = if (showLoading) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * One adapter row. type selects the holder; payload is a String for separators and a
     * DriftBottleDetail otherwise; member is null for separators.
     */
    data class ChatItem(val type:Int,val payload:Any,val member:DriftBottleMember?)

    /**
     * Callbacks from the row holders back to the activity.
     */
    interface ChatItemListener{
        fun onImageClick(detail:DriftBottleDetail,view:ImageView?)
        fun onAvatarClick(userId:String)
    }

    /**
     * Both launchers store the bottle under the key that initData reads back with getSerializable.
     */
    companion object Launcher {
        /**
         * Id of the picture entry in the extend menu, checked in its click handler.
         */
        private const val ATTACH_PICTURE_ID = 2

        fun start(context: com.telvoro.common.app.AppActivity, open: DriftBottleOpen) {
            val intent = Intent(context, DriftBottleChatActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), open)
            context.startActivity(intent)
        }

        /**
         * Same as start, but the callback is handed to the base activity's result mechanism.
         */
        fun startForResult(context: com.telvoro.common.app.AppActivity, open: DriftBottleOpen, callback: BaseActivity.ResultCallback) {
            val intent = Intent(context, DriftBottleChatActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), open)
            context.startActivityForResult(intent, callback)
        }
    }
}
