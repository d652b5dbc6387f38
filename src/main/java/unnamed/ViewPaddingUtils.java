/*
 * Resolves a view's start or end padding using the layout direction of the default locale rather
 * than the view's own, falling back to the raw left or right padding when the chosen value is 0.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

/**
 * The type View padding utils.
 */
public class ViewPaddingUtils {

    /**
     * Gets padding end compat.
     *
     * @param view the view
     * @return the padding end compat
     */
    public static int getPaddingEndCompat(View view) {
        // Below KITKAT isRtl is always false, so only the left-to-right branch applies.
        boolean isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int paddingStart = view.getPaddingStart();
        int paddingEnd = view.getPaddingEnd();
        int paddingRight = view.getPaddingRight();
        // Under right-to-left the start padding is returned as the end; for example, paddingStart
        // 8 gives 8. In left-to-right with paddingEnd 0 and paddingRight 12, the result is 12.
        if (isRtl) {
            if (paddingStart != 0) {
                return paddingStart;
            }
        } else {
            if (paddingEnd != 0) {
                return paddingEnd;
            }
        }
        return paddingRight;
    }

    /**
     * Gets padding start compat.
     *
     * @param view the view
     * @return the padding start compat
     */
    public static int getPaddingStartCompat(View view) {
        boolean isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int paddingStart = view.getPaddingStart();
        int paddingEnd = view.getPaddingEnd();
        int paddingLeft = view.getPaddingLeft();
        // Mirrors getPaddingEndCompat: right-to-left returns paddingEnd when it is non-zero,
        // left-to-right returns paddingStart, and otherwise paddingLeft is returned.
        if (isRtl) {
            if (paddingEnd != 0) {
                return paddingEnd;
            }
        } else {
            if (paddingStart != 0) {
                return paddingStart;
            }
        }
        return paddingLeft;
    }

    /**
     * Returns defaultValue for 0, and for -0.0f as well, since that also compares equal to 0; for
     * example, defaultIfZero(0f, 1f) gives 1.0 and defaultIfZero(2f, 1f) gives 2.0.
     */
    public static float defaultIfZero(float value, float defaultValue) {
        return value == 0 ? defaultValue : value;
    }
}
