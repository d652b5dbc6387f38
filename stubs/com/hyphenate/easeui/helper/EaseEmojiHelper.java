// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Turns emoji codes in a text into pictures. The UI kit's emoji pictures are not part of this
 * project, so the text is returned as it is, as a Spannable.
 */
public class EaseEmojiHelper {
    public static Spannable getEmojiText(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    public static boolean containsKey(String key) {
        return false;
    }
}
