/*
 * Rejects a whole insertion if IdCardUtils.containsCjk reports a match, not just the matching
 * characters; otherwise the text is kept unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class InvalidCharInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && IdCardUtils.containsCjk(source.toString())) {
            return "";
        }
        return source;
    }
}
