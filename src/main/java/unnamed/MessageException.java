/*
 * Checked exception whose message constructors pass the detail message through
 * Preconditions.checkNotEmpty, so a null or empty message throws instead.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public class MessageException extends Exception {
    /**
     * Leaves the message null and skips the empty check.
     */
    @Deprecated
    public MessageException() {
    }

    public MessageException(@NonNull String str) {
        super(Preconditions.checkNotEmpty(str, "Detail message must not be empty"));
    }

    public MessageException(@NonNull String str, Throwable th) {
        super(Preconditions.checkNotEmpty(str, "Detail message must not be empty"), th);
    }
}
