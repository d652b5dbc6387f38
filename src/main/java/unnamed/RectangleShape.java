/*
 * Immutable description of an animated rectangle for a Lottie drawing, holding a name, position
 * and size animatables, a roundness value and a hidden flag. createContent turns it into a
 * RoundedRectContent and passes this shape along, so the content reads these fields.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements Shape {

    public final String name;
    public final SplitPositionAnimatable<PointF, PointF> position;
    public final SplitPositionAnimatable<PointF, PointF> size;
    public final Effect roundness;
    public final boolean hidden;

    public RectangleShape(String name, SplitPositionAnimatable<PointF, PointF> position,
                          SplitPositionAnimatable<PointF, PointF> size, Effect roundness, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.roundness = roundness;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * The composition argument is ignored; only the drawable and the animation registry go into
     * the new content.
     */
    @Override
    public Content2 createContent(
        LottieDrawable lottieDrawable,
        Composition composition,
        AnimationRegistry animationRegistry
    ) {
        return new RoundedRectContent(lottieDrawable, animationRegistry, this);
    }

    public String getName() {
        return name;
    }

    public Effect getRoundness() {
        return roundness;
    }

    public SplitPositionAnimatable<PointF, PointF> getPosition() {
        return position;
    }

    public SplitPositionAnimatable<PointF, PointF> getSize() {
        return size;
    }

    /**
     * Only position and size appear in the text; name, roundness and hidden are left out.
     */
    @Override public String toString() {
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }

}
