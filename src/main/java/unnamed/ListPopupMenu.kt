package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * Popup list anchored to a view, showing the given text items.
 */
class ListPopupMenu(private val context: Context) : ListPopupWindow(context) {

    fun setFocusable(focusable: Boolean) {
        isModal = focusable
    }

    fun setItems(items: List<String>) {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
    }
}
