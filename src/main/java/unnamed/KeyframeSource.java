/*
 * Exposes a list of Lottie keyframes, whether the source holds any, and a keyframe animation over
 * key type K and animated type A.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface KeyframeSource<K, A> {

    List<Keyframe<K>> getKeyframes();

    boolean isEmpty();

    BaseKeyframeAnimation<K, A> getKeyframe();
}
