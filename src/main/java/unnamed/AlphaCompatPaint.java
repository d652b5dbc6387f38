/*
 * Paint subclass that clamps alpha to 0–255 before applying it. Below Android R it writes the
 * alpha into the color's top byte. It also discards any locale list passed to setTextLocales, and
 * its constructors can set flags, a PorterDuff transfer mode, or both.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Paint whose setAlpha() clamps the value and, below Android R, applies it through setColor().
 */
public class AlphaCompatPaint extends Paint {
    /**
     * The body is empty, so calls leave the paint's current text locales unchanged.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            // The clamped alpha replaces bits 24–31 and the RGB bits are kept; for example, alpha
            // 300 clamps to 255 and gives 0xFF000000 | (color & 0xFFFFFF).
            setColor((MiscUtils.clamp(alpha, 0, 255) << 24) | (color & 0xFFFFFF));
        } else {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        }
    }

    public AlphaCompatPaint() {
    }

    public AlphaCompatPaint(int flags) {
        super(flags);
    }

    public AlphaCompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaCompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
