/*
 * Shows a mixed list in a RecyclerView: TitleItem entries become heading rows, List entries become
 * one row holding a horizontal nested list of groups, and every other entry is cast to
 * GroupInfoBean and shown as a group card. getItemViewType turns each item's class into 0, 1 or 2,
 * and onCreateViewHolder turns those same numbers into holder classes, so the two must stay in
 * step. Tapping a group opens GroupInviteActivity with its groupid and id, but a card whose
 * is_join is 1 shows a toast instead.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.oldui.group.GroupInviteActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.other.DividerViewItemLine
import com.telvoro.maplib.MapUtils
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.ToastUtils

class ClubAdapter(context: Context) : AppAdapter<Any>(context) {
    /**
     * The numbers must match getItemViewType: 0 is a heading, 1 a nested list, and any other value
     * a group card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return when(viewType){
            0 -> {
                TitleViewHolder()
            }
            1 -> {
                InterestViewHolder()
            }
            else -> {
                ViewHolder()
            }
        }
    }

    /**
     * A TitleItem gives 0, any List gives 1 whatever its element type, and anything else gives 2;
     * an ArrayList of GroupInfoBean gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when{
            getItem(position) is TitleItem -> 0
            getItem(position) is List<*> -> 1
            else -> 2
        }
    }

    /**
     * Views are looked up on first access and then cached for the life of this holder.
     */
    inner class ViewHolder : AppAdapter<Any>.AppViewHolder(R.layout.item_near_group) {

        private val groupImage: ImageView? by lazy { findViewById(R.id.iv_group_img) }
        private val groupDesc: TextView? by lazy { findViewById(R.id.tv_group_desc) }
        private val groupName: TextView? by lazy { findViewById(R.id.tv_group_name) }
        private val locationDistance: TextView? by lazy { findViewById(R.id.tv_location_distance) }
        private val joinNum: TextView? by lazy { findViewById(R.id.tv_join_num) }
        private val mostCarNum: TextView? by lazy { findViewById(R.id.tv_most_car_num) }
        private val joinButton: TextView? by lazy { findViewById(R.id.tv_join) }

        override fun onBind(position: Int) {
            // This throws ClassCastException if a type-2 item is not a GroupInfoBean.
            val item: GroupInfoBean = getItem(position) as GroupInfoBean
            ImageLoader2.loadRounded(context,item.head_image,groupImage!!)
            groupName?.text = item.group_name
            // A decoded prefix is followed by desc, or by a decoded fallback when desc is null or
            // empty.
            groupDesc!!.text = StringDecoder.decode("", "") + if(TextUtils.isEmpty(item.desc)) StringDecoder.decode("", "") else item.desc
            locationDistance?.text = MapUtils.formatDistanceFromStrings(item.latitude,item.longitude)
            joinNum?.text = item.num.toString()
            // The text is cleared when brand_name is empty, so a recycled holder does not keep the
            // previous row's text.
            if(!TextUtils.isEmpty(item.brand_name)){
                mostCarNum?.text = "${item.brand_amount}${StringDecoder.decode("", "")}${item.brand_name}"
            } else {
                mostCarNum?.text = ""
            }
            // Only an is_join value of exactly 1 counts as joined; every other value gets the
            // second label.
            if(item.is_join == 1){
                joinButton?.text = StringDecoder.decode("", "")
            }else{
                joinButton?.text = StringDecoder.decode("", "")
            }


            // The listener is set again on every bind so that it captures the item now bound, not
            // one bound earlier to this recycled holder.
            itemView.setOnClickListener { view ->
                openGroupInvite(
                    item,
                    this@ClubAdapter,
                    view
                )
            }
        }
        private fun openGroupInvite(item: GroupInfoBean,adapter: ClubAdapter,view: View){
            if(item.is_join == 1){
                ToastUtils.showToast(StringDecoder.decode("", ""))
            }else{
                adapter.context.startActivity(GroupInviteActivity.createIntentForIds(adapter.context, item.groupid,item.id))
            }
        }
    }
    /**
     * Shows one heading row from a TitleItem.
     */
    inner class TitleViewHolder : AppAdapter<Any>.AppViewHolder(R.layout.item_club_title_layout) {

        private val titleView: TextView? by lazy { findViewById(R.id.tv_title_name) }
        private val iconView: ImageView? by lazy { findViewById(R.id.iv_title_icon) }

        override fun onBind(position: Int) {
            val titleItem: TitleItem = getItem(position) as TitleItem
            iconView!!.setImageResource(titleItem.icon)
            titleView?.text = titleItem.title
        }
    }

    inner class InterestViewHolder : AppAdapter<Any>.AppViewHolder(R.layout.item_home_dynamic_header) {

        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.rcv_home_dynamic) }

        /**
         * This setup runs once per holder; in onBind the divider decoration would be added again
         * on each rebind.
         */
        init {
            val layoutParams: RecyclerView.LayoutParams = recyclerView!!.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(resources.getDimension(R.dimen.dp_15).toInt(), 0, 0, 0)
            recyclerView!!.layoutParams = layoutParams

            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView!!.layoutManager = layoutManager
            // The transparent divider leaves an 8dp gap between nested items.
            recyclerView!!.addItemDecoration(DividerViewItemLine(resources.getColor(R.color.transparent), resources.getDimension(R.dimen.dp_8).toInt()))
        }

        override fun onBind(position: Int) {
            // A new nested adapter is made on every bind, and the lambda's position is an index
            // into that adapter, not into this one.
            val adapter = InterestGroupAdapter(context)
            adapter.setOnItemClickListener(BaseAdapter.OnItemClickListener {
                parent, view, position -> context.startActivity(GroupInviteActivity.createIntentForIds(context,adapter.getItem(position).groupid,adapter.getItem(position).id))
            })
            recyclerView!!.adapter = adapter

            // This unchecked cast assumes every element of the row's list is a GroupInfoBean.
            adapter.setData(getItem(position) as MutableList<GroupInfoBean>)
        }
    }

    /**
     * icon is a drawable resource id, passed to setImageResource.
     */
    class TitleItem(var icon: Int, var title: String)
}
