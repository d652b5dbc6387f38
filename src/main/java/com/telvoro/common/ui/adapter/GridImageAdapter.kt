/*
 * Adapter for picked images plus a trailing add tile. getItemCount adds one slot while fewer than
 * maxCount images are held, and onBind treats any position at or past the data size as that tile.
 * Tapping the tile opens the picker with the current list and replaces the data with the result; a
 * delete button removes one image and redraws.
 */
package com.telvoro.common.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telvoro.app.R
import com.telvoro.common.app.AppAdapter
import unnamed.ImageSelectHelper

/**
 * Grid of picked images with an "add" tile at the end: the tile opens the gallery (up to
 * [maxCount] images), each image has a delete button.
 */
class GridImageAdapter<T : LocalMedia>(context: Context) : AppAdapter<T>(context) {

    @DrawableRes
    private var addIcon: Int = R.drawable.upload_image_152135
    /**
     * With the default 9 and 8 images, getItemCount is 9 and position 8 is the add tile; with 9
     * images there is no tile.
     */
    private var maxCount = 9

    fun setAddIcon(@DrawableRes id: Int) {
        addIcon = id
        notifyDataSetChanged()
    }

    /**
     * Lowering the limit below the current count hides the tile but removes no images.
     */
    fun setMaxCount(count: Int) {
        maxCount = count
        notifyDataSetChanged()
    }

    /**
     * The tile shows only while the data count is below maxCount.
     */
    private fun showsAddTile(): Boolean = getCount() < maxCount

    override fun getItemCount(): Int = getCount() + if (showsAddTile()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder = ViewHolder()

    private fun openGallery() {
        ImageSelectHelper.pickImages(context, maxCount, getData(), object : OnResultCallbackListener<LocalMedia> {
            @Suppress("UNCHECKED_CAST")
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The picker's result replaces the whole list; a null result sets null data.
                setData(result?.map { it as T }?.toMutableList())
            }

            // Cancelling leaves the current data as it is.
            override fun onCancel() {}
        })
    }

    inner class ViewHolder : AppViewHolder(R.layout.grid_image_item) {
        private val imageView: ImageView? = findViewById(R.id.iv_image)
        private val deleteView: ImageView? = findViewById(R.id.iv_del)

        override fun onBind(position: Int) {
            // Positions past the data are the add tile. Holders are recycled, so the delete button
            // must be hidden here.
            if (position >= getCount()) {
                imageView?.setImageResource(addIcon)
                deleteView?.visibility = View.GONE
                imageView?.setOnClickListener { openGallery() }
                return
            }
            val media = getItem(position)
            Glide.with(context).load(media.availablePath).into(imageView!!)
            // Removes the click listener a recycled holder may still have from being the add tile.
            imageView.setOnClickListener(null)
            deleteView?.visibility = View.VISIBLE
            deleteView?.setOnClickListener {
                // The position is read at click time, not bind time, because earlier deletions
                // shift positions; the range check ignores a holder that is no longer bound.
                val index = getViewHolderPosition()
                if (index in 0 until getCount()) {
                    removeItem(index)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
