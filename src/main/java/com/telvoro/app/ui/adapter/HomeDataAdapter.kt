/*
 * Shows one user at a time as a vertical list of rows. datas is a queue of users whose head is the
 * one on screen, and showCurrent rebuilds all rows from that head as HomeItems, each with a view
 * type and a payload. Greeting or disliking drops the head and tells the listener about the user
 * acted on and the new head. When the queue empties, the listener is asked for more. setDatas
 * redraws only if the queue was empty before, and addDynamicInfos appends the shown user's
 * dynamics after the profile rows. onCreateViewHolder maps each view type to an inner holder.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.http.api.LoveApi
import com.telvoro.app.http.model.HomeData
import com.telvoro.app.view.circle.ExpandTextView
import com.telvoro.app.view.circle.TopicListView
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.URL
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.view.MessagePicturesLayout
import unnamed.DynamicItem
import unnamed.HttpClient2
import unnamed.StringDecoder
import unnamed.UserInfoManager

/**
 * The home feed of one user at a time: the photo card (dislike / hi), then the user's
 * name, details, signature, photos, cars, gifts and dynamics. [setDatas] gives the users;
 * disliking or greeting the one shown moves on to the next.
 */
class HomeDataAdapter(context: Context) : AppAdapter<HomeDataAdapter.HomeItem>(context) {

    /**
     * onCreateViewHolder maps each of these types to its holder; TYPE_IMAGE and any unlisted value
     * fall to the photo card.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_NAME = 1
        const val TYPE_DETAILS = 2
        const val TYPE_ABOUT = 3
        const val TYPE_PHOTO = 4
        const val TYPE_CAR = 5
        const val TYPE_GIFT = 6
        const val TYPE_DYN = 7
        const val TYPE_DYNAMIC = 8
        const val TYPE_MSG = 9
        const val TYPE_USER_IMAGE = 10
    }

    /** One row of the feed: its view type and what it shows. */
    open class HomeItem(val type: Int, val data: Any?)

    /**
     * onLike and onDislike receive the user acted on and the user now shown; the second is null
     * once the queue is empty. onLoadMore comes after that when nothing is left. onForward has an
     * empty default, so implementers may leave it out.
     */
    interface HomeEventListener {
        fun onDislike(data: HomeData?, next: HomeData?)
        fun onLike(data: HomeData?, next: HomeData?)
        fun onDynamicClick(position: Int)
        fun onLoadMore()
        fun onForward(position: Int) {}
    }

    /** The users still to be shown; the first is the one on screen. */
    private val datas: MutableList<HomeData> = ArrayList()

    /**
     * Public, so it can be assigned directly or through setHomeEventListener; both set this one
     * field.
     */
    var listener: HomeEventListener? = null

    fun setHomeEventListener(listener: HomeEventListener?) {
        this.listener = listener
    }

    fun getDataCount(): Int = datas.size

    /**
     * Null when no users are queued.
     */
    fun getCurrentData(): HomeData? = datas.firstOrNull()

    /** The user after the one shown, who becomes the one shown. */
    fun getNextData(): HomeData? {
        // Drops the head and redraws. For example, queue [A, B] becomes [B], B's rows are shown
        // and B is returned. Queue [A] gives null and no rows, and an empty queue drops nothing
        // and clears the rows.
        if (datas.isNotEmpty()) {
            datas.removeAt(0)
        }
        showCurrent()
        return getCurrentData()
    }

    fun setDatas(list: List<HomeData>?) {
        // Checked before adding. If a user is already shown, new users only join the tail so the
        // screen does not change. If the queue was empty, the first new user is drawn, and a null
        // list then draws no rows.
        val empty = datas.isEmpty()
        if (list != null) {
            datas.addAll(list)
        }
        if (empty) {
            showCurrent()
        }
    }

    override fun clearData() {
        // The queue is emptied too, so the next setDatas finds it empty and draws its first user.
        datas.clear()
        super.clearData()
    }

    /** Greets the user shown and moves on to the next. */
    fun sendHi() {
        // Takes the shown user before getNextData drops it. With an empty queue it returns without
        // calling the listener.
        val data = getCurrentData() ?: return
        val next = getNextData()
        listener?.onLike(data, next)
        // Runs after the listener, so onLoadMore follows onLike when the last queued user is
        // greeted.
        loadMoreIfNeeded()
    }

