/*
 * Offers three ItemTouchUIUtil strategies for drawing an item while it moves. DefaultItemTouchUi
 * hides the view and draws it through the RecyclerView onto a shifted canvas.
 * TranslationItemTouchUi moves the view itself through its translation properties.
 * ElevationItemTouchUi also lifts the active view above its siblings and keeps the earlier
 * elevation in a view tag from onDraw until clearView, which restores it, so each lift has to be
 * followed by clearView.
 */
package com.telvoro.app.view.cardswipelayout.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoro.app.R;

/**
 * This class encapsulates UI related transform and clear operations.
 */
public class ItemTouchUiUtils {

    /**
     * The UI implementation which draws the child with an offset on the canvas instead of
     * moving the view itself.
     */
    public static class DefaultItemTouchUi implements ItemTouchUIUtil {

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            // the drag state is drawn in onDrawOver
            if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
                // Non-drag states such as swipe are drawn in the normal pass; drags are drawn in
                // onDrawOver so the dragged item is painted over the other content.
                drawChildWithOffset(c, recyclerView, view, dX, dY);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                drawChildWithOffset(c, recyclerView, view, dX, dY);
            }
        }

        @Override
        public void onSelected(View view) {
            // The view stays hidden for as long as it is selected; clearView makes it visible
            // again.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void clearView(View view) {
            view.setVisibility(View.VISIBLE);
        }

        public final void drawChildWithOffset(Canvas c, RecyclerView recyclerView, View view,
                                              float dX, float dY) {
            // save and restore bracket the translate so the offset reaches only this child, not
            // later drawing on the same canvas.
            c.save();
            c.translate(dX, dY);
            recyclerView.drawChild(c, view, 0);
            c.restore();
        }
    }

    /**
     * The UI implementation which View implementations can use to modify the x & y translation
     * properties but does not touch elevation.
     */
    public static class TranslationItemTouchUi implements ItemTouchUIUtil {

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            // The offsets go onto the view's translation, so the view itself follows the finger;
            // this mode needs no work in onSelected or onDrawOver.
            ViewCompat.setTranslationX(view, dX);
            ViewCompat.setTranslationY(view, dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {
            // No op.
        }

        @Override
        public void onSelected(View view) {
        }

        @Override
        public void clearView(View view) {
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setTranslationY(view, 0f);
        }
    }

    /**
     * The UI implementation which View implementations can use to easily behave as expected by
     * modifying the x,y translations and elevation.
     */
    public static class ElevationItemTouchUi extends TranslationItemTouchUi {

        @Override
        public void clearView(View view) {
            // The saved elevation is restored only if a Float was stored; the tag is then cleared
            // so the next lift records a fresh value.
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }

        public final float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            // Starting at 0 means that with no other children, or only non-positive elevations,
            // the active view is raised to 1.
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                // The active view is skipped so its own raised elevation does not feed into the
                // next lift.
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            // The tag stays set until clearView, so the view is lifted once per interaction
            // instead of gaining +1 on every frame; e.g. siblings at 4 and 6 put it at 7.
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                // raise the active view above the others and remember its previous elevation
                Float originalElevation = ViewCompat.getElevation(view);
                float newElevation = findMaxElevation(recyclerView, view) + 1f;
                ViewCompat.setElevation(view, newElevation);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }

            // The translation is applied after the elevation step, through the superclass.
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
