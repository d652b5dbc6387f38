/*
 * Shows avatar images after one fixed upload entry at position 0. getItem, getCount and removeItem
 * shift by one so that row positions line up with the data: position 1 maps to data index 0, and
 * the count is the data size plus one. onBind draws the upload icon at row 0 and hides the score
 * and delete views there. Other rows show the verify score with a percent sign and load the image
 * through Glide.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntRange
import com.telvoro.app.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.AvatarBanner
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.MultiTransformation
import unnamed.RoundedCornersTransform
import unnamed.NumberFormatter
import unnamed.StringUtils2

class UserAvatarAdapter(context: Context) : AppAdapter<AvatarBanner>(context) {

    // 第 0 项为上传入口，数据下标整体后移一位
    override fun getItem(@IntRange(from = 0) position: Int): AvatarBanner {
        // Position 0 would ask the base adapter for index -1, which is why onBind returns for row
        // 0 before it reaches getItem.
        return super.getItem(position - 1)
    }

    override fun getCount(): Int {
        return super.getCount() + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    override fun removeItem(@IntRange(from = 0) position: Int) {
        super.removeItem(position - 1)
    }

    inner class ViewHolder : AppAdapter<AvatarBanner>.AppViewHolder(R.layout.user_avatar_item) {

        private val avatarView: ImageView? by lazy { findViewById(R.id.iv_avatar) }
        private val frameLayout: FrameLayout? by lazy { findViewById(R.id.fl_ssd) }
        private val verifyScoreView: TextView? by lazy { findViewById(R.id.tv_ssd) }
        private val deleteView: ImageView? by lazy { findViewById(R.id.iv_del) }

        override fun onBind(position: Int) {
            if (position == 0){
                avatarView?.setImageResource(R.drawable.upload_image_38324b)
                frameLayout?.visibility = View.GONE
                deleteView?.visibility = View.GONE
                return
            }
            val bean = getItem(position)
            // The frame and delete views are made visible again here because a recycled upload row
            // hid them.
            frameLayout?.visibility = View.VISIBLE
            deleteView?.visibility = View.VISIBLE
            verifyScoreView?.text = NumberFormatter.formatDouble(StringUtils2.toDouble(bean.verify_score), 2)+"%"

            // Glide center-crops the bitmap first and then rounds its corners using the dp_8
            // dimension in pixels. avatarView is forced non-null here, so the layout must contain
            // iv_avatar.
            GlideApp.with(context)
                    .asBitmap()//强制Glide返回一个Bitmap对象
                    .dontAnimate()
                    .load(bean.url)
                    .transform(
                            MultiTransformation(
                                    CenterCrop(),
                                    RoundedCornersTransform(
                                            resources.getDimension(R.dimen.dp_8).toInt()
                                    )
                            )
                    )
                    .into(avatarView!!)
        }
    }
}
