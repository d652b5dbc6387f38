/*
 * Interpolates shape keyframes into a single reused ShapeData whose size comes from the vertex
 * count of the first keyframe's start shape, so the keyframe list must not be empty. getValue
 * overwrites and returns the same instance on each call.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation2<ShapeData> {
  public final ShapeData cachedShape;

  public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);

    int shapeSize = 0;
    ShapeData initialShape = keyframes.get(0).startValue;
    if (initialShape != null) {
      shapeSize = initialShape.getVertexCount();
    }
    cachedShape = new ShapeData(new float[shapeSize], new int[shapeSize]);
  }

  @Override public ShapeData getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    cachedShape.interpolateBetween(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return cachedShape;
  }
}
