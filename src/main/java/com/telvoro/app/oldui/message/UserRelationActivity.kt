/*
 * Shows one of four user lists (followers, followed users, friends or visitors) in a single
 * screen, chosen by the integer `type` that `createAdapter` reads from the launch intent. `init`
 * sets up the layout and, for friends, a remove action. `initData` starts the matching network
 * load, whose success callback feeds `setListData`, updates `isMaleVip` for the follower and
 * visitor lists, and calls `refreshTitle`. Item clicks open a user's profile, but for followed
 * users and visitors only once `isMaleVip` is 1; otherwise a VIP dialog is shown. An EventBus
 * String event reloads the friend list, and the subscription lasts from `init` to `onDestroy`.
 */
package com.telvoro.app.oldui.message

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvoro.app.R
import com.telvoro.app.adapter.UserRelationAdapter
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.home.FollowerListBean
import com.telvoro.app.entity.mine.VisitorBean
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.URL
import com.zhouyou.http.cache.model.CacheMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager
import unnamed.VipOpenDialog
import unnamed.VipOpenDialog.VipOpenListener

/**
 *   关注、粉丝
 */
class UserRelationActivity : AppListActivity<UserRelationAdapter, Any>() {
    /**
     * Looked up lazily on first use, which is inside `refreshTitle` after a load has finished.
     */
    private val friendNumView by lazy { findViewById(R.id.tv_friend_num) as TextView? }

    //1 粉丝    2  关注   3  好友   4  访客
    var type = 1

    /**
     * Server-reported VIP flag; 1 unlocks profile opening for types 2 and 4 and switches the
     * adapter's view mode. Only the follower and visitor loads and the VIP dialog change it, so it
     * stays 0 on the friend list.
     */
    private var isMaleVip = 0

