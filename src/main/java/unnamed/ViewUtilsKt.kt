/*
 * Extension helpers for Android views: a click debounce keyed by view id, recursive and
 * single-view enable/disable, visibility setters and transitions, layout-parameter size and margin
 * setters, a bitmap snapshot, and posted size animations. The size setters are the base the
 * animations build on: each reads the view's layout params, creating plain ViewGroup.LayoutParams
 * when there are none, changes them and assigns them back so the view requests a new layout. The
 * animation helpers post to the view's queue, then run a ValueAnimator whose update listener calls
 * those setters on every frame. mainHandler and clickTimes are top-level state shared by every
 * throttled listener.
 */
package unnamed

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeScroll
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Created with no looper argument, so it binds to the looper of the thread that first initializes
 * this top-level property; it only schedules removal of clickTimes entries.
 */
val mainHandler = Handler()
/**
 * Maps a view id to the time, in System.currentTimeMillis units, until which clicks on that view
 * are ignored; shared by all throttled listeners, so views with the same id share one window.
 */
val clickTimes = SparseArray<Long>()

//// Global click debounce listener
inline fun View.setThrottledClickListener(
    debounceDuration: Long = 500L,
    crossinline block: (View) -> Unit
) {
    // The id is the clickTimes key, so a view without one gets a generated id; otherwise every
    // such view would share the NO_ID slot.
    if (id == View.NO_ID) id = View.generateViewId()
    this.setOnClickListener { clickedView ->
        if (clickTimes.size() > 30) clickTimes.removeAt(0)
        val lastClickTime = clickTimes[id]
        // Example with the 500 ms default: a click at t=1000 stores 1500; a click at 1400 is
        // ignored and one at 1501 runs, since the comparison is strictly greater.
        if (lastClickTime == null || System.currentTimeMillis() > lastClickTime) {
            // The deadline is stored before block runs, so a click triggered again from inside
            // block falls in the window and is ignored.
            clickTimes.put(id, (System.currentTimeMillis() + debounceDuration))
            block(clickedView)

            // Clears the entry after the same duration so the table stays small; once the stored
            // deadline has passed, the time check alone would already allow the next click.
            mainHandler.postDelayed({
                clickTimes.remove(id)
            }, debounceDuration)
        }
    }
}
//// Enables all child views in a view group
fun View.enableRecursively() {
    // Applied depth first to the view and every descendant, undoing disableRecursively.
    isEnabled = true
    alpha = 1f

    if (this is ViewGroup) {
        this.childViews.forEach { view -> view.enableRecursively() }
    }
}

//// Disables all child views in a view group
fun View.disableRecursively(alpha: Float = 0.6f) {
    isEnabled = false
    // Each descendant gets the same alpha on itself, and view alpha also applies to a view's
    // children, so a child of a 0.6 parent draws at about 0.36.
    this.alpha = alpha

    if (this is ViewGroup) {
        this.childViews.forEach { view -> view.disableRecursively(alpha) }
    }
}

//// Disables a view and sets the alpha to 50%
inline fun View.disableView(alpha: Float = 0.5f) {
    // Children keep their enabled state, unlike disableRecursively, though they still fade because
    // alpha covers the whole subtree.
    isEnabled = false
    this.alpha = alpha
}

//// Enables a view and restores full opacity
inline fun View.enableView() {
    isEnabled = true
    alpha = 1f
}

//// ViewGroup: Iterates child views
val ViewGroup.childViews: List<View>
    /**
     * Builds a new list at each read, so later additions or removals in the group are not
     * reflected in a list already taken.
     */
    inline get() = (0 until childCount).map { getChildAt(it) }

//// Visibility
inline val View.isGone
    get() = visibility == View.GONE

inline val View.isInvisible
    get() = visibility == View.INVISIBLE

inline val View.isVisible
    get() = visibility == View.VISIBLE

inline fun View.setGone() {
    visibility = View.GONE
}

inline fun View.setInvisible() {
    visibility = View.INVISIBLE
}

inline fun View.setVisible() {
    visibility = View.VISIBLE
}

