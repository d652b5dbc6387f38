package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A Content2 that paints onto a Canvas under a given matrix.
 */
public interface CanvasDrawable extends Content2 {

    void draw(Canvas canvas, Matrix matrix, int alpha);

    void drawRect(RectF rectF, Matrix matrix, boolean fill);
}
