/*
 * setProgress drives the animation from outside by passing the same progress to both axis
 * animations. It stores their plain values in currentPoint and then notifies listeners. getValue
 * ignores keyframe arguments and fills resultPoint one axis at a time, falling back to
 * currentPoint where no callback value is available. The parent is given an empty keyframe list,
 * so all values come from the two axis animations.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * KeyframeAnimation that combines separate x and y float animations into a point.
 *
 * When callbacks are set with {@link #setXCallback(AnimatedValue)} and
 * {@link #setYCallback(AnimatedValue)}, they are asked for the value of their axis; otherwise
 * the value of the underlying float animation is used.
 */
public class SplitPositionAnimation extends KeyframeAnimation<PointF, PointF> {

  public final KeyframeAnimation<Float, Float> xKeyframeAnimation;
  public final KeyframeAnimation<Float, Float> yKeyframeAnimation;
  @Nullable public AnimatedValue<Float> xAnimation;
  @Nullable public AnimatedValue<Float> yAnimation;

  /**
   * currentPoint holds the last plain axis values from setProgress. resultPoint is the one
   * instance returned by getValue and is overwritten on every call, so callers must copy it to
   * keep a value.
   */
  public final PointF currentPoint = new PointF();
  public final PointF resultPoint = new PointF();

  public SplitPositionAnimation(KeyframeAnimation<Float,Float> xKeyframeAnimation,
                         KeyframeAnimation<Float,Float> yKeyframeAnimation) {
    super(Collections.<Keyframe<PointF>>emptyList());
    this.xKeyframeAnimation = xKeyframeAnimation;
    this.yKeyframeAnimation = yKeyframeAnimation;

    // Fills currentPoint from both axis animations at the parent's start value, so getValue has
    // axis values before any outside setProgress call.
    setProgress(getStartValue());
  }

  @Override
  public void setProgress(float progress) {
    xKeyframeAnimation.setProgress(progress);
    yKeyframeAnimation.setProgress(progress);
    currentPoint.set(xKeyframeAnimation.getValue(), yKeyframeAnimation.getValue());
    // Listeners are notified only after both axes are updated, so they read a consistent point.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  /**
   * The old callback is detached by clearing its animator before the new one is attached. Passing
   * null only removes the current callback.
   */
  public void setXCallback(@Nullable AnimatedValue<Float> animation) {
    if (xAnimation != null) {
      xAnimation.setAnimator(null);
    }
    xAnimation = animation;
    if (animation != null) {
      animation.setAnimator(this);
    }
  }

  public void setYCallback(@Nullable AnimatedValue<Float> animation) {
    if (yAnimation != null) {
      yAnimation.setAnimator(null);
    }
    yAnimation = animation;
    if (animation != null) {
      animation.setAnimator(this);
    }
  }

  @Override
  public PointF getValue() {
    // Passes a null keyframe and progress 0, so callbacks get 0 for both progress arguments and
    // only the axis's linear progress varies.
    return getValueInternal(null, 0);
  }

  @Override
  public PointF getValueInternal(Keyframe<PointF> keyframe, float keyframeProgress) {
    Float xValue = null;
    if (xAnimation != null) {
      Keyframe<Float> xKeyframe = xKeyframeAnimation.getCurrentKeyframe();
      if (xKeyframe != null) {
        float xProgress = xKeyframeAnimation.getLinearProgress();

        Float nullableEndFrame = xKeyframe.endFloatValue;
        // A keyframe without an end frame uses its start frame, which gives a span of zero length.
        float endFloatValue = nullableEndFrame == null ? xKeyframe.startFloatValue : nullableEndFrame;
        xValue = xAnimation.interpolate(
            xKeyframe.startFloatValue, endFloatValue,
            xKeyframe.startValue, xKeyframe.endValue, keyframeProgress, keyframeProgress, xProgress);
      }
    }

    Float yValue = null;
    if (yAnimation != null) {
      Keyframe<Float> yKeyframe = yKeyframeAnimation.getCurrentKeyframe();
      if (yKeyframe != null) {
        float yProgress = yKeyframeAnimation.getLinearProgress();

        Float nullableEndFrame = yKeyframe.endFloatValue;
        float endFloatValue = nullableEndFrame == null ? yKeyframe.startFloatValue : nullableEndFrame;

        yValue = yAnimation.interpolate(
            yKeyframe.startFloatValue, endFloatValue,
            yKeyframe.startValue, yKeyframe.endValue, keyframeProgress, keyframeProgress, yProgress);
      }
    }

    // Each axis falls back to currentPoint on its own. With only an x callback, the result is
    // (callback x, currentPoint.y).
    if (xValue == null) {
      resultPoint.set(currentPoint.x, 0);
    } else {
      resultPoint.set(xValue, 0);
    }

    if (yValue == null) {
      resultPoint.set(resultPoint.x, currentPoint.y);
    } else {
      resultPoint.set(resultPoint.x, yValue);
    }

    return resultPoint;
  }
}
