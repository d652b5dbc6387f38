/*
 * Shows a list of topic cards taken from a member home bean's square list. The host passes a bean
 * to loadSquareList, which hands its square_list to the base class's setListData. The nested
 * adapter's view holder then binds each TopicBean to one card: a rounded background image, title,
 * subtitle, count, and up to four circular member avatars loaded through Glide.
 */
package com.telvoro.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.friend.MemberHomeBean
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.http.glide.GlideApp
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.setInvisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.setVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class MineTopicFragment : AppListFragment<MineTopicFragment.ItemAdapter, TopicBean>() {

    companion object FragmentFactory {
        /**
         * Builds the fragment with an empty arguments bundle, so no data travels through arguments
         * and the list is filled only by a later loadSquareList call.
         */
        fun newInstance(): com.telvoro.app.ui.fragment.MineTopicFragment {
            val bundle = Bundle()
            val fragment = com.telvoro.app.ui.fragment.MineTopicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Uses requireContext, so this must run while the fragment is attached; otherwise
     * requireContext throws.
     */
    override fun createAdapter(): AppAdapter<TopicBean> {
        return com.telvoro.app.ui.fragment.MineTopicFragment.ItemAdapter(requireContext())
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
    }

    /**
     * A null bean, or a bean whose square_list is null, passes null straight through to
     * setListData.
     */
    fun loadSquareList(bean: MemberHomeBean?) {
        setListData(bean?.square_list, "")
    }

    class ItemAdapter(context: Context) : AppAdapter<TopicBean>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return ItemViewHolder()
        }

        /**
         * Every view lookup is lazy, so each findViewById runs at most once per holder and the
         * result is reused on later binds of recycled items.
         */
        inner class ItemViewHolder : AppViewHolder(R.layout.mine_topic_item) {
            val imageView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_image) }
            val nameView: TextView? by lazy { findViewById<TextView>(R.id.tv_name) }
            val descView: TextView? by lazy { findViewById<TextView>(R.id.tv_desc) }
            val numberView: TextView? by lazy { findViewById<TextView>(R.id.tv_number) }

            val avatar1View: ImageView? by lazy { findViewById<ImageView>(R.id.iv_avatar_1) }
            val avatar2View: ImageView? by lazy { findViewById<ImageView>(R.id.iv_avatar_2) }
            val avatar3View: ImageView? by lazy { findViewById<ImageView>(R.id.iv_avatar_3) }
            val avatar4View: ImageView? by lazy { findViewById<ImageView>(R.id.iv_avatar_4) }

            @SuppressLint("")
            override fun onBind(position: Int) {
                val itemData = getItem(position)

                // The corner radius comes from the dp_6 dimension, and getDimension returns
                // pixels, truncated here to an Int. The image is centre-cropped first, then its
                // corners are rounded.
                GlideApp.with(context).load(itemData.background_img)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_6).toInt())))
                        .into(imageView!!)

                nameView?.text = itemData.topic_title
                descView?.text = itemData.topic_subtitle
                // The template turns num into a String. This avoids the TextView.setText(Int)
                // overload, which would treat the number as a string resource id.
                numberView?.text = "${itemData.num}"

                // Show up to four member avatars; unused slots are hidden
                itemData.member_avatar?.let { avatarList ->
                    if (avatarList.isNotEmpty()) {
                        // Slot k (counting from 1) is shown only when the list holds at least k
                        // URLs. For example, with 2 URLs, slots 1 and 2 load avatarList[0] and
                        // [1], and slots 3 and 4 are hidden. Any URLs past the fourth are never
                        // shown.
                        avatar1View?.setVisible()
                        // Each avatar is centre-cropped and then cut to a circle. If the load
                        // fails, the default avatar drawable is shown instead.
                        GlideApp.with(context)
                                .load(avatarList[0])
                                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                                .error(R.drawable.ic_default_avatar)
                                .into(avatar1View!!)
                    } else {
                        // An empty list reaches this branch and every later else branch, so all
                        // four slots end up invisible.
                        avatar1View?.setInvisible()
                    }

                    if (avatarList.size > 1) {
                        avatar2View?.setVisible()
                        GlideApp.with(context)
                                .load(avatarList[1])
                                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                                .error(R.drawable.ic_default_avatar)
                                .into(avatar2View!!)
                    } else {
                        avatar2View?.setInvisible()
                    }

                    if (avatarList.size > 2) {
                        avatar3View?.setVisible()
                        GlideApp.with(context)
                                .load(avatarList[2])
                                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                                .error(R.drawable.ic_default_avatar)
                                .into(avatar3View!!)
                    } else {
                        avatar3View?.setInvisible()
                    }

                    if (avatarList.size > 3) {
                        avatar4View?.setVisible()
                        GlideApp.with(context)
                                .load(avatarList[3])
                                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                                .error(R.drawable.ic_default_avatar)
                                .into(avatar4View!!)
                    } else {
                        // The hidden slots use setInvisible rather than being removed, and each
                        // one is reset on every bind where the list is non-null.
                        avatar4View?.setInvisible()
                    }
                }
            }
        }
    }
}
