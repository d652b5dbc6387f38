/*
 * Lists the user's group chats under letter headers. Type 0 rows hold a String header, and type 1
 * rows hold a GroupInfoBean drawn with its avatar, name and member count plus an owner marker. The
 * selectMode flag is fixed at construction and decides whether every group row also shows a
 * selection image reflecting isChecked. The adapter only reads isChecked and never changes it.
 */
package com.telvoro.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvoro.app.R
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.group.GroupInfoBean

import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 我的群聊列表适配器
 */
class MyGroupListAdapter(data: MutableList<BaseMultiItemEntity>?, private val selectMode: Boolean) : BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder>(data) {


    /**
     * The numbering here differs from GroupUserListAdapter: headers are 0 and groups are 1, so
     * entities passed in must report these values.
     */
    init {
        addItemType(0, R.layout.item_sort_title)
        addItemType(1, R.layout.item_my_group)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiItemEntity) {
        when (holder.itemViewType) {
            0 -> {
                val name = item.data as String
                holder.setText(R.id.tv_letter, name)
            }
            1 -> {
                val groupInfoBean = item.data as GroupInfoBean
                val select: ImageView = holder.getView(R.id.iv_select)
                val head_img: ImageView = holder.getView(R.id.iv_group_img)
                val title: TextView = holder.getView(R.id.tv_group_title)
                val group_type: TextView = holder.getView(R.id.tv_group_type)
                val group_owner_img: ImageView = holder.getView(R.id.iv_group_owner)
                if (selectMode) {
                    select.visibility = View.VISIBLE
                    // Both states set an image, so a recycled row never keeps the previous group's
                    // check mark.
                    if (groupInfoBean.isChecked) {
                        select.setImageResource(R.drawable.ic_select1)
                    } else {
                        select.setImageResource(R.drawable.ic_select0)
                    }
                } else {
                    select.visibility = View.GONE
                }
                ImageLoader2.loadCircleWithPlaceholder(context, groupInfoBean.head_image, R.drawable.ic_default_img, head_img)
                // The title is group_name, "(", num and a decoded suffix; for example, "Team" with
                // num 12 starts "Team(12".
                title.text = groupInfoBean.group_name+"("+groupInfoBean.num+StringDecoder.decode("", "")
                // The marker is set in both directions because holders are recycled across groups.
                if (groupInfoBean.isGroupOwner) {
                    group_owner_img.visibility = View.VISIBLE
                } else {
                    group_owner_img.visibility = View.GONE
                }
            }
        }
    }

}
