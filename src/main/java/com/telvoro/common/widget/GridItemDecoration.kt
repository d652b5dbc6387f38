/*
 * Spreads a fixed horizontal spacing across grid columns and adds topOffset above every item
 * outside the first row.
 */
package com.telvoro.common.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表的分割线
 */
class GridItemDecoration(val spanCount: Int, val spacing: Int, topOffset: Int = 0) : RecyclerView.ItemDecoration() {
    val topOffset: Int

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // This assumes each item takes one span and rows fill left to right. spanCount must be
        // positive, or the modulo and divisions throw.
        val column = position % spanCount
        //设置每列的间距，方法是我们计算出每列在我们间距中所占的比例。
        //例如：如果 spanCount = 3，那么第一列将占用全部的 2/3，第二列将占用 1/3，第三列将占用 0
        //通过保持在 0 到 spacing相同的数量，我们确保跨越每列的左右间距总和相同
        //例如：如果 spacing = 12，spanCount = 3，那么前 3 列的左/右间距将为：
        //第一列：[0，8]，第二列：[4，4]，第三列：[8，0]，总其 12 个像素
        outRect.left = column * spacing / spanCount
        // Integer division truncates. With spacing 10 and spanCount 3 the insets are [0,7], [3,4]
        // and [6,0], so column totals differ slightly, but each gap between neighbours is exactly
        // 10.
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = topOffset
        if (position < spanCount) {
            //如果我们在第一行，不用做上下间距
            outRect.top = 0
        }
    }

    init {
        this.topOffset = topOffset
    }
}
