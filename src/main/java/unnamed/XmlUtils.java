/*
 * Static helpers for XML text and random tokens. escapeXml and unescapeXml convert the five
 * predefined entities in opposite directions, and unescapeXml is built from repeated replaceAll
 * passes. randomString draws from a shared Random and a character table, both set in the static
 * initializer. encodeBytes hands its bytes to ByteEncoder and turns the result into a String.
 */
package unnamed;

import java.util.Random;

public class XmlUtils
{

    public static final char QUOT_ENTITY[] = "&quot;".toCharArray();
    public static final char APOS_ENTITY[] = "&apos;".toCharArray();
    public static final char AMP_ENTITY[] = "&amp;".toCharArray();
    public static final char LT_ENTITY[] = "&lt;".toCharArray();
    public static final char GT_ENTITY[] = "&gt;".toCharArray();
    /**
     * One generator shared by all callers, created in the static initializer.
     */
    public static Random random;
    /**
     * Digits appear twice in the 72-character table, so each drawn character is a digit with
     * probability 20/72 rather than 10/62.
     */
    public static char ALPHANUMERIC_CHARS[];

    public XmlUtils()
    {
    }

    public static String randomString(int length)
    {
        // Zero or negative lengths give null rather than an empty string.
        if (length < 1)
        {
            return null;
        }
        char chars[] = new char[length];
        for (int j = 0; j < length; j++)
        {
            int k = random.nextInt(ALPHANUMERIC_CHARS.length);
            chars[j] = ALPHANUMERIC_CHARS[k];
        }

        return new String(chars);
    }

    public static final String replaceAll(String s, String s1, String s2)
    {
        if (s == null)
        {
            return null;
        }
        // Copies the text before each match of s1, then s2, and searches again from just past that
        // match, so replaced text is never scanned again; e.g. replacing "aa" in "aaa" with "b"
        // gives "ba". With no match the input instance is returned unchanged.
        int i = s.indexOf(s1, 0);
        if (i >= 0)
        {
            char chars[] = s.toCharArray();
            char replacement[] = s2.toCharArray();
            int j = s1.length();
            StringBuilder stringbuilder = new StringBuilder(chars.length);
            stringbuilder.append(chars, 0, i).append(replacement);
            int k = i + j;
            int l;
            while ((l = s.indexOf(s1, k)) > 0)
            {
                stringbuilder.append(chars, k, l - k).append(replacement);
                k = l + j;
            }

            s1 = stringbuilder.append(chars, k, chars.length - k).toString();
        } else
        {
            s1 = s;
        }
        return s1;
    }

    public static String escapeXml(String s)
    {
        if (s == null)
        {
            return null;
        }
        char chars[] = s.toCharArray();
        int length = chars.length;
        // The capacity leaves 30% headroom for entity expansion before the builder has to grow.
        StringBuilder stringbuilder = new StringBuilder((int) (1.3D * (double)length));
        // start of the text not yet copied to the builder
        int start = 0;
        int l = 0;
        for (; l < length; l++)
        {
            char c = chars[l];
            // Every character that gets escaped is at most '>', so this one comparison lets
            // letters skip all the checks below.
            if (c <= '>')
            {
                if (c == '<')
                {
                    // Flushes the pending unescaped run before the entity, and start then moves
                    // past the replaced character.
                    if (l > start)
                    {
                        stringbuilder.append(chars, start, l - start);
                    }
                    start = l + 1;
                    stringbuilder.append(LT_ENTITY);
                } else
                if (c == '>')
                {
                    if (l > start)
                    {
                        stringbuilder.append(chars, start, l - start);
                    }
                    start = l + 1;
                    stringbuilder.append(GT_ENTITY);
                } else
                if (c == '&')
                {
                    // Numeric references of the form &#ddd; are left as they are
                    if (length <= l + 5 || chars[l + 1] != '#' || !Character.isDigit(chars[l + 2]) || !Character.isDigit(chars[l + 3]) || !Character.isDigit(chars[l + 4]) || chars[l + 5] != ';')
                    {
                        // Reached for a bare '&' or anything other than exactly three digits and a
                        // ';'. For example, "&#9;" becomes "&amp;#9;" while "&#169;" is kept.
                        if (l > start)
                        {
                            stringbuilder.append(chars, start, l - start);
                        }
                        start = l + 1;
                        stringbuilder.append(AMP_ENTITY);
                    }
                } else
                if (c == '"')
                {
                    if (l > start)
                    {
                        stringbuilder.append(chars, start, l - start);
                    }
                    start = l + 1;
                    stringbuilder.append(QUOT_ENTITY);
                } else
                if (c == '\'')
                {
                    if (l > start)
                    {
                        stringbuilder.append(chars, start, l - start);
                    }
                    start = l + 1;
                    stringbuilder.append(APOS_ENTITY);
                }
            }
        }

        // Any replacement sets start to at least 1, so 0 means nothing changed and the original
        // string is returned without a copy.
        if (start == 0)
        {
            return s;
        }
        // Copies any text after the last replaced character.
        if (l > start)
        {
            stringbuilder.append(chars, start, l - start);
        }
        return stringbuilder.toString();
    }

    public static String encodeBytes(byte bytes[])
    {
        // String.valueOf turns whatever ByteEncoder.encode returns into a String.
        return String.valueOf(ByteEncoder.encode(bytes));
    }

    public static final String unescapeXml(String s)
    {
        // "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
        return replaceAll(replaceAll(replaceAll(replaceAll(replaceAll(s, "&lt;", "<"), "&gt;", ">"), "&quot;", "\""), "&apos;", "'"), "&amp;", "&");
    }

    static
    {
        random = new Random();
        ALPHANUMERIC_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }
}
