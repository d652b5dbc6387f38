/*
 * Draws an arrow pointing down across the drawable's bounds. A vertical shaft runs from the top
 * edge into two wings whose tip sits at the bottom centre. The outline is built into one reusable
 * Path, which is rebuilt only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BaseDrawable {
    public final Path path = new Path();
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    /**
     * @param canvas The canvas to draw into
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();

        final int width = bounds.width();
        final int height = bounds.height();

        // The path is rebuilt only when the size changes. Both cache fields start at 0, so
        // zero-size bounds draw the initially empty path without ever building it.
        if (cachedWidth != width || cachedHeight != height) {
            // Stroke thickness is 30/225 of the width in integer math. For example, width 225
            // gives 30 and width 100 gives 3000/225 = 13.
            final int lineWidth = width * 30 / 225;

            path.reset();
            // 0.70710677f is sin(45°)
            float triangleHeight = lineWidth * 0.70710677f;
            float triangleWidth = lineWidth / 0.70710677f;

            // The outline goes from the bottom tip out to the left wing, then up the shaft's left
            // edge and across the top. It comes down the right edge and returns through the right
            // wing. The wing edges are offset from the outer lines by values derived from
            // lineWidth.
            path.moveTo(width / 2.0f, height);
            path.lineTo(0, height / 2.0f);
            path.lineTo(triangleHeight, height / 2.0f - triangleHeight);
            path.lineTo(width / 2.0f - lineWidth / 2.0f, height - triangleWidth - lineWidth / 2.0f);
            path.lineTo(width / 2.0f - lineWidth / 2.0f, 0);
            path.lineTo(width / 2.0f + lineWidth / 2.0f, 0);
            path.lineTo(width / 2.0f + lineWidth / 2.0f, height - triangleWidth - lineWidth / 2.0f);
            path.lineTo(width - triangleHeight, height / 2.0f - triangleHeight);
            path.lineTo(width, height / 2.0f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
