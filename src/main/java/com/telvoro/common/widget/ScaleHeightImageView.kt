/*
 * Sizes an image view to the width the parent offers and gives it a height that keeps the
 * drawable's aspect ratio.
 */
package com.telvoro.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

/**
 * des: 自适应按宽度等比例缩放图片的ImageView
 */
class ScaleHeightImageView : AppCompatImageView {
    /**
     * A null context fails immediately through !!.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            // ceil not round
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Height is the width times the intrinsic height divided by the intrinsic width. Width
            // 1000 with a 300 by 200 drawable gives 666.67, so the height is 667.
            val height = ceil((width.toFloat() * d.intrinsicHeight / d.intrinsicWidth).toDouble())
                .toInt()
            setMeasuredDimension(width, height)
        } else {
            // Without a drawable, the normal image view measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
