/*
 * Binds a list of home user cards in one of two layouts, chosen once per adapter from its type.
 * Each card shows an avatar, name, online and VIP markers, distance, a horizontal strip of album
 * photos and up to three tags. A blur flag held by the outer adapter decides whether Glide
 * center-crops or blurs the avatar, and a copy of it made at each bind does the same for every
 * album photo, before corners are rounded. The flag is read at bind time and is also appended to
 * each image's load string, so it should be set, directly or through setBlurFlagOrDefault, before
 * rows bind. Each row owns a nested PhotoAdapter and TagAdapter, fed from the item's avatar_banner
 * and tags.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.telvoro.app.R
import com.telvoro.app.http.api.HomeIndexApi
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.AvatarBanner
import com.telvoro.common.http.model.TagsBean
import kotlin.math.min
import unnamed.BlurTransformation
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder
import unnamed.UserInfoManager
import com.bumptech.glide.load.MultiTransformation
import unnamed.setVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class HomeAdapter(context: Context, val type: Int) :
    AppAdapter<HomeIndexApi.HomeItem>(context) {

    /**
     * Null until set; the bind code treats null like any nonzero value, so images are
     * center-cropped rather than blurred.
     */
    var blurFlag: Int? = null
    
    /**
     * A null argument falls back to the current user's vipLevel, so a vipLevel of 0 yields a flag
     * of 0 and blurred images, while a vipLevel of 2 yields plain cropped ones.
     */
    fun setBlurFlagOrDefault(flag: Int?) {
        if (flag == null) {
            blurFlag = UserInfoManager.getInstance().vipLevel
        } else {
            blurFlag = flag
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return ViewHolder((when (type) {
            // Types 2 and 3 inflate the nearby layout, and any other value inflates the find
            // layout.
            2, 3 -> R.layout.home_nearby_item
            else -> R.layout.home_find_item
        }))
    }

    /**
     * Every row reports the adapter's type, so all rows of one adapter share the layout picked in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    inner class ViewHolder(@LayoutRes layoutRes: Int) : AppViewHolder(layoutRes) {
        private val imageView: ImageView? by lazy { findViewById(R.id.iv_image) }
        private val onlineLayout: View? by lazy { findViewById(R.id.ll_online) }
        private val vipIcon: ImageView? by lazy { findViewById(R.id.iv_vip) }
        private val nameView: TextView? by lazy { findViewById(R.id.tv_name) }
        private val distanceView: TextView? by lazy { findViewById(R.id.tv_distance) }
        private val newUserIcon: ImageView? by lazy { findViewById(R.id.iv_new_user) }
        private val toppingIcon: ImageView? by lazy { findViewById(R.id.iv_topping) }
        private val albumList: RecyclerView? by lazy { findViewById(R.id.recyclerView_album) }
        /**
         * Each row holder gets its own nested adapters, created on first use and reused across
         * later binds.
         */
        private val photoAdapter: PhotoAdapter by lazy { PhotoAdapter(context) }
        private val tagList: RecyclerView? by lazy { findViewById(R.id.recyclerView_tag) }
        private val tagAdapter: TagAdapter by lazy { TagAdapter(context) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            onlineLayout?.setVisibility(if (item.is_online != 0) View.VISIBLE else View.GONE)
            // The new-user badge depends on the adapter type rather than the item: only type 3
            // shows it.
            newUserIcon?.setVisibility(if (type == 3) View.VISIBLE else View.GONE)
            nameView?.setText(item.nickname)
            vipIcon?.setVisibility(if (item.is_vip != 0) View.VISIBLE else View.GONE)
            // The flag is appended after the avatar URL and a decoded string, so loads of one URL
            // with different flags have different load strings and separate cache entries.
            GlideApp
                .with(context)
                .asBitmap()
                .dontAnimate()
                .load(
                    "${item.avatar}${StringDecoder.decode("", "")}${blurFlag}"
                )
                .transform(
                    MultiTransformation(
                        // A flag of 0 shows the image blurred
                        if (blurFlag == null || blurFlag != 0) {
                            CenterCrop()
                        } else {
                            BlurTransformation(context, 25F)
                        },
                        RoundedCornersTransform(
                            resources.getDimension(R.dimen.dp_8).toInt()
                        )
                    )
                )
                .into(imageView!!)
            
            if (distanceView != null) {
                distanceView!!.text = item.distance
            }
            
            if (albumList != null) {
                albumList!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                albumList!!.adapter = photoAdapter
                // The outer flag is copied into the photo adapter on every bind, since that
                // adapter's own default of 0 would otherwise blur the album.
                photoAdapter.blurFlag = blurFlag
                photoAdapter.data = item.avatar_banner
            }

            tagList?.run {
                isEnabled = false
                layoutManager = LinearLayoutManager(this@HomeAdapter.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = tagAdapter
                tagAdapter.data = item.tags
            }

            // The topping icon is made visible only for accounts whose member app_admin value is
            // 1.
            if (UserInfoManager.getInstance().member.app_admin == 1) {
                toppingIcon?.setVisible()
            }
        }
    }

    /**
     * Feeds one row's album strip; its blurFlag is set by the parent holder and drives the same
     * crop-or-blur choice as the avatar, with a 6dp corner radius instead of 8dp.
     */
    class PhotoAdapter(context: Context) : AppAdapter<AvatarBanner>(context) {
        var blurFlag: Int? = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Items are plain ImageViews built in code, 44dp square with a 6dp end margin, so no
            // layout is inflated.
            val image = ImageView(context).also {
                it.layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimension(R.dimen.dp_44).toInt(),
                    resources.getDimension(R.dimen.dp_44).toInt()
                ).also { param ->
                    param.marginEnd = resources.getDimension(R.dimen.dp_6).toInt()
                }
            }
            return ViewHolder(image)
        }

        inner class ViewHolder(view: View) : AppViewHolder(view) {
            override fun onBind(position: Int) {
                val item = getItem(position)
                // The cast holds because onCreateViewHolder makes every item view an ImageView.
                val image = itemView as ImageView
                
                GlideApp
                    .with(context)
                    .asBitmap()
                    .dontAnimate()
                    .load(
                        "${item.image}${StringDecoder.decode("", "")}${blurFlag}"
                    )
                    .transform(
                        MultiTransformation(
                            // A flag of 0 shows the image blurred
                            if (blurFlag == null || blurFlag != 0) {
                                CenterCrop()
                            } else {
                                BlurTransformation(context, 25F)
                            },
                            RoundedCornersTransform(
                                resources.getDimension(R.dimen.dp_6).toInt()
                            )
                        )
                    )
                    .into(image)
            }
        }
    }

    class TagAdapter(context: Context) : AppAdapter<TagsBean>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }
        
        // Shows at most three tags
        override fun getCount(): Int {
            return min(data.size, 3)
        }

        inner class ViewHolder : AppViewHolder(R.layout.home_tag_item) {
            private val textView: ShapeTextView? by lazy { findViewById(R.id.tv_text) }

            override fun onBind(position: Int) {
                val item = getItem(position)
                textView?.text = item.name
                // Each of the three positions gets its own two-colour gradient background; because
                // getCount caps the count, five tags bind only positions 0, 1 and 2, and two tags
                // bind only 0 and 1.
                when (position) {
                    0 -> textView?.shapeDrawableBuilder?.setSolidGradientColors(
                        Color.parseColor(StringDecoder.decode("", "")),
                        Color.parseColor(StringDecoder.decode("", ""))
                    )?.intoBackground()
                    1 -> textView?.shapeDrawableBuilder?.setSolidGradientColors(
                        Color.parseColor(StringDecoder.decode("", "")),
                        Color.parseColor(StringDecoder.decode("", ""))
                    )?.intoBackground()
                    2 -> textView?.shapeDrawableBuilder?.setSolidGradientColors(
                        Color.parseColor(StringDecoder.decode("", "")),
                        Color.parseColor(StringDecoder.decode("", ""))
                    )?.intoBackground()
                }
            }
        }
    }
}
