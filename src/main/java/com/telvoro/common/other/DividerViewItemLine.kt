/*
 * Item decoration that reserves height pixels below every item except the last in getItemOffsets,
 * then paints a filled rectangle into that gap in onDraw. Both passes use the same position test,
 * so the painted line always sits in reserved space. The line spans the list width minus the
 * list's padding and the given side margins.
 */
package com.telvoro.common.other

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表的分割线：每两个条目之间画一条指定颜色和高度的线，可留出左右边距
 */
class DividerViewItemLine @JvmOverloads constructor(
    @ColorInt color: Int,
    private val height: Int,
    private val leftMargin: Int = 0,
    private val rightMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Built once and reused for every draw; the colour is fixed at construction.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A missing adapter gives a count of 0, so no item gets a gap; with 3 items, positions 0
        // and 1 get height and position 2 gets 0.
        val count = parent.adapter?.itemCount ?: 0
        // 最后一个条目下面不画线
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < count - 1) height else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + leftMargin
        val right = parent.width - parent.paddingRight - rightMargin
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips views without an adapter position (for example, ones being removed) and the
            // last item, matching the offsets set in getItemOffsets.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts below the child's bottom margin, inside the space getItemOffsets
            // added.
            val top = child.bottom + params.bottomMargin
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
