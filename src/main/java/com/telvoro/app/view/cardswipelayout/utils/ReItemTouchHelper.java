/*
 * Extends ItemTouchHelper so the card stack can read back the RecyclerView it was attached to, and
 * so drags depend on its callback. The nested Callback never reports a move. It remembers the last
 * held card in onSelectedChanged and uses that card when the helper asks how fast a fling must be
 * to count as a swipe. While swiping, onChildDraw zeroes the offset on any axis whose direction is
 * turned off, then hands the rest to drawSwipeChild, which subclasses can override to animate the
 * card.
 */
package com.telvoro.app.view.cardswipelayout.utils;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's ItemTouchHelper for the card stack: it tells the list it is attached to, and its
 * Callback swipes cards only (no moving one over another), draws a swiped card through drawSwipeChild,
 * holds it back in the directions that are turned off, and asks for the fling speed per card.
 */
public class ReItemTouchHelper extends ItemTouchHelper {

    private final Callback callback;
    private RecyclerView recyclerView;

    public ReItemTouchHelper(@NonNull Callback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        // Stored before the super call; a null detaches the helper, and getRecyclerView then
        // returns null.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void startDrag(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A drag starts only when the callback allows it, which by default means long-press drag
        // is on.
        if (callback.isDragEnabled()) {
            super.startDrag(viewHolder);
        }
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        /**
         * Holds the last non-null holder: the null passed when an action ends does not clear it,
         * so it is null only before the first selection.
         */
        private RecyclerView.ViewHolder selected;
        private float defaultSwipeEscapeVelocity;

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        public boolean isDragEnabled() {
            return isLongPressDragEnabled();
        }

        public int getDragDirs() {
            return 0;
        }

        public void setItemViewSwipeEnabled(boolean enabled) {
        }

        public boolean isSwipeLeftEnabled() {
            return true;
        }

        public boolean isSwipeRightEnabled() {
            return true;
        }

        public boolean isSwipeUpEnabled() {
            return true;
        }

        public boolean isSwipeDownEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) {
                selected = viewHolder;
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            // Keeps the default so the per-card overload can fall back to it; that overload
            // receives the last held card, which may be null.
            defaultSwipeEscapeVelocity = defaultValue;
            return getSwipeEscapeVelocity(selected);
        }

        public float getSwipeEscapeVelocity(RecyclerView.ViewHolder viewHolder) {
            return defaultSwipeEscapeVelocity;
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
            if (actionState != ACTION_STATE_SWIPE) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                return;
            }
            // && binds tighter than ||, so each test covers one direction. For example, dX -120
            // with left swipes off draws the card at 0 across while dY is kept.
            if (dX < 0 && !isSwipeLeftEnabled() || dX > 0 && !isSwipeRightEnabled()) {
                dX = 0;
            }
            if (dY < 0 && !isSwipeUpEnabled() || dY > 0 && !isSwipeDownEnabled()) {
                dY = 0;
            }
            drawSwipeChild(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        public void drawSwipeChild(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                   float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
