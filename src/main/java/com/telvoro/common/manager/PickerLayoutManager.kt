/*
 * Turns a RecyclerView into a picker wheel. It sizes the list to show visibleCount items and pads
 * it so the first and last items can sit in the middle. A LinearSnapHelper snaps the nearest item
 * to the center, and items shrink, and optionally fade, with their distance from it. Scaling is
 * reapplied after each layout and on each scroll call, and the snapped position is reported to the
 * OnSnapListener once scrolling stops. Instances come only from Builder, and onMeasure needs the
 * manager already attached to a RecyclerView.
 */
package com.telvoro.common.manager

import android.content.Context

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is private; create instances through Builder.
 */
class PickerLayoutManager private constructor(context: Context, orientation: Int, reverseLayout: Boolean, private val visibleCount: Int, private val minScale: Float, private val scaleAlpha: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Set on attach and cleared on detach; onMeasure dereferences it with !!.
     */
    private var recyclerView: RecyclerView? = null
    private var listener: OnSnapListener? = null
    private val snapHelper: LinearSnapHelper

    fun setOnSnapListener(listener: OnSnapListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // Lets items be drawn inside the padding set in onMeasure, so neighbours of the centred
        // item stay visible.
        view.clipToPadding = false
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        val itemCount = itemCount
        // Skips scaling during predictive pre-layout passes.
        if (itemCount < 0 || state.isPreLayout) return
        if (orientation == HORIZONTAL) {
            scaleHorizontalItems()
        } else if (orientation == VERTICAL) {
            scaleVerticalItems()
        }
    }

    /**
     * 按显示的item数量测量尺寸，并设置内边距使首尾item可以居中
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // Left plus right padding is used for the width spec, and top plus bottom for the height
        // spec below.
        val heightPadding = paddingLeft + paddingRight
        val recyclerView = recyclerView
        var dstWidth = chooseSize(widthSpec, heightPadding, ViewCompat.getMinimumWidth(recyclerView!!))
        val widthPadding = paddingTop + paddingBottom
        var dstHeight = chooseSize(heightSpec, widthPadding, ViewCompat.getMinimumHeight(recyclerView))
        val itemCount = state.itemCount
        // No items or visibleCount 0 keeps the spec-chosen size; with visibleCount 0, auto-measure
        // is enabled instead.
        if (itemCount == 0 || visibleCount == 0) {
            setMeasuredDimension(dstWidth, dstHeight)
            return
        }
        // The first item is measured as a template for all of them, so items are assumed equal in
        // size.
        val view = recycler.getViewForPosition(0)
        measureChildWithMargins(view, widthSpec, heightSpec)
        if (orientation == HORIZONTAL) {
            //水平方向
            val itemWidth = view.measuredWidth
            // With visibleCount 3 and itemWidth 100, the padding is 100 on each side and the width
            // is 300. Integer division makes visibleCount 4 also give a padding of 100, with a
            // width of 400.
            val padding = (visibleCount - 1) / 2 * itemWidth
            recyclerView.setPadding(padding, 0, padding, 0)
            dstWidth = itemWidth * visibleCount
        } else if (orientation == VERTICAL) {
            //垂直方向
            val itemHeight = view.measuredHeight
            val padding = (visibleCount - 1) / 2 * itemHeight
            recyclerView.setPadding(0, padding, 0, padding)
            dstHeight = itemHeight * visibleCount
        }
        setMeasuredDimension(dstWidth, dstHeight)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Scales using child positions from before this dx is applied.
        scaleHorizontalItems()
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        scaleVerticalItems()
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        // This custom onMeasure sizing is used only when visibleCount is non-zero.
        return visibleCount == 0
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Reports only when scrolling settles.
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        recyclerView?.let { listener?.onSnapPositionChanged(it, currentPosition) }
    }

    val currentPosition: Int
        get() {
            // Returns 0 when the snap helper finds no view, for example with no children.
            val view = snapHelper.findSnapView(this) ?: return 0
            return getPosition(view)
        }

    interface OnSnapListener {
        fun onSnapPositionChanged(recyclerView: RecyclerView, position: Int)
    }

    private fun scaleHorizontalItems() {
        val mid = width / 2.0f
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                // scale = 1 - (1 - minScale) * min(mid, distance) / mid. With width 300 (mid 150),
                // a child centre at 225 and minScale 0.6: distance 75 gives 1 - 0.4 * 0.5 = 0.8. A
                // centred child gets 1, and any child at or beyond the edge gets minScale.
                val scale = 1.0f + -1 * (1 - minScale) * Math.min(mid, Math.abs(mid - childMid)) / mid
                child.scaleX = scale
                child.scaleY = scale
                if (scaleAlpha) {
                    // Alpha follows scale, so with minScale 0.6 the farthest items are drawn at
                    // 60% opacity.
                    child.alpha = scale
                }
            }
        }
    }

    private fun scaleVerticalItems() {
        val mid = height / 2.0f
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
                // Same formula as the horizontal case, measured along the height.
                val scale = 1.0f + -1 * (1 - minScale) * Math.min(mid, Math.abs(mid - childMid)) / mid
                child.scaleX = scale
                child.scaleY = scale
                if (scaleAlpha) {
                    child.alpha = scale
                }
            }
        }
    }

    /**
     * Defaults: vertical, 3 visible items, minScale 0.6 and alpha fading on.
     */
    class Builder(private val context: Context) {
        private var orientation = VERTICAL
        private var reverseLayout = false
        private var visibleCount = 3 // 显示的item数量
        private var listener: OnSnapListener? = null
        private var minScale = 0.6f
        private var scaleAlpha = true
        fun setOrientation(orientation: Int): Builder {
            this.orientation = orientation
            return this
        }

        fun setVisibleCount(visibleCount: Int): Builder {
            this.visibleCount = visibleCount
            return this
        }

        fun setListener(listener: OnSnapListener?): Builder {
            this.listener = listener
            return this
        }

        fun setReverseLayout(reverseLayout: Boolean): Builder {
            this.reverseLayout = reverseLayout
            return this
        }

        fun setScaleAlpha(scaleAlpha: Boolean): Builder {
            this.scaleAlpha = scaleAlpha
            return this
        }

        fun setMinScale(minScale: Float): Builder {
            this.minScale = minScale
            return this
        }

        /**
         * 直接绑定到RecyclerView
         *
         * @param view
         */
        fun attachTo(view: RecyclerView) {
            // Once the RecyclerView attaches the manager, onAttachedToWindow wires up the snap
            // helper.
            view.layoutManager = build()
        }

        fun build(): PickerLayoutManager {
            val manager = PickerLayoutManager(context, orientation, reverseLayout, visibleCount, minScale, scaleAlpha)
            // The listener is applied after construction because the constructor does not take it.
            manager.setOnSnapListener(listener)
            return manager
        }
    }

    init {
        snapHelper = LinearSnapHelper()
    }
}