    companion object {

        /**
         * Builds the launch intent; `status` becomes the `type` read back in `createAdapter`, so
         * it should be one of the values listed on `type`.
         */
        fun createIntent(context: Context?, status: Int): Intent {
            return Intent(context, UserRelationActivity::class.java)
                .putExtra(StringDecoder.decode("", ""), status)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_relation
    }

    /**
     * Both branches here rely on `type` already having been set by `createAdapter`; before that it
     * still holds its default of 1.
     */
    override fun init() {
        EventBus.getDefault().register(this)

        // Followers and followed users use a two-column grid; friends and visitors keep the
        // default layout manager.
        if (type == 1 || type == 2) {
            //内容大小自适应
            val staggeredLayoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            //解决数据向前移动
            staggeredLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            //设置布局管理器
            getRecyclerView()?.layoutManager = staggeredLayoutManager

            getRecyclerView()?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val itemPosition = parent.getChildAdapterPosition(view)
                    // Positions 0 and 1 form the first row of the two-column grid, so only that
                    // row gets the extra top gap.
                    if (itemPosition == 0 || itemPosition == 1) {
                        outRect.top = resources.getDimension(R.dimen.dp_10).toInt()
                    }
                }
            })
        }

        when (type) {
            1 -> setTitle(StringDecoder.decode("", ""))
            2 -> setTitle(StringDecoder.decode("", ""))
            4 -> setTitle(StringDecoder.decode("", ""))
            3 -> {
                setTitle(StringDecoder.decode("", ""))
                // Only the friend list has a remove button; tapping it asks the server to drop
                // that friend.
                adapter?.addOnItemChildClick(R.id.tv_remove,
                    object : BaseAdapter.OnItemChildClickListener {
                        override fun onItemChildClick(
                            recyclerView: RecyclerView?,
                            childView: View?,
                            position: Int
                        ) {
                            val friendBean = adapter?.getItem(position) as FriendBean
                            addDisposable(
                                HttpClient2.post(StringDecoder.decode("", ""))
                                    .param(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        ),
                                        friendBean.friend_member_id
                                    )
                                    .param(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        ), StringDecoder.decode(
                                            "",
                                            ""
                                        )
                                    )
                                    .execute(object : ResponseCallback<Any>() {
                                        override fun onSuccess(data: Any) {
                                            // The item is removed locally instead of reloading, so
                                            // the count in the title is refreshed straight away.
                                            adapter?.removeItem(friendBean)
                                            refreshTitle()
                                            // Broadcasts a String event; `onEvent` reloads friends
                                            // only for the decoded string it checks, on a
                                            // friend-list screen.
                                            EventBus.getDefault().post(
                                                StringDecoder.decode(
                                                    "",
                                                    ""
                                                )
                                            )
                                        }

                                        override fun onError(e: ApiException3) {
                                            showToast(e.message)
                                        }
                                    })
                            )
                        }
                    })
            }
        }
    }

    /**
     * An intent without the extra gives `type` 0, which falls into the visitor branch.
     */
    override fun initData() {
        when (type) {
            1, 2 -> {
                loadFollowers()
            }
            3 -> {
                loadFriends() //好友列表
            }
            else -> {
                loadVisitors()//访问记录
            }
        }
    }

    override fun createAdapter(): UserRelationAdapter {
        // The default of 0 is used when the extra is missing; the same value is also passed to the
        // adapter so it can pick its item layout.
        type = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        return UserRelationAdapter(this, type)
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        when {
            // Followed users and visitors are gated: without `isMaleVip == 1` the click only opens
            // the VIP dialog and no profile is shown.
            type == 2 || type == 4 -> { //关注 2，访客 4
                //男士会员功能判断
                if (isMaleVip != 1) {
                    VipOpenDialog.Builder(getActivity())
                        .setListener(object : VipOpenListener {
                            override fun onConfirm(position: Int, dialog: BaseDialog?) {
                                // Confirming the dialog unlocks the list locally for this screen.
                                // The server is not asked again, and the item that was tapped is
                                // not opened.
                                isMaleVip = 1
                                (adapter as UserRelationAdapter?)?.setViewMode(isMaleVip)

                            }
                        })
                        .show()
                } else {
                    if (type == 2) {
                        // Followed users are opened by `member_id`, followers by
                        // `follow_member_id`, and friends by `friend_member_id`, because each list
                        // keys its items differently.
                        val followerData = adapter?.getItem(position) as FollowerListBean.ListBean
                        ChatHelper.openFriendInfo(
                                this@UserRelationActivity,
                                followerData.member_id
                        )
                    } else {
                        // Visitor items are read as `FriendBean` and opened by their `id`.
                        val data = adapter?.getItem(position) as FriendBean
                        ChatHelper.openFriendInfo(this@UserRelationActivity, data.id)
                    }
                }
            }
            type == 1 -> {
                val listDTO = adapter?.getItem(position) as FollowerListBean.ListBean
                ChatHelper.openFriendInfo(
                        this@UserRelationActivity,
                        listDTO.follow_member_id
                )
            }
            type == 3 -> {
                val data = adapter?.getItem(position) as FriendBean
                ChatHelper.openFriendInfo(this@UserRelationActivity, data.friend_member_id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1000 redraws the current rows; nothing is
        // fetched again.
        if (requestCode == 1000 &&
                resultCode == RESULT_OK
        ) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `init`, so events stop arriving once the screen is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Serves both type 1 and type 2; only the endpoint differs, and the paging params come from
     * the list base class.
     */
    private fun loadFollowers() {
        addDisposable(HttpClient2.get(
            if (type == 1) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
        )
            .param(
                StringDecoder.decode("", ""), "")
                .param(
                        StringDecoder.decode("", ""), "$page"
                )
                .param(
                        StringDecoder.decode("", ""), "$pageSize"
                )
                .execute(object : ResponseCallback<FollowerListBean>() {
                    override fun onSuccess(data: FollowerListBean) {
                        val list = mutableListOf<Any>()
                        list.addAll(data.list)
                        setListData(list, StringDecoder.decode("", ""))
                        // The VIP flag is updated after the rows are set, so `setViewMode`
                        // restyles rows that are already loaded.
                        isMaleVip = data.is_male_vip
                        (adapter as UserRelationAdapter?)?.setViewMode(isMaleVip)
                        refreshTitle()
                    }

                    override fun onError(e: ApiException3) {
                        showError(e.message)
                    }
                })
        )
    }

    /**
     * The friend list is not paged. Its cache mode can deliver a cached list and then the network
     * list when they differ, so this success path may run twice.
     */
    private fun loadFriends() {
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .cacheKey(StringDecoder.decode("", ""))
                .execute(object : ResponseCallback<List<FriendBean>>() {
                    override fun onSuccess(data: List<FriendBean>) {
                        val list = mutableListOf<Any>()
                        list.addAll(data)
                        setListData(list, StringDecoder.decode("", ""))
                        refreshTitle()
                    }

                    override fun onError(e: ApiException3) {
                        showError(e.message)
                    }
                })
        )
    }

    /**
     * Visitors are queried for the logged-in member's id, with the same paging as the follower
     * lists.
     */
    private fun loadVisitors() {
        addDisposable(HttpClient2.get(URL.Member.view_detail)
                .param(
                        StringDecoder.decode("", ""),
                        UserInfoManager.getInstance().member.id
                )
                .param(StringDecoder.decode("", ""), "$page")
                .param(StringDecoder.decode("", ""), "$pageSize")
                .execute(object : ResponseCallback<VisitorBean>() {
                    override fun onSuccess(data: VisitorBean) {
                        val list = mutableListOf<Any>()
                        list.addAll(data.list)
                        setListData(list, StringDecoder.decode("", ""))
                        isMaleVip = data.is_male_vip
                        (adapter as UserRelationAdapter?)?.setViewMode(isMaleVip)
                        refreshTitle()
                    }

                    override fun onError(e: ApiException3) {
                        showError(e.message)
                    }
                })
        )
    }

    /**
     * Titles for types 1 to 3 are a decoded prefix, then the adapter count, then ")". For example,
     * 5 items give the prefix followed by "5)". If the adapter is null, "null" is inserted instead
     * of the count.
     */
    private fun refreshTitle() {
        when (type) {
            1 -> { //粉丝
                title = StringDecoder.decode("", "") + adapter?.count + ")"
            }
            2 -> {//关注
                title = StringDecoder.decode("", "") + adapter?.count + ")"
                //已是会员 男 则不显示提示
                if (isMaleVip == 1) {
                    friendNumView!!.visibility = View.GONE
                } else {
                    friendNumView!!.visibility = View.VISIBLE
                    friendNumView!!.text =
                            StringDecoder.decode("", "")
                }
            }
            3 -> {//好友列表
                title = StringDecoder.decode("", "") + adapter?.count + ")"
                // For friends the hint always shows, wrapping the count between two decoded
                // strings.
                friendNumView!!.visibility = View.VISIBLE
                friendNumView!!.text =
                        (StringDecoder.decode("", "") + adapter?.count +
                                StringDecoder.decode("", ""))
            }
            4 -> {//访问记录
                // The visitor title carries no count, and the hint is hidden.
                title = StringDecoder.decode("", "")
                friendNumView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Receives every String posted on the default EventBus while the screen is registered,
     * including the one sent after a friend is removed.
     */
    @Subscribe
    fun onEvent(message: String) {
        when (message) {
            StringDecoder.decode("", "") -> {
                if (type == 3) {
                    // Paging is reset to the first page before reloading so the whole friend list
                    // is fetched again.
                    setPage(1)
                    loadFriends()
                }
            }
        }
    }
}