inline fun View.setVisibleOrGone(visible: Boolean = true) {
    // The default of true makes a bare call show the view.
    visibility = if (visible) View.VISIBLE else View.GONE
}
inline fun View.setVisibleOrInvisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

//// Visibility toggle
/// Toggles between visible and gone
inline fun View.toggleVisibility() {
    // Only GONE counts as hidden here, so an INVISIBLE view becomes GONE rather than VISIBLE.
    visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
}

/// Hides the view with a fade transition.
inline fun View.hideWithFade(duration: Long = 250L) {
    // The parent must be a ViewGroup, or the cast throws. beginDelayedTransition records the
    // parent's current state first, then animates the visibility change made afterwards at the
    // next layout; changing visibility before this call would leave nothing to animate.
    TransitionManager.beginDelayedTransition(
        parent as ViewGroup,
        TransitionSet().setDuration(duration).addTransition(Fade()).addTransition(ChangeBounds())
    )
    // INVISIBLE keeps the view's space in layout, so ChangeBounds has little to move among
    // siblings.
    this.visibility = View.INVISIBLE
}

/// Hides the view with a fade transition.
inline fun View.hideWithTransition(duration: Long = 250L, shouldAnimateFade: Boolean = true, shouldAnimateHorizontalAxis: Boolean = true) {
    val group = parent as ViewGroup
    val transitionSet = TransitionSet().setDuration(duration)
    // Adds a shared-axis transition on Y in the forward direction; showWithTransition passes false
    // for the opposite direction.
    if (shouldAnimateHorizontalAxis) transitionSet.addTransition(MaterialSharedAxis(MaterialSharedAxis.Y, true))
    if (shouldAnimateFade) transitionSet.addTransition(Fade())
    TransitionManager.beginDelayedTransition(
        group,
        transitionSet.addTransition(ChangeScroll()).addTransition(ChangeBounds())
    )
    // GONE removes the view from layout, so ChangeBounds and ChangeScroll animate siblings and the
    // parent's scroll as the gap closes.
    this.setGone()
}

/// Shows the view with a fade transition.
inline fun View.showWithTransition(duration: Long = 250L, shouldAnimateFade: Boolean = true, shouldAnimateHorizontalAxis: Boolean = true) {
    val group = parent as ViewGroup
    val transitionSet = TransitionSet().setDuration(duration)
    if (shouldAnimateHorizontalAxis) transitionSet.addTransition(MaterialSharedAxis(MaterialSharedAxis.Y, false))
    if (shouldAnimateFade) transitionSet.addTransition(Fade())
    TransitionManager.beginDelayedTransition(
        group,
        transitionSet.addTransition(ChangeScroll()).addTransition(ChangeBounds())
    )
    // The same transition set as hiding, with the shared-axis direction reversed.
    this.visibility = View.VISIBLE
}

//// Layout parameters
/// Sets width and height as a bulk operation
inline fun View.setSize(width: Int, height: Int): View {
    // With no layout params, a MATCH_PARENT by WRAP_CONTENT instance is made before the overrides;
    // assigning it back through the setter requests a layout even when it is the same object.
    @Suppress("COMPATIBILITY_WARNING") val layoutParams = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams

    return this
}

/// Sets the height of the view, if the view is a child of ViewGroup and has no layout parameters, they will be created
inline fun View.setHeight(height: Int): View {
    @Suppress("COMPATIBILITY_WARNING") val layoutParams = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    layoutParams.height = height
    this.layoutParams = layoutParams

    return this
}

/// Sets the width of the view, if the view is a child of ViewGroup and has no layout parameters, they will be created
inline fun View.setWidth(width: Int): View {
    @Suppress("COMPATIBILITY_WARNING") val layoutParams = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    layoutParams.width = width
    this.layoutParams = layoutParams

    return this
}

/// Sets the height of the view, but forces it to be within minHeight to maxHeight
inline fun View.setHeightClamped(height: Int, minHeight: Int, maxHeight: Int): View {
    @Suppress("COMPATIBILITY_WARNING") val layoutParams = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    when {
        // Example with min 100 and max 300: 50 becomes 100, 400 becomes 300, 200 stays; if min
        // exceeds max, the min branch wins for any value below min.
        height < minHeight -> layoutParams.height = minHeight
        height > maxHeight -> layoutParams.height = maxHeight
        else -> layoutParams.height = height
    }

    this.layoutParams = layoutParams

    return this
}

