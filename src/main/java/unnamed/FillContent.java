/*
 * Fills the union of sibling path shapes with an animated color and opacity, plus an optional
 * color filter, blur mask and drop shadow. The constructor builds those animations from the fill
 * parameters and the layer, registers each with the layer and listens for its updates; invalidate
 * asks the owning LottieDrawable to redraw. setContents must run before drawRect or draw, since
 * both rebuild the path from the elements it collects. addValueCallback lets callers override a
 * property at runtime by swapping or creating the matching animation.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class  FillContent implements CanvasDrawable, BaseKeyframeAnimation.AnimationListener, Content {
  public final Path path = new Path();
  public final Paint paint = new AlphaCompatPaint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Registry that receives every animation created here, and supplies blur filters and drop-shadow
   * data.
   */
  public final AnimationRegistry layer;
  public final String name;
  public final boolean hidden;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  /**
   * Filled by setContents and read on every bounds and draw call to rebuild the path.
   */
  public final List<KeyPathElement> pathContents = new ArrayList<>();

  @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public final LottieDrawable lottieDrawable;
  @Nullable public BaseKeyframeAnimation<Float, Float> blurAnimation;
  @Nullable public DropShadowHelper dropShadow;
  /**
   * Radius last applied to the paint, so a new mask filter is fetched only when the radius
   * changes.
   */
  public float lastBlurRadius;

  public FillContent(LottieDrawable lottieDrawable, AnimationRegistry layer, FillParams fillParams) {
    this.layer = layer;
    name = fillParams.getName();
    hidden = fillParams.isHidden();
    this.lottieDrawable = lottieDrawable;

    // Blur and drop shadow are set up before the early return below, so they exist even when color
    // or opacity is absent.
    if (layer.getBlurAnimation() != null) {
      blurAnimation = layer.getBlurAnimation().getBlurRadius().createAnimation();
      blurAnimation.addUpdateListener(this);
      layer.addAnimation(blurAnimation);
    }
    if (layer.getDropShadow() != null) {
      dropShadow = new DropShadowHelper(this, layer, layer.getDropShadow());
    }

    // Without both a color and an opacity, both animation fields stay null and the path keeps its
    // default fill type.
    if (fillParams.getColor() == null || fillParams.getOpacity() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fillParams.getFillType());

    colorAnimation = fillParams.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fillParams.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Properties are matched by identity against the LottieProperty constants; an unmatched
    // property is ignored.
    if (property == LottieProperty.NUMBER_ONE) {
      //noinspection unchecked
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.NUMBER_FOUR) {
      //noinspection unchecked
      opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The previous filter animation is removed from the layer first, so the layer stops driving
      // a replaced animation.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new SimpleValueAnimation<>((LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }else if (property == LottieProperty.FLOAT_SEVENTEEN) {
      // An existing blur animation just takes the new callback; otherwise one is created from the
      // callback and registered like the constructor does.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((LottieValueCallback<Float>) callback);
      } else {
        blurAnimation =  new SimpleValueAnimation<>((LottieValueCallback<Float>) callback);
        blurAnimation.addUpdateListener(this);
        layer.addAnimation(blurAnimation);
      }
    } else if (property == LottieProperty.NUMBER_FIVE) {
      // Drop-shadow callbacks are dropped when the layer had no drop shadow at construction time.
      if (dropShadow != null) {
        dropShadow.setColorCallback((LottieValueCallback<Integer>) callback);
      }
    }else if (property == LottieProperty.FLOAT_FIFTEEN_ALIAS) {
      if (dropShadow != null) {
        dropShadow.setDistanceCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.FLOAT_SIXTEEN_ALIAS) {
      if (dropShadow != null) {
        dropShadow.setDirectionCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.FLOAT_SEVENTEEN_ALIAS) {
      if (dropShadow != null) {
        dropShadow.setOpacityCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.FLOAT_EIGHTEEN) {
      if (dropShadow != null) {
        dropShadow.setRadiusCallback((LottieValueCallback<Float>) callback);
      }
    }
  }

  @Override
  public void invalidate() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
    // Only contentsAfter is scanned, and only KeyPathElement entries are kept; each call appends
    // without clearing the list.
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content2 content = contentsAfter.get(i);
      if (content instanceof KeyPathElement) {
        pathContents.add((KeyPathElement) content);
      }
    }
  }

  @Override
  public void drawRect(RectF rect, Matrix mm, boolean z) {
    // Reset so geometry from an earlier call does not remain in the shared path.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), mm);
    }
    // Fast, non-exact bounds; for example bounds of (10,10)-(20,20) end up as (9,9)-(21,21) after
    // the step below.
    path.computeBounds(rect, false);
    // Grow the bounds by one pixel on every side.
    rect.set(
        rect.left-1,
        rect.top-1,
        rect.right+1,
        rect.bottom+1
    );
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    Tracer.beginSection("FillContent#draw");
    // Requires the color animation to be an IntegerKeyframeAnimation; the raw current value is
    // used.
    int color = ((IntegerKeyframeAnimation) colorAnimation).getCurrentValue();
    // Opacity is a 0 to 100 percentage scaled by the parent alpha; for example parentAlpha 255 and
    // opacity 50 give 127.5, truncated to 127.
    int alpha =
        (int) (parentAlpha
            / 255f
            * opacityAnimation.getValue()
            / 100f
            * 255f);
    // The clamped alpha replaces the color's own alpha byte; alpha 127 (0x7F) with color
    // 0xFFFF0000 gives 0x7FFF0000.
    paint.setColor(KeyPathUtils.clamp(alpha, 0, 255) << 24 | (color & 0xFFFFFF));

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    // A zero radius clears the mask, a changed nonzero radius fetches a filter from the layer, and
    // an unchanged radius keeps the current mask.
    if (blurAnimation != null) {
      float blurRadius = blurAnimation.getValue();
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != lastBlurRadius) {
        BlurMaskFilter blur = layer.getBlurMaskFilter(blurRadius);
        paint.setMaskFilter(blur);
      }
      lastBlurRadius = blurRadius;
    }
    if (dropShadow != null) {
      dropShadow.applyTo(paint);
    }

    // The path is rebuilt every frame with the parent matrix, so transforms applied in drawRect do
    // not carry over.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }

    canvas.drawPath(path, paint);
    Tracer.endSection("FillContent#draw");
  }
}
