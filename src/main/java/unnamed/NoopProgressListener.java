/*
 * Implements ProgressListener2 without tracking anything: sizes are zero, progress and status
 * callbacks do nothing, and nothing is cached. forwardResult only hands a non-null resource to the
 * listener given through setListener, and it always returns null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoopProgressListener implements ProgressListener2 {
    public ProgressListener2.Listener listener;

    @Override
    public void setListener(@NonNull ProgressListener2.Listener listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public RecyclableResource<?> forwardResult(@NonNull Request4 request, @Nullable RecyclableResource<?> resource) {
        // setListener must have been called before a non-null resource arrives.
        if (resource != null) {
            listener.onResult(resource);
        }

        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    @Nullable
    public RecyclableResource<?> peekResult(@NonNull Request4 request) {
        return null;
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public long getCurrentSize() {
        return 0;
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public long getTotalSize() {
        return 0;
    }
}
