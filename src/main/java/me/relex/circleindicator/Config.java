package me.relex.circleindicator;

import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

/**
 * The configurations for {@link BaseCircleIndicator}.
 */
public class Config {
    /**
     * The width of indicator, or -1 for the default size of 5dp.
     */
    public int width = -1;

    /**
     * The height of indicator, or -1 for the default size of 5dp.
     */
    public int height = -1;

    /**
     * The margin of indicator along its orientation, or -1 for the default size of 5dp.
     */
    public int margin = -1;

    /**
     * The animator resource of selected indicator. Default is {@code R.animator.scale_with_alpha}.
     */
    @AnimatorRes
    public int animatorResId = R.animator.scale_with_alpha;

    /**
     * The animator resource of unselected indicator, or 0 to play the selected animator in reverse.
     */
    @AnimatorRes
    public int animatorReverseResId = 0;

    /**
     * The drawable resource of indicator. Default is {@code R.drawable.white_radius}.
     */
    @DrawableRes
    public int backgroundResId = R.drawable.white_radius;

    /**
     * The drawable resource of unselected indicator.
     */
    @DrawableRes
    public int unselectedBackgroundId;

    /**
     * The orientation of indicator: 1 is vertical, any other value horizontal. Default is horizontal.
     */
    public int orientation = 0;

    /**
     * The gravity of indicator. Default is {@link Gravity#CENTER}.
     */
    public int gravity = Gravity.CENTER;

    /**
     * Simple utils for building {@link Config}.
     */
    public static class Builder {
        /**
         * Every call to build returns this same instance, so setters called after it still change
         * the returned config.
         */
        public final Config mConfig = new Config();

        public Builder width(int width) {
            mConfig.width = width;
            return this;
        }

        public Builder height(int height) {
            mConfig.height = height;
            return this;
        }

        public Builder margin(int margin) {
            mConfig.margin = margin;
            return this;
        }

        public Builder animator(@AnimatorRes int animator) {
            mConfig.animatorResId = animator;
            return this;
        }

        /**
         * A value of 0 makes the selected animator play in reverse.
         */
        public Builder animatorReverse(@AnimatorRes int animatorReverse) {
            mConfig.animatorReverseResId = animatorReverse;
            return this;
        }

        public Builder drawable(@DrawableRes int drawable) {
            mConfig.backgroundResId = drawable;
            return this;
        }

        /**
         * If left at 0, the selected drawable is used for unselected indicators.
         */
        public Builder drawableUnselected(@DrawableRes int drawable) {
            mConfig.unselectedBackgroundId = drawable;
            return this;
        }

        /**
         * Only 1 gives vertical. Any other value is horizontal.
         */
        public Builder orientation(int orientation) {
            mConfig.orientation = orientation;
            return this;
        }

        public Builder gravity(int gravity) {
            mConfig.gravity = gravity;
            return this;
        }

        public Config build() {
            return mConfig;
        }
    }
}
