package unnamed;

import android.util.Base64;

/**
 * Encodes bytes as Base64 text (no line breaks), as {@link XmlUtils#encodeBytes} writes them.
 */
public final class ByteEncoder {

    public static char[] encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP).toCharArray();
    }
}
