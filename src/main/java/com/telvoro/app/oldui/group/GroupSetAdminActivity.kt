/*
 * Shows a grid of a group's administrators followed by one trailing add cell, and lets the user
 * add or remove administrators through HTTP calls. initData reads the GroupInfoBean from the
 * intent, builds the grid and calls loadAdmins. Tapping the add cell opens GroupSelectActivity
 * with request code 100, and its result flows through onActivityResult into addAdmin. The shared
 * items list keeps the add cell as its last entry, so new admins are inserted before it and counts
 * subtract one. Each successful change sets changed, which makes onBackPressed post an EventBus
 * event before finishing.
 */
package com.telvoro.app.oldui.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.telvoro.app.R
import com.telvoro.app.adapter.FriendTagListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.common.app.AppActivity
import com.zhouyou.http.cache.model.CacheMode

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import unnamed.ApiException3
import unnamed.HttpClient2
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.ResponseCallback
import unnamed.ScreenUtils
import unnamed.StringDecoder

class GroupSetAdminActivity : AppActivity() {
    private val describeView: TextView? by lazy { this.findViewById(R.id.describe) }
    private val numberView: TextView? by lazy { this.findViewById(R.id.number) }
    private val recyclerView: RecyclerView? by lazy { this.findViewById(R.id.mRecyclerView) }
    private var adapter: FriendTagListAdapter? = null
    private var groupInfo: GroupInfoBean? = null
    /**
     * Type 0 entries wrap an admin FriendBean; a single type 1 entry with null data is kept last
     * as the add cell.
     */
    private val items = mutableListOf<BaseMultiItemEntity>()
    /**
     * Set after a successful add or remove; read only by onBackPressed to decide whether to post
     * the EventBus event.
     */
    var changed = false