    fun sendDislike() {
        val data = getCurrentData() ?: return
        val next = getNextData()
        // Same order as sendHi: drop and redraw, then notify, then ask for more if the queue is
        // empty.
        listener?.onDislike(data, next)
        loadMoreIfNeeded()
    }

    private fun loadMoreIfNeeded() {
        if (datas.isEmpty()) {
            listener?.onLoadMore()
        }
    }

    /** Appends the dynamics of the user shown. */
    fun addDynamicInfos(isFriend: Int, list: List<DynamicInfoBean>?) {
        // A null or empty list adds nothing, not even the heading.
        if (list.isNullOrEmpty()) {
            return
        }
        val items = ArrayList<HomeItem>()
        // data is the adapter's current rows. The heading, which carries isFriend as its payload,
        // is added only once per shown user, so later batches only append dynamics.
        if (data.none { it.type == TYPE_DYN }) {
            items.add(HomeItem(TYPE_DYN, isFriend))
        }
        for (bean in list) {
            items.add(DynamicItem(bean))
        }
        addData(items)
    }

    /** Lays out the rows of the user shown. */
    private fun showCurrent() {
        val home = getCurrentData()
        if (home == null) {
            // With no user left, the rows are emptied so the last user's rows do not stay on
            // screen.
            setData(ArrayList())
            return
        }
        val items = ArrayList<HomeItem>()
        // Rows come in a fixed order: card, name and details, then optional rows only for
        // non-empty fields. For example, a user with a signature, no album, no cars, no gifts, two
        // non-empty banner URLs and no hint gets card, name, details, about, image, image.
        items.add(HomeItem(TYPE_IMAGE, home))
        items.add(HomeItem(TYPE_NAME, home))
        items.add(HomeItem(TYPE_DETAILS, home))
        if (!TextUtils.isEmpty(home.signature)) {
            items.add(HomeItem(TYPE_ABOUT, home))
        }
        if (!home.avatar_banner.isNullOrEmpty()) {
            items.add(HomeItem(TYPE_PHOTO, home))
        }
        if (!home.car.isNullOrEmpty()) {
            items.add(HomeItem(TYPE_CAR, home))
        }
        if (!home.gift_receive.isNullOrEmpty()) {
            items.add(HomeItem(TYPE_GIFT, home))
        }
        home.banner?.forEach { url ->
            if (!TextUtils.isEmpty(url)) {
                items.add(HomeItem(TYPE_USER_IMAGE, url))
            }
        }
        if (!TextUtils.isEmpty(home.wechat_tips)) {
            items.add(HomeItem(TYPE_MSG, home.wechat_tips))
        }
        // setData replaces every row, so dynamics appended for the previous user are dropped here.
        setData(items)
    }

    /**
     * The type is read from the row itself, so rows appended later by addDynamicInfos map to their
     * holders too.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return when (viewType) {
            TYPE_NAME -> UserNameHolder()
            TYPE_DETAILS -> UserDetailsHolder()
            TYPE_ABOUT -> UserAboutHolder()
            TYPE_PHOTO -> UserPhotoHolder()
            TYPE_CAR -> UserCarHolder()
            TYPE_GIFT -> UserGiftHolder()
            TYPE_DYN -> UserDynHolder()
            TYPE_DYNAMIC -> UserDynamicHolder()
            TYPE_MSG -> UserMsgHolder()
            TYPE_USER_IMAGE -> UserImageHolder()
            else -> HomeImageHolder()
        }
    }

    /**
     * Casts the payload, so it is only valid on rows built with a HomeData: card, name, details,
     * about, photo, car and gift.
     */
    private fun homeData(position: Int): HomeData = getItem(position).data as HomeData

    private fun loadImage(url: String?, view: ImageView?) {
        if (view == null) return
        // Every URL passes through URL.checkUrl before Glide loads it; a missing view skips the
        // load.
        GlideApp.with(context).load(URL.checkUrl(url)).into(view)
    }

