/*
 * Default methods read typed values out of whatever Bundle the implementer returns from getBundle,
 * so a screen only has to supply that one method. Each getter calls getBundle again and falls back
 * when it is null. The int and boolean forms then give the passed default, which is 0 or false for
 * the one-argument forms. The object forms give null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reads the extras / arguments a screen was started with.
 */
public interface BundleAction {

    /**
     * May return null; every default getter checks for that before reading a key.
     */
    Bundle getBundle();

    default int getInt(String name) {
        return getInt(name, 0);
    }

    default int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    default boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    default boolean getBoolean(String name, boolean defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(name, defaultValue);
    }

    default String getString(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    /**
     * P is inferred from the caller's target type, so a value of another Parcelable class only
     * fails where the caller assigns it.
     */
    default <P extends Parcelable> P getParcelable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getParcelable(name);
    }

    default Serializable getSerializable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getSerializable(name);
    }

    default ArrayList<Integer> integerArrayList(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getIntegerArrayList(name);
    }

    default ArrayList<String> stringArrayList(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getStringArrayList(name);
    }
}
