/*
 * Draws a popup's bubble background and fits the view to it. Builder collects the arrow's side,
 * its position along that side, the padding and the colour. attachTo sizes the arrow and corner
 * radius from the screen density, sets a BubbleDrawable as the view's background, and adds the
 * arrow's depth to the padding on that side. The drawable rebuilds its path from its current
 * bounds on every draw, so it follows whatever size the view takes.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

/**
 * Bubble background of a popup's content: a rounded box with a small arrow on one side
 * ([Builder.setGravity]: the side the arrow is on) placed along that side by
 * [Builder.setAlignment]. [Builder.attachTo] makes it the view's background and pads the view so
 * its content stays inside the box.
 */
class AttachPopup {

    class Builder(private val context: Context) {
        /**
         * By default the arrow is on the top side and centred along it.
         */
        private var gravity = Gravity.TOP
        private var alignment = Gravity.CENTER
        private var horizontalPadding = 0
        private var verticalPadding = 0
        /**
         * Defaults to black at 0xCC alpha, which is about 80% opaque.
         */
        private var backgroundColor = 0xCC000000.toInt()

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setAlignment(alignment: Int): Builder {
            this.alignment = alignment
            return this
        }

        fun setHorizontalPadding(padding: Int): Builder {
            horizontalPadding = padding
            return this
        }

        fun setVerticalPadding(padding: Int): Builder {
            verticalPadding = padding
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            backgroundColor = color
            return this
        }

        fun attachTo(view: View) {
            val density = context.resources.displayMetrics.density
            // The arrow is 6 dp, truncated to whole pixels, and serves as both its depth and its
            // half-width. The corner radius is 4 dp. At density 2.0 this gives a 12 px arrow and
            // an 8 px radius.
            val arrow = (6 * density).toInt()
            val drawable = BubbleDrawable(gravity, alignment, arrow.toFloat(), 4 * density, backgroundColor)
            view.background = drawable
            // Extra padding goes only on the arrow's side, so the content sits inside the box. For
            // example, TOP with vertical padding 10 and a 12 px arrow gives a top padding of 22
            // and a bottom padding of 10.
            view.setPadding(
                horizontalPadding + if (gravity == Gravity.START || gravity == Gravity.LEFT) arrow else 0,
                verticalPadding + if (gravity == Gravity.TOP) arrow else 0,
                horizontalPadding + if (gravity == Gravity.END || gravity == Gravity.RIGHT) arrow else 0,
                verticalPadding + if (gravity == Gravity.BOTTOM) arrow else 0
            )
        }
    }

    private class BubbleDrawable(
        private val side: Int,
        private val alignment: Int,
        private val arrow: Float,
        private val radius: Float,
        color: Int,
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val b = bounds
            // The box is the bounds minus a strip as deep as the arrow on the arrow's side, and
            // the arrow is drawn into that strip.
            val box = RectF(b)
            when (side) {
                Gravity.TOP -> box.top += arrow
                Gravity.BOTTOM -> box.bottom -= arrow
                Gravity.START, Gravity.LEFT -> box.left += arrow
                Gravity.END, Gravity.RIGHT -> box.right -= arrow
            }
            path.reset()
            path.addRoundRect(box, radius, radius, Path.Direction.CW)
            val horizontal = side == Gravity.TOP || side == Gravity.BOTTOM
            // On a top or bottom side the arrow moves horizontally, otherwise vertically, so
            // length and start measure the box in that direction.
            val length = if (horizontal) box.width() else box.height()
            val start = if (horizontal) box.left else box.top
            // Start or end alignment places the arrow's centre radius plus arrow from the box's
            // edge, so its base begins just past the rounded corner. For example, box left 0,
            // radius 8 and arrow 12 give a centre of 20 and a base from 8 to 32. Any other
            // alignment centres the arrow.
            val centre = when (alignment) {
                Gravity.START, Gravity.LEFT, Gravity.TOP -> start + radius + arrow
                Gravity.END, Gravity.RIGHT, Gravity.BOTTOM -> start + length - radius - arrow
                else -> start + length / 2
            }
            when (side) {
                // Each triangle runs from the box's edge to a tip on the bounds' edge. It shares
                // one path with the rounded rectangle, so a single fill draws the whole bubble.
                Gravity.TOP -> { path.moveTo(centre - arrow, box.top); path.lineTo(centre, b.top.toFloat()); path.lineTo(centre + arrow, box.top) }
                Gravity.BOTTOM -> { path.moveTo(centre - arrow, box.bottom); path.lineTo(centre, b.bottom.toFloat()); path.lineTo(centre + arrow, box.bottom) }
                Gravity.START, Gravity.LEFT -> { path.moveTo(box.left, centre - arrow); path.lineTo(b.left.toFloat(), centre); path.lineTo(box.left, centre + arrow) }
                else -> { path.moveTo(box.right, centre - arrow); path.lineTo(b.right.toFloat(), centre); path.lineTo(box.right, centre + arrow) }
            }
            path.close()
            canvas.drawPath(path, paint)
        }

        /**
         * Alpha and colour filter go to the paint, and invalidateSelf asks the host view to draw
         * again.
         */
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
