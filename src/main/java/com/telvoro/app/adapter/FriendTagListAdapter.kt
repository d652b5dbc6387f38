/*
 * Binds a grid of member tiles. Type 0 is a FriendBean member, while types 1 and 2 are the add and
 * delete buttons, and all three share one layout. A member tile takes its avatar and name from the
 * chat user cache when the cache holds that user with a nickname, and from the bean otherwise. It
 * shows a delete badge and an owner or manager sign from the bean's flags. The two button icons
 * live in fields that callers can replace.
 */
package com.telvoro.app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.domain.EaseUser
import com.telvoro.app.R
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import unnamed.ChatSessionManager
import unnamed.ImageLoader2

class FriendTagListAdapter(list : MutableList<BaseMultiItemEntity>?) : BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder>(list) {

    private var addMemberIcon = R.drawable.ic_add_member;
    private var delMemberIcon = R.drawable.ic_del_member;

    override fun convert(helper: BaseViewHolder, entity: BaseMultiItemEntity) {
        // All four views are fetched on every bind, so the shared layout must contain each of
        // these ids for every type.
        val userAvatarImage: ImageView = helper.getView(R.id.iv_user_img)
        val nickNameText : TextView = helper.getView(R.id.tv_nickname)
        val deleteText : ImageView = helper.getView(R.id.iv_delete)
        val signImage: ImageView = helper.getView(R.id.iv_user_sign)

        when(helper.itemViewType){
            1 -> {
                userAvatarImage.setImageResource(addMemberIcon);
                // The name is cleared and the delete badge hidden because a recycled holder may
                // have shown a member before.
                nickNameText.setText( "");
                deleteText.visibility = View.GONE
            }
            2 -> {
                userAvatarImage.setImageResource(delMemberIcon);
                nickNameText.setText("");
                deleteText.visibility = View.GONE
            }

            0 -> {
                val bean: FriendBean = entity.data as FriendBean
                var memberId = bean.member_id
                // A non-empty friend_member_id takes precedence over member_id as the cache key.
                if(!TextUtils.isEmpty(bean.friend_member_id)){
                    memberId = bean.friend_member_id
                }
                var user: EaseUser? = null
                // A cache hit counts only when the cached user has a non-empty nickname; otherwise
                // the bean's avatar and showName are used.
                if (ChatSessionManager.getInstance().getUserCache().get(memberId).also { user = it } != null && !TextUtils.isEmpty((user?.nickname))) {

                    //判断有没有备注

                    ImageLoader2.loadRoundedDefault(context,user!!.avatar, R.drawable.ic_default_img,userAvatarImage)

                    // The alias is shown only when the cached user has no remark_name and the bean
                    // has a non-empty alias.
                    if (TextUtils.isEmpty(user!!.remark_name) && !TextUtils.isEmpty(bean.alias)) {
                        nickNameText.text = bean.alias
                    } else {
                        nickNameText.text = user!!.nickname
                    }
                } else {
                    ImageLoader2.loadRoundedDefault(context,bean.avatar, R.drawable.ic_default_img,userAvatarImage)
                    nickNameText.text = bean.showName
                }
                if(bean.isDelete){
                    deleteText.visibility = View.VISIBLE
                }else{
                    deleteText.visibility = View.GONE
                }

                // The owner sign takes precedence when both the owner and manager flags are true.
                if(bean.isGroupOwner){
                    signImage.visibility = View.VISIBLE
                    signImage.setImageResource(R.drawable.ic_qz_sign)
                } else if (bean.isGroupManager) {
                    signImage.visibility = View.VISIBLE
                    signImage.setImageResource(R.drawable.ic_qgl_sign)
                } else {
                    signImage.visibility = View.GONE

                }

            }
        }
    }

    init {
        addItemType(0, R.layout.item_friend_tag_image)
        addItemType(1, R.layout.item_friend_tag_image)
        addItemType(2, R.layout.item_friend_tag_image)
        // Taps on the delete badge go to the adapter's child click listener instead of the item
        // click listener.
        addChildClickViewIds(R.id.iv_delete)
    }

    fun getDelMemberIcon(): Int {
        return delMemberIcon
    }

    /**
     * A new icon shows on a button tile only when that tile is next bound; tiles already on screen
     * keep the old one.
     */
    fun setDelMemberIcon(delMemberIcon: Int) {
        this.delMemberIcon = delMemberIcon
    }
    fun getAddMemberIcon(): Int {
        return addMemberIcon
    }

    fun setAddMemberIcon(addMemberIcon: Int) {
        this.addMemberIcon = addMemberIcon
    }



}
