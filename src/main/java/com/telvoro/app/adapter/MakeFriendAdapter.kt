/*
 * Binds each MakeFriendBean to one row of a friend-finding list, showing avatar, name, online
 * state, VIP badge, picture count, age, constellation, profession, distance, hobby, verification
 * badges and a new-user mark. The holder looks up its views lazily, on first access. The like
 * button changes the view and the item's is_follow at once, then posts a request and flips both
 * back if the request fails. Tapping the row opens the member's profile through ChatHelper.
 */
package com.telvoro.app.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jaren.lib.view.LikeView
import com.telvoro.app.R
import com.telvoro.app.entity.home.MakeFriendBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.maplib.MapUtils
import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.ChatHelper
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastHelper

class MakeFriendAdapter(context: Context) : AppAdapter<MakeFriendBean>(context) {

    /**
     * Every viewType gets the same holder, so the list has a single row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder()

    inner class ViewHolder : AppAdapter<MakeFriendBean>.AppViewHolder(R.layout.item_make_friend_layout) {

        /**
         * 头像View
         */
        val avatarView by lazy { findViewById<ImageView>(R.id.iv_user_head) }
        val vipView by lazy { findViewById<ImageView>(R.id.iv_vip) }

        /**
         * 在线View
         */
        val onlineView by lazy { findViewById<ImageView>(R.id.iv_online) }

        val videoRealView by lazy { findViewById<ImageView>(R.id.iv_video_real) }
        /**
         * 真人认证
         */
        val realView by lazy { findViewById<ImageView>(R.id.iv_real) }

        val realNoView by lazy { findViewById<ImageView>(R.id.iv_real_no) }

        /**
         * 年龄View
         */
        val sexAgeView by lazy { findViewById<TextView>(R.id.tv_sex_age) }

        /**
         * 姓名View
         */
        val nameView by lazy { findViewById<TextView>(R.id.tv_user_name) }

        /**
         * tag名称
         */
        val hobbyView by lazy { findViewById<TextView>(R.id.tv_hobby_name) }

        /**
         * 图片数量展示用
         */
        val picNumView by lazy { findViewById<TextView>(R.id.tv_pic_num) }

        /**
         * 星座展示用
         */
        val constellationView by lazy { findViewById<TextView>(R.id.tv_constellation) }

        /**
         *专业-职位View
         */
        val professionView by lazy { findViewById<TextView>(R.id.tv_profession) }

        /**
         * 距离View
         */
        val distanceView by lazy { findViewById<TextView>(R.id.tv_distance) }

        val newUserView by lazy { findViewById<ImageView>(R.id.iv_new_user) }

        private val likeView by lazy { findViewById<LikeView>(R.id.like_iv) }

