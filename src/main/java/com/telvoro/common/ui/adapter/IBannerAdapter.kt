package com.telvoro.common.ui.adapter

import android.widget.ImageView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Banner of images: each page is an ImageView that the bind listener fills from the page's data. */
class IBannerAdapter<T>(datas: List<T>) : BannerImageAdapter<T>(datas) {
    private var onBindListener: OnBindListener<T>? = null

    fun setOnBindListener(listener: OnBindListener<T>?): IBannerAdapter<T> {
        onBindListener = listener
        return this
    }

    override fun onBindView(holder: BannerImageHolder, data: T, position: Int, size: Int) {
        onBindListener?.onBind(data, holder.imageView)
    }

    abstract class OnBindListener<T> {
        abstract fun onBind(data: T, imageView: ImageView?)
    }
}
