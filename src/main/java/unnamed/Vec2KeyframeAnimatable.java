/*
 * An animatable ScaleValue built from keyframes or from one static value. On request it creates a
 * ScaleKeyframeAnimation over the inherited keyframes.
 */
package unnamed;

import java.util.List;

public class Vec2KeyframeAnimatable extends BaseKeyframeAnimation<ScaleValue, ScaleValue> {

  public Vec2KeyframeAnimatable(List<Keyframe<ScaleValue>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<ScaleValue, ScaleValue> createAnimation() {
    return new ScaleKeyframeAnimation(keyframes);
  }


    public Vec2KeyframeAnimatable(ScaleValue scale) {
        super(scale);
    }
}
