/*
 * Fetches the main ImageView from a photo item holder on every call; a null lookup passes through,
 * and any other view type fails the cast.
 */
package com.telvoro.app.ui.adapter

import android.widget.ImageView
import com.telvoro.app.R

class ImageViewFinder(private val holder: HomeDataAdapter.HomeImageHolder.HomePhotoAdapter.ViewHolder) : Function0<ImageView?> {
    override fun invoke(): ImageView? {
        return holder.findViewById(R.id.iv_image) as ImageView?
    }
}
