/*
 * Binds picture items into a grid of square cells. An item whose type is 0 shows the add_pic
 * drawable and hides its delete icon. Every other item loads its local path through Glide,
 * center-cropped with rounded corners, and shows the delete icon. Each cell's height comes from
 * the supplied GridLayoutManager's span count and the spacing. Taps on the delete icon reach the
 * base adapter's child-click listener.
 */
package com.telvoro.app.adapter.home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvoro.app.R
import com.telvoro.app.entity.circle.CirclePicItem
import com.telvoro.common.http.glide.GlideApp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.MultiTransformation
import unnamed.RoundedCornersTransform
import unnamed.ScreenUtils

class NineGridAdapter(layoutResId: Int, data: List<CirclePicItem>?, var gridLayoutManager: GridLayoutManager, var spacing:Int)
    :BaseQuickAdapter<CirclePicItem, BaseViewHolder>(layoutResId,data as MutableList<CirclePicItem>?){

        init {
            // Without this registration, delete-icon taps would never reach the child-click
            // listener.
            addChildClickViewIds(R.id.iv_delete_img)
        }

    /**
     * Example: a 1080 px screen at density 3 is 360 dp. The dp width is truncated to an int before
     * spacing is subtracted, so a spacing of 30 dp with 3 spans gives 110 dp.
     */
    override fun convert(holder: BaseViewHolder, item: CirclePicItem) {
        // Square cells: (screen width - spacing) split evenly across the grid's columns
        holder.itemView.layoutParams.height= ScreenUtils.dp2px(
                context,
                ((ScreenUtils.getScreenWidth(context) / context.resources.displayMetrics.density).toInt() - spacing) / gridLayoutManager.spanCount.toFloat()
        )
        val imgInfo = holder.getView<ImageView>(R.id.iv_pic_item)
        val v = holder.getView<ImageView>(R.id.iv_delete_img)
        if (item.itemType == 0) {
            imgInfo.setImageResource(R.drawable.add_pic)
            v.visibility = View.GONE
        } else {
            // The transformations run in order, so the corners are rounded on the already cropped
            // image.
            GlideApp.with(context).load(item.localPath)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransform(
                            ScreenUtils.dp2px(
                                context,
                                8f
                            )
                        )
                    )
                ).into(imgInfo)
            v.visibility = View.VISIBLE
        }
    }
}
