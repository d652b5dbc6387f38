/*
 * Binds each LoveListBean to a love_list_item row: online and VIP markers, a name, a tag line
 * built from age, profession and car model, and an avatar loaded through Glide. The public
 * blurMode field is read on every bind, so a change affects only rows bound afterwards. The avatar
 * is either blurred or center-cropped, then given rounded corners.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.http.model.LoveListBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import unnamed.BlurTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.MultiTransformation
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder

class LoveListAdapter(context: Context) : AppAdapter<LoveListBean>(context) {

    /**
     *  是否开启模糊
     */
    var blurMode: Int? = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.love_list_item) {

        private val avatarView: ImageView? by lazy { findViewById(R.id.iv_image) }

        private val onlineLayout: View? by lazy { findViewById(R.id.ll_online) }

        private val tagView: TextView? by lazy { findViewById(R.id.tv_tag) }

        private val vipIcon: ImageView? by lazy { findViewById(R.id.iv_vip) }

        private val nameView: TextView? by lazy { findViewById(R.id.tv_name) }

        override fun onBind(position: Int) {
            val loveListBean = getItem(position)
            // The online and VIP flags hide their views only when exactly 0, and every other value
            // shows them.
            onlineLayout?.visibility = if (loveListBean.is_online == 0) View.GONE else View.VISIBLE
            nameView?.text = loveListBean.nickname
            vipIcon?.visibility = if (loveListBean.is_vip == 0) View.GONE else View.VISIBLE
            // Parts are appended with no separator, so age 25 and profession "Doctor" give
            // "25Doctor"; a null or empty profession or car model is skipped by TextUtils.isEmpty.
            val sBuffer = StringBuffer()
            sBuffer.append("" + loveListBean.age)
            val profession = loveListBean.profession
            if (!TextUtils.isEmpty(profession)) {
                sBuffer.append("" + profession)
            }
            //汽车品牌
            val carModel = loveListBean.car_model
            if (!TextUtils.isEmpty(carModel)) {
                sBuffer.append("" + carModel)
            }
            tagView?.text = sBuffer
            // avatarView is force-unwrapped here, so a layout without iv_image throws when the row
            // is bound.
            GlideApp.with(getContext())
                .asBitmap()
                .dontAnimate()
                .load("" + loveListBean.avatar + StringDecoder.decode("", "") + blurMode)
                .transform(
                    MultiTransformation(
                        if (blurMode == 0) {
                            // The blur comes first in the MultiTransformation, so the rounded
                            // corners are cut from the already blurred 25-radius image.
                            BlurTransformation(getContext(), 25f)
                        } else {
                            CenterCrop()
                        },
                        RoundedCornersTransform(resources.getDimension(R.dimen.dp_8).toInt())
                    )
                ).into(avatarView!!)
        }
    }
}
