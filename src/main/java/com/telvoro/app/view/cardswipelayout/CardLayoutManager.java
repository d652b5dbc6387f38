/*
 * Lays out RecyclerView items as a centered stack of cards, with position 0 on top and each deeper
 * card scaled down and shifted by a fixed step so its edge peeks out. Every layout pass scraps all
 * children, then adds positions from the deepest shown one down to 0, so the top card is added
 * last and drawn above the rest. Only the top card gets touch handling: a SwipeTouchLayout
 * receives swipeListener, while in the short-list branch any other view receives touchListener,
 * and both start a drag through the shared ReItemTouchHelper once the finger moves. The scale
 * step, offset factor, depth and direction are read from cardConfig on every pass.
 */
package com.telvoro.app.view.cardswipelayout;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoro.app.view.cardswipelayout.utils.ReItemTouchHelper;

import unnamed.CardConfig;
import unnamed.StringDecoder;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    public final RecyclerView recyclerView;
    public final ReItemTouchHelper itemTouchHelper;
    public CardConfig cardConfig;
    /**
     * The down coordinates are kept on the manager so touchListener can measure how far the finger
     * has moved on later events.
     */
    public float downX;
    public float downY;

    public CardLayoutManager(@NonNull ReItemTouchHelper itemTouchHelper, CardConfig cardConfig) {
        this.recyclerView = itemTouchHelper.getRecyclerView();
        this.itemTouchHelper = itemTouchHelper;
        this.cardConfig = cardConfig;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets each pass rebuild the stack from recycled views instead of adding
        // cards on top of the old children.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        int currentPosition = cardConfig.getTopPosition();
        float scaleStep = cardConfig.getScaleStep();

        // When there are more items than the configured depth, only positions topPosition down to
        // 0 are shown, and each of them must be a SwipeTouchLayout or layout throws
        // IllegalArgumentException.
        if (itemCount > currentPosition) {
            // Counting down adds the deepest card first, so every later addView draws above it.
            for (int position = currentPosition; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                if (!(view instanceof SwipeTouchLayout)) {
                    throw new IllegalArgumentException(StringDecoder.decode("", ""));
                }
                view.setClickable(true);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                //精确将view放到一个位置：
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                // For example, a 1080 px wide manager and a 900 px card give widthSpace 180, so
                // the card spans 90 to 990.
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                //摆放到中间
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view));
                //然后按照顺序来层叠他们位置的偏移和缩小
                if (position == currentPosition) {//最底层的view，与上一层的偏移和缩小相同
                    // The deepest card takes the level of the card above it, so the two overlap
                    // with the same scale and offset: with topPosition 3 and scaleStep 0.1,
                    // positions 3 and 2 both get 0.8, position 1 gets 0.9 and position 0 stays at
                    // 1.
                    int level = position - 1;
                    float scale = 1f - level * scaleStep;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    int swipeDirection = cardConfig.getSwipeDirection();
                    // Direction 1 pushes deeper cards down, 4 pushes them left, 8 pushes them
                    // right and any other value pushes them up, each by level times the card's
                    // measured size divided by the offset factor.
                    switch (swipeDirection) {
                        case 1:
                            view.setTranslationY(level * view.getMeasuredHeight() / cardConfig.getOffsetFactor());
                            break;
                        case 4:
                            view.setTranslationX(-level * view.getMeasuredWidth() / cardConfig.getOffsetFactor());
                            break;
                        case 8:
                            view.setTranslationX(level * view.getMeasuredWidth() / cardConfig.getOffsetFactor());
                            break;
                        default:
                            view.setTranslationY(-level * view.getMeasuredHeight() / cardConfig.getOffsetFactor());
                            break;
                    }
                } else if (position > 0) {//中间的view
                    // Middle cards shrink and shift in proportion to their position: a 600 px tall
                    // card with offset factor 20 at position 2 is translated by 2 * 600 / 20 = 60
                    // px.
                    float scale = 1f - position * scaleStep;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    int swipeDirection = cardConfig.getSwipeDirection();
                    switch (swipeDirection) {
                        case 1:
                            view.setTranslationY(position * view.getMeasuredHeight() / cardConfig.getOffsetFactor());
                            break;
                        case 4:
                            view.setTranslationX(-position * view.getMeasuredWidth() / cardConfig.getOffsetFactor());
                            break;
                        case 8:
                            view.setTranslationX(position * view.getMeasuredWidth() / cardConfig.getOffsetFactor());
                            break;
                        default:
                            view.setTranslationY(-position * view.getMeasuredHeight() / cardConfig.getOffsetFactor());
                            break;
                    }
                } else {
                    ((SwipeTouchLayout) view).setSwipeTouchListener(swipeListener);
                }
            }
        } else {
            // With no more items than the depth, every item is shown and no deepest-card overlap
            // is made; with zero items nothing is added.
            for (int position = itemCount - 1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                view.setClickable(true);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                //精确将view放到一个位置：
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                //摆放到中间
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view));
                //然后按照顺序来层叠他们位置的偏移和缩小

                if (position > 0) {//中间的view
                    float scale = 1f - position * scaleStep;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    int swipeDirection = cardConfig.getSwipeDirection();
                    switch (swipeDirection) {
                        case 1:
                            view.setTranslationY(position * view.getMeasuredHeight() / cardConfig.getOffsetFactor());
                            break;
                        case 4:
                            view.setTranslationX(-position * view.getMeasuredWidth() / cardConfig.getOffsetFactor());
                            break;
                        case 8:
                            view.setTranslationX(position * view.getMeasuredWidth() / cardConfig.getOffsetFactor());
                            break;
                        default:
                            view.setTranslationY(-position * view.getMeasuredHeight() / cardConfig.getOffsetFactor());
                            break;
                    }
                } else {
                    // The top card here may be any view: a SwipeTouchLayout reports its own drags,
                    // while other views get touchListener to detect them.
                    if (view instanceof SwipeTouchLayout) {
                        ((SwipeTouchLayout) view).setSwipeTouchListener(swipeListener);
                    } else {
                        view.setOnTouchListener(touchListener);
                    }
                }
            }
        }
    }

    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The view holder is looked up on every event, so the touched view must be a child of
            // this RecyclerView.
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Returning false on down leaves the rest of the event to the card's own
                    // handling, such as clicks.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Movement past the platform touch slop on either axis counts by itself,
                    // unlike SwipeTouchLayout, which uses the straight-line distance.
                    boolean moved = (Math.abs(downX - event.getX()) >= ViewConfiguration.get(recyclerView.getContext())
                            .getScaledTouchSlop())
                            || (Math.abs(downY - event.getY()) >= ViewConfiguration.get(recyclerView.getContext())
                            .getScaledTouchSlop());
                    if (moved) {
                        itemTouchHelper.startSwipe(viewHolder);    //随着手指滑动
                        return false;
                    } else {
                        // Consuming small movements keeps them away from the card's own
                        // onTouchEvent until the slop is crossed.
                        return true;
                    }
                default:
                    // Up, cancel and all other actions fall through to the card's normal touch
                    // handling.
                    return view.onTouchEvent(event);
            }
        }
    };

    public SwipeTouchLayout.OnSwipeTouchListener swipeListener = new SwipeTouchLayout.OnSwipeTouchListener() {
        @Override
        public void onTouchDown(MotionEvent event) {

        }

        @Override
        public void onTouchMove(View touchView, MotionEvent event) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(touchView);
            // Called for each move after SwipeTouchLayout has taken over the gesture, handing the
            // card to the touch helper so it follows the finger.
            itemTouchHelper.startSwipe(viewHolder);    //随着手指滑动
        }

        @Override
        public void onTouchUp(MotionEvent event) {

        }
    };
}
