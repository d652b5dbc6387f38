/*
 * Drawable content that paints onto a Canvas under a Matrix with an alpha, and draws a rectangle,
 * filled or not.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.animation.content.Content;

public interface CanvasDrawable extends Content {

    void draw(Canvas canvas, Matrix matrix, int alpha);

    void drawRect(RectF rectF, Matrix matrix, boolean fill);
}
