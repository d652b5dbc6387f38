/*
 * Lays out up to nine image or video-cover thumbnails as a grid of square cells and reports taps
 * on them. set replaces the shown items, reuses a pool of image views, loads each url with Glide
 * and requests layout. onMeasure and onLayout share columnCount and cellSize, so the measured
 * height matches where the cells are placed. A tap looks up the cell's index and hands the
 * callback every shown view and a copy of the items.
 */
package com.telvoro.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * 动态里的图片/视频九宫格：一张时放大显示，四张时两列，其余三列，最多九张
 */
class MessagePicturesLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        private const val MAX_COUNT = 9
    }

    /** 图片之间的间距 */
    private val space: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()

    private val items = ArrayList<MediaItem>()
    /**
     * This pool only grows; clear detaches its views but keeps them for the next set call.
     */
    private val imageViews = ArrayList<ImageView>()
    private var callback: Callback? = null

    /**
     * 设置要显示的图片和视频
     */
    fun set(list: List<MediaItem>?) {
        clear()
        // Items past the ninth are dropped, and a null list leaves the grid empty with zero
        // height.
        list?.take(MAX_COUNT)?.let { items.addAll(it) }
        while (imageViews.size < items.size) {
            val imageView = AppCompatImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setOnClickListener(this)
            imageViews.add(imageView)
        }
        for (i in items.indices) {
            val imageView = imageViews[i]
            addView(imageView)
            Glide.with(this).load(items[i].url).centerCrop().into(imageView)
        }
        requestLayout()
    }

    /**
     * 清空显示的内容
     */
    fun clear() {
        // Pending Glide loads are cleared before the views are detached, so an earlier load does
        // not land in a view that the next set call reuses.
        for (i in 0 until childCount) {
            (getChildAt(i) as? ImageView)?.let { Glide.with(this).clear(it) }
        }
        removeAllViews()
        items.clear()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private fun columnCount(): Int = when (items.size) {
        1 -> 1
        4 -> 2
        else -> 3
    }

    private fun cellSize(width: Int): Int {
        val available = width - paddingLeft - paddingRight
        // 单张图片占三分之二的宽度，其余按三列计算
        return if (items.size == 1) available * 2 / 3 else (available - space * 2) / 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (items.isEmpty()) {
            setMeasuredDimension(width, 0)
            return
        }
        val size = cellSize(width)
        val childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(childSpec, childSpec)
        }
        // Rows are rounded up. Five items in three columns give (5 + 2) / 3 = 2 rows, so the
        // height is the padding plus 2 × 92 + 12 px.
        val rows = (items.size + columnCount() - 1) / columnCount()
        setMeasuredDimension(width, paddingTop + paddingBottom + rows * size + (rows - 1) * space)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (items.isEmpty()) {
            return
        }
        val size = cellSize(r - l)
        val columns = columnCount()
        for (i in 0 until childCount) {
            val left = paddingLeft + (i % columns) * (size + space)
            val top = paddingTop + (i / columns) * (size + space)
            getChildAt(i).layout(left, top, left + size, top + size)
        }
    }

    override fun onClick(view: View) {
        val position = indexOfChild(view)
        if (position < 0) {
            return
        }
        val views = SparseArray<ImageView>()
        for (i in 0 until childCount) {
            views.put(i, getChildAt(i) as ImageView)
        }
        callback?.onPictureClick(position, views, ArrayList(items))
    }

    /**
     * 九宫格里的一项：图片，或者视频（显示封面）
     */
    class MediaItem private constructor(val url: String, val videoUrl: String?, val type: MediaType2) {

        /** 图片 */
        constructor(url: String?) : this(url ?: "", null, MediaType2.IMAGE)

        /** 视频：封面和视频地址 */
        constructor(coverUrl: String?, videoUrl: String?) : this(coverUrl ?: "", videoUrl, MediaType2.VIDEO)

        enum class MediaType2 {
            IMAGE, VIDEO
        }
    }

    interface Callback {
        /**
         * 点击了第 position 项
         */
        fun onPictureClick(position: Int, imageViews: SparseArray<ImageView>, items: List<MediaItem>)
    }
}
