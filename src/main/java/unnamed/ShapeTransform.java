/*
 * Holds the optional animatable parts of a shape transform: anchor, position, scale, rotation,
 * skew, opacity and start and end opacity. It produces no drawable content of its own;
 * createAnimatable wraps it in a TransformKeyframeAnimation that reads these values.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Transform properties of a shape.
 */
public class ShapeTransform implements AnimatableTransform, Shape {
  @Nullable public final PositionAnimatable anchor;
  @Nullable public final SplitPositionAnimatable<PointF, PointF> position;
  @Nullable public final ScaleAnimatable scale;
  @Nullable public final AnimatableFloatValue rotation;
  @Nullable public final AnimatableFloatValue opacity;
  @Nullable public final RotationAnimatable skew;
  @Nullable public final AnimatableFloatValue skewAngle;

  @Nullable public final AnimatableFloatValue startOpacity;
  @Nullable public final AnimatableFloatValue endOpacity;

  public ShapeTransform() {
    // Every part is null, so code reading this transform must handle each part being absent.
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * Argument order differs from field order: skew comes before opacity, and skewAngle is last
   * after the start and end opacities, so positional calls must follow this signature.
   */
  public ShapeTransform(@Nullable PositionAnimatable anchor, @Nullable SplitPositionAnimatable<PointF, PointF> position,
		  @Nullable ScaleAnimatable scale, @Nullable AnimatableFloatValue rotation,
		  @Nullable RotationAnimatable skew, @Nullable AnimatableFloatValue opacity, @Nullable AnimatableFloatValue startOpacity,
		  @Nullable AnimatableFloatValue endOpacity, @Nullable AnimatableFloatValue skewAngle) {
    this.anchor = anchor;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.skew = skew;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
    this.skewAngle = skewAngle;
  }

  /**
   * Returns null, so callers converting shapes to content must skip null results instead of adding
   * them.
   */
  @Nullable @Override public Content2 toContent(
      LottieDrawable drawable, Composition layer, AnimationRegistry animationRegistry) {
    // Nothing to draw.
    return null;
  }

  @Nullable
  public PositionAnimatable getAnchor() {
    return anchor;
  }

  @Nullable public SplitPositionAnimatable<PointF, PointF> getPosition() {
    return position;
  }

  @Nullable public ScaleAnimatable getScale() {
    return scale;
  }

  @Nullable public AnimatableFloatValue getRotation() {
    return rotation;
  }

  @Nullable
  public RotationAnimatable getSkew() {
    return skew;
  }

  @Nullable
  public AnimatableFloatValue getOpacity() {
    return opacity;
  }

  @Nullable
  public AnimatableFloatValue getStartOpacity() {
    return startOpacity;
  }

  @Nullable
  public AnimatableFloatValue getEndOpacity() {
    return endOpacity;
  }

  @Nullable
  public AnimatableFloatValue getSkewAngle() {
    return skewAngle;
  }

  /**
   * Each call returns a new animation built on this transform, so separate callers do not share
   * animation state.
   */
  public TransformKeyframeAnimation createAnimatable() {
    return new TransformKeyframeAnimation(this);
  }

}
