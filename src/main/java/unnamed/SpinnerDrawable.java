/*
 * Draws a twelve-spoke loading spinner whose capsule-shaped spokes grow more opaque around the
 * circle, and turns the whole set in 30-degree steps. A ValueAnimator counting from 30 to 3600
 * over ten seconds and repeating forever drives angle through onAnimationUpdate, which requests a
 * redraw. start registers this drawable as the update listener, and stop removes all listeners and
 * cancels. The spoke path is rebuilt only when the bounds size changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;

    public int lastWidth = 0;
    public int lastHeight = 0;
    public int angle = 0;
    public Path spokePath = new Path();

    public SpinnerDrawable() {
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        // A null interpolator makes the animator progress linearly.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Spoke radius scales with width, so 220 px wide gives 10, with 1 px as the floor for
        // small bounds.
        float strokeSize = Math.max(1f, ((float) width) / 22f);

        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            // Capsule: end circles of radius strokeSize centred at width - strokeSize and width -
            // 5 * strokeSize, joined by a rectangle 2 * strokeSize tall, all on the vertical
            // middle.
            spokePath.addCircle(width - strokeSize, height / 2f, strokeSize, Path.Direction.CW);
            spokePath.addRect(width - 5 * strokeSize, height / 2f - strokeSize, width - strokeSize, height / 2f + strokeSize, Path.Direction.CW);
            spokePath.addCircle(width - 5 * strokeSize, height / 2f, strokeSize, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(angle, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Opacity starts at 85 and rises by 17 per spoke.
            paint.setAlpha((5 + i) * 17);
            // Each spoke is turned a further 30 degrees before drawing, so twelve spokes span the
            // full circle and the first lands 30 degrees past angle.
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps to a multiple of 30, so 47 becomes 30 and the spinner ticks one
        // spoke at a time; 3570 degrees over 10000 ms gives 119 steps of about 84 ms each.
        angle = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps a second start call from adding the listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
