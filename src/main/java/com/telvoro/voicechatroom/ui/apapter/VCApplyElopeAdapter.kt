/*
 * List adapter that binds ApplyItem entries into room_apply_view rows. An item with a micUser
 * shows that icon's drawable and text. Otherwise the row loads the applicant's details label as an
 * image and shows its hint. Both cases append decoded text to the message.
 */
package com.telvoro.voicechatroom.ui.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.common.app.AppAdapter
import com.telvoro.voicechatroom.R
import com.telvoro.widget.view.ScaleImageView
import unnamed.ImageLoader
import unnamed.MessageIcon
import unnamed.StringDecoder
import unnamed.TypedShareRequest

class VCApplyElopeAdapter(context: Context) : AppAdapter<VCApplyElopeAdapter.ApplyItem>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<VCApplyElopeAdapter.ApplyItem>.AppViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<ApplyItem>.AppViewHolder(R.layout.room_apply_view) {

        /**
         * Each view is looked up once per holder, on first access, and then reused across binds.
         */
        val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
        val messageView by lazy { findViewById<TextView>(R.id.tv_msg)}
        val agreeView by lazy { findViewById<ScaleImageView>(R.id.iv_agree) }
        val rejectView by lazy { findViewById<ScaleImageView>(R.id.iv_reject) }

        override fun onBind(position: Int) {
            val item = getItem(position)

            if(item.micUser != null){
                // Resource id 0 is passed when resId is null.
                avatarView?.setImageResource(item.micUser?.resId ?: 0)
                messageView?.text = "${item.micUser?.text}${StringDecoder.decode("", "")}"
            }else {
                avatarView?.let { ImageLoader.load(it, item.applicant?.details?.label) }
                // If applicant or details is null, the message text starts with the word null.
                messageView?.text = "${item?.applicant?.details?.hint}${StringDecoder.decode("", "")}"
            }
        }
    }

    class ApplyItem{
        var applicant: TypedShareRequest? = null //申请人
        var micUser: MessageIcon.IconResource? = null
    }
}
