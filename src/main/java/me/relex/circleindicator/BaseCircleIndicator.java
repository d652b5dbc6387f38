/*
 * Row or column of plain views used as page indicators, one shown as selected. Construction reads
 * XML attributes into a Config, and initialize turns it into pixel sizes, two pairs of animators,
 * drawables, orientation and gravity. createIndicators resizes the child list and snaps each child
 * to its state with zero-duration animators, while animatePageSelected moves the selection with
 * the timed pair. Tints and drawables live in fields and changeIndicatorBackground reapplies them,
 * using mLastPosition to pick the selected child.
 */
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
 * One plain child View per indicator. The selected index is kept in mLastPosition, which stays -1
 * until a selection is first made.
 */
public class BaseCircleIndicator extends LinearLayout {
    /**
     * Serves as the default for width, height and margin alike whenever the Config holds a
     * negative value.
     */
    public static final int DEFAULT_INDICATOR_WIDTH = 5;        // DP

    public int mIndicatorWidth = -1;                            // indicator width
    public int mIndicatorHeight = -1;                           // indicator height
    public int mIndicatorMargin = -1;                           // indicator margin
    public int mLastPosition = -1;                              // current position
    public int mIndicatorBackgroundResId;                       // selected drawable
    public int mIndicatorUnselectedBackgroundResId;             // unselected drawable
    public ColorStateList mIndicatorTintColor;                  // selected tint
    public ColorStateList mIndicatorTintUnselectedColor;        // unselected tint
    public Animator mAnimatorOut;                               // selected animator
    public Animator mAnimatorIn;                                // unselected animator
    public Animator mImmediateAnimatorOut;                      // selected animator without duration
    public Animator mImmediateAnimatorIn;                       // unselected animator without duration

    /**
     * Called for each child on every createIndicators pass, not from animatePageSelected or
     * changeIndicatorBackground.
     */
    @Nullable
    public IndicatorCreatedListener mIndicatorCreatedListener;

    /**
     * Each constructor hands the attributes to init after the superclass constructor, so every
     * field is set before use; this code-only form gets plain Config defaults.
     */
    public BaseCircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * A null attrs returns the config defaults untouched. Absent sizes read as -1, and absent
     * gravity and orientation as -1, so that initialize later picks its defaults. The unselected
     * drawable falls back to the selected one.
     */
    public final Config handleTypedArray(Context context, @Nullable AttributeSet attrs) {
        Config config = new Config();
        if (attrs == null) {
            return config;
        }

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);

        config.width = typedArray.getDimensionPixelSize(
                R.styleable.BaseCircleIndicator_ci_width, -1);
        config.height = typedArray.getDimensionPixelSize(
                R.styleable.BaseCircleIndicator_ci_height, -1);
        config.margin = typedArray.getDimensionPixelSize(
                R.styleable.BaseCircleIndicator_ci_margin, -1);

