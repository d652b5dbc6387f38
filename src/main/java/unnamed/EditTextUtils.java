package unnamed;

import android.text.InputFilter;
import android.widget.EditText;

/** Settings on an EditText made from code. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** Lets the field take at most maxLength characters, keeping its other input filters. */
    public static void setMaxLength(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        InputFilter[] old = editText.getFilters();
        java.util.List<InputFilter> filters = new java.util.ArrayList<>();
        for (InputFilter filter : old) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }
        filters.add(new InputFilter.LengthFilter(maxLength));
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }
}
