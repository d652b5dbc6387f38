/*
 * Forwards a value change to a RangeSlider listener, casting the untyped slider; any other object
 * throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderNotifier {

    public static void dispatchValueChange(RangeSlider.OnChangeListener listener, @NonNull Object slider, float value, boolean fromUser) {
        listener.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
