/*
 * Holds display settings for a drawable icon: its resource, tint, enabled state, layout parameters
 * and a MediaType2 mode. Each setter returns this, so calls can be chained, and each getter
 * returns whatever was last set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.flyjingfish.openimagelib.R;

public class DownloadOptions {
    @DrawableRes
    public int downloadIconRes = R.drawable.ic_open_image_download;
    /**
     * The tint and layout parameters stay null until set, so their getters can return null.
     */
    public ColorStateList tintList;
    public boolean enabled = true;
    public FrameLayout.LayoutParams layoutParams;
    public MediaType2 mode = MediaType2.BOTH;

    public DownloadOptions setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        return this;
    }

    public DownloadOptions setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    public DownloadOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public FrameLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }


    public DownloadOptions setDownloadIconRes(@DrawableRes int downloadIconRes) {
        this.downloadIconRes = downloadIconRes;
        return this;
    }

    public MediaType2 getMode() {
        return mode;
    }

    public DownloadOptions setMode(MediaType2 mode) {
        this.mode = mode;
        return this;
    }

    public int getDownloadIconRes() {
        return downloadIconRes;
    }

    public ColorStateList getTintList() {
        return tintList;
    }

    public DownloadOptions setTintColor(@ColorInt int color) {
        // Wraps one color in a list that uses it for every state. This replaces any list from
        // setTintList, so whichever of the two setters runs last wins.
        this.tintList = ColorStateList.valueOf(color);
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