    /** The photo card of the user shown, with the dislike and hi buttons on each photo. */
    inner class HomeImageHolder : AppViewHolder(R.layout.home_data_image_item) {

        private val recyclerView: RecyclerView? by lazy(RecyclerViewFinder(this))
        private val photoAdapter = HomePhotoAdapter(context)

        init {
            // Set up once per holder; onBind only swaps the photo list.
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView?.adapter = photoAdapter
        }

        override fun onBind(position: Int) {
            val home = homeData(position)
            // The avatar goes first, then each album photo's url, so position 0 is the avatar even
            // when it is null.
            val photos = ArrayList<String?>()
            photos.add(home.avatar)
            home.avatar_banner?.forEach { photos.add(it.url) }
            // avatar_verify_score is used when present; verify_score is used only when it is null.
            photoAdapter.score = home.avatar_verify_score ?: home.verify_score
            photoAdapter.setData(photos)
        }

        inner class HomePhotoAdapter(context: Context) : AppAdapter<String?>(context) {

            var score: String? = null

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder = ViewHolder()

            inner class ViewHolder : AppViewHolder(R.layout.home_data_photo_item) {

                private val imageView: ImageView? by lazy(ImageViewFinder(this))
                private val dislikeView: ImageView? by lazy(DislikeIconFinder(this))
                private val hiView: ImageView? by lazy(HiIconFinder(this))
                private val scoreView: TextView? by lazy(SsdTextFinder(this))

                override fun onBind(position: Int) {
                    loadImage(getItem(position), imageView)
                    // A score of 87 shows "87%"; a null or empty score shows nothing.
                    scoreView?.text = if (TextUtils.isEmpty(score)) "" else "$score%"
                    // The buttons act on the adapter's shown user, not on this photo. After a tap,
                    // showCurrent rebuilds the rows for the next user.
                    dislikeView?.setOnClickListener { sendDislike() }
                    hiView?.setOnClickListener { sendHi() }
                }
            }
        }
    }

    /** Name, age, badges, online state, id and the social account of the user shown. */
    inner class UserNameHolder : AppViewHolder(R.layout.home_data_name_item) {

        private val nameView: TextView? by lazy(NameViewFinder(this))
        private val ageView: TextView? by lazy { UserNameAgeView(this).invoke() }
        private val authView: ImageView? by lazy(AuthIconViewFinder(this))
        private val avatarAuthView: ImageView? by lazy(AvatarAuthViewFinder(this))
        private val constellationView: TextView? by lazy(ConstellationViewFinder(this))
        private val descView: TextView? by lazy(DescViewFinder(this))
        private val onlineView: View? by lazy { UserOnlineView(this).invoke() }
        private val pingIdView: TextView? by lazy { UserPindIdView(this).invoke() }
        private val vipView: ImageView? by lazy { UserVipIconView(this).invoke() }
        private val wechatView: TextView? by lazy { UserWechatView(this).invoke() }

        override fun onBind(position: Int) {
            val home = homeData(position)
            nameView?.text = home.nickname
            // Numbers become text, and a null age shows as an empty string.
            ageView?.text = home.age?.toString() ?: ""
            authView?.visibility = if (home.is_auth == 1) View.VISIBLE else View.GONE
            avatarAuthView?.visibility = if (home.is_avatar_auth == 1) View.VISIBLE else View.GONE
            constellationView?.text = home.constellation
            descView?.text = home.distance
            onlineView?.visibility = if (home.is_online == 1) View.VISIBLE else View.GONE
            pingIdView?.text = home.ping_id
            vipView?.visibility = if (home.is_vip == 1) View.VISIBLE else View.GONE
            wechatView?.visibility = if (TextUtils.isEmpty(home.wechat)) View.GONE else View.VISIBLE
            // A new map is built on each bind, and a key is added only when its value is non-null,
            // so a reused holder never carries the previous user's id or account.
            val map = HashMap<String, Any>()
            home.id?.let { map[StringDecoder.decode("", "")] = it }
            home.wechat?.let { map[StringDecoder.decode("", "")] = it }
            wechatView?.setOnClickListener(UserNameClickListener(map, this, StringDecoder.decode("", "")))
        }

        /** Shows the social account of the user: VIPs only. */
        fun onAvatarClick(type: String, openId: String?, userInfo: String?) {
            // With vipLevel zero or below, a dialog showing userInfo is opened instead, and the
            // account request is not sent.
            if (UserInfoManager.getInstance().vipLevel <= 0) {
                ConfirmDialog.DialogBuilder(context)
                    .setMessage(userInfo)
                    .setListener(VipConfirmListener(this@HomeDataAdapter))
                    .show()
                return
            }
            // Only an AppActivity context can send the request; any other context returns without
            // doing anything.
            val activity = context as? AppActivity ?: return
            // openId is sent when present; otherwise type is sent in its place.
            LoveApi.viewSocial(activity, openId ?: type, SocialAccountCallback(this@HomeDataAdapter))
        }
    }