        // Absent animator attributes fall back to scale_with_alpha and 0, so createAnimatorIn
        // later derives the unselected animation.
        config.animatorResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator,
                R.animator.scale_with_alpha);
        config.animatorReverseResId =
                typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
        config.backgroundResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable,
                R.drawable.white_radius);
        config.unselectedBackgroundId =
                typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected,
                        config.backgroundResId);
        config.orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
        config.gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);

        typedArray.recycle();
        return config;
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        Config config = handleTypedArray(context, attrs);
        initialize(config);

        // Support editing mode in Android Studio.
        if (isInEditMode()) {
            // Three dummy indicators with index 1 selected give the layout preview something to
            // draw; at runtime nothing is created until createIndicators is called.
            createIndicators(3, 1);
        }
    }

    public void initialize(Config config) {
        // 5 dp converted to pixels and rounded to nearest: at density 3.0, 15 + 0.5 truncates to
        // 15; at 2.625, 13.125 + 0.5 gives 13.
        int defaultIndicatorWidth =
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_INDICATOR_WIDTH,
                        getResources().getDisplayMetrics()) + 0.5f);

        // Any negative size, including the -1 of an absent attribute, selects the default, while 0
        // is kept as a real zero size.
        mIndicatorWidth = config.width < 0 ? defaultIndicatorWidth : config.width;
        mIndicatorHeight = config.height < 0 ? defaultIndicatorWidth : config.height;
        mIndicatorMargin = config.margin < 0 ? defaultIndicatorWidth : config.margin;

        // Each create call inflates a new animator, so the timed and immediate copies are separate
        // objects with their own targets; createIndicators uses the duration-0 copies to apply end
        // states without visible motion.
        mAnimatorOut = createAnimatorOut(config);
        mImmediateAnimatorOut = createAnimatorOut(config);
        mImmediateAnimatorOut.setDuration(0);
        mAnimatorIn = createAnimatorIn(config);
        mImmediateAnimatorIn = createAnimatorIn(config);
        mImmediateAnimatorIn.setDuration(0);

        mIndicatorBackgroundResId = config.backgroundResId == 0 ? R.drawable.white_radius : config.backgroundResId;
        // Zero means no drawable was supplied, for example from a Config.Builder where
        // drawableUnselected was never called.
        mIndicatorUnselectedBackgroundResId =
                config.unselectedBackgroundId == 0 ? config.backgroundResId : config.unselectedBackgroundId;

        // Orientation 1 is vertical, any other value horizontal.
        setOrientation(config.orientation == 1 ?
                VERTICAL : HORIZONTAL);
        // Negative gravity, the -1 of an absent attribute, becomes CENTER; any other value goes to
        // LinearLayout as given.
        setGravity(config.gravity < 0 ? Gravity.CENTER : config.gravity);
    }

    /**
     * Set this before createIndicators to receive its callbacks; null turns them off.
     */
    public void setIndicatorCreatedListener(
            @Nullable IndicatorCreatedListener indicatorCreatedListener) {
        this.mIndicatorCreatedListener = indicatorCreatedListener;
    }

    /**
     * Set same color for all indicators.
     */
    public void tintIndicator(@ColorInt int color) {
        tintIndicator(color, color);
    }

    /**
     * Set selected and unselected tints of all indicators.
     */
    public void tintIndicator(@ColorInt int selectedTint, @ColorInt int unselectedTint) {
        // Tints stay null until set here, and bindIndicatorBackground then skips tinting.
        this.mIndicatorTintColor = ColorStateList.valueOf(selectedTint);
        this.mIndicatorTintUnselectedColor = ColorStateList.valueOf(unselectedTint);

        // Reapplies backgrounds to existing children at once; children added later get the tints
        // in createIndicators.
        changeIndicatorBackground();
    }

    /**
     * Set same drawable for all indicators.
     */
    public void changeIndicatorResource(@DrawableRes int drawable) {
        changeIndicatorResource(drawable, drawable);
    }

    /**
     * Set selected and unselected drawable resources of all indicators.
     */
    public void changeIndicatorResource(@DrawableRes int selectedDrawable,
                                         @DrawableRes int unselectedDrawable) {
        // New ids reach existing children through changeIndicatorBackground and any created later;
        // tints already set stay and are applied on top.
        this.mIndicatorBackgroundResId = selectedDrawable;
        this.mIndicatorUnselectedBackgroundResId = unselectedDrawable;

        changeIndicatorBackground();
    }

    /**
     * Reuses existing children and only adds or removes the difference, so repeating a call with
     * the same count just rebinds states. A selectedPosition outside 0..count-1, such as -1,
     * leaves every child unselected and is still stored in mLastPosition.
     */
    public void createIndicators(int count, int selectedPosition) {
        // Indicator is animating.
        if (mImmediateAnimatorOut.isRunning()) {
            // end jumps the running animation to its final values before cancel, so a
            // half-finished change is not left on the old target.
            mImmediateAnimatorOut.end();
            mImmediateAnimatorOut.cancel();
        }
        if (mImmediateAnimatorIn.isRunning()) {
            mImmediateAnimatorIn.end();
            mImmediateAnimatorIn.cancel();
        }

        int currentIndicatorCount = getChildCount();
        if (count < currentIndicatorCount) {
            // Trailing children go first: with 5 children and count 3, removeViews(3, 2) drops
            // indices 3 and 4.
            removeViews(count, currentIndicatorCount - count);
        } else if (count > currentIndicatorCount) {
            int diffCount = count - currentIndicatorCount;
            // New children get margins for the current orientation; children already present keep
            // the layout params they were made with.
            int orientation = getOrientation();
            for (int i = 0; i < diffCount; i++) {
                addIndicator(orientation);
            }
        }

        for (int i = 0; i < count; i++) {
            View indicator = getChildAt(i);
            if (selectedPosition == i) {
                bindIndicatorBackground(indicator, mIndicatorBackgroundResId, mIndicatorTintColor);
                // start then end on a duration-0 animator applies the final look straight away,
                // with no frame of animation; the else branch does the same with the unselected
                // animator.
                mImmediateAnimatorOut.setTarget(indicator);
                mImmediateAnimatorOut.start();
                mImmediateAnimatorOut.end();
            } else {
                bindIndicatorBackground(indicator, mIndicatorUnselectedBackgroundResId, mIndicatorTintUnselectedColor);
                mImmediateAnimatorIn.setTarget(indicator);
                mImmediateAnimatorIn.start();
                mImmediateAnimatorIn.end();
            }

            if (mIndicatorCreatedListener != null) {
                // Runs after background and animator state are applied, so the listener can change
                // the indicator further.
                mIndicatorCreatedListener.onIndicatorCreated(indicator, i);
            }
        }

        mLastPosition = selectedPosition;
    }

    /**
     * Rebinds drawables and tints without touching animator state; with mLastPosition at -1 or
     * beyond the child count, every child gets the unselected look.
     */
    public void changeIndicatorBackground() {
        int indicatorCount = getChildCount();
        if (indicatorCount <= 0) {
            return;
        }

        for (int i = 0; i < indicatorCount; i++) {
            View currentIndicator = getChildAt(i);
            if (i == mLastPosition) {
                bindIndicatorBackground(currentIndicator, mIndicatorBackgroundResId, mIndicatorTintColor);
            } else {
                bindIndicatorBackground(currentIndicator, mIndicatorUnselectedBackgroundResId, mIndicatorTintUnselectedColor);
            }
        }
    }

    /**
     * Moves the selection with the timed animators: the old child plays the unselected animation
     * and the new one the selected animation. Calling it with the current position does nothing,
     * so repeats never restart an animation.
     */
    public void animatePageSelected(int position) {
        if (this.mLastPosition == position) {
            return;
        }

        // Indicator is animating.
        if (mAnimatorIn.isRunning()) {
            // Finishing the previous transition first leaves earlier indicators at their end
            // values before the animators get new targets.
            mAnimatorIn.end();
            mAnimatorIn.cancel();
        }
        if (mAnimatorOut.isRunning()) {
            mAnimatorOut.end();
            mAnimatorOut.cancel();
        }

        // Skipped while nothing has been selected yet, so the first call animates only the new
        // indicator.
        if (mLastPosition >= 0) {
            View currentIndicator = getChildAt(mLastPosition);
            if (currentIndicator != null) {
                bindIndicatorBackground(currentIndicator, mIndicatorUnselectedBackgroundResId, mIndicatorTintUnselectedColor);
                mAnimatorIn.setTarget(currentIndicator);
                mAnimatorIn.start();
            }
        }

        // getChildAt returns null for an index outside the children, so an out-of-range position
        // animates nothing here but is still stored below as the selection.
        View selectedIndicator = getChildAt(position);
        if (selectedIndicator != null) {
            bindIndicatorBackground(selectedIndicator, mIndicatorBackgroundResId, mIndicatorTintColor);
            mAnimatorOut.setTarget(selectedIndicator);
            mAnimatorOut.start();
        }

        mLastPosition = position;
    }

    @SuppressWarnings("deprecation")
    public final void bindIndicatorBackground(View view, @DrawableRes int drawable,
                                 @Nullable ColorStateList tint) {
        // mutate gives this view its own drawable state, so tinting one indicator does not change
        // other drawables loaded from the same resource.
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

    public void addIndicator(int orientation) {
        View indicator = new View(getContext());
        // Every new child takes the current width, height and margin; changing these fields later
        // affects only children added afterwards.
        LayoutParams params = generateDefaultLayoutParams();
        params.width = mIndicatorWidth;
        params.height = mIndicatorHeight;

        // Margins go on both sides along the axis, so a 15 px margin leaves 30 px between
        // neighbours and 15 px at each end.
        if (orientation == HORIZONTAL) {
            params.leftMargin = mIndicatorMargin;
            params.rightMargin = mIndicatorMargin;
        } else {
            params.topMargin = mIndicatorMargin;
            params.bottomMargin = mIndicatorMargin;
        }

        addView(indicator, params);
    }

    public Animator createAnimatorOut(Config config) {
        return AnimatorInflater.loadAnimator(getContext(), config.animatorResId);
    }

    /**
     * A resource id of 0 means no reverse animator. A fresh copy of the selected animator is then
     * played backwards through ReverseInterpolator.
     */
    public Animator createAnimatorIn(Config config) {
        if (config.animatorReverseResId == 0) {
            // No reverse animator given: play the selected animator backwards.
            Animator animator = AnimatorInflater.loadAnimator(getContext(), config.animatorResId);
            animator.setInterpolator(new ReverseInterpolator());
            return animator;
        } else {
            return AnimatorInflater.loadAnimator(getContext(), config.animatorReverseResId);
        }
    }

    /**
     * Mirrors animation progress: 0 becomes 1, 0.25 becomes 0.75 and 1 becomes 0, so the animator
     * runs from its end values back to its start; abs turns an overshoot of 1.2 into 0.2.
     */
    public static class ReverseInterpolator implements Interpolator {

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
        void onIndicatorCreated(View indicator, int position);
    }
}
