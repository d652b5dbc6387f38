/*
 * Renders a group chat's member list. Rows of type 1 are letter headers whose data is a String,
 * and rows of type 2 are members whose data is a FriendBean. For a member row, the avatar and name
 * come from ChatSessionManager's user cache when it has a usable entry, and otherwise from the
 * bean itself. A badge then marks the owner or a manager.
 */
package com.telvoro.app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvoro.app.R
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean

import unnamed.ChatSessionManager
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 群聊用户列表适配器
 */
class GroupUserListAdapter(data: MutableList<BaseMultiItemEntity>) : BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder>(data) {


    /**
     * These type numbers must match the itemType each BaseMultiItemEntity reports, because no
     * layout is registered for any other type.
     */
    init {
        addItemType(1, R.layout.item_sort_title)
        addItemType(2, R.layout.item_groupuser_list_layout)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                // The cast throws ClassCastException if a header entity does not carry a String.
                val name = item.data as String
                holder.setText(R.id.tv_letter, name)
            }
            2 -> {
                val friendBean = item.data as FriendBean
                val head_img = holder.getView(R.id.iv_user_head) as ImageView
                val sign_img = holder.getView(R.id.iv_user_sign) as ImageView
                // A member whose id equals this decoded value gets the generic group icon and its
                // showName, and no cache lookup is made.
                if (friendBean.member_id == StringDecoder.decode("", "")) {
                    ImageLoader2.loadCircle(context, R.drawable.ease_groups_icon, head_img)
                    holder.setText(R.id.tv_user_name, friendBean.showName)
                } else {
                    //通过用户缓存查找用户信息，优先显示缓存里的用户信息
                    val user = ChatSessionManager.getInstance().getUserCache()[friendBean.member_id]
                    // The cache entry is used only if it has a non-empty nickname. A miss or a
                    // blank nickname falls back to the bean's avatar and showName.
                    if (user != null && !TextUtils.isEmpty(user.nickname)) {
                        ImageLoader2.loadRoundedDefault(context, user.avatar, R.drawable.ic_default_img, head_img)
                        // The bean's alias wins only when the cache has no remark_name. For
                        // example, remark_name "" with alias "Bob" shows "Bob", while any
                        // remark_name shows the cached nickname.
                        if (TextUtils.isEmpty(user.remark_name) && !TextUtils.isEmpty(friendBean.alias)) {
                            holder.setText(R.id.tv_user_name, friendBean.alias)
                        } else {
                            holder.setText(R.id.tv_user_name, user.nickname)
                        }
                    } else {
                        ImageLoader2.loadCircleWithPlaceholder(context, friendBean.avatar, R.drawable.ic_default_img, head_img)
                        holder.setText(R.id.tv_user_name, friendBean.showName)
                    }
                }
                when {
                    // Owner is checked first, so a bean flagged as both owner and manager shows
                    // only the owner badge. The GONE branch clears badges left on recycled rows.
                    friendBean.isGroupOwner -> {
                        sign_img.visibility = View.VISIBLE
                        sign_img.setImageResource(R.drawable.ic_qz_sign)
                    }
                    friendBean.isGroupManager -> {
                        sign_img.visibility = View.VISIBLE
                        sign_img.setImageResource(R.drawable.ic_qgl_sign)
                    }
                    else -> sign_img.visibility = View.GONE
                }

            }
        }
    }

}
