package unnamed;

import android.app.SharedElementCallback;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared element callback that draws a snapshot of an image in an overlay during the transition.
 */
@SuppressWarnings("Deprecation")
@Deprecated
public class SharedImageCallback extends SharedElementCallback {

    /** Context of the activity */
    public final Context context;

    /** Scale type of the image*/
    public final ImageView.ScaleType scaleType;

    /** Whether enter or exit transition is running */
    public final boolean isEntering;

    /** {@link ImageView} that contains the shared image*/
    public final ImageView sourceView;

    /** Alpha set by user */
    public final Float requestedAlpha;

    /** Whether layout is RTL */
    public final boolean isRtl;

    /** {@link ImageView} that will be used for transition overlay */
    public ImageView snapshotView;

    /** Original Alpha of {@link #sourceView} */
    public Float initialAlpha;

    /** Original value of {@link android.view.View#getVisibility()} from {@link #sourceView} */
    public Integer initialVisibility;

    /** Alpha value of the image before transition */
    public float restoreAlpha;

    /** Drawable being used in {@link #sourceView} */
    public Drawable imageDrawable;

    /** Background used in {@link #sourceView} */
    public Drawable backgroundDrawable;

    /** The {@link android.widget.FrameLayout} that contains {@link #snapshotView}*/
    public View overlayLayout;

    /** The padding the image view */
    public Rect paddingRect;

