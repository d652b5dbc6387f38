/*
 * Binds a mixed list of entries to four row layouts, choosing the layout by each entry's item
 * type: 0 is the friend-notice header, 1 a letter title, 2 a friend row and 3 a system-user row.
 * Each entry's data field must hold the class that matches its item type, because convert casts it
 * without checking. Taps on the listed child views go to the base adapter's child-click listener,
 * so the host screen decides what each one does.
 */
package com.telvoro.app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvoro.app.R
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.message.FriendNoticeBean
import com.telvoro.app.entity.message.SystemUserBean
import unnamed.ChatHelper
import unnamed.ImageLoader2
import unnamed.StringDecoder

class NewFriendListAdapter(dataList: MutableList<BaseMultiItemEntity>) :
    BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder>(dataList) {
    /**
     * The numbers 0 to 3 registered here are the same ones convert switches on, so both must
     * change together.
     */
    init {
        addItemType(0, R.layout.item_friend_title_layout)
        addItemType(1, R.layout.item_sort_title)
        addItemType(2, R.layout.item_friend_list_layout)
        addItemType(3, R.layout.item_system_user_layout)
        // Only views with these ids forward taps to the child-click listener, so a new tappable
        // entry needs its id added here.
        addChildClickViewIds(R.id.ll_official_announce,R.id.ll_system_message,R.id.ll_online_customer,R.id.ll_asset_notice,R.id.ll_new_friend,R.id.ll_mine_group,
        R.id.ll_mine_tag,R.id.ll_mine_export)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiItemEntity) {
        when (holder.itemViewType) {
            0 -> {
                (item.data as FriendNoticeBean).let {
                    //新朋友通知
                    val num = holder.getView<TextView>(R.id.tv_friend_unread)
                    holder.setText(R.id.tv_friend_num,StringDecoder.decode("", "")+it.friendNum+StringDecoder.decode("", ""))
                    //是否显示好友申请未读数
                    if (ChatHelper.getPendingApplyCount() > 0) {
                        num?.visibility = View.VISIBLE
                        num?.text = "" + ChatHelper.getPendingApplyCount()
                    } else {
                        // The text is reset as well as hidden, so a recycled view keeps no old
                        // count.
                        num?.visibility = View.GONE
                        num?.text = StringDecoder.decode("", "")
                    }
                }
            }
            1 -> {
                (item.data as String).let {
                    //标题
                    holder.setText(R.id.tv_letter, it)
                }
            }
            2 -> {
                (item.data as FriendBean).let {
                    // The avatar comes from the nested member object, while the name and signature
                    // come from the friend bean itself.
                    val memberBean = it.friend_member
                    val headImg = holder.getView<ImageView>(R.id.iv_user_head)
                    ImageLoader2.loadCircleWithPlaceholder(
                        context,
                        memberBean.avatar,
                        R.drawable.ic_default_img,
                        headImg!!
                    )
                    holder.setText(R.id.tv_user_name, it.showName)
                    // Both branches set the text so a recycled row never shows the previous
                    // friend's signature; a null or empty signature gets the decoded fallback
                    // text.
                    if (TextUtils.isEmpty(it.signature)) {
                        holder.setText(R.id.tv_signature,StringDecoder.decode("", ""))
                    } else {
                        holder.setText(R.id.tv_signature,it.signature)
                    }
                }
            }
            3 -> {
                (item.data as SystemUserBean).let {
                    val iconImg = holder.getView<ImageView>(R.id.iv_system_img)
                    // The icon field is used as a drawable resource id.
                    iconImg?.setImageResource(it.icon)
                    holder.setText(R.id.tv_system_name, it.name)
                }
            }
        }
    }
}