    /** Age, height, weight, places, education, job, income and tags of the user shown. */
    inner class UserDetailsHolder : AppViewHolder(R.layout.home_data_details_item) {

        private val ageView: TextView? by lazy(AgeTextFinder(this))
        private val cityView: TextView? by lazy(CityTextFinder(this))
        private val constellationView: TextView? by lazy(ConstellationTextFinder(this))
        private val educationView: TextView? by lazy(EducationTextFinder(this))
        private val heightView: TextView? by lazy(HeightTextFinder(this))
        private val homeCityView: TextView? by lazy(HomeCityTextFinder(this))
        private val incomeView: TextView? by lazy(IncomeTextFinder(this))
        private val professionView: TextView? by lazy(ProfessionTextFinder(this))
        private val weightView: TextView? by lazy(WeightTextFinder(this))
        private val tagsView: RecyclerView? by lazy(TagsRecyclerFinder(this))
        private val tagAdapter: UserHomeTagAdapter by lazy(UserHomeTagAdapterFactory(this@HomeDataAdapter))

        override fun onBind(position: Int) {
            val home = homeData(position)
            ageView?.text = home.age?.toString() ?: ""
            // Province, city and district are joined with no separator, and null parts are
            // skipped; for example, province P, a null city and district D give "PD".
            cityView?.text = "${home.province_name ?: ""}${home.city_name ?: ""}${home.district_name ?: ""}"
            constellationView?.text = home.constellation
            educationView?.text = home.education
            heightView?.text = home.height?.toString() ?: ""
            homeCityView?.text = "${home.home_town_province_name ?: ""}${home.home_town_city_name ?: ""}${home.home_town_district_name ?: ""}"
            incomeView?.text = home.income
            professionView?.text = home.profession
            weightView?.text = home.weight?.toString() ?: ""
            // The tag list is set up on the first bind only; later binds just replace the tags.
            if (tagsView?.adapter == null) {
                tagsView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                tagsView?.adapter = tagAdapter
            }
            tagAdapter.setData(home.tags?.toMutableList())
        }
    }

    /** The signature of the user shown. */
    inner class UserAboutHolder : AppViewHolder(R.layout.home_data_about_item) {

        private val signView: TextView? by lazy(SignTextFinder(this))

        override fun onBind(position: Int) {
            signView?.text = homeData(position).signature
        }
    }

    /** The photo album of the user shown. */
    inner class UserPhotoHolder : AppViewHolder(R.layout.home_data_list_item) {

        private val numView: TextView? by lazy(PhotoNumViewFinder(this))
        private val recyclerView: RecyclerView? by lazy(PhotoRecyclerViewFinder(this))
        private val photoAdapter = UserPhotoAdapter(context)

        init {
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView?.adapter = photoAdapter
        }

        override fun onBind(position: Int) {
            val list = homeData(position).avatar_banner
            // Shows the album size, or 0 when the album is null.
            numView?.text = "${list?.size ?: 0}"
            photoAdapter.setData(list?.toMutableList())
        }
    }

    /** The cars of the user shown. */
    inner class UserCarHolder : AppViewHolder(R.layout.home_data_list_item) {

        private val numView: TextView? by lazy(PhotoCountFinder(this))
        private val recyclerView: RecyclerView? by lazy(CarListFinder(this))
        private val carAdapter: UserCarAdapter by lazy(CarAdapterFactory(this@HomeDataAdapter))

        init {
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView?.adapter = carAdapter
        }

        override fun onBind(position: Int) {
            val list = homeData(position).car
            numView?.text = "${list?.size ?: 0}"
            carAdapter.setData(list?.toMutableList())
        }
    }

