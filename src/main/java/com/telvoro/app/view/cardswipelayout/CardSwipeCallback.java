/*
 * Drives a swipeable card stack on top of the ReItemTouchHelper callback. Swipes are allowed only
 * when the RecyclerView uses CardLayoutManager. Each completed swipe removes the card's item from
 * the shared list, re-appends it in loop mode, refreshes the adapter and reports to the listener
 * taken from the config. While a card moves, drawSwipeChild tilts it and scales and shifts the
 * cards beneath it toward their next slot in step with the drag. Each direction can be turned off
 * through the config's disabled-flags bitmask, and onSwiped sets the swipeEnabled switch back to
 * true after it removes an item.
 */
package com.telvoro.app.view.cardswipelayout;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoro.app.view.cardswipelayout.utils.ReItemTouchHelper;

import java.util.List;

import unnamed.CardSwipeConfig;
import unnamed.OnCardSwipeListener;

public class CardSwipeCallback<T> extends ReItemTouchHelper.Callback {
    /**
     * onSwiped changes this list in place and then calls notifyDataSetChanged, so the adapter
     * shows the change only if it reads this same list.
     */
    public final List<T> items;
    public final RecyclerView recyclerView;
    public boolean swipeEnabled = true;
    public CardSwipeConfig config;
    public OnCardSwipeListener<T> listener;

