/*
 * Binds user-relation rows to one of three row layouts, chosen by the adapter's fixed type, and
 * loads each avatar with Glide. The type also decides which member record a follower row reads and
 * whether tapping it toggles following. The viewMode stored by setViewMode is read at bind time by
 * follower and visitor rows to choose a blurred or plain avatar, and whether visitor names are
 * hidden. A follow tap posts a request; only on success is the bean's isFollow flipped and redrawn
 * through refreshFollowState.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.home.FollowerListBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp

import java.util.Date

import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.BlurTransformation
import unnamed.DateUtils2
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.ScreenUtils
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * Items are held as Any and cast in onBind, so each item must match the holder for type:
 * FollowerListBean.ListBean for types 1 and 2, FriendBean otherwise, or the cast throws.
 */
class UserRelationAdapter(context: Context, val type: Int) : AppAdapter<Any>(context) {

    /**
     * Follower rows treat only 1 as plain and anything else as blurred, while visitor rows treat
     * only 0 as locked; setViewMode changes nothing until rows are rebound.
     */
    private var viewMode: Int = 0

    fun setViewMode(viewMode: Int) {
        this.viewMode = viewMode
    }

    // Types 1 and 2 list followers or fans, type 3 the black list, any other type visitors
    override fun getItemViewType(position: Int): Int {
        // The result ignores position, so every row in one adapter uses the same layout; for
        // example type 2 gives view type 0 and a FollowerViewHolder.
        return when (type) {
            1, 2 -> 0
            3 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<Any>.AppViewHolder {
        // getItemViewType only returns 0, 1 or 2, so the else branch just completes the when.
        val holder = when (viewType) {
            0 -> FollowerViewHolder()
            1 -> BlackViewHolder()
            2 -> VisitorViewHolder()
            else -> FollowerViewHolder()
        }
        return holder
    }

    inner class FollowerViewHolder : AppAdapter<Any>.AppViewHolder(R.layout.item_attention_fan_layout) {
        /**
         * Each lookup runs once per holder on first access and is then cached; headView must exist
         * because the Glide calls dereference it with !!.
         */
        val headView: ImageView? by lazy { findViewById(R.id.iv_user_head) as ImageView? }
        val nameView: TextView? by lazy { findViewById(R.id.tv_user_name) as TextView? }
        val followLayout: LinearLayout? by lazy { findViewById(R.id.ll_follow) as LinearLayout? }
        val followIcon: ImageView? by lazy { findViewById(R.id.iv_follow) as ImageView? }
        val followText: TextView? by lazy { findViewById(R.id.tv_follow) as TextView? }

        override fun onBind(position: Int) {
            val item = getItem(position) as FollowerListBean.ListBean
            val userInfo = if (type == 1) item.follow_member_info else item.fans_member_info

            if (type == 1) {
                val userId = item.follow_member_id
                // The follow icon and text are drawn from isFollow before the listener is
                // attached, and userId is captured for the request.
                refreshFollowState(item)
                if (followLayout != null) {
                    // The listener is replaced on every bind so it always refers to the item
                    // currently shown in this recycled holder.
                    followLayout?.setOnClickListener {
                        onFollowClicked(userId, item, this, it)
                    }
                }
            } else {
                // For fans, follow state is derived rather than toggled: a mutual_concern_count of
                // 3 gives true, 0 gives false.
                if (item.mutual_concern_count > 0) {
                    item.isFollow = true
                } else {
                    item.isFollow = false
                }
                if (followText != null) {
                    // create_time is in seconds and becomes milliseconds for Date, so 60 becomes
                    // 60000.
                    followText?.text = (DateUtils2.getRelativeTime(Date(item.create_time * 1000))
                            + StringDecoder.decode("", ""))
                }
            }


            // The avatar is half the screen width minus the spacing high
            val layoutParams = headView?.layoutParams as LinearLayout.LayoutParams
            // With a 1080 px screen and dp_10 resolving to 30 px, the height is (1080 - 30) / 2 =
            // 525; the cast requires headView's parent to be a LinearLayout.
            layoutParams.height = (ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.dp_10).toInt()) / 2
            headView?.layoutParams = layoutParams


            if (userInfo != null) {
                if (viewMode == 1) {
                    // Appending viewMode makes the two modes different load strings, so Glide
                    // keeps blurred and plain images apart instead of reusing one for the other.
                    GlideApp.with(context)
                            .load(userInfo.avatarX + StringDecoder.decode("", "") + viewMode)
                            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(R.dimen.dp_4).toInt())))
                            .into(headView!!)
                } else {
                    GlideApp.with(context)
                            .load(userInfo.avatarX + StringDecoder.decode("", "") + viewMode)
                            .transform(MultiTransformation(BlurTransformation(context, 25f), RoundedCorners(context.resources.getDimension(R.dimen.dp_4).toInt())))
                            .into(headView!!)
                }
                // When userInfo is null, the name and avatar are not set here.
                nameView?.text = userInfo.nicknameX
            }
        }

        private fun onFollowClicked(userId: String, bean: FollowerListBean.ListBean, holder: FollowerViewHolder, view: View) {
            // When isValidClick() returns false, no request is sent.
            if (!AppPermissions.isValidClick()) {
                return
            }
            val api =
                    HttpClient2.post(StringDecoder.decode("", ""))
                            .param(StringDecoder.decode("", ""), userId)
            api.execute(object : ResponseCallback<Any>() {
                override fun onSuccess(t: Any) {
                    // The state is flipped locally instead of being read from the response, so two
                    // successful requests return it to where it started.
                    bean.isFollow = !bean.isFollow
                    holder.refreshFollowState(bean)
                }

                override fun onError(w: ApiException3) {
                    // On error the bean is untouched and only the error message is shown.
                    ToastUtils.showToast(w.message)
                }
            })
        }

        /**
         * Called both at bind time and after a successful request, so the icon and label always
         * follow isFollow.
         */
        fun refreshFollowState(bean: FollowerListBean.ListBean) {
            if (bean.isFollow) {
                followIcon?.setImageResource(R.drawable.ic_follow_p)
                followText?.setText(StringDecoder.decode("", ""))
            } else {
                followIcon?.setImageResource(R.drawable.liker)
                followText?.setText(StringDecoder.decode("", ""))
            }
        }
    }

    inner class BlackViewHolder : AppAdapter<Any>.AppViewHolder(R.layout.item_black_list_layout) {
        val headView: ImageView? by lazy { findViewById(R.id.iv_user_head) as ImageView? }
        val nameView: TextView? by lazy { findViewById(R.id.tv_user_name) as TextView? }
        val removeView: TextView? by lazy { findViewById(R.id.tv_remove) as TextView? }

        override fun onBind(position: Int) {
            val item = getItem(position) as FriendBean
            // Black-list avatars are cropped to a circle, and ic_default_avatar is shown if
            // loading fails.
            GlideApp.with(context)
                    .load(item.friend_member.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .error(R.drawable.ic_default_avatar)
                    .into(headView!!)
            nameView?.text = item.showName
        }
    }

    inner class VisitorViewHolder : AppAdapter<Any>.AppViewHolder(R.layout.visitor_view_item) {
        val headView: ImageView? by lazy { findViewById(R.id.iv_user_head) as ImageView? }
        val nameView: TextView? by lazy { findViewById(R.id.tv_user_name) as TextView? }
        val timeView: TextView? by lazy { findViewById(R.id.tv_time) as TextView? }
        val unlockView: TextView? by lazy { findViewById(R.id.tv_unlock) as TextView? }

        override fun onBind(position: Int) {
            var position1 = position
            val item = getItem(position1) as FriendBean

            // Mode 0 keeps the visitor locked: blurred avatar and no real name
            var transformation: CenterCrop
            if (viewMode == 0) {
                // BlurTransformation can be stored in a CenterCrop variable only because it is a
                // CenterCrop subtype; the chosen transformation is then combined with CircleCrop.
                transformation = BlurTransformation(context, 25f)
                nameView?.text = StringDecoder.decode("", "")
                unlockView?.isClickable = false
                unlockView?.visibility = View.VISIBLE
            } else {
                transformation = CenterCrop()
                nameView?.text = item.showName
                unlockView?.visibility = View.GONE
            }

            // dontAnimate stops the fade-in from replaying each time a recycled row is rebound.
            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .load(item.avatar + StringDecoder.decode("", "") + viewMode)
                    .transform(MultiTransformation(transformation, CircleCrop()))
                    .into(headView!!)

            // update_time is in seconds as well and is scaled to milliseconds before being
            // formatted as a relative time.
            timeView?.text = (DateUtils2.getRelativeTime(Date(item.update_time * 1000))
                    + StringDecoder.decode("", ""))
        }
    }
}
