package unnamed;

import androidx.annotation.NonNull;

/**
 * Supplies the host (base URL) a request goes to.
 */
public interface BodyHolder {
    @NonNull
    String getHost();
}
