package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

/**
 * One plain child View per indicator. The selected index is kept in instanceof__2, which stays -1
 * until a selection is first made.
 */
public class BaseCircleIndicator extends LinearLayout {
    /**
     * Default width, height and margin in dp, used whenever a size is not given or is negative.
     */
    public static final int a = 5;                                 // DP

    public int package__2 = -1;                 // indicator width
    public int private__2 = -1;                 // indicator height
    public int final__2 = -1;                   // indicator margin
    public int instanceof__2 = -1;              // current position
    public int abstract__2;                     // selected drawable
    public int continue__2;                     // unselected drawable
    public ColorStateList strictfp__2;          // selected tint
    public ColorStateList volatile__2;          // unselected tint
    public Animator interface__2;               // selected animator
    public Animator protected__2;               // unselected animator
    public Animator transient__2;               // selected animator without duration
    public Animator implements__2;              // unselected animator without duration

    @Nullable
    public IndicatorCreatedListener synchronized__2;

    public BaseCircleIndicator(Context context) {
        super(context);
        catch__2(context, null);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        catch__2(context, attrs);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        catch__2(context, attrs);
    }

    @TargetApi(21)
    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        catch__2(context, attrs);
    }

    /**
     * A null attrs returns the config defaults untouched. Absent sizes read as -1, and absent
     * gravity and orientation as -1, so that class__2 later picks its defaults. The unselected
     * drawable falls back to the selected one.
     */
    public final me.relex.circleindicator.if_ break__2(Context context, @Nullable AttributeSet attrs) {
        me.relex.circleindicator.if_ config = new me.relex.circleindicator.if_();
        if (attrs == null) {
            return config;
        }

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);

        config.do__5 = typedArray.getDimensionPixelSize(
                R.styleable.BaseCircleIndicator_ci_width, -1);
        config.if__4 = typedArray.getDimensionPixelSize(
                R.styleable.BaseCircleIndicator_ci_height, -1);
        config.for__3 = typedArray.getDimensionPixelSize(
                R.styleable.BaseCircleIndicator_ci_margin, -1);

        config.new__2 = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator,
                R.animator.scale_with_alpha);
        config.try__2 =
                typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
        config.case__3 = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable,
                R.drawable.white_radius);
        config.else__3 =
                typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected,
                        config.case__3);
        config.goto__2 = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
        config.this__3 = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);

        // All values are copied into config before the array is recycled, so none are read from it
        // afterwards.
        typedArray.recycle();
        return config;
    }

    public final void catch__2(Context context, @Nullable AttributeSet attrs) {
        me.relex.circleindicator.if_ config = break__2(context, attrs);
        class__2(config);

        // Support editing mode in Android Studio.
        if (isInEditMode()) {
            // Layout preview shows three indicators with the second one selected.
            this__3(3, 1);
        }
    }

    public void class__2(me.relex.circleindicator.if_ config) {
        // The +0.5f rounds to the nearest pixel. For example, 5dp at density 2.625 is 13.125,
        // which becomes 13px.
        int defaultIndicatorWidth =
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a,
                        getResources().getDisplayMetrics()) + 0.5f);

        package__2 = config.do__5 < 0 ? defaultIndicatorWidth : config.do__5;
        private__2 = config.if__4 < 0 ? defaultIndicatorWidth : config.if__4;
        final__2 = config.for__3 < 0 ? defaultIndicatorWidth : config.for__3;

        // Each animator is loaded twice. The zero-duration copies snap an indicator to its end
        // state when rebuilding, and the timed ones animate selection changes. Each copy keeps its
        // own target.
        interface__2 = goto__2(config);
        transient__2 = goto__2(config);
        transient__2.setDuration(0);
        protected__2 = else__3(config);
        implements__2 = else__3(config);
        implements__2.setDuration(0);

        // A resource id of 0 is never used: selected falls back to the default drawable, and
        // unselected falls back to selected.
        abstract__2 = config.case__3 == 0 ? R.drawable.white_radius : config.case__3;
        continue__2 =
                config.else__3 == 0 ? config.case__3 : config.else__3;

        // Orientation 1 is vertical, any other value horizontal.
        setOrientation(config.goto__2 == 1 ?
                VERTICAL : HORIZONTAL);
        // A negative gravity, as from an absent attribute, means centered.
        setGravity(config.this__3 < 0 ? Gravity.CENTER : config.this__3);
    }

    public void setIndicatorCreatedListener(
            @Nullable IndicatorCreatedListener indicatorCreatedListener) {
        this.synchronized__2 = indicatorCreatedListener;
    }

    /**
     * Set same color for all indicators.
     */
    public void const__2(@ColorInt int color) {
        final__2(color, color);
    }

    /**
     * Set selected and unselected tints of all indicators.
     */
    public void final__2(@ColorInt int selectedTint, @ColorInt int unselectedTint) {
        // Tints stay null until set here, and for__3 then skips tinting.
        this.strictfp__2 = ColorStateList.valueOf(selectedTint);
        this.volatile__2 = ColorStateList.valueOf(unselectedTint);

        new__2();
    }

    /**
     * Set same drawable for all indicators.
     */
    public void try__2(@DrawableRes int drawable) {
        case__3(drawable, drawable);
    }

    /**
     * Set selected and unselected drawable resources of all indicators.
     */
    public void case__3(@DrawableRes int selectedDrawable,
                                         @DrawableRes int unselectedDrawable) {
        this.abstract__2 = selectedDrawable;
        this.continue__2 = unselectedDrawable;

        new__2();
    }

    /**
     * Keeps existing children, trims extras from the end or appends new ones, then sets each child
     * to its final state without visible animation. A selectedPosition outside 0..count-1 leaves
     * every indicator unselected but is still stored.
     */
    public void this__3(int count, int selectedPosition) {
        // Indicator is animating.
        if (transient__2.isRunning()) {
            transient__2.end();
            transient__2.cancel();
        }
        if (implements__2.isRunning()) {
            implements__2.end();
            implements__2.cancel();
        }

        // New children take their margins from the orientation at creation time. Existing children
        // keep theirs.
        int currentIndicatorCount = getChildCount();
        if (count < currentIndicatorCount) {
            removeViews(count, currentIndicatorCount - count);
        } else if (count > currentIndicatorCount) {
            int diffCount = count - currentIndicatorCount;
            int orientation = getOrientation();
            for (int i = 0; i < diffCount; i++) {
                do__5(orientation);
            }
        }

        for (int i = 0; i < count; i++) {
            View indicator = getChildAt(i);
            if (selectedPosition == i) {
                for__3(indicator, abstract__2, strictfp__2);
                transient__2.setTarget(indicator);
                // Calling start() and then end() at once applies the end values synchronously.
                transient__2.start();
                transient__2.end();
            } else {
                for__3(indicator, continue__2, volatile__2);
                implements__2.setTarget(indicator);
                implements__2.start();
                implements__2.end();
            }

            // The listener is called for every indicator, reused or new, not only for new ones.
            if (synchronized__2 != null) {
                synchronized__2.do__5(indicator, i);
            }
        }

        instanceof__2 = selectedPosition;
    }

    /**
     * Reapplies drawables and tints after they change, without animating. It does nothing when
     * there are no children.
     */
    public void new__2() {
        int indicatorCount = getChildCount();
        if (indicatorCount <= 0) {
            return;
        }

        for (int i = 0; i < indicatorCount; i++) {
            View currentIndicator = getChildAt(i);
            if (i == instanceof__2) {
                for__3(currentIndicator, abstract__2, strictfp__2);
            } else {
                for__3(currentIndicator, continue__2, volatile__2);
            }
        }
    }

    /**
     * Animates from the old selection to the new one. The same position returns at once.
     * getChildAt returns null out of range, so a missing view is skipped but its position is still
     * recorded.
     */
    public void if__4(int position) {
        if (this.instanceof__2 == position) {
            return;
        }

        // Indicator is animating.
        if (protected__2.isRunning()) {
            protected__2.end();
            protected__2.cancel();
        }
        if (interface__2.isRunning()) {
            interface__2.end();
            interface__2.cancel();
        }

        // A value of -1 means nothing was selected before.
        if (instanceof__2 >= 0) {
            View currentIndicator = getChildAt(instanceof__2);
            if (currentIndicator != null) {
                for__3(currentIndicator, continue__2, volatile__2);
                protected__2.setTarget(currentIndicator);
                protected__2.start();
            }
        }

        View selectedIndicator = getChildAt(position);
        if (selectedIndicator != null) {
            for__3(selectedIndicator, abstract__2, strictfp__2);
            interface__2.setTarget(selectedIndicator);
            interface__2.start();
        }

        instanceof__2 = position;
    }

    /**
     * With a tint, the drawable is mutated before tinting so the tint does not reach other users
     * of the same resource. Without a tint, the plain resource is set.
     */
    @SuppressWarnings("deprecation")
    public final void for__3(View view, @DrawableRes int drawable,
                                 @Nullable ColorStateList tint) {
        if (tint != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(
                    ContextCompat.getDrawable(getContext(), drawable)
                    .mutate());
            DrawableCompat.setTintList(wrapDrawable, tint);
            ViewCompat.setBackground(view, wrapDrawable);
        } else {
            view.setBackgroundResource(drawable);
        }
    }

    /**
     * The margin goes on both sides along the orientation. With the 5dp default, adjacent
     * indicators sit 10dp apart.
     */
    public void do__5(int orientation) {
        View indicator = new View(getContext());
        LayoutParams params = generateDefaultLayoutParams();
        params.width = package__2;
        params.height = private__2;

        if (orientation == HORIZONTAL) {
            params.leftMargin = final__2;
            params.rightMargin = final__2;
        } else {
            params.topMargin = final__2;
            params.bottomMargin = final__2;
        }

        addView(indicator, params);
    }

    public Animator goto__2(me.relex.circleindicator.if_ config) {
        return AnimatorInflater.loadAnimator(getContext(), config.new__2);
    }

    /**
     * A resource id of 0 means no reverse animator. A fresh copy of the selected animator is then
     * played backwards through if_.
     */
    public Animator else__3(me.relex.circleindicator.if_ config) {
        if (config.try__2 == 0) {
            // No reverse animator given: play the selected animator backwards.
            Animator animator = AnimatorInflater.loadAnimator(getContext(), config.new__2);
            animator.setInterpolator(new if_());
            return animator;
        } else {
            return AnimatorInflater.loadAnimator(getContext(), config.try__2);
        }
    }

    /**
     * Maps t to 1 - t, so the animation runs from its end to its start: 0 gives 1, 0.25 gives
     * 0.75, and 1 gives 0.
     */
    public static class if_ implements Interpolator {

        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }

    public interface IndicatorCreatedListener {
        /**
         * Called when an indicator was created or updated.
         *
         * @param indicator The created or updated indicator.
         * @param position  The position of the indicator.
         */
        void do__5(View indicator, int position);
    }
}
