/*
 * Library-internal contract: publish passes a value with a nullable AnimatedValue, and dispatch
 * takes two KeyPaths, an int limit and an accumulator list.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface Publisher {
    <T> void publish(T value, @Nullable AnimatedValue<T> animator);
    void dispatch(KeyPath keyPath, int limit, List<KeyPath> accumulator, KeyPath keyPath2);
}
