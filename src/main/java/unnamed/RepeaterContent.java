/*
 * Draws the contents that precede it in the list several times. Each copy is placed by the
 * repeater transform at its index plus the offset, and is faded between a start and an end
 * opacity. setupContents must run before anything else: it moves the earlier contents out of the
 * iterator into its own ContentGroup, which getPath, draw, getBounds and setContents then delegate
 * to. The copies, offset and transform animations are registered on the layer with this object as
 * listener, so any change to their values invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, GreedyContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  public final LottieDrawable drawable;
  public final AnimationRegistry layer;
  public final String name;
  public final boolean hidden;

  public final BaseKeyframeAnimation<Float, Float> copies;
  public final BaseKeyframeAnimation<Float, Float> offset;
  public final AnimatableTransform transform;
  public ContentGroup contents;

  public RepeaterContent(LottieDrawable drawable, AnimationRegistry layer, RepeaterModel repeater) {
    this.drawable = drawable;
    this.layer = layer;
    name = repeater.getName();
    hidden = repeater.isHidden();

    copies = repeater.getCopies().createAnimation();
    layer.addAnimation(copies);
    copies.addUpdateListener(this);

    offset = repeater.getOffset().createAnimation();
    layer.addAnimation(offset);
    offset.addUpdateListener(this);

    transform = repeater.getTransform().createTransform();
    transform.addAnimationsToLayer(layer);
    transform.addListener(this);
  }

  @Override public <T> void addValueCallback(
      T property, @Nullable ValueCallback<T> callback) {
    // The transform claims its own properties first; otherwise only the copies and offset
    // properties accept a callback, and any other property is ignored.
    if (transform.applyValueCallback(property, callback)) {
      return;
    }

    if (property == AnimationProperty.REPEATER_COPIES) {
      copies.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == AnimationProperty.REPEATER_OFFSET) {
      offset.setValueCallback((ValueCallback<Float>) callback);
    }
  }

  @Override public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    contents.setContents(contentsBefore, contentsAfter);
  }

  @Override public String getName() {
    return name;
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MathHelperKJ.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    // Also resolve the key path against the absorbed contents.
    for (int i = 0; i < contents.getContents().size(); i++) {
      Content content = (Content) contents.getContents().get(i);
      if (content instanceof KeyPathElementContent) {
        MathHelperKJ.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, (KeyPathElementContent) content);
      }
    }
  }

  @Override public Path getPath() {
    Path path = contents.getPath();
    this.path.reset();

    float copies = this.copies.getValue();
    float offset = this.offset.getValue();

    // The copy count is truncated and copies are added from the last index down to 0. With copies
    // 3.7 and offset 0.5, i runs 2, 1, 0 and uses positions 2.5, 1.5 and 0.5.
    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(transform.getMatrixForRepeater(i + offset));
      this.path.addPath(path, matrix);
    }

    return this.path;
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    float startOpacity = transform.getStartOpacity().getValue() / 100f;
    float endOpacity = transform.getEndOpacity().getValue() / 100f;

    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(parentMatrix);
      matrix.preConcat(transform.getMatrixForRepeater(i + offset));
      // Apply the opacity after the offset.
      float progress = i / copies;
      int newAlpha = (int) (parentAlpha * MathHelperKJ.lerp(startOpacity, endOpacity, progress));

      contents.draw(canvas, matrix, newAlpha);
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    contents.getBounds(outBounds, parentMatrix, applyParents);
  }

  @Override public void setupContents(ListIterator<Content> contentsIterator) {
    // Do not make changes outside of the iterator.
    if (contents != null) {
      return;
    }
    // Move up the to the Repeater.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
    }
    List<Content> contentsBefore = new ArrayList<>();
    while (contentsIterator.hasPrevious()) {
      contentsBefore.add(contentsIterator.previous());
      // Remove the content before to prevent it from re-adding itself.
      contentsIterator.remove();
    }
    // This contentsBefore is from bottom to top but the contents of contentsGroup assumes content
    // order
    // is top to bottom.
    Collections.reverse(contentsBefore);
    contents = new ContentGroup(drawable, layer, "Repeater", hidden, contentsBefore, null);
  }
}
