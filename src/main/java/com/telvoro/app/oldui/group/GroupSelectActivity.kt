/*
 * A friend selection screen fed with a group's member list instead of friends. initData reads the
 * group ID, the owner ID, the admin-only flag and the single-choice mode from extras, then calls
 * super.initData. requestFriends fetches the members in one request, marks the owner and managers,
 * filters them by select type, and shows the list.
 */
package com.telvoro.app.oldui.group

import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class GroupSelectActivity : SelectFriendsActivity() {
    var groupId: String? = null
    var ownerId: String? = null
    var adminOnly = false
    /**
     * A single request for page 1 with size 10000 fetches the member list.
     */
    val pageNumber = 1
    val pageSize = 10000
    override fun initData() {
        groupId = getString(StringDecoder.decode("", ""))
        ownerId = getString(StringDecoder.decode("", ""))
        adminOnly = getBoolean(StringDecoder.decode("", ""), false)
        setSingleChoice(getBoolean(StringDecoder.decode("", ""), false))
        super.initData()
    }


    override fun requestFriends() {
        addDisposable((HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), groupId)
                .param(StringDecoder.decode("", ""), "" + pageNumber)
                .param(StringDecoder.decode("", ""), "" + pageSize)
                ).execute(object :
                ResponseCallback<List<FriendBean>>() {
            override fun onSuccess(friendbeans: List<FriendBean>) {
                for (i in friendbeans.indices) {
                    val member = friendbeans[i]
                    // The owner flag takes precedence, so an owner whose is_admin is 1 is marked
                    // only as owner.
                    if (member.member_id == ownerId) {
                        member.setGroupOwner(true)
                    } else if (member.is_admin == 1) {
                        member.setGroupManager(true)
                    }
                    // Type 8 lists every member, including the current user. Otherwise the current
                    // user is dropped, and admins are also dropped when adminOnly is set. Example:
                    // with adminOnly, current user C, owner O (is_admin 0) and admin B, only O is
                    // listed.
                    if (getSelectType() == 8) {
                        getFriendList().add(member)
                    } else if (member.member_id != UserInfoManager.getInstance().member.id
                            && (!adminOnly || member.is_admin != 1)) {
                        getFriendList().add(member)
                    }
                }
                showList(getFriendList(), true)
            }

            override fun onError(e: ApiException3) {
                // Request failures are shown through showError with the exception's message.
                showError(e.message)
            }
        }))
    }
}
