package unnamed;

import android.content.res.Resources;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.IllegalFormatException;

/**
 * 字符串相关工具类
 */
public final class StringUtils4 {

    /**
     * Throws even when reached through reflection, so the class stays static-only.
     */
    public StringUtils4() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断字符串是否为 null 或全为空白字符
     *
     * @param s 待校验字符串
     * @return {@code true}: null 或全空白字符<br> {@code false}: 不为 null 且不全空白字符
     */
    public static boolean isTrimEmpty(String s) {
        return (s == null || s.trim().length() == 0);
    }

    /**
     * 判断字符串是否为 null 或长度为 0
     *
     * @param s 待校验字符串
     * @return {@code true}: 空<br> {@code false}: 不空
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 返回字符串长度
     *
     * @param s 字符串
     * @return null 返回 0，其他返回自身长度
     */
    public static int lengthOf(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 判断两字符串忽略大小写是否相等
     *
     * @param a 待校验字符串 a
     * @param b 待校验字符串 b
     * @return {@code true}: 相等<br>{@code false}: 不相等
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        return (a == null) ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * 判断两字符串是否相等
     *
     * @param a 待校验字符串 a
     * @param b 待校验字符串 b
     * @return {@code true}: 相等<br>{@code false}: 不相等
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        // Same reference, including both null, counts as equal.
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            // Only two Strings use equals; mixed CharSequence types compare char by char, so "ab"
            // equals a StringBuilder holding "ab".
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 返回首字母变为大写的字符串
     *
     * @param s 字符串
     * @return 首字母变为大写的字符串
     */
    public static String capitalize(final String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isLowerCase(first)) {
            // Shifts by 32 in char codes, e.g. 'a' (97) becomes 'A' (65).
            return ((char) (first - 32)) + s.substring(1);
        } else {
            return s;
        }
    }

    /**
     * 返回首字母变为小写的字符串
     *
     * @param s 字符串
     * @return 首字母变为小写的字符串
     */
    public static String decapitalize(final String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            // Shifts by 32 the other way, e.g. 'A' (65) becomes 'a' (97).
            return ((char) (first + 32)) + s.substring(1);
        } else {
            return s;
        }
    }

    /**
     * 反转字符串
     *
     * @param s 待反转字符串
     * @return 反转字符串
     */
    public static String reverse(String s) {
        if (s == null) {
            return "";
        }
        int len = s.length();
        if (len <= 1) {
            return s;
        }
        // Swaps len/2 pairs; for odd lengths the middle char stays, e.g. "abc" swaps only a and c.
        int mid = len >> 1;
        char[] chars = s.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * 转化为半角字符
     *
     * @param s 待转字符串
     * @return 半角字符串
     */
    public static String toDBC(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char[] chars = s.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            // 12288 is U+3000 ideographic space; 65281 to 65374 are fullwidth forms shifted down
            // by 65248, e.g. 65313 'Ａ' becomes 65 'A'.
            if (chars[i] == 12288) {
                chars[i] = ' ';
            } else if (65281 <= chars[i] && chars[i] <= 65374) {
                chars[i] = (char) (chars[i] - 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * 转化为全角字符
     *
     * @param s 待转字符串
     * @return 全角字符串
     */
    public static String toSBC(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char[] chars = s.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            if (chars[i] == ' ') {
                // Inverse of toDBC: ASCII 33 to 126 shift up by 65248, e.g. 65 'A' becomes 65313.
                chars[i] = (char) 12288;
            } else if (33 <= chars[i] && chars[i] <= 126) {
                chars[i] = (char) (chars[i] + 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * 格式化字符串
     *
     * @param format 格式
     * @param args   参数
     * @return 格式化后的字符串
     */
    public static String format(@Nullable String format, Object... args) {
        // With no args the text is returned untouched, so a literal '%' survives; a bad format
        // also returns the unformatted text.
        if (format != null && args != null && args.length > 0) {
            try {
                format = String.format(format, args);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            }
        }
        return format;
    }

    /**
     * 判断是否都是空白字符或者没有值
     */
    public static boolean isBlank(String value) {
        // Can differ from isTrimEmpty: trim drops every char up to U+0020, isWhitespace follows
        // Unicode whitespace rules.
        if (value == null) return true;
        for (int i = 0, length = value.length(); i < length; i++) {
            if (!Character.isWhitespace(value.charAt(i))) return false;
        }
        return true;
    }

    /**
     * null 转为空字符串
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 获取 StringArray
     *
     * @param id 资源 id
     * @return 字符串数组
     */
    public static String[] getStringArray2(@ArrayRes int id) {
        try {
            return com.blankj.utilcode.util.Utils.getApp().getResources().getStringArray(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Missing array yields a one-element array holding the id digits, never null.
        return new String[]{String.valueOf(id)};
    }

    /**
     * 获取 String
     *
     * @param id 资源 id
     * @return 字符串
     */
    public static String getString2(@StringRes int id) {
        // Null args make format skip String.format, so '%' in the resource stays as written.
        return getStringFormatted(id, null);
    }

    /**
     * 获取格式化 String
     *
     * @param id   资源 id
     * @param args 参数
     * @return 格式化后的字符串
     */
    public static String getStringFormatted(@StringRes int id, Object... args) {
        try {
            return format(com.blankj.utilcode.util.Utils.getApp().getString(id), args);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Missing resource yields the id digits rather than null.
        return String.valueOf(id);
    }
}
