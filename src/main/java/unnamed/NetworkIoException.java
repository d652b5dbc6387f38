/*
 * An IOException subclass that adds only a message constructor; the message may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class NetworkIoException extends IOException {
	public NetworkIoException(@Nullable String message) {
		super(message);
	}
}