    public CardSwipeCallback(@NonNull RecyclerView recyclerView, @NonNull List<T> items, CardSwipeConfig config) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.config = config;
        // The listener is read from the config once, here; the public field can be reassigned
        // later.
        this.listener = config.getOnSwipeListener();
    }

    public final float getSwipeThreshold(RecyclerView recyclerView) {
        // Forty percent of the RecyclerView width, e.g. 1080 px wide gives 432 px. At this drag
        // distance the tilt and stack animation reach full strength.
        return recyclerView.getWidth() * 0.4f;
    }

    public final float getSwipeLimit(RecyclerView recyclerView) {
        // Vertical drags use the same width-based distance, so up and down drags also reach full
        // strength at 40% of the width, not the height.
        return getSwipeThreshold(recyclerView);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        // With any other layout manager the swipe flags stay 0, and the drag flags are always 0,
        // so no movement is allowed.
        if (recyclerView.getLayoutManager() instanceof CardLayoutManager) {
            swipeFlags = config.getSwipeFlags();
        }
        return ReItemTouchHelper.Callback.makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return config.isLongPressDragEnabled();
    }

    @Override
    public boolean isDragEnabled() {
        return false;
    }

    @Override
    public int getDragDirs() {
        return config.getDragDirs();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        View view = viewHolder.itemView;
        // The departing view's touch listener is detached before its item is removed.
        // SwipeTouchLayout views have their own listener slot, which is cleared instead of the
        // standard one.
        if (view instanceof SwipeTouchLayout) {
            ((SwipeTouchLayout) view).setSwipeTouchListener(null);
        } else {
            view.setOnTouchListener(null);
        }
        // A layout position at or beyond items.size() skips the removal, the refresh and both
        // listener calls.
        int position = viewHolder.getLayoutPosition();
        if (position < items.size()) {
            T removedItem = items.remove(position);
            swipeEnabled = true;
            // Loop mode moves the swiped item to the end, so the deck keeps its size; e.g.
            // removing position 0 from [A,B,C] gives [B,C,A].
            if (config.isLoop()) {
                items.add(removedItem);
            }
            recyclerView.getAdapter().notifyDataSetChanged();
            if (listener != null) {
                // The count reported is the list size after the removal and any re-append.
                listener.onSwiped(viewHolder, removedItem, direction, items.size());
            }
            // This compares the adapter's count, not items.size(), with showItemCount; e.g. with
            // showItemCount 3 and 2 items left, onItemsRunningLow fires after every later swipe.
            if (recyclerView.getAdapter().getItemCount() < config.getShowItemCount()) {
                if (listener != null) {
                    listener.onItemsRunningLow();
                }
            }
        }
    }

    /**
     * 移动
     */
    @Override
    public void drawSwipeChild(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The superclass draws first, then this method adds the tilt of the moving card and the
        // layout of the stack beneath it.
        super.drawSwipeChild(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        float ratio;
        int direction;
        float maxDistance = getSwipeThreshold(recyclerView);
        // The tilt always comes from horizontal progress, dX over the threshold, so a mostly
        // vertical drag still tilts by its small horizontal part.
        float degrees = dX / maxDistance;
        // The dominant axis sets both the reported direction and the progress ratio; a tie,
        // including dX = dY = 0, takes the vertical branch.
        if (Math.abs(dX) > Math.abs(dY)) {
            if (dX > 0) {
                ratio = degrees;
                direction = ItemTouchHelper.RIGHT;
            } else {
                ratio = degrees;
                direction = ItemTouchHelper.LEFT;
            }
        } else {
            maxDistance = getSwipeLimit(recyclerView);
            ratio = dY / maxDistance;
            if (dY > 0) {
                direction = ItemTouchHelper.DOWN;
            } else {
                direction = ItemTouchHelper.UP;
            }
        }

        // Both values are clamped to [-1, 1], so dragging past the threshold no longer changes
        // anything; e.g. dX 600 with threshold 432 gives 1.39, clamped to 1.
        if (ratio > 1) {
            ratio = 1;
        } else if (ratio < -1) {
            ratio = -1;
        }

        if (degrees > 1) {
            degrees = 1;
        } else if (degrees < -1) {
            degrees = -1;
        }
        // At full progress the card is rotated by exactly the configured rotateDegree, with the
        // sign of dX.
        itemView.setRotation(degrees * config.getRotateDegree());

        int childCount = recyclerView.getChildCount();
        float RATIO = config.getScaleGap();

        // With more children than showItemCount, child 0 is left untouched and the loop starts at
        // 1. In both branches the last child is never scaled or moved here.
        if (childCount > config.getShowItemCount()) {
            for (int i = 1; i < childCount - 1; i++) {
                View view = recyclerView.getChildAt(i);

                // A card starts (childCount - i - 1) scale gaps smaller and grows by one gap as
                // |ratio| reaches 1. E.g. childCount 4, gap 0.05 and i 1 give 0.90 at rest and
                // 0.95 at full swipe.
                float childReScale = 1.0f - (childCount - i - 1) * RATIO + Math.abs(ratio) * RATIO;
                view.setScaleX(childReScale);
                view.setScaleY(childReScale);

                // 底下item view要向上位移，所以-
                switch (config.getStackDirection()) {
                    case ItemTouchHelper.UP:
                        // The offset is (slots below the top - |ratio|) x measured size /
                        // translateDivisor, so each card slides one slot as the swipe completes.
                        // E.g. height 900, divisor 10, two slots below: 180 at rest, 90 at full
                        // swipe.
                        view.setTranslationY((childCount - i - 1 - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                    case ItemTouchHelper.DOWN:
                        view.setTranslationY(-(childCount - i - 1 - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                    case ItemTouchHelper.LEFT:
                        view.setTranslationX(-(childCount - i - 1 - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    case ItemTouchHelper.RIGHT:
                        view.setTranslationX((childCount - i - 1 - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    // Unrecognised stack directions use the same offset as DOWN.
                    default:
                        view.setTranslationY(-(childCount - i - 1 - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                }
            }
        } else {
            for (int i = 0; i < childCount - 1; i++) {
                View view = recyclerView.getChildAt(i);
                // Same scale and offset formulas as above; index is the number of slots below the
                // top card.
                float index = childCount - i - 1;
                float reSale = 1.0f - index * RATIO + RATIO * Math.abs(ratio);
                view.setScaleX(reSale);
                view.setScaleY(reSale);

                switch (config.getStackDirection()) {
                    case ItemTouchHelper.UP:
                        view.setTranslationY((index - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                    case ItemTouchHelper.DOWN:
                        view.setTranslationY(-(index - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                    case ItemTouchHelper.LEFT:
                        view.setTranslationX(-(index - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    case ItemTouchHelper.RIGHT:
                        view.setTranslationX((index - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    default:
                        view.setTranslationY(-(index - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                }

            }
        }

        // onSwiping is skipped only while the clamped ratio is exactly 0, e.g. at rest.
        if (listener != null && ratio != 0) {
            listener.onSwiping(viewHolder, dX, dY, direction);
        }
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeEscapeVelocity(RecyclerView.ViewHolder viewHolder) {
        return config.getSwipeEscapeVelocity();
    }

    @Override
    public void setItemViewSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean isSwipeLeftEnabled() {
        // A direction is enabled unless its bit is set in the disabled mask; e.g. LEFT|UP leaves
        // only RIGHT and DOWN.
        return (config.getSwipeDisabledFlags() & ItemTouchHelper.LEFT) != ItemTouchHelper.LEFT;
    }

    @Override
    public boolean isSwipeRightEnabled() {
        return (config.getSwipeDisabledFlags() & ItemTouchHelper.RIGHT) != ItemTouchHelper.RIGHT;
    }

    @Override
    public boolean isSwipeUpEnabled() {
        return (config.getSwipeDisabledFlags() & ItemTouchHelper.UP) != ItemTouchHelper.UP;
    }

    @Override
    public boolean isSwipeDownEnabled() {
        return (config.getSwipeDisabledFlags() & ItemTouchHelper.DOWN) != ItemTouchHelper.DOWN;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The tilt is set straight on the item view, so it is reset here after the superclass
        // cleanup; otherwise it would stay on the view.
        viewHolder.itemView.setRotation(0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
