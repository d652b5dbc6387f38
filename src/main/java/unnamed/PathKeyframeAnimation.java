/*
 * Turns each keyframe's pair of shapes into an Android Path. It blends the start and end shapes at
 * the given progress into a reused buffer, passes the result through any modifiers, then writes
 * the final shape into a reused path object that is returned.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
  /**
   * Scratch shape that every getValue call overwrites, so the blended shape is only valid until
   * the next call.
   */
  public final ShapeData tempPoint = new ShapeData();
  public final Path path = new Path();
  @Nullable public List<ShapeModifier> modifiers;

  public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

    public void setModifiers(@Nullable List<ShapeModifier> modifiers) {
        this.modifiers = modifiers;
    }

  @Override public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    ShapeData startShapeData = keyframe.startValue;
    ShapeData endShapeData = keyframe.endValue;
    tempPoint.interpolateBetween(startShapeData, endShapeData, keyframeProgress);
    ShapeData newShapeData = tempPoint;
    // Modifiers are only applied when a list was set through setModifiers; the same Path instance
    // is returned on every call and is overwritten by the next one.
    if (modifiers != null) {
      // modifiers are applied last to first
      for (int i = modifiers.size() - 1; i >= 0; i--) {
          newShapeData = modifiers.get(i).modifyShape(newShapeData);
      }
    }
    KeyPathUtils.applyShapeToPath(newShapeData, path);
    return path;
  }
}
