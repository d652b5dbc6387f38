/*
 * Binds a sectioned friend list. Type 1 rows show a section letter from a String payload, and type
 * 2 rows show a FriendBean. A friend row takes its avatar and name from the chat user cache when
 * the cache holds that user with a nickname, and from the bean otherwise. It then fills the video
 * badge, role sign, sex and age, hobby and checkbox from the bean. The editable flag decides
 * whether the selection checkbox appears.
 */
package com.telvoro.app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.domain.EaseUser
import com.telvoro.app.R
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import unnamed.ChatSessionManager
import unnamed.ImageLoader2

/**
 * editable is read on every bind, so a change shows only after the rows are rebound.
 */
class FriendListAdapter(dataList: MutableList<BaseMultiItemEntity>?,var editable:Boolean) : BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder>(dataList) {

    override fun convert(holder: BaseViewHolder, baseMultiItemEntity: BaseMultiItemEntity) {
        // The view type comes from the entity's item type and must match a layout registered in
        // init. A payload of the wrong class for its type makes the cast below throw.
        val itemType = holder.itemViewType
        when (itemType) {
            1 -> {

                val sortTitle = baseMultiItemEntity.data as String
                holder.setText(R.id.tv_letter, sortTitle)

            }

            2 -> {


                val bean = baseMultiItemEntity.data as FriendBean
                val userAvatarImage: ImageView = holder.getView(R.id.iv_user_img)
                val uploadVideoImage: ImageView = holder.getView(R.id.iv_upload_video)
                val selectImage: ImageView = holder.getView(R.id.iv_select)
                val userSignImage: ImageView = holder.getView(R.id.iv_user_sign)
                val sexLayout: LinearLayout = holder.getView(R.id.ll_sex)
                val sexImage: ImageView = holder.getView(R.id.iv_sex)
                val hobbyImage: ImageView = holder.getView(R.id.iv_hobby)
                var userId = bean.member_id
                // A non-empty friend_member_id takes precedence over member_id as the cache key.
                if (!TextUtils.isEmpty(bean.friend_member_id)) userId = bean.friend_member_id
                var user: EaseUser? = null
                // A cache hit counts only when the cached user has a non-empty nickname. Otherwise
                // the bean's avatar and showName are used, with a circle loader instead of the
                // rounded one.
                if (ChatSessionManager.getInstance().getUserCache().get(userId)
                        .also { user = it } != null && !TextUtils.isEmpty(
                        user?.nickname
                    )
                ) {

                    //头像显示逻辑
                    ImageLoader2.loadRoundedDefault(
                        context,
                        user!!.avatar,
                        R.drawable.ic_default_img,
                        userAvatarImage
                    )
                    holder.setText(R.id.tv_user_name, user!!.nickname)
                    // The alias wins only when the cached user has no remark_name and the bean has
                    // a non-empty alias. Otherwise the nickname set above is written again.
                    if (TextUtils.isEmpty(user!!.remark_name) && !TextUtils.isEmpty(bean.alias)) holder.setText(
                        R.id.tv_user_name,
                        bean.alias
                    ) else holder.setText(R.id.tv_user_name, user!!.nickname)
                } else {
                    ImageLoader2.loadCircleWithPlaceholder(
                        context,
                        bean.avatar,
                        R.drawable.ic_default_img,
                        userAvatarImage
                    )
                    holder.setText(R.id.tv_user_name, bean.showName)
                }
                // Each view gets an explicit visible or hidden state in every branch, because
                // BaseViewHolder rows are recycled and would otherwise keep the previous friend's
                // state.
                if (bean.has_self_video == 1) {
                    uploadVideoImage.visibility = View.VISIBLE
                } else {
                    uploadVideoImage.visibility = View.GONE
                }

                // The owner sign takes precedence when both the owner and manager flags are true.
                if (bean.isGroupOwner) {
                    userSignImage.visibility = View.VISIBLE
                    userSignImage.setImageResource(R.drawable.ic_qz_sign)
                } else if (bean.isGroupManager) {
                    userSignImage.visibility = View.VISIBLE
                    userSignImage.setImageResource(R.drawable.ic_qgl_sign)
                } else {
                    userSignImage.visibility = View.GONE

                }

                // The params object is changed in place and then assigned back, which makes the
                // view apply the new size.
                var params = sexImage.layoutParams as LinearLayout.LayoutParams
                if (bean.friend_member != null) {
                    sexLayout.visibility = View.VISIBLE

                    // sex 1 selects the layout and uses the man icon at 9 by 9 dp. Any other
                    // value, including 0, uses the women icon at 6 wide by 10 high dp.
                    if (bean.friend_member!!.sex == 1) {
                        sexLayout.isSelected = true
                        params.width = context.resources.getDimension(R.dimen.dp_9).toInt()
                        params.height = context.resources.getDimension(R.dimen.dp_9).toInt()
                        sexImage.setImageResource(R.drawable.index_sex_man)
                    } else {
                        sexLayout.isSelected = false
                        params.width = context.resources.getDimension(R.dimen.dp_6).toInt()
                        params.height = context.resources.getDimension(R.dimen.dp_10).toInt()
                        sexImage.setImageResource(R.drawable.index_sex_women)
                    }
                    sexImage.layoutParams = params
                    // The age is written only when friend_member exists; otherwise the whole sex
                    // and age layout is hidden.
                    holder.setText(R.id.tv_age, bean.friend_member!!.age.toString() + "")
                } else {
                    sexLayout.visibility = View.GONE
                }

                if (bean.member_hobby != null) {
                    holder.getView<View>(R.id.ll_hobby).visibility = View.VISIBLE
                    ImageLoader2.loadDefault(
                        context,
                        bean.member_hobby!!.hobby_active_image_url,
                        hobbyImage
                    )
                    holder.setText(R.id.tv_hobby_name, bean.member_hobby!!.hobby_name)
                } else {
                    holder.getView<View>(R.id.ll_hobby).visibility = View.GONE
                }

                if (editable) {
                    selectImage.visibility = View.VISIBLE
                    // A row that cannot be edited shows the disabled box whatever isSelected says.
                    if (!bean.isSelectedCanEdit) {
                        selectImage.setImageResource(R.drawable.checkbox_disable_ic)
                    } else {
                        if (bean.isSelected) {
                            selectImage.setImageResource(R.drawable.checkbox_checked_ic)
                        } else {
                            selectImage.setImageResource(R.drawable.checkbox_normal_ic)
                        }
                    }
                } else {
                    selectImage.visibility = View.GONE
                }


            }

        }
    }


    /**
     * Registers type 1 to the section title layout and type 2 to the friend content layout. These
     * are the two types convert handles.
     */
    init {
        addItemType(1, R.layout.item_sort_title)
        addItemType(2, R.layout.item_friend_content)

    }

}
