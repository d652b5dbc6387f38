/*
 * Edits a server-side list of friends for one of three modes, loading it with a GET and saving it
 * with a JSON POST through HttpClient2. The mode comes from the launch intent and selects the
 * title, the hint text and modeKey, which names both the GET parameter and a JSON field on save.
 * items is the shared model: friend entries (type 0) first, then an optional add button (type 1)
 * and delete button (type 2), all drawn by ItemAdapter. Clicks open a profile, pick more friends
 * through SelectFriendsActivity, or switch friends into a removable state. After each change the
 * hint is recounted and the whole adapter is refreshed.
 */
package com.telvoro.app.oldui.mine.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.hyphenate.easeui.domain.EaseUser
import com.telvoro.app.R
import com.telvoro.app.databinding.SettingPermissionActivityBinding
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.friend.FriendListBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppBindingActivity
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.ScreenUtils
import unnamed.StringDecoder

class PermissionActivity : AppBindingActivity<SettingPermissionActivityBinding>() {
    /**
     * Stays 0 until initView reads the launch extra; the branches in this class handle only 0, 1
     * and 2.
     */
    var mode = 0

    /**
     * The same list object is handed to ItemAdapter, and the code here mutates it in place and
     * then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    val items = mutableListOf<BaseMultiItemEntity>()
    val itemAdapter by lazy { ItemAdapter(items) }

    @SuppressLint("")
    fun updateHint() {
        // Only friend entries are counted, so the buttons do not raise the number; three friends
        // plus both buttons gives 3.
        var count = 0
        for (item in items) {
            if (item.itemType == 0) {
                count++
            }
        }
        // Each mode puts the count and a closing parenthesis after its own prefix; any other mode
        // leaves the hint unchanged.
        when (mode) {
            0 -> {
                getBinding().tvHint.text = StringDecoder.decode("", "") + count + ")"
            }
            1 -> {
                getBinding().tvHint.text = StringDecoder.decode("", "") + count + ")"
            }
            2 -> {
                getBinding().tvHint.text = StringDecoder.decode("", "") + count + ")"
            }
        }
    }

    override fun initData() {
        // Uses modeKey as the parameter name, so the request depends on mode already holding the
        // launch value when it is built.
        addDisposable(HttpClient2
            .get(StringDecoder.decode("", ""))
            .param(modeKey, StringDecoder.decode("", ""))
            .execute(object : ResponseCallback<FriendListBean>() {
                override fun onSuccess(bean: FriendListBean?) {
                    val friends = mutableListOf<BaseMultiItemEntity>()
                    // A null response body is treated as an empty list, not as an error.
                    if (bean != null) {
                        for (friendBean in bean.getFriend_list()) {
                            friends.add(BaseMultiItemEntity(friendBean, 0))
                        }
                    }
                    // The whole list, buttons included, is replaced, so repeated loads do not
                    // duplicate entries.
                    items.clear()
                    items.addAll(0, friends)

                    // Mode 2 gets no buttons; in other modes the delete button is added only when
                    // there are friends, so an empty result leaves just the add button.
                    if (mode != 2) {
                        // 增加按钮
                        items.add(BaseMultiItemEntity(null, 1))
                        // 如果已经有好友
                        if (friends.isNotEmpty()) {
                            items.add(BaseMultiItemEntity(null, 2))
                        }
                    }

                    updateHint()
                    itemAdapter.notifyDataSetChanged()
                }

                override fun onError(e: ApiException3) {
                    toast(e.message)
                }

            }))
    }

    override fun initView() {
        mode = getInt(StringDecoder.decode("", ""))
        when (mode) {
            0 -> setTitle(StringDecoder.decode("", ""))
            1 -> setTitle(StringDecoder.decode("", ""))
            2 -> setTitle(StringDecoder.decode("", ""))
        }
        // Sets a hint from whatever items holds now; it is recomputed after every load or edit.
        updateHint()

        // Column count from screen width: take off 30, allow 55 per cell, then drop one column; a
        // width of 1080 gives (1080 - 30) / 55 = 19 by integer division, minus 1 = 18 columns.
        val spanCount = (ScreenUtils.getScreenWidth(getActivity()) - 30) / 55 - 1
        val layoutManager = GridLayoutManager(getActivity(), spanCount)
        getBinding().recyclerView.layoutManager = layoutManager
        getBinding().recyclerView.adapter = itemAdapter

        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = items[position]
            when (item.itemType) {
                0 -> {
                    val bean = item.data as FriendBean
                    ChatHelper.openFriendInfo(getActivity(), bean.getFriend_member_id())
                }

                1 -> {
                    // Passes the ids of the friends already listed to the picker; request code 100
                    // is the value onActivityResult checks.
                    val ids = mutableListOf<String>()
                    for (i in 0 until items.size) {
                        if (items[i].itemType == 0) {
                            val bean = items[i].data as FriendBean
                            ids.add("" + bean.getFriend_member_id())
                        }
                    }
                    startActivityForResult(
                        SelectFriendsActivity.newIntent(getActivity(), 1, ids, false),
                        100
                    )
                }

                else -> {
                    // Delete mode: flagging every friend with setDelete(true) makes the adapter
                    // show each friend's delete icon.
                    for (i in 0 until items.size) {
                        if (items[i].itemType == 0) {
                            val bean = items[i].data as FriendBean
                            bean.setDelete(true)
                        }
                    }
                    // Drops the last two entries, which after a load or a pick are the add and
                    // delete buttons, so no buttons remain while deleting.
                    items.removeAt(items.size - 1)
                    items.removeAt(items.size - 1)
                    itemAdapter.notifyDataSetChanged()
                }
            }
        }

        // iv_delete is the only registered child view, so this runs when a friend's delete icon is
        // tapped and removes that entry.
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            items.removeAt(position)
            // When the last entry is gone the add button is put back, so the grid is not left
            // blank and friends can still be picked.
            if (items.isEmpty()) {
                items.add(BaseMultiItemEntity(null, 1))
            }
            updateHint()
            itemAdapter.notifyDataSetChanged()
        }

        setOnClickListener(getBinding().btnSave)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker started with code 100 is handled; a cancelled pick or any other result
        // is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val selections =
                data!!.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?
            val friends = mutableListOf<BaseMultiItemEntity>()
            if (selections != null && selections.isNotEmpty()) {
                selections.forEach { friendBean ->
                    friends.add(BaseMultiItemEntity(friendBean, 0))
                }
                // New picks go ahead of the existing entries, keeping friends before the buttons;
                // they are inserted as returned, with no check against ids already listed.
                items.addAll(0, friends)

                // Appends a delete button unless the list already ends with one, so a list that
                // held only the add button also gains one.
                if (items[items.size - 1].itemType != 2) {
                    // 增加删除按钮
                    items.add(BaseMultiItemEntity(null, 2))
                }
                updateHint()
                itemAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onValidClick(view: View) {
        super.onValidClick(view)
        // The saved list comes from the friend entries now shown, so removed friends and the
        // buttons are left out.
        val ids = mutableListOf<String>()
        for (item in items) {
            if (item.itemType == 0) {
                val friendBean = item.data as FriendBean
                ids.add(friendBean.friend_member_id)
            }
        }
        // The body maps modeKey to a decoded value and a second decoded key to the id list, and
        // Gson turns it into JSON.
        val data = mutableMapOf<String, Any>()
        data[modeKey] = StringDecoder.decode("", "")
        data[StringDecoder.decode("", "")] = ids

        addDisposable(HttpClient2
            .post(StringDecoder.decode("", ""))
            .json(Gson().toJson(data))
            .execute(object : ResponseCallback<Any?>() {
                override fun onSuccess(t: Any?) {
                    // The screen closes only after the server accepts the save; on error it stays
                    // open with a toast, so the save can be tried again.
                    finish()
                }

                override fun onError(e: ApiException3) {
                    toast(e.message)
                }
            }))
    }

    /**
     * All three entry types share one layout; convert changes what it shows by view type.
     */
    class ItemAdapter constructor(data: MutableList<BaseMultiItemEntity>) :
        BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(0, R.layout.setting_permission_item) // 好友
            addItemType(1, R.layout.setting_permission_item) // 添加按钮
            addItemType(2, R.layout.setting_permission_item) // 删除按钮
            // Registers each item's delete icon with the child-click listener set in initView.
            addChildClickViewIds(R.id.iv_delete)
        }

        override fun convert(holder: BaseViewHolder, entity: BaseMultiItemEntity) {
            val imgView = holder.getView<ImageView>(R.id.iv_user_img)
            val nickname = holder.getView<TextView>(R.id.tv_nickname)
            val deleteView = holder.getView<ImageView>(R.id.iv_delete)
            val signView = holder.getView<ImageView>(R.id.iv_user_sign)

            when (holder.getItemViewType()) {
                0 -> {
                    // 成员
                    val friendBean = entity.data as FriendBean
                    val memberId = friendBean.member_id
                    // The cache key prefers friend_member_id and falls back to member_id when that
                    // is empty.
                    val key =
                        if (!TextUtils.isEmpty(friendBean.friend_member_id)) friendBean.friend_member_id else memberId
                    // Cached chat-user data is used when it has a nickname; otherwise the bean's
                    // own avatar and getShowName are shown.
                    val easeUser = ChatSessionManager.getInstance().userCache.get(key) as EaseUser?
                    if (easeUser != null && !TextUtils.isEmpty(easeUser.getNickname())) {
                        ImageLoader2.loadRoundedDefault(
                            context,
                            easeUser.getAvatar(),
                            R.drawable.ic_default_img,
                            imgView
                        )
                        // The alias is shown only when the cached user has no remark name and the
                        // alias is non-empty; otherwise the cached nickname is shown.
                        nickname.text = if (TextUtils.isEmpty(easeUser.remark_name) && !TextUtils.isEmpty(
                                friendBean.alias
                            )
                        )
                            friendBean.alias else easeUser.nickname

                    } else {
                        ImageLoader2.loadRoundedDefault(
                            context,
                            friendBean.avatar,
                            R.drawable.ic_default_img,
                            imgView
                        )
                        nickname.text = friendBean.getShowName()
                    }

                    // The delete icon shows only after delete mode has flagged this friend.
                    deleteView.visibility = if (friendBean.isDelete) View.VISIBLE else View.GONE

                    // Owner is checked before manager, so a bean with both flags shows the owner
                    // badge.
                    if (friendBean.isGroupOwner) {
                        signView.visibility = View.VISIBLE
                        signView.setImageResource(R.drawable.ic_qz_sign)
                    } else if (friendBean.isGroupManager) {
                        signView.visibility = View.VISIBLE
                        signView.setImageResource(R.drawable.ic_qgl_sign)
                    } else {
                        signView.visibility = View.GONE
                    }
                }

                // Button entries get a fixed icon, an empty name and no delete icon.
                1 -> {
                    // 添加按钮
                    imgView.setImageResource(R.drawable.ic_add_member)
                    nickname.text = ""
                    deleteView.visibility = View.GONE
                }

                2 -> {
                    // 删除按钮
                    imgView.setImageResource(R.drawable.ic_del_member)
                    nickname.text = ""
                    deleteView.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Computed from mode on every read; an unknown mode gives an empty key.
     */
    val modeKey
        get() = when (mode) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            else -> ""
        }

    companion object {
        /**
         * Starts the screen with the mode stored as an int extra, which initView reads back to
         * pick the title, the hint and the keys.
         */
        fun launch(activity: AppActivity, mode: Int) {
            val intent = Intent(activity, PermissionActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), mode)
            }
            activity.startActivity(intent)
        }
    }
}