    /** The gifts the user shown has received. */
    inner class UserGiftHolder : AppViewHolder(R.layout.home_data_gift_item) {

        private val labelView: TextView? by lazy { UserGiftLabelView(this).invoke() }
        private val numView: TextView? by lazy { UserGiftPhotoNumView(this).invoke() }
        private val recyclerView: RecyclerView? by lazy { UserGiftRecyclerView(this).invoke() }
        private val giftAdapter: UserGiftAdapter by lazy { UserGiftAdapterProvider(this@HomeDataAdapter).invoke() }

        init {
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView?.adapter = giftAdapter
        }

        override fun onBind(position: Int) {
            val list = homeData(position).gift_receive
            // Hidden when the gift list is null or empty.
            labelView?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            numView?.text = "${list?.size ?: 0}"
            giftAdapter.setData(list?.toMutableList())
        }
    }

    /** One picture of the user shown. */
    inner class UserImageHolder : AppViewHolder(R.layout.home_data_image_single_item) {

        private val imageView: ImageView? by lazy { UserImageView(this).invoke() }
        private val labelView: TextView? by lazy { UserImageLabelView(this).invoke() }

        override fun onBind(position: Int) {
            // The payload here is the banner URL string that showCurrent stored.
            loadImage(getItem(position).data as String?, imageView)
            // The label is always hidden for these single pictures.
            labelView?.visibility = View.GONE
        }
    }

    /** A line of text under the user: the hint about the social account. */
    inner class UserMsgHolder : AppViewHolder(R.layout.home_data_text_item) {

        private val textView: TextView? by lazy { UserMsgTextView(this).invoke() }

        override fun onBind(position: Int) {
            textView?.text = getItem(position).data as String?
        }
    }

    /** The heading above the dynamics of the user shown. */
    inner class UserDynHolder : AppViewHolder(R.layout.home_data_text_item) {

        private val textView: TextView? by lazy(DynTextFinder(this))

        override fun onBind(position: Int) {
            textView?.text = StringDecoder.decode("", "")
        }
    }

