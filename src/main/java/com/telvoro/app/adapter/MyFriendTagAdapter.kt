/*
 * Lists the user's friend tags. Each row is built from item_friend_tag_list and shows the tag name
 * followed by its member count.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.telvoro.app.R
import com.telvoro.app.entity.friend.MemberTagBean
import com.telvoro.common.app.AppAdapter

/**
 * 我的好友标签适配器
 */
class MyFriendTagAdapter (context: Context): AppAdapter<MemberTagBean>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder: AppAdapter<MemberTagBean>.AppViewHolder(R.layout.item_friend_tag_list) {

        val layoutView: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.ll_delete_mine_tag) }
        val nameView: TextView? by lazy { findViewById<TextView>(R.id.tv_tag_name_and_size) }

        override fun onBind(position: Int) {
            val labelBean = getItem(position)
            // The count is member_list's size at bind time. For example, tag "Family" with 3
            // members reads "Family(3)", and an empty list reads "Family(0)".
            nameView?.text = labelBean.name+"("+labelBean.member_list.size+")"
        }

    }
}
