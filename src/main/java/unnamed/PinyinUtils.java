/*
 * Converts Chinese characters to pinyin through the PinyinDatabase2 singleton. Per-character
 * helpers fetch the stored readings with lookupPinyin and reshape them with ToneConverter,
 * PinyinNormalizer or PinyinFormatter. convertString walks a string against the database trie and
 * emits formatted pinyin for the longest matches, joined by a separator.
 */
package unnamed;

/**
 * Pinyin Utility Class
 */
public class PinyinUtils {

    public static final String[] EMPTY_ARRAY = {};
    public static final String   EMPTY_STRING = "";

    public static String[] charToToneSegments(char ch) {
        return charToPinyinWithOptions(ch, ConversionMode.TONE_MARK);
    }

    /**
     * Greedy longest-match conversion: from each start index it descends the trie one character at
     * a time and remembers the deepest node that carries pinyin. When keepUnmatched is false,
     * characters with no match are dropped.
     */
    public static String convertString(String str, StateHolder state, String separator, boolean keepUnmatched) throws FormatException {
        PinyinDatabase2 database = PinyinDatabase2.getInstance();
        StringBuilder sb = new StringBuilder();

        char[] chars = str.toCharArray();
        int start = 0;

        while (start < chars.length) {
            // pos is the current scan index, end the last index of the longest match
            int pos = start;
            int end = start;
            char ch = chars[pos];
            TrieNode node = database.getRootNode();
            String pinyinVal = null;

            do {
                // Trie children are keyed by the uppercase hex of the char code; for example,
                // U+4E2D gives "4E2D".
                node = node.child(Integer.toHexString(ch).toUpperCase());

                if (node != null) {
                    if (node.getPinyin() != null) {
                        pinyinVal = node.getPinyin();
                        end = pos;
                    }
                    // Moves to the next trie level so the following character is looked up beneath
                    // this prefix.
                    node = node.nextNode();
                }

                pos++;
                if (pos >= chars.length) {
                    break;
                }
                ch = chars[pos];
            } while (node != null);

            if (pinyinVal == null) {
                if (keepUnmatched) {
                    sb.append(chars[start]);
                }
            } else {
                String[] pinyinArr = database.getPinyinArray(pinyinVal);
                if (pinyinArr != null) {
                    for (int i = 0; i < pinyinArr.length; i++) {
                        sb.append(PinyinFormatter.format(pinyinArr[i], state));
                        // A separator follows a syllable when the scan stopped before the end of
                        // the input, or sits between syllables of a multi-character match.
                        if (pos < chars.length || i < pinyinArr.length - 1 && start != end) {
                            sb.append(separator);
                        }
                        // For a single-character match only the first stored reading is emitted.
                        if (start == end) {
                            break;
                        }
                    }
                }
            }

            // Resumes after the last matched character; with no match, end still equals start, so
            // scanning advances by one.
            start = end + 1;
        }

        return sb.toString();
    }

    public static String[] charToFirstLetters(char ch) {
        return charToPinyinWithOptions(ch, ConversionMode.FIRST_LETTER);
    }

    public static String[] charToInitials(char ch) {
        return charToPinyinWithOptions(ch, ConversionMode.INITIAL);
    }

    public static String[] charToPlainPinyin(char ch) {
        String[] pinyinArray = lookupPinyin(ch);
        if (pinyinArray != null) {
            String[] result = new String[pinyinArray.length];
            for (int i = 0; i < pinyinArray.length; i++) {
                result[i] = PinyinNormalizer.normalize(pinyinArray[i]);
            }
            return result;
        }
        return EMPTY_ARRAY;
    }

    public static String[] charToPinyinArray(char ch) {
        return lookupPinyin(ch);
    }

    public static String[] charToPinyinFormatted(char ch, StateHolder state) throws FormatException {
        String[] pinyinArray = lookupPinyin(ch);
        if (pinyinArray != null) {
            for (int i = 0; i < pinyinArray.length; i++) {
                // Writes the formatted strings back into the array that lookupPinyin returned
                // instead of allocating a new one.
                pinyinArray[i] = PinyinFormatter.format(pinyinArray[i], state);
            }
            return pinyinArray;
        }
        return EMPTY_ARRAY;
    }

    public static String[] charToPinyinWithFormat(char ch, StateHolder state) throws FormatException {
        return charToPinyinFormatted(ch, state);
    }

    public static String[] charToPinyinWithOptions(char ch, ConversionMode mode) {
        String[] pinyinArray = lookupPinyin(ch);
        if (pinyinArray != null) {
            String[] result = new String[pinyinArray.length];
            for (int i = 0; i < pinyinArray.length; i++) {
                // Stored readings are treated as numeric-tone form and converted into the
                // requested mode.
                result[i] = ToneConverter.convert(pinyinArray[i], ConversionMode.NUMERIC_TONE, mode);
            }
            return result;
        }
        return EMPTY_ARRAY;
    }

    public static String[] lookupPinyin(char ch) {
        return PinyinDatabase2.getInstance().lookup(ch);
    }

    public static String[] charToWordPinyin(char ch) {
        return charToPinyinWithOptions(ch, ConversionMode.NO_TONE);
    }

    public static String[] charToPinyinNoTone(char ch) {
        return charToPlainPinyin(ch);
    }

}
