package unnamed;

import android.content.Context;
import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin without tone marks, syllables run together; other characters are
 * kept. Used to sort and index names by their initial.
 */
public class PinyinUtil {

    private static Transliterator transliterator;

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    public static String getPinyin(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return transliterator().transliterate(text).replace(" ", "");
        } catch (RuntimeException e) {
            return text;
        }
    }
}
