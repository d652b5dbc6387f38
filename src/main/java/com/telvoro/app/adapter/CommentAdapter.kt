/*
 * Renders comment rows with a circular avatar, the nickname, a formatted time and the comment
 * body. Tapping the avatar opens the author's profile through ChatHelper. When a comment is a
 * reply, the body is joined as decoded text, reply nickname, decoded text, then content, and the
 * nickname is colored with the accent color and bolded through spans. Each ViewHolder finds its
 * views lazily, and onBind rewrites them on every call.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicCommentListBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import unnamed.ChatHelper
import unnamed.DateUtils2
import unnamed.StringDecoder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class CommentAdapter(context: Context) :
    AppAdapter<DynamicCommentListBean.DynamicCommentBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder :
        AppAdapter<DynamicCommentListBean.DynamicCommentBean>.AppViewHolder(R.layout.dynamic_detail_item_comment) {
        val headView by lazy { findViewById<ImageView?>(R.id.iv_comment_user_head) }
        val contentView by lazy { findViewById<TextView?>(R.id.tv_comment_content) }
        val nameView by lazy { findViewById<TextView?>(R.id.tv_comment_user_name) }
        val timeView by lazy { findViewById<TextView?>(R.id.tv_comment_time) }

        override fun onBind(index: Int) {
            val item = getItem(index)
            // The avatar is center-cropped and then circle-cropped; if loading fails, the default
            // avatar drawable is shown.
            GlideApp.with(context)
                .load(item.head_pic)
                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .error(R.drawable.ic_default_avatar)
                .into(headView!!)
            // The listener is set again on every bind, so a tap opens the profile of the item
            // bound now and not that of an earlier item in a recycled row.
            headView?.setOnClickListener { onHeadClick(item) }
            nameView?.text = item.nickname
            // DateUtils2 parses create_time into a date, then formatRelativeTime turns that date
            // into the shown text.
            timeView?.text = DateUtils2.formatRelativeTime(DateUtils2.parseDate(item.create_time))

            // A non-null reply_member_id marks the comment as a reply, which puts reply_nickname
            // into the body.
            if (item.reply_member_id != null) {
                val sb = StringBuilder()
                sb.append(StringDecoder.decode("", ""))
                    .append(item.reply_nickname)
                    .append(StringDecoder.decode("", ""))
                    .append(item.comment_content)
                val stringBuilder = SpannableStringBuilder(sb.toString())
                // The span covers the first place the nickname text occurs in the joined string.
                // For example, if 2 characters come before it and the nickname is "Ann", the range
                // is 2 to 5.
                stringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.common_app_accent_color
                        )
                    ),
                    sb.indexOf(item.reply_nickname.toString()),
                    sb.indexOf(item.reply_nickname.toString()) + item.reply_nickname.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Same range as the color span, so bold and color cover exactly the same
                // characters. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of both
                // spans.
                stringBuilder.setSpan(
                    StyleSpan(BOLD),
                    sb.indexOf(item.reply_nickname.toString()),
                    sb.indexOf(item.reply_nickname.toString()) + item.reply_nickname.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentView?.text = stringBuilder
            } else {
                // A plain string also replaces any spans left by a reply that this recycled row
                // showed before.
                contentView?.text = item.comment_content

            }
        }

        /**
         * Uses member_id, the comment author, not reply_member_id, so the tap always opens the
         * writer's profile.
         */
        private fun onHeadClick(item : DynamicCommentListBean.DynamicCommentBean){
            ChatHelper.openFriendInfo(context, item.member_id)
        }
    }
}