    override fun initData() {
        groupInfo = this.intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?

        //需要的最小宽度
        val minSpace = 30
        val minWidth = 55
        // Integer division then minus one gives the column count, e.g. width 1080: (1080 - 30) /
        // 55 = 19, then 18 columns.
        var count = (ScreenUtils.getScreenWidth(this) - minSpace) / minWidth
        count -= 1
        val layoutManager = GridLayoutManager(this, count)
        adapter = FriendTagListAdapter(items)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping an admin cell does nothing here; removal goes through the child click
                // listener instead.
                when (items[position].itemType) {
                    0 -> {

                    }
                    1 -> {
                        val selectList: MutableList<String> = mutableListOf()
                        for (i in 0 until items.size) {
                            if (items[i].itemType == 0) {
                                val item = items[i].data as FriendBean
                                selectList.add(item.member_id)
                            }
                        }
                        // Request code 100 must match the check in onActivityResult, or the chosen
                        // member is never added.
                        val intent = Intent(
                            activity,
                            GroupSelectActivity::class.java
                        )
                        intent.putExtra(StringDecoder.decode("", ""), 4)
                        intent.putExtra(StringDecoder.decode("", ""), groupInfo!!.id)
                        intent.putExtra(StringDecoder.decode("", ""), true)
                        intent.putExtra(StringDecoder.decode("", ""), true)
                        startActivityForResult(intent, 100)
                    }
                }
            }
        })
        adapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position goes straight to removeAdmin, which casts that entry's data to
                // FriendBean.
                removeAdmin(position)
            }
        })
        //加载管理员信息
        loadAdmins()
    }

    private fun loadAdmins() {
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), "" + groupInfo!!.id)
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .cacheKey(StringDecoder.decode("", "") + groupInfo!!.id)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<List<FriendBean>>() {
                    override fun onSuccess(list: List<FriendBean>) {
                        hideLoading()
                        items.clear()
                        for (mMember in list) {
                            // Keeps only members with is_admin 1 whose id differs from
                            // groupInfo.member_id, and marks each kept one with isDelete true.
                            if (mMember.is_admin == 1 && mMember.member_id != groupInfo!!.member_id) {
                                mMember.isDelete = true
                                items.add(BaseMultiItemEntity(mMember, 0))
                            }
                        }
                        // The add cell is appended after every successful load, even when no admin
                        // passed the filter, so items then holds at least one entry.
                        items.add(BaseMultiItemEntity(null, 1))
                        adapter!!.notifyDataSetChanged()
                        updateTitle()
                    }

                    // On failure items is left unchanged, so the grid keeps whatever it showed
                    // before.
                    override fun onError(w: ApiException3) {
                        toast(w.message)
                        hideLoading()
                    }
                })
        )
    }

    private fun removeAdmin(position: Int) {
        // The position is read when the user taps; the entry leaves the list only after the server
        // reports success.
        val member = items[position].data as FriendBean
        showLoading("")
        val map: MutableMap<String, String> = HashMap()
        // The request body is a JSON object of two string fields: the group id turned into a
        // string and the member id.
        map[StringDecoder.decode("", "")] = "" + groupInfo!!.id
        map[StringDecoder.decode("", "")] = member.member_id
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(map))
                .execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(o: Any) {
                        hideLoading()
                        // Removes by the position captured at tap time, then refreshes the whole
                        // adapter and the count.
                        items.removeAt(position)
                        adapter!!.notifyDataSetChanged()
                        updateTitle()
                        changed = true
                    }

                    override fun onError(w: ApiException3) {
                        toast(w.message)
                        hideLoading()
                    }
                })
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.group_set_admin_activity
    }

    override fun initView() {}

    private fun updateTitle() {
        // Subtracts the add cell from the count, e.g. three admins plus the add cell give four
        // items, shown as 3 followed by ")".
        numberView!!.text = StringDecoder.decode("", "") + (items.size - 1) + ")"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 with RESULT_OK is handled; the returned FriendBean may be null, which
        // addAdmin ignores.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val friend =
                    data!!.getSerializableExtra(StringDecoder.decode("", "")) as FriendBean?
                addAdmin(friend)
            }
        }
    }

    private fun addAdmin(friend: FriendBean?) {
        if (friend == null) {
            return
        }
        showLoading("")
        val map: MutableMap<String, String> = HashMap()
        map[StringDecoder.decode("", "")] = "" + groupInfo!!.id
        map[StringDecoder.decode("", "")] = friend.member_id
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(map))
                .execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(o: Any) {
                        hideLoading()
                        friend.isDelete = true
                        friend.setIs_admin(1)
                        // Inserting at size - 1 keeps the add cell last, e.g. [A, B, add] has size
                        // 3, so the new entry goes to index 2, giving [A, B, new, add].
                        items.add(items.size - 1, BaseMultiItemEntity(friend, 0))
                        adapter!!.notifyDataSetChanged()
                        updateTitle()
                        changed = true
                        //任命管理员要将其禁言解除
                        EMClient.getInstance().groupManager()
                            .asyncFetchGroupMuteList(
                                groupInfo!!.groupid, 1, 200,
                                MuteListCallback(this@GroupSetAdminActivity, friend)
                            )
                    }

                    override fun onError(w: ApiException3) {
                        toast(w.message)
                        hideLoading()
                    }
                })
        )
    }

    /**
     * Holds the activity to reach its groupInfo; on success it switches to the UI thread and, if
     * the new admin's member_id is a key of the mute map, unmutes only that member. Fetch errors
     * are dropped without feedback.
     */
    private class MuteListCallback(
        private val activity: GroupSetAdminActivity,
        private val bean: FriendBean
    ) : EMValueCallBack<Map<String, Long>> {
        override fun onSuccess(map: Map<String, Long>) {
            activity.runOnUiThread {
                if (map.containsKey(bean.member_id)) {
                    val members = mutableListOf<String>()
                    members.add(bean.member_id)
                    EMClient.getInstance().groupManager().asyncUnMuteGroupMembers(
                        activity.groupInfo!!.groupid, members, UnmuteCallback()
                    )
                }
            }
        }

        override fun onError(code: Int, message: String) {
        }

        // The unmute result is ignored
        private class UnmuteCallback : EMValueCallBack<EMGroup> {
            override fun onSuccess(group: EMGroup) {
            }

            override fun onError(code: Int, message: String) {
            }
        }
    }

    override fun onBackPressed() {
        if (changed) {
            // The event is posted only when an add or remove succeeded during this visit.
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }
        // Finishes directly without calling the superclass method, so the event post above is the
        // only extra step on back.
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, bean: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupSetAdminActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }
    }
}
