/*
 * Static argument and null checks that throw IllegalArgumentException or NullPointerException. The
 * message passes through String.valueOf, so a null message becomes the text "null" instead of
 * failing.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions2 {

    public static <T> T requireNonNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if(!expression)
            throw new IllegalArgumentException(String.valueOf(errorMessage));
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if(reference == null)
            throw new NullPointerException(String.valueOf(errorMessage));
        else
            return reference;
    }

}
