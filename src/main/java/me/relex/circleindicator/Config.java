package me.relex.circleindicator;

import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

/**
 * The configurations for {@link BaseCircleIndicator}.
 */
public class if_ {
    /**
     * The width of indicator, or -1 for the default size of 5dp.
     */
    public int do__5 = -1;

    /**
     * The height of indicator, or -1 for the default size of 5dp.
     */
    public int if__4 = -1;

    /**
     * The margin of indicator along its orientation, or -1 for the default size of 5dp.
     */
    public int for__3 = -1;

    /**
     * The animator resource of selected indicator. Default is {@code R.animator.scale_with_alpha}.
     */
    @AnimatorRes
    public int new__2 = R.animator.scale_with_alpha;

    /**
     * The animator resource of unselected indicator, or 0 to play the selected animator in reverse.
     */
    @AnimatorRes
    public int try__2 = 0;

    /**
     * The drawable resource of indicator. Default is {@code R.drawable.white_radius}.
     */
    @DrawableRes
    public int case__3 = R.drawable.white_radius;

    /**
     * The drawable resource of unselected indicator.
     */
    @DrawableRes
    public int else__3;

    /**
     * The orientation of indicator: 1 is vertical, any other value horizontal. Default is horizontal.
     */
    public int goto__2 = 0;

    /**
     * The gravity of indicator. Default is {@link Gravity#CENTER}.
     */
    public int this__3 = Gravity.CENTER;

    /**
     * Simple utils for building {@link if_}.
     */
    public static class do_ {
        /**
         * Every call to for__3 returns this same instance, so setters called after it still change
         * the returned config.
         */
        public final if_ do__5 = new if_();

        public do_ break__2(int width) {
            do__5.do__5 = width;
            return this;
        }

        public do_ else__3(int height) {
            do__5.if__4 = height;
            return this;
        }

        public do_ goto__2(int margin) {
            do__5.for__3 = margin;
            return this;
        }

        public do_ do__5(@AnimatorRes int animator) {
            do__5.new__2 = animator;
            return this;
        }

        /**
         * A value of 0 makes the selected animator play in reverse.
         */
        public do_ if__4(@AnimatorRes int animatorReverse) {
            do__5.try__2 = animatorReverse;
            return this;
        }

        public do_ new__2(@DrawableRes int drawable) {
            do__5.case__3 = drawable;
            return this;
        }

        /**
         * If left at 0, the selected drawable is used for unselected indicators.
         */
        public do_ try__2(@DrawableRes int drawable) {
            do__5.else__3 = drawable;
            return this;
        }

        /**
         * Only 1 gives vertical. Any other value is horizontal.
         */
        public do_ this__3(int orientation) {
            do__5.goto__2 = orientation;
            return this;
        }

        public do_ case__3(int gravity) {
            do__5.this__3 = gravity;
            return this;
        }

        public if_ for__3() {
            return do__5;
        }
    }
}
