/*
 * Reuses the friend selection screen to pick members of a group. initData reads the group ID and
 * owner ID, titles the screen by select type, and calls loadMembers last, after groupId is set.
 * The member request is cache-first and keyed per group. Its result is stored in selectedMembers
 * and filtered by loadList into the shared friend list. Confirm returns the selected, editable
 * members with RESULT_OK.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.view.View
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.cache.model.CacheResult
import java.util.ArrayList
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

/**
 * 删除群成员
 */
class GroupMemberRemoveActivity : SelectFriendsActivity() {
    var selectedMembers: List<FriendBean>? = null
    var ownerId: String? = null
    var groupId: String? = null

    /**
     * Returns early until the member request has answered. Clearing first means a repeated call
     * rebuilds the list rather than appending duplicates.
     */
    override fun loadList() {
        if (selectedMembers == null)
            return
        getFriendList().clear()
        for (friendBean in selectedMembers!!) {
            // Type 1: when the current user is the owner, everyone but the owner is listed;
            // otherwise the owner and admins (is_admin == 1) are hidden. Example: with owner A,
            // admin B and member C, A sees B and C, while B sees only C.
            if (getSelectType() == 1) {
                if (ownerId == UserInfoManager.getInstance().member.id) {
                    if (friendBean.member_id != ownerId) {
                        getFriendList().add(friendBean)
                    }
                } else if (friendBean.member_id != ownerId && friendBean.is_admin != 1) {
                    getFriendList().add(friendBean)
                }
            } else if (getSelectType() == 2 && friendBean.member_id != UserInfoManager.getInstance().member.id) {
                getFriendList().add(friendBean)
            }
        }
        showList(getFriendList(), true)
    }

    override fun updateConfirmButton() {
        // The label is a decoded prefix, then the count, then ")". With zero selected, the label
        // is plain and the button is disabled.
        if (getSelectedCount() != 0) {
            getConfirmView()?.text = StringDecoder.decode("", "") + getSelectedCount() + ")"
        } else {
            getConfirmView()?.text = StringDecoder.decode("", "")
        }
        getConfirmView()?.setEnabled(getSelectedCount() != 0)
    }

    /**
     * Posts the group ID and two fixed parameters. The cache key is a prefix plus groupId, so each
     * group has its own entry. onError does nothing, so a failed load leaves the list empty.
     */
    fun loadMembers() {
        (HttpClient2.post(StringDecoder.decode("", "")).param(
                StringDecoder.decode("", ""), groupId)
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .cacheKey(StringDecoder.decode("", "") + groupId)
                .cacheMode(CacheMode.FIRSTCACHE))
                .execute(object :
                        ResponseCallback<CacheResult<List<FriendBean>>>() {
                    override fun onSuccess(friendBeanCacheResult: CacheResult<List<FriendBean>>) {
                        selectedMembers = friendBeanCacheResult.data
                        loadList()
                    }

                    override fun onError(e: ApiException3) {
                    }
                })
    }

    override fun initData() {
        super.initData()
        groupId = getString(StringDecoder.decode("", ""))
        ownerId = getString(StringDecoder.decode("", ""))
        if (getSelectType() == 1) {
            title = StringDecoder.decode("", "")
        } else if (getSelectType() == 2) {
            title = StringDecoder.decode("", "")
        }
        loadMembers()
    }

    override fun initView() {
        super.initView()
        getConfirmView()?.setText(StringDecoder.decode("", ""))
    }

    override fun onValidClick(view: View) {
        val selectedList = ArrayList<FriendBean>()
        for (friendBean in getFriendList()) {
            // Only items that are selected and still editable are returned.
            if (friendBean.isSelected && friendBean.isSelectedCanEdit) {
                selectedList.add(friendBean)
            }
        }
        val extras = Intent()
        extras.putExtra(StringDecoder.decode("", ""), selectedList)
        setResult(RESULT_OK, extras)
        finish()
    }

    companion object {
        fun createIntent(
            context: Context?,
            type: Int,
            groupId: String?
        ): Intent {
            val intent = Intent(context, GroupMemberRemoveActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), type)
            intent.putExtra(StringDecoder.decode("", ""), groupId)
            // Type 2 also puts a true boolean extra; type 1 puts only the type and the group ID.
            if (type == 2) {
                intent.putExtra(StringDecoder.decode("", ""), true)
            }
            return intent
        }
    }
}