        // Every visibility is set in both branches of its condition, so a recycled row never keeps
        // badges left over from an earlier item.
        override fun onBind(position: Int) {
            val itemData = getItem(position)

            ImageLoader2.loadRoundedDefault(context, itemData.member?.avatar!!, R.drawable.ic_default_avatar, avatarView!!)
            nameView?.text = itemData.member?.nickname
            onlineView?.visibility = if (itemData.member?.isIs_on_line == true) View.VISIBLE else View.GONE

            // The like state comes from is_follow, where 1 means followed and any other value
            // means not followed.
            likeView?.setCheckedWithoutAnimator(itemData.is_follow == 1)
            likeView?.setOnClickListener {
                // Clicks rejected by AppPermissions.isValidClick are dropped before any state
                // changes.
                if (!AppPermissions.isValidClick()) return@setOnClickListener
                //界面上立即变化，请求失败则恢复
                likeView?.toggle()
                // 1 becomes 0, and any other value becomes 1, so the data matches the toggled view
                // before the request returns.
                itemData.is_follow = if (itemData.is_follow == 1) 0 else 1
                HttpClient2.post(StringDecoder.decode("", "")).param(StringDecoder.decode("", ""), itemData.member?.id)
                    .execute(object : ResponseCallback<Any>() {
                        override fun onSuccess(data: Any) {
                        }

                        // On failure the same flip runs again and the view is reset from the data.
                        // For example, 1 becomes 0 on click and goes back to 1 here.
                        override fun onError(e: ApiException3) {
                            ToastHelper.show(e.message)
                            itemData.is_follow = if (itemData.is_follow == 1) 0 else 1
                            likeView?.setCheckedWithoutAnimator(itemData.is_follow == 1)
                        }
                    })
            }

            // The badge shows whenever vip_judge_type differs from the decoded constant. The image
            // is set on every show because rows are reused.
            if (StringDecoder.decode("", "") != itemData.vip_judge_type) {
                vipView?.visibility = View.VISIBLE
                vipView?.setImageResource(R.drawable.ic_vip_vip_little)

            } else vipView?.visibility = View.GONE

            //展示动态图片数量
            val imgArr: List<String>? = itemData.mb_img_arr
            // A null or empty list and a one-entry list each get a decoded label, and a one-entry
            // list picks its label by whether that entry is blank. Two or more entries show the
            // count, so 3 images give "3".
            val picNum: String = when {
                imgArr.isNullOrEmpty() -> StringDecoder.decode("", "")
                imgArr.size == 1 -> {
                    if (TextUtils.isEmpty(imgArr[0])) StringDecoder.decode("", "")
                    else StringDecoder.decode("", "")
                }
                else -> "${imgArr.size}"
            }
            picNumView?.text = picNum

            sexAgeView?.text = itemData.member!!.age.toString()

            // TextUtils.isEmpty is true for both null and empty text, so either one hides the
            // view.
            constellationView?.visibility =
                if (!TextUtils.isEmpty(itemData.member!!.constellation)) View.VISIBLE else View.GONE
            constellationView?.text = itemData.member!!.constellation

            professionView?.visibility =
                if (!TextUtils.isEmpty(itemData.member!!.profession)) View.VISIBLE else View.GONE
            professionView?.text = itemData.member!!.profession

            distanceView?.text = MapUtils.formatDistance(itemData.distance)

            hobbyView?.text = itemData.hobby_name

            // A verified member shows realView and may show the video badge. An unverified member
            // shows only realNoView.
            if (itemData.isIs_real_auth) {
                realView?.visibility = View.VISIBLE
                realNoView?.visibility = View.GONE
                //检测是否有视频形象展示
                if (itemData.has_self_video == 1) {
                    videoRealView?.visibility = View.VISIBLE
                    // A sex of 1 picks the male icon, and any other value picks the female icon.
                    videoRealView?.setImageResource(
                        if (itemData.member!!.sex == 1) R.drawable.sign_video_man else R.drawable.sign_video_woman
                    )
                } else {
                    videoRealView?.visibility = View.GONE
                }
            } else {
                realNoView?.visibility = View.VISIBLE
                realView?.visibility =View.GONE
                videoRealView?.visibility =View.GONE
            }
            // 是否是当月的新用户
            newUserView?.visibility =
                if (itemData.member!!.is_month_new == 1) View.VISIBLE else View.GONE
            // The listener is reassigned on each bind so that it captures this position's item
            // rather than the one bound before.
            itemView.setOnClickListener {
                openChat(itemData)
            }
        }

        // The same click check as the like button applies here. Context is cast to Activity, so
        // the adapter must be built with an Activity context. The avatar and name views are passed
        // along with their data.
        fun openChat(itemData: MakeFriendBean) {
            if (!AppPermissions.isValidClick()) return
            ChatHelper.openFriendInfoWithViews(
                context as Activity,
                itemData.member_id,
                StringDecoder.decode("", ""),
                avatarView,
                nameView,
                itemData.member?.avatar,
                itemData.member?.nickname
            )
        }
    }
}
