/*
 * Turns a group member list response into GroupInfoActivity's member grid and related controls.
 * Members are ordered owner first, then admins, then the rest, in both the full friend list and
 * the grid list. Admin ids collected on the way decide the admin flag, which with the owner flag
 * shows the manage panel. The grid is capped at two rows including the invite and manage tiles,
 * and the cache mode decides whether an event is posted and errors are toasted.
 */
package com.telvoro.app.oldui.group

import android.text.TextUtils
import android.view.View
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.zhouyou.http.cache.model.CacheMode
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

internal class MemberListCallback(
    private val cacheMode: CacheMode,
    private val activity: GroupInfoActivity
) : ResponseCallback<List<FriendBean>>() {

    override fun onSuccess(list: List<FriendBean>) {
        activity.hideLoading()

        if (cacheMode == CacheMode.ONLYREMOTE) {
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }

        // An empty list leaves the current lists and views as they were.
        if (!list.isEmpty()) {
            GroupInfoActivity.peekFriendList(activity).clear()
            val tmp = ArrayList<BaseMultiItemEntity>()
            // pos is the index of the last owner or admin placed so far, so admins stay right
            // after the owner in arrival order; for admin A, owner O, member M, admin B the order
            // becomes O, A, B, M.
            var pos = -1
            GroupInfoActivity.peekMemberIds(activity).clear()

            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val member = iterator.next()
                val item = BaseMultiItemEntity(member, 0)
                if (member.getMember_id() == GroupInfoActivity.peekGroupInfo(activity)!!.getMember_id()) {
                    member.setGroupOwner(true)
                    tmp.add(0, item)
                    GroupInfoActivity.peekFriendList(activity).add(0, member)
                    pos++
                } else {
                    member.setGroupOwner(false)
                    if (member.getIs_admin() == 1) {
                        GroupInfoActivity.peekMemberIds(activity).add(member.getMember_id())
                        pos++
                        tmp.add(pos, item)
                        GroupInfoActivity.peekFriendList(activity).add(pos, member)
                    } else {
                        tmp.add(item)
                        GroupInfoActivity.peekFriendList(activity).add(member)
                    }
                }
                // For the current member, the nickname bar shows the alias when it is set and the
                // nickname otherwise.
                if (member.getMember_id() == GroupInfoActivity.peekCurrentMember(activity)!!.id) {
                    activity.nicknameBar
                        ?.setRightText(if (!TextUtils.isEmpty(member.getAlias())) member.getAlias() else member.getNickname())
                }
            }
            GroupInfoActivity.setAdminFlag(
                activity,
                GroupInfoActivity.peekMemberIds(activity).contains(UserInfoManager.getInstance().getMember().id)
            )

            if (GroupInfoActivity.isOwnerFlag(activity) || GroupInfoActivity.isAdminFlag(activity)) {
                activity.manageLayout!!.visibility = View.VISIBLE
            }
            if (GroupInfoActivity.isInviteAllowed(activity)) {
                activity.invitationLayout!!.visibility = View.VISIBLE
            }
            // The invite and manage tiles are added first so the trim below can leave room for
            // them.
            GroupInfoActivity.peekMemberItems(activity).clear()
            if (GroupInfoActivity.isInviteAllowed(activity)) {
                GroupInfoActivity.peekMemberItems(activity)
                    .add(BaseMultiItemEntity(null, 1))
            }
            if (GroupInfoActivity.isManagerOf(activity)) {
                GroupInfoActivity.peekMemberItems(activity)
                    .add(BaseMultiItemEntity(null, 2))
            }
            // Cuts members to two rows minus the tiles: with span count 5 and both tiles, 14
            // members drop to 8, and addAll at index 0 puts them ahead of the tiles.
            if (tmp.size > GroupInfoActivity.peekSpanCount(activity) * 2) {
                tmp.subList(
                    GroupInfoActivity.peekSpanCount(activity) * 2 - GroupInfoActivity.peekMemberItems(activity).size,
                    tmp.size
                ).clear()
            }
            GroupInfoActivity.peekMemberItems(activity).addAll(0, tmp)
            // The count uses the full friend list, not the trimmed grid list.
            activity.memberNumView!!.text =
                "${GroupInfoActivity.peekFriendList(activity).size}/${GroupInfoActivity.peekMemberLimit(activity)}"
            GroupInfoActivity.peekMemberAdapter(activity)!!.notifyDataSetChanged()
        }
    }

    override fun onError(w: ApiException3) {
        if (CacheMode.FIRSTCACHE != cacheMode) {
            activity.toast(w.message)
        }
        activity.hideLoading()
    }
}
