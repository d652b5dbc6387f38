/*
 * Binds the notice rows for posts. Each row shows the acting user's avatar, nickname and time, a
 * preview of the post, and a message line. onBind picks the preview by dynamic_type: 3 shows text,
 * 1 shows an image, and any other value shows an image with a play icon. It builds the message by
 * action_type: 1 gives coloured text with a like icon, 0 gives a reply or plain text depending on
 * is_delete and parent_id, and 2 gives plain content_del. Holders are reused across binds, so each
 * branch sets visibility both ways.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.shape.view.ShapeTextView
import com.telvoro.app.R
import com.telvoro.app.entity.circle.DynamicNoticeBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import unnamed.DateUtils2
import unnamed.StringDecoder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class DynamicMessageAdapter(context :Context): AppAdapter<DynamicNoticeBean.ListBean>(context)  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder()
    }

    /**
     * Each view lookup runs once, on first access, and the result is cached for the life of the
     * holder. A missing id yields null, and the ?. calls then skip that view.
     */
    inner class ViewHolder : AppViewHolder(R.layout.item_dynamic_message) {

        private val userAvatarView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_user_img) }
        private val messageTextView: ShapeTextView? by lazy { findViewById<ShapeTextView?>(R.id.tv_message) }
        private val dynamicImageView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_dynamic_img) }
        private val playIconView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_play) }
        private val contentTextView: TextView? by lazy { findViewById<TextView?>(R.id.tv_content) }
        private val nicknameTextView: TextView? by lazy { findViewById<TextView?>(R.id.tv_user_nickname) }
        private val createTimeTextView: TextView? by lazy { findViewById<TextView?>(R.id.tv_create_time) }



        override fun onBind(position: Int) {
            val item = getItem(position);
            // Text-only posts hide the image and the play icon. The else branch must make the
            // image visible again, or a recycled holder that last showed a text post would keep it
            // hidden.
            if(item.dynamic_type == 3){
                dynamicImageView?.visibility = View.GONE;
                playIconView?.visibility = View.GONE;
                contentTextView?.visibility = View.VISIBLE;
                contentTextView?.text = item.content;
            }else{
                dynamicImageView?.visibility = View.VISIBLE;
                contentTextView?.visibility = View.GONE;
                if(item.dynamic_type == 1){
                    playIconView?.visibility = View.GONE;
                }else{
                    playIconView?.visibility = View.VISIBLE;
                }
                // The image is loaded only for posts that are not text-only, so a text row keeps
                // the old bitmap, but hidden.
                dynamicImageView?.let { GlideApp.with(context).load(item.image).into(it) }
            }

            userAvatarView?.let {
                // The avatar is centre-cropped first and then its corners are rounded by the dp_4
                // dimension, in the order given to MultiTransformation.
                GlideApp.with(context).load(item.action_avatar).transform(
                    MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(resources.getDimension(R.dimen.dp_4).toInt())
                    )
                ).into(it)
            }
            nicknameTextView?.text = item.action_nickname
            createTimeTextView?.text = DateUtils2.getRelativeTime(DateUtils2.parseDate(item.create_time))
            if(item.action_type == 1){
                var message = StringDecoder.decode("", "")
                val spannableStringBuilder = SpannableStringBuilder(message)
                val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context,R.color.common_app_accent_color))
                // The colour covers indices 0 up to length-1, so the last character keeps the
                // default colour. The decoded text must be non-empty, or the end index is
                // negative.
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, message.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                var drawable: Drawable? = null
                drawable = this@DynamicMessageAdapter.getDrawable(R.drawable.dynamic_like_true);
                // Bounds must be set before ImageSpan draws the drawable. Both sides use the dp_16
                // dimension, so the icon is square.
                drawable?.setBounds(0,0,resources.getDimension(R.dimen.dp_16).toInt(),resources.getDimension(R.dimen.dp_16).toInt());
                var span2 =  ImageSpan(drawable!!);
                // The icon is drawn in place of the character at index 6, so the message needs at
                // least 7 characters or setSpan throws.
                spannableStringBuilder.setSpan(span2, 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                messageTextView?.text = spannableStringBuilder;
            }else if(item.action_type == 0){

                if(item.is_delete == 0){
                    // When parent_id equals the decoded string, content_del is shown as it is,
                    // with no nickname prefix.
                    if(StringDecoder.decode("", "")==item.parent_id){
                            messageTextView?.text = item.content_del;
                    }else{
                        // The message is the decoded prefix, then be_nickname, then a second
                        // decoded piece, then content_del.
                        var message =StringDecoder.decode("", "")+item.be_nickname+StringDecoder.decode("", "")+item.content_del;
                        var spannableStringBuilder = SpannableStringBuilder(message)
                        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context,R.color.common_app_accent_color))
                        // The span starts at index 3, so it covers be_nickname only when the
                        // decoded prefix is exactly 3 characters long. For example, the nickname
                        // "Lin" gets the span 3 to 6.
                        spannableStringBuilder.setSpan(foregroundColorSpan, 3, (3+(item.be_nickname.length)), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        messageTextView?.text = spannableStringBuilder;
                    }
                }else{
                    messageTextView?.text = item.content_del;
                }
            }else if(item.action_type == 2){
                messageTextView?.text = item.content_del;
            }

        }

    }
}
