/*
 * Item decoration that leaves space pixels of empty gap below each item except the last; nothing
 * is drawn.
 */
package com.telvoro.common.other

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表的条目间距：每两个条目之间留出指定的空白
 */
class SpaceViewItemLine(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A null adapter counts as 0 items, so no gap is added; with 4 items, positions 0 to 2 get
        // the space and 3 gets none.
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < count - 1) space else 0)
    }
}
