/*
 * Wraps a list of integer keyframes and creates its animation by passing the inherited keyframes
 * field to a new SimpleValueCallback.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Integer, Integer> createAnimation() {
        return new SimpleValueCallback(keyframes);
    }
}
