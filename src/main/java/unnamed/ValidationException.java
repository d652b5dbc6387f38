/*
 * A MessageException subtype built from a single non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ValidationException extends MessageException {
    public ValidationException(@NonNull String message) {
        super(message);
    }
}
