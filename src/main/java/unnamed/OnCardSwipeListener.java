package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Hears a card stack: a card being dragged, a card swiped away, and the stack running low. */
public interface OnCardSwipeListener<T> {

    /** The top card is being dragged by dX, dY towards direction (ItemTouchHelper LEFT/RIGHT/UP/DOWN). */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, int direction);

    /** The card holding item was swiped away towards direction; remaining items are left. */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T item, int direction, int remaining);

    /** Fewer cards are left than the stack shows. */
    void onItemsRunningLow();
}
