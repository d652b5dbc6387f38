package unnamed

import android.text.InputFilter
import android.widget.EditText

object EditTextUtils {
    /** Limits the text to [maxLength] characters, keeping the field's other input filters. */
    @JvmStatic
    fun setMaxLength(editText: EditText?, maxLength: Int) {
        if (editText == null) return
        val filters = editText.filters.filterNot { it is InputFilter.LengthFilter }.toMutableList()
        filters.add(InputFilter.LengthFilter(maxLength))
        editText.filters = filters.toTypedArray()
    }
}