/// Sets the width of the view, but forces it to be within minWidth to maxWidth
inline fun View.setWidthClamped(width: Int, minWidth: Int, maxWidth: Int): View {
    @Suppress("COMPATIBILITY_WARNING") val layoutParams = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    when {
        width < minWidth -> layoutParams.width = minWidth
        width > maxWidth -> layoutParams.width = maxWidth
        else -> layoutParams.width = width
    }

    this.layoutParams = layoutParams

    return this
}

/// It's capable of creating a bitmap from any View, including RecyclerViews
inline fun View.captureViewBitmap(): Bitmap {
    // An unmeasured view returns a 1x1 bitmap instead of reaching createBitmap with a zero
    // dimension, which it rejects.
    if (this.measuredWidth == 0 || this.measuredHeight == 0) {
        Logger.log(q73.do__5("", ""))

        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444)
    }
    val bitmap: Bitmap
    if (this is RecyclerView) {
        // Scrolls to the first item, then measures at the current width with an unspecified
        // height, so the bitmap takes the height that pass reports rather than the on-screen
        // height.
        this.scrollToPosition(0)
        this.measure(
            View.MeasureSpec.makeMeasureSpec(this.measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        if (this.background != null) {
            this.background.setBounds(0, 0, this.measuredWidth, this.measuredHeight)
            this.background.draw(canvas)
        } else canvas.drawColor(android.graphics.Color.WHITE)

        this.draw(canvas)
        // Measures again at the view's laid-out width and height so its measured size matches its
        // frame after the capture.
        this.measure(
            View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(this.height, View.MeasureSpec.AT_MOST)
        )
    } else if (this is ScrollView || this is HorizontalScrollView || this is NestedScrollView) {
        val scrollView = this as ViewGroup
        // Draws the first child, which holds the scrolled content, so parts outside the viewport
        // are captured; the scroll view must have a child.
        val scrollViewChild = scrollView.getChildAt(0)

        bitmap = Bitmap.createBitmap(scrollViewChild.measuredWidth, scrollViewChild.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        if (scrollViewChild.background != null) {
            scrollViewChild.background.setBounds(0, 0, scrollViewChild.measuredWidth, scrollViewChild.measuredHeight)
            scrollViewChild.background.draw(canvas)
        } else canvas.drawColor(android.graphics.Color.WHITE)

        scrollViewChild.draw(canvas)
    } else {
        bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        if (this.background != null) {
            this.background.setBounds(0, 0, this.width, this.measuredHeight)
            this.background.draw(canvas)
        } else canvas.drawColor(android.graphics.Color.WHITE)

        this.draw(canvas)
    }

    return bitmap
}

/// Animates the width of the view to a specified width in pixels with optional onUpdate lambda function and AnimatorListener
inline fun View.postAnimateWidth(width: Int, duration: Long = 400L, listener: Animator.AnimatorListener? = null, noinline onUpdate: ((Float) -> Unit)? = null) {
    // Posting defers the start until the view's queue runs this, so the starting width is read
    // then, not at call time.
    post { animateWidth(this, width, listener, duration, onUpdate) }
}

inline fun animateWidth(view: View, width: Int, listener: Animator.AnimatorListener?, duration: Long, noinline onUpdate: ((Float) -> Unit)?) {
    // The animator runs from the current pixel width to the target; onUpdate gets the animated
    // fraction, not the pixel value.
    val animator = ValueAnimator.ofInt(view.width,  width)
    animator.addUpdateListener { anim -> applyAnimatedWidth(view, onUpdate, anim) }
    listener?.let(animator::addListener)
    animator.duration = duration
    animator.start()
}

inline fun applyAnimatedWidth(view: View, noinline onUpdate: ((Float) -> Unit)?, anim: ValueAnimator) {
    // Each frame goes through setWidth, so layout params are reassigned and a layout requested on
    // every frame.
    view.setWidth(anim.animatedValue as Int)
    onUpdate?.invoke(anim.animatedFraction)
}

/// Animates the height of the view to a specified height in pixels with optional onUpdate lambda function and AnimatorListener
inline fun View.postAnimateHeight(height: Int, duration: Long = 400L, listener: Animator.AnimatorListener? = null, noinline onUpdate: ((Float) -> Unit)? = null) {
    post { animateHeight(this, height, listener, duration, onUpdate) }
}

inline fun animateHeight(view: View, height: Int, listener: Animator.AnimatorListener?, duration: Long, noinline onUpdate: ((Float) -> Unit)?) {
    val animator = ValueAnimator.ofInt(view.height,  height)
    animator.addUpdateListener { anim -> applyAnimatedHeight(view, onUpdate, anim) }
    listener?.let(animator::addListener)
    animator.duration = duration
    animator.start()
}

inline fun applyAnimatedHeight(view: View, noinline onUpdate: ((Float) -> Unit)?, anim: ValueAnimator) {
    view.setHeight(anim.animatedValue as Int)
    onUpdate?.invoke(anim.animatedFraction)
}

/// Animates the width and height of the view to the specified sizes in pixels with optional onUpdate lambda function and AnimatorListener
inline fun View.postAnimateWidthAndHeight(width: Int, height: Int, duration: Long = 400L, listener: Animator.AnimatorListener? = null, noinline onUpdate: ((Float) -> Unit)? = null) {
    post { animateWidthAndHeight(this, width, listener, duration, height, onUpdate) }
}

inline fun animateWidthAndHeight(view: View, width: Int, listener: Animator.AnimatorListener?, duration: Long, height: Int, noinline onUpdate: ((Float) -> Unit)?) {
    // Captured once so every frame interpolates from the same starting height; reading view.height
    // per frame would shift the origin as the view grows.
    val oldHeight = view.height
    val evaluator = IntEvaluator()
    // Only width drives the animator; height follows its fraction through IntEvaluator so both
    // move in step, e.g. old height 100, target 300 at fraction 0.25 gives 150.
    val animator = ValueAnimator.ofInt(view.width,  width)
    animator.addUpdateListener { anim -> applyAnimatedWidthAndHeight(view, evaluator, oldHeight, height, onUpdate, anim) }
    listener?.let(animator::addListener)
    animator.duration = duration
    animator.start()
}

inline fun applyAnimatedWidthAndHeight(view: View, evaluator: IntEvaluator, oldHeight: Int, height: Int, noinline onUpdate: ((Float) -> Unit)?, anim: ValueAnimator) {
    view.setSize((anim.animatedValue as Int), evaluator.evaluate(anim.animatedFraction, oldHeight, height))
    onUpdate?.invoke(anim.animatedFraction)
}

//// Sets the margins of the view. Margins left at Int.MAX_VALUE keep their current values
inline fun View.setMargins(leftMargin: Int = Int.MAX_VALUE, topMargin: Int = Int.MAX_VALUE, rightMargin: Int = Int.MAX_VALUE, bottomMargin: Int = Int.MAX_VALUE
): View {
    // The cast requires MarginLayoutParams and throws otherwise. Int.MAX_VALUE marks a margin to
    // leave alone, so no margin can be set to exactly that value.
    val params = layoutParams as ViewGroup.MarginLayoutParams

    if (leftMargin != Int.MAX_VALUE) params.leftMargin = leftMargin
    if (topMargin != Int.MAX_VALUE) params.topMargin = topMargin
    if (rightMargin != Int.MAX_VALUE)  params.rightMargin = rightMargin
    if (bottomMargin != Int.MAX_VALUE) params.bottomMargin = bottomMargin

    // Assigning back through the setter requests a layout so the new margins take effect.
    layoutParams = params

    return this
}

inline fun View.setLongClickListener(crossinline block: (View) -> Boolean) {
    // The block's Boolean is returned to the framework as the handled flag for the long click.
    setOnLongClickListener { view -> block(view) }
}