    /** One dynamic of the user shown: text, topics, pictures or video, likes and forwards. */
    inner class UserDynamicHolder : AppViewHolder(R.layout.home_data_dynamic_item) {

        private val bannerView: Banner<*, *>? by lazy { UserDynamicBannerView(this).invoke() }
        private val contentView: ExpandTextView? by lazy { UserDynamicContentView(this).invoke() }
        private val topicView: TopicListView? by lazy { UserDynamicTopicListView(this).invoke() }
        private val commentNumView: TextView? by lazy { UserDynamicCommentNumView(this).invoke() }
        private val likeIconView: ImageView? by lazy { UserDynamicLikeIconView(this).invoke() }
        private val likeLayout: LinearLayout? by lazy { UserDynamicLikeLayout(this).invoke() }
        private val likeNumText: TextView? by lazy { UserDynamicLikeNumView(this).invoke() }
        private val shareNumView: TextView? by lazy { UserDynamicShareNumView(this).invoke() }
        private val shareLayout: LinearLayout? by lazy(ShareLayoutFinder(this))

        /**
         * These getters expose this row's views to the like and forward callbacks created below.
         */
        fun getLikeNumView(): TextView? = likeNumText

        fun getForwardView(): TextView? = shareNumView

        fun getBanner(): Banner<*, *>? = bannerView

        fun setLikeState(like: Boolean) {
            likeIconView?.setImageResource(if (like) R.drawable.dynamic_like_true else R.drawable.dynamic_like_false)
        }

        /**
         * is_like above zero counts as liked.
         */
        fun bindLikeState(bean: DynamicInfoBean) {
            likeNumText?.text = "${bean.like_num}"
            setLikeState(bean.is_like > 0)
        }

        fun refreshForward(bean: DynamicInfoBean) {
            shareNumView?.text = "${bean.forwarding_num}"
        }

        /**
         * dynamic_id is used when set; bean.id is used only when dynamic_id is null or empty.
         */
        private fun dynamicId(bean: DynamicInfoBean): String? =
            if (TextUtils.isEmpty(bean.dynamic_id)) bean.id else bean.dynamic_id

        @Suppress("UNCHECKED_CAST")
        override fun onBind(position: Int) {
            val bean = getItem(position).data as DynamicInfoBean
            // The listener receives the position captured when this row was bound.
            itemView.setOnClickListener { listener?.onDynamicClick(position) }
            // content is used first, then dynamic_content; when both are null the text is empty.
            contentView?.setText(bean.content ?: bean.dynamic_content ?: "")
            if (bean.topic.isNullOrEmpty()) {
                topicView?.visibility = View.GONE
            } else {
                topicView?.visibility = View.VISIBLE
                topicView?.setData(bean.topic)
            }

            // Pictures from images come first, then dynamic_images, with empty entries skipped; a
            // video, if any, is appended last.
            val medias = ArrayList<MessagePicturesLayout.MediaItem>()
            bean.images?.forEach { if (!TextUtils.isEmpty(it)) medias.add(MessagePicturesLayout.MediaItem(it)) }
            bean.dynamic_images?.forEach { if (!TextUtils.isEmpty(it)) medias.add(MessagePicturesLayout.MediaItem(it)) }
            // video counts only when it is non-null and not a list; otherwise dynamic_video is
            // used, and that too is ignored if it is a list. For example, an empty-list video and
            // an object dynamic_video give the object.
            val video = if (bean.video !is List<*> && bean.video != null) bean.video else bean.dynamic_video
            if (video != null && video !is List<*>) {
                // Serialising to JSON and parsing back turns whatever object the field holds into
                // a DynamicVideoBean; its icon and video URL then make one media item.
                val videoBean = Gson().fromJson(Gson().toJson(video), DynamicInfoBean.DynamicVideoBean::class.java)
                if (videoBean != null) {
                    medias.add(MessagePicturesLayout.MediaItem(videoBean.video_icon, videoBean.video))
                }
            }
            // Unchecked cast, so the typed adapter and listener can be set on the banner.
            val mediaBanner = bannerView as Banner<MessagePicturesLayout.MediaItem, MediaBannerAdapter>?
            if (medias.isEmpty()) {
                mediaBanner?.visibility = View.GONE
            } else {
                mediaBanner?.visibility = View.VISIBLE
                mediaBanner?.setAdapter(MediaBannerAdapter(medias))
                mediaBanner?.setIndicator(CircleIndicator(context))
                mediaBanner?.setOnBannerListener(MediaBannerListener(medias, this, this@HomeDataAdapter))
            }

            commentNumView?.text = "${bean.comment_num}"
            bindLikeState(bean)
            refreshForward(bean)
            // A like tap sends a PUT with the dynamic's id; the callback receives the bean and
            // this holder.
            likeLayout?.setOnClickListener {
                HttpClient2.put(StringDecoder.decode("", ""))
                    .param(StringDecoder.decode("", ""), dynamicId(bean))
                    .execute(UserDynamicLikeCallback(bean, this))
            }
            // A forward tap sends the same id in a PUT; its callback also receives the adapter and
            // this row's bound position.
            shareLayout?.setOnClickListener {
                HttpClient2.put(StringDecoder.decode("", ""))
                    .param(StringDecoder.decode("", ""), dynamicId(bean))
                    .execute(ForwardCallback(bean, this, this@HomeDataAdapter, position))
            }
        }
    }

    /** The pictures of a dynamic in the banner; each picture is tagged with its position. */
    class MediaBannerAdapter(items: List<MessagePicturesLayout.MediaItem>) :
        BannerImageAdapter<MessagePicturesLayout.MediaItem>(items) {

        override fun onBindView(holder: BannerImageHolder, data: MessagePicturesLayout.MediaItem, position: Int, size: Int) {
            // The tag holds the picture's position within the dynamic's media list.
            holder.imageView.tag = position
            GlideApp.with(holder.imageView).load(URL.checkUrl(data.url)).into(holder.imageView)
        }
    }
}
