/*
 * Renders gift records in gift_record_item rows, and the constructor's type picks how the name
 * line is worded. Each bind resolves the record's gift through GiftLookup to get its name and
 * icon. It loads the record's avatar with Glide, cropped to a circle, and fills the time and count
 * straight from the record.
 */
package com.telvoro.gift.ui.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.gift.R
import com.telvoro.gift.http.GiftRecordBean
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.GiftLookup
import unnamed.StringDecoder
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class GiftRecordAdapter(
    context: Context,
    val type: Int
) : AppAdapter<GiftRecordBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<GiftRecordBean>.AppViewHolder(R.layout.gift_record_item) {

        val avatarView: ImageView? by lazy { findViewById(R.id.iv_avatar) }
        val numberView: TextView? by lazy { findViewById(R.id.tv_number) }
        val nameView: TextView? by lazy { findViewById(R.id.tv_name) }
        val timeView: TextView? by lazy { findViewById(R.id.tv_time) }
        val iconView: ImageView? by lazy { findViewById(R.id.iv_icon) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            val gift = GiftLookup.find(item.gift.toString())

            if (type == 0) {
                nameView?.text = StringDecoder.decode("", "") + item.nickname +
                        StringDecoder.decode("", "") + gift?.name + "」"
            } else {
                nameView?.text = StringDecoder.decode("", "") + item.nickname + "「" + gift?.name + "」"
            }

            timeView?.text = item.create_time
            GlideApp.with(this@GiftRecordAdapter.context)
                .load(item.avatar)
                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .error(R.drawable.ic_default_avatar)
                .into(avatarView!!)

            numberView?.text = "" + item.num
            // Uses resource id 0 when the gift has no lookup entry.
            iconView?.setImageResource(gift?.icon ?: 0)
        }
    }


}
