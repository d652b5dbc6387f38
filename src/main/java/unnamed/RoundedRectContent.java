/*
 * Builds the outline path of a rectangle with rounded corners for a Lottie drawable, driven by
 * animated position, size and roundness values. The constructor registers all three animations and
 * listens to them, and any change clears the cached path and asks the drawable to redraw. getPath
 * rebuilds the path lazily, only after such an invalidation, clamping the corner radius to half
 * the shorter side. setContents runs over the preceding contents to pick up simultaneous trim
 * modifiers and a rounded-corners modifier whose radius is used when the shape's own roundness is
 * zero.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public class RoundedRectContent implements KeyframeAnimation.AnimationListener, Content, KeyPathElement {

    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final KeyframeAnimation<?, PointF> size;
    public final KeyframeAnimation<?, PointF> position;
    public final KeyframeAnimation<?, Float> cornerRadius;
    /**
     * Set by setContents from a preceding rounded-corners content; it is read only when the
     * shape's own radius is 0.
     */
    @Nullable
    public KeyframeAnimation<Float, Float> fallbackRadius = null;

    /**
     * Reused across rebuilds; pathValid says whether its contents match the current animation
     * values.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public boolean pathValid;

    /**
     * Collects the trim modifiers found in setContents and is given each rebuilt path.
     */
    public final PathCollector pathMerger = new PathCollector();

    public RoundedRectContent(
            LottieDrawable lottieDrawable, AnimationRegistry registry, RectangleShape shape) {
        this.name = shape.getName();
        this.hidden = shape.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.position = shape.getPosition().createAnimation();
        this.size = shape.getSize().createAnimation();
        this.cornerRadius = shape.getRoundness().createAnimation();

        // Registering the animations and listening to them makes every keyframe change call
        // onValueChanged.
        registry.addAnimation(this.position);
        registry.addAnimation(this.size);
        registry.addAnimation(this.cornerRadius);

        this.position.addUpdateListener(this);
        this.size.addUpdateListener(this);
        this.cornerRadius.addUpdateListener(this);
    }

    @Override
    public <T> void addValueCallback(
            T property, @Nullable AnimatedValue<T> callback) {
        // Properties are matched by identity against the shared constants; any other property is
        // ignored.
        if (property == ResourceConstants.RECTANGLE_SIZE) {
            size.setValueCallback((AnimatedValue<PointF>) callback);
        } else if (property == ResourceConstants.POSITION) {
            position.setValueCallback((AnimatedValue<PointF>) callback);
        } else  if (property == ResourceConstants.CORNER_RADIUS) {
            cornerRadius.setValueCallback((AnimatedValue<Float>) callback);
        }
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public Path getPath() {
        // The cached path is returned until invalidate clears the flag.
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path that is still marked valid and is not passed to
        // pathMerger.
        if (hidden) {
            pathValid = true;
            return path;
        }

        PointF size = this.size.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;

        float radius = cornerRadius == null ? 0f : ((FloatKeyframeInterpolator) cornerRadius).getCurrentValue();
        // Without an own roundness, fall back to a preceding rounded-corners modifier.
        if (radius == 0f && fallbackRadius != null) {
            // The modifier's radius is clamped to half the shorter side, the same limit applied
            // just below.
            radius = Math.min(fallbackRadius.getValue(), Math.min(halfWidth, halfHeight));
        }
        // Example: a 100 by 40 size gives halves of 50 and 20, so a radius of 30 becomes 20 and
        // each short side turns into a full half circle.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF position = this.position.getValue();
        // The outline starts on the right edge just below the top-right corner and runs down,
        // left, up and right, with y growing downward; at position (0,0), size 100 by 40 and
        // radius 10 it starts at (50,-10).
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(
                position.x + halfWidth,
                position.y + halfHeight - radius);
        // With a zero radius every arc is skipped and the straight lines meet at sharp corners.
        if (radius > 0) {
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            // Continuing the example, the bounds run from (30,0) to (50,20), and the sweep from 0
            // to 90 degrees goes from (50,10) to (40,20); with forceMoveTo false the arc stays
            // joined to the current point.
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(
                position.x - halfWidth + radius,
                position.y + halfHeight);
        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(
                position.x - halfWidth,
                position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(
                position.x + halfWidth - radius,
                position.y - halfHeight);
        if (radius > 0) {
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        // Closing adds the final segment back to the starting point on the right edge.
        path.close();

        pathMerger.addPath(path);
        pathValid = true;
        return path;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Clearing the flag before invalidateSelf makes the redraw rebuild the path from the current
     * animation values.
     */
    public final void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(
            ElementPath keyPath, int depth, List<ElementPath> accumulator,
            ElementPath currentPartialKeyPath) {
        MathHelper.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
        // Only earlier contents are searched; if there are several rounded-corners contents, the
        // last one sets the fallback radius.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentElement content = contentsBefore.get(i);
            if (content instanceof ShapeModifierContent) {
                ShapeModifierContent modifier = (ShapeModifierContent) content;
                // Only trim modifiers in the simultaneous mode are collected, and listening to
                // them invalidates this path when they change.
                if (modifier.getType() == TrimShapeModel.Mode.SIMULTANEOUSLY) {
                    pathMerger.addModifier(modifier);
                    modifier.addListener(this);
                }
            } else if (content instanceof RoundedCornersContent) {
                fallbackRadius = ((RoundedCornersContent) content).getRadius();
            }
        }
    }
}
