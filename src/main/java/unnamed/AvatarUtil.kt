/*
 * Renders a square avatar bitmap 80 dp wide, filled with the given colour, with the text drawn in
 * white and centred when it is not empty.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** Square avatar bitmaps made of a background colour and a short text drawn in the centre. */
object AvatarUtil {
    private const val SIZE_DP = 80

    @JvmStatic
    fun createTextAvatar(context: Context, color: Int, text: String?): Bitmap {
        // Kept at least one pixel, since createBitmap rejects a zero size. At density 3.0 the side
        // is 240 px.
        val size = (SIZE_DP * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(color)
        if (!text.isNullOrEmpty()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            paint.textSize = size * 0.45f
            paint.textAlign = Paint.Align.CENTER
            val metrics = paint.fontMetrics
            // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down until the glyphs' middle sits on the centre line.
            val baseline = size / 2f - (metrics.ascent + metrics.descent) / 2f
            canvas.drawText(text, size / 2f, baseline, paint)
        }
        return bitmap
    }
}
