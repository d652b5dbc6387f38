/*
 * Shows a paged list of recommended users, with a horizontal strip of games and a horizontal strip
 * of nearby groups above it. The paging base class calls initData, which requests the current page
 * of recommendations and passes the result to setListData. On the first page it also asks for
 * nearby groups at the current map coordinates, and then shows or hides the group title and strip.
 * Game data is not loaded here; it arrives from outside through setGameData. Tapping a user opens
 * that user's info, a group's join button opens an invite screen for that group, and the create
 * button opens group creation.
 */
package com.telvoro.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.telvoro.app.R
import com.telvoro.app.databinding.GameFriendItemFriendBinding
import com.telvoro.app.databinding.GameFriendItemGroupBinding
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.http.api.GroupNearbyApi
import com.telvoro.app.http.api.LoveApi
import com.telvoro.app.http.model.HomeData
import com.telvoro.app.http.model.HomePage
import com.telvoro.app.oldui.group.GroupInviteActivity
import com.telvoro.app.ui.adapter.HomeGameAdapter
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.driftBottle.http.model.GameListItem
import com.telvoro.maplib.MapManager
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.ResponseCallback
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.q73
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class GameFriendFragment : AppListFragment<GameFriendFragment.ItemAdapter, HomeData>() {

    /**
     * Each view is looked up once, on first use, as a nullable value. Every later use goes through
     * a safe call, so a layout without the id makes those calls do nothing.
     */
    private val titleLayout by lazy {
        findViewById<FrameLayout?>(R.id.fl_title)
    }
    private val groupTitle by lazy {
        findViewById<TextView?>(R.id.tv_title_group)
    }
    private val gameRecycler by lazy {
        findViewById<RecyclerView?>(R.id.recyclerView_game)
    }
    /**
     * Built on first access. requireContext throws if the fragment is not attached at that moment,
     * so the first access must come after attach.
     */
    private val gameAdapter by lazy { HomeGameAdapter(requireContext(), false) }
    private val groupRecycler by lazy {
        findViewById<RecyclerView?>(R.id.recyclerView_group)
    }
    private val groupAdapter by lazy {
        ItemGroupAdapter(requireContext())
    }

    override fun getLayoutId(): Int = R.layout.game_friend_fragment

    override fun initView() {
        // ImmersionBar pads the title layout so it clears the status bar.
        ImmersionBar.setTitleBar(this, titleLayout)
        super.initView()
        gameRecycler?.adapter = gameAdapter
        gameRecycler?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first game gets a 12dp left inset and every later game a 5dp left gap, so
                // the row starts 12dp in and items sit 5dp apart. Right insets are left unchanged.
                val position = parent.getChildLayoutPosition(view)
                if (position == 0) {
                    outRect.left = resources.getDimension(R.dimen.dp_12).toInt()
                } else {
                    outRect.left = resources.getDimension(R.dimen.dp_5).toInt()
                }
            }
        })
        // The position is resolved in groupAdapter at click time, so the intent carries the group
        // bound to that row when it is tapped.
        groupAdapter.setOnChildClickListener(R.id.btn_join, object : BaseAdapter.OnChildClickListener {
            override fun onChildClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                startActivity(
                    GroupInviteActivity.createIntent(
                        requireContext(), groupAdapter.getItem(position)
                    )
                )
            }
        })
        groupRecycler?.adapter = groupAdapter
        // Horizontal group list: wider margin before the first and after the last item
        groupRecycler?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The branches are checked in order. With three groups, position 0 gets left 15dp,
                // position 1 gets left 12dp, and position 2 gets left 12dp and right 15dp. With
                // one group, position 0 matches the first branch, so it never gets the trailing
                // 15dp.
                val position = parent.getChildLayoutPosition(view)
                when (position) {
                    0 -> {
                        outRect.right = 0
                        outRect.left = resources.getDimension(R.dimen.dp_15).toInt()
                    }
                    groupAdapter.getCount() - 1 -> {
                        outRect.right = resources.getDimension(R.dimen.dp_15).toInt()
                        outRect.left = resources.getDimension(R.dimen.dp_12).toInt()
                    }
                    else -> {
                        outRect.right = 0
                        outRect.left = resources.getDimension(R.dimen.dp_12).toInt()
                    }
                }
            }
        })
        // Routes taps on btn_create to onClick below.
        setOnClickListener(R.id.btn_create)
    }

    override fun initData() {
        super.initData()
        // The recommendation request carries no extra parameters.
        val map = hashMapOf<String?, Any?>()
        LoveApi.homeRecommend(getBaseActivity()!! as AppActivity,
            getPage(),
            map,
            object : ResponseCallback<HomePage>() {
                override fun onSuccess(response: HomePage) {
                    setListData(response.list)
                }

                override fun onError(e: ApiException3) {
                    // Only a failure on the first page shows the error state. Failures while
                    // loading later pages are silently dropped here.
                    if (getPage() == 1) {
                        showError(e.message)
                    }
                }
            })
        // Nearby groups are only loaded together with the first page
        if (getPage() == 1) {
            // Uses whatever longitude and latitude MapManager holds at this moment, sent as
            // strings.
            Http.get(this)
                .api(
                    GroupNearbyApi(
                        MapManager.getInstance().longitude.toString(),
                        MapManager.getInstance().getLatitude().toString()
                    )
                )
                .request(object : HttpCallback2<HttpData<List<GroupInfoBean>>>(this) {

                    // A failed request hides the section exactly as an empty result does, so the
                    // title and strip appear only when at least one group came back.
                    override fun onFail(e: Throwable?) {
                        groupTitle?.visibility = View.GONE
                        groupRecycler?.visibility = View.GONE
                    }

                    override fun onSucceed(result: HttpData<List<GroupInfoBean>>) {
                        val data = result.data
                        if (data.isNullOrEmpty()) {
                            groupTitle?.visibility = View.GONE
                            groupRecycler?.visibility = View.GONE
                        } else {
                            groupTitle?.visibility = View.VISIBLE
                            groupRecycler?.visibility = View.VISIBLE
                            // The adapter gets the full list from this response.
                            groupAdapter.setData(data)
                        }
                    }
                })
        }
    }

    /**
     * The paging base class uses this adapter, and onItemClick reads it back through getAdapter.
     */
    override fun createAdapter(): AppAdapter<HomeData> {
        return ItemAdapter(requireContext())
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btn_create -> {
                ChatHelper.openGroupCreate(null)
            }
        }
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val item = getAdapter()?.getItem(position)
        // If no item is found at the position, a null id is passed on.
        ChatHelper.openFriendInfo(requireContext(), item?.id)
    }

    /**
     * Called from outside this fragment; the list, null included, goes straight to the game
     * adapter.
     */
    fun setGameData(list: List<GameListItem>?) {
        gameAdapter.setData(list)
    }

    /**
     * Binds each recommended user to an avatar, name, age badge, sex icon and a line listing the
     * user's paid games.
     */
    class ItemAdapter(context: Context) : AppAdapter<HomeData>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return ItemViewHolder(
                GameFriendItemFriendBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                )
            )
        }

        inner class ItemViewHolder(val binding: GameFriendItemFriendBinding) :
            AppViewHolder(binding.root) {

            override fun onBind(position: Int) {
                val item = getItem(position)
                // The avatar is center-cropped and then cut into a circle. If loading fails, the
                // default avatar is shown instead.
                GlideApp.with(context)
                    .load(item.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar)
                binding.tvName.text = item.nickname
                binding.tvAge.text = item.age.toString()
                // Only sex == 1 selects the boy icon and the first gradient. Every other value,
                // including unexpected ones, gets the girl icon and the second gradient.
                if (item.sex == 1) {
                    binding.llAge.shapeDrawableBuilder?.setSolidGradientColors(
                        Color.parseColor(q73.do__5("", "")),
                        Color.parseColor(q73.do__5("", ""))
                    )?.intoBackground()
                    binding.ivSex.setImageResource(R.drawable.ic_sex_boy)
                } else {
                    binding.llAge.shapeDrawableBuilder?.setSolidGradientColors(
                        Color.parseColor(q73.do__5("", "")),
                        Color.parseColor(q73.do__5("", ""))
                    )?.intoBackground()
                    binding.ivSex.setImageResource(R.drawable.ic_sex_girl)
                }
                // Join the names of the paid games, with a separator between them
                if (item.has_pay_game.isNotEmpty()) {
                    var str = q73.do__5("", "")
                    item.has_pay_game.forEachIndexed { index, gameInfo ->
                        str += "${gameInfo.name}${if (index != item.has_pay_game.size - 1) q73.do__5("", "") else ""}"
                    }
                    binding.tvDesc.text = str
                } else {
                    // The text is cleared explicitly so that a recycled view does not keep the
                    // previous row's games.
                    binding.tvDesc.text = ""
                }
            }
        }
    }

    /**
     * Binds each nearby group to its head image, group name and member count.
     */
    class ItemGroupAdapter(context: Context) : AppAdapter<GroupInfoBean>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return ItemViewHolder(
                GameFriendItemGroupBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                )
            )
        }

        inner class ItemViewHolder(val binding: GameFriendItemGroupBinding) :
            AppViewHolder(binding.root) {
            @SuppressLint("")
            override fun onBind(position: Int) {
                val item = getItem(position)
                GlideApp.with(context)
                    .load(item.head_image)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar)
                binding.tvName.text = item.group_name
                // The member count is shown with the returned string appended directly after it.
                binding.tvNumber.text = "${item.num}${q73.do__5("", "")}"
            }
        }

    }
}