    /**
     * @param context       Context of the activity.
     * @param scaleType     Scale type of the image being animated.
     * @param imageView     ImageView that contains the image being animated.
     * @param entering      true if starting enter transition, false for exit transition
     * @param requestedAlpha Alpha used to restore {@code imageView} after an exit transition;
     *                      if null, the current alpha of {@code imageView} is used.
     */
    public SharedImageCallback(final Context context,
                               final ImageView.ScaleType scaleType,
                               final ImageView imageView,
                               final boolean entering,
                               final Float requestedAlpha) {
        this.context = context;
        this.scaleType = scaleType;
        this.sourceView = imageView;
        this.isEntering = entering;
        this.requestedAlpha = requestedAlpha;
        // isRtl is read once, from the default locale, when the callback is built. The source
        // view's own layout direction is not consulted, and a later locale change is not picked
        // up.
        isRtl = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == ViewCompat.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Creates a new {@link #snapshotView} and a {@link #overlayLayout} in
     * the decor view and adds the {@link #overlayLayout} at the top. {@code snapshotView}
     * will be bounded to the view's position given by {@code rect} and {@code visibleRect}.
     *
     * @param rect         A rectangle to define the position of the {@link #snapshotView}.
     * @param visibleRect  A rectangle to define the visible area of the {@link #snapshotView}.
     */
    public final void showSnapshotOverlay(@NonNull RectF rect, Rect visibleRect) {
        // Without a context there is no window to hold the overlay. snapshotView keeps its
        // previous value, so onCaptureSharedElementSnapshot may fall back to the shared element
        // itself.
        if (context == null) {
            return;
        }

        ViewGroup decorView = (ViewGroup) ActivityUtils.getWindow(context).getDecorView();
        // Any overlay from an earlier call is removed first, so the decor view holds at most one
        // overlay from this callback.
        if (overlayLayout != null) {
            decorView.removeView(overlayLayout);
        }

        FrameLayout container = new FrameLayout(context);
        // Forced to LTR so leftMargin always counts from the left edge. The screen bounds passed
        // in use left-based coordinates even in RTL layouts.
        container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        overlayLayout = container;
        decorView.addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        int[] containerPosition = {0, 0};
        // Converts screen coordinates to container coordinates. For example, rect.top 300 with the
        // container at screen y 80 gives topMargin 220.
        container.getLocationOnScreen(containerPosition);
        snapshotView = new ImageView(context);
        snapshotView.setScaleType(scaleType);

        // Width and height are truncated, not rounded. For example, 120.7 becomes 120.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams((int) rect.width(), (int) rect.height());
        layoutParams.topMargin = (int) rect.top - containerPosition[1];
        layoutParams.leftMargin = (int) rect.left - containerPosition[0];
        container.addView(snapshotView, layoutParams);
        // visibleRect is in the shared element's local coordinates. It hides the parts of the
        // snapshot that were not visible on the element. A null visibleRect removes clipping.
        snapshotView.setClipBounds(visibleRect);
    }

    /**
     * overlayLayout keeps its reference after removal. showSnapshotOverlay removes it again before
     * adding a new one.
     */
    public final void removeSnapshotOverlay() {
        if (overlayLayout != null) {
            ViewGroup decorView = (ViewGroup) ActivityUtils.getWindow(context).getDecorView();
            decorView.removeView(overlayLayout);
        }
    }

    /**
     * Acts only on enter. It depends on onMapSharedElements having run first to capture the
     * drawable, padding, background and alpha. Otherwise imageDrawable is null and only the
     * fallback branch can apply.
     */
    @Override
    public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix,
                                                     RectF screenBounds) {
        Parcelable state =
                super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
        if (isEntering) {
            if (screenBounds != null && sharedElement != null) {
                Rect visibleRect = new Rect();
                sharedElement.getLocalVisibleRect(visibleRect);
                showSnapshotOverlay(screenBounds, visibleRect);
            }

            // paddingRect is assigned in the same block as imageDrawable, so it is set whenever
            // imageDrawable is non-null.
            if (snapshotView != null && imageDrawable != null) {
                snapshotView.setPadding(paddingRect.left, paddingRect.top,
                        paddingRect.right, paddingRect.bottom);
                snapshotView.setImageDrawable(imageDrawable);

                if (initialAlpha != null) {
                    snapshotView.setAlpha(initialAlpha);
                }

                if (backgroundDrawable != null) {
                    snapshotView.setBackground(backgroundDrawable);
                }
            } else if (sharedElement != null) {
                // initialVisibility is assigned together with initialAlpha, so it is non-null
                // here.
                if (initialAlpha != null) {
                    sharedElement.setAlpha(initialAlpha);
                    sharedElement.setVisibility(initialVisibility);
                }
            }
        }
        return state;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        super.onMapSharedElements(names, sharedElements);
        // With no names nothing is mapped, and every captured field keeps its earlier value.
        if (names.size() == 0) {
            return;
        }

        // Only the first name is mapped to sourceView. Any further names are left to the
        // superclass mapping.
        String imageName = names.get(0);
        if (sourceView != null) {
            initialAlpha = sourceView.getAlpha();
            initialVisibility = sourceView.getVisibility();
            imageDrawable = sourceView.getDrawable();
            backgroundDrawable = sourceView.getBackground();
            paddingRect = new Rect();
            // Each side takes the larger of its absolute and relative padding. In LTR, paddingLeft
            // 8 with paddingStart 12 gives left 12. In RTL, left uses paddingEnd and right uses
            // paddingStart.
            paddingRect.left = Math.max(isRtl ? sourceView.getPaddingLeft() : sourceView.getPaddingLeft(),
                    isRtl ? sourceView.getPaddingEnd() : sourceView.getPaddingStart());
            paddingRect.right = Math.max(isRtl ? sourceView.getPaddingRight() : sourceView.getPaddingRight(),
                    isRtl ? sourceView.getPaddingStart() : sourceView.getPaddingEnd());
            paddingRect.top = sourceView.getPaddingTop();
            paddingRect.bottom = sourceView.getPaddingBottom();
            sharedElements.put(imageName, sourceView);

            if (!isEntering) {
                // requestedAlpha takes precedence over the view's current alpha.
                restoreAlpha =
                        requestedAlpha != null ? requestedAlpha : sourceView.getAlpha();

                // Hidden until onSharedElementEnd restores the alpha
                sourceView.setAlpha(0f);
            }
        } else {
            // With no source view, both the caller's name list and the map are emptied, so no
            // element is shared.
            sharedElements.clear();
            names.clear();
        }
    }

    @Override
    public void onSharedElementEnd(List<String> sharedElementNames,
                                   List<View> sharedElements,
                                   List<View> sharedElementSnapshots) {
        super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
        removeSnapshotOverlay();

        if (!isEntering && sourceView != null && initialAlpha != null) {
            // Requires an earlier onMapSharedElements call with a non-empty name list, which sets
            // initialAlpha and restoreAlpha. For example, initial 1.0 and restore 0.5 give 0.5,
            // so the requested alpha takes precedence.
            sourceView.setAlpha(restoreAlpha);
        }
    }
}
