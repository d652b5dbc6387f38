/*
 * Wraps the single-column picker dialog builder so callers, Java ones included through JvmStatic,
 * open it in one call with title, data, starting position and listener.
 */
package unnamed

import android.content.Context
import com.telvoro.common.ui.dialog.SinglePickersDialog

/** Shows a one-column wheel picker over [data], starting at [position]. */
object PickerDialogs {

    @JvmStatic
    fun <T> showSinglePicker(
        data: List<T>,
        context: Context,
        position: Int,
        title: CharSequence?,
        listener: SinglePickersDialog.SelectListener<T>?
    ) {
        SinglePickersDialog.SignDialogBuilder<T>(context)
            .setTitle(title)
            .setData(data, position)
            .setOnSelectListener(listener)
            .show()
    }
}
