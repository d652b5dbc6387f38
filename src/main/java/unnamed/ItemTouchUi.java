package unnamed;

import androidx.recyclerview.widget.ItemTouchUIUtil;

/** RecyclerView's ItemTouchUIUtil under the name the card views use: onDraw, onDrawOver, onSelected, clearView. */
public interface ItemTouchUi extends ItemTouchUIUtil {
}
