/*
 * Binds group entries into item_near_group1 rows showing a rounded head image, the group name, a
 * brand count with brand name, and a member count. Each row view is looked up through a lazy
 * finder on first use and then reused by that holder on every later rebind.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.common.app.AppAdapter
import unnamed.ImageLoader2
import unnamed.StringDecoder

class InterestGroupAdapter : AppAdapter<GroupInfoBean> {

    constructor(context: Context) : super(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_near_group1) {
        /**
         * Each lazy runs its finder on first access, after the holder's layout is inflated, and
         * caches the result, including null.
         */
        val groupImage: ImageView? by lazy(GroupImageViewFinder(this))
        val groupName: TextView? by lazy(GroupNameViewFinder(this))
        val mostCarNum: TextView? by lazy(MostCarNumViewFinder(this))
        val joinNum: TextView? by lazy(JoinNumViewFinder(this))

        override fun onBind(position: Int) {
            val item = getItem(position)
            // The image view is asserted non-null, so item_near_group1 must contain iv_group_img.
            ImageLoader2.loadRounded(getContext(), item.head_image, groupImage!!)
            groupName?.setText(item.group_name)
            // The brand count is turned into text and joined with the brand name.
            mostCarNum?.setText(item.brand_amount.toString() + "" + item.brand_name)
            joinNum?.setText(item.num.toString() + StringDecoder.decode("", ""))
        }
    }
}
