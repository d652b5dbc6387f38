/*
 * Runs two Glide requests as one, starting the fallback only after the primary fails. Each child's
 * status is kept in a field that is read and written inside synchronized blocks on lock. The
 * children report back through onRequestSuccess and onRequestFailed, and those methods forward the
 * results to the parent. The children's permission checks pass through isValidRequest and then up
 * to the parent. The parent hears of a failure only when both requests have failed.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * Runs a fallback request when the primary request fails.
 */
public final class FallbackRequestPair implements RequestCoordinator, Request {
    /**
     * The lock object to synchronize requests and {@link RequestCoordinator} calls on.
     */
    public final Object lock;
    @Nullable
    public final RequestCoordinator parent;
    /**
     * The primary request.
     */
    public volatile Request primary;
    /**
     * The fallback request.
     */
    public volatile Request fallback;

    /**
     * Read and written only inside synchronized (lock) blocks in this class.
     */
    @GuardedBy("requestLock")
    public RequestState status;
    @GuardedBy("requestLock")
    public RequestState fallbackStatus;

    /**
     * primary and fallback stay null until setRequests runs; begin, clear, isAnyResourceSet and
     * isEquivalentTo dereference them and throw NullPointerException before then.
     */
    public FallbackRequestPair(Object lock, @Nullable RequestCoordinator parent) {
        status = RequestState.CLEARED;
        fallbackStatus = RequestState.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            // The pair has a resource if either child has one.
            return primary.isAnyResourceSet() || fallback.isAnyResourceSet();
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        // This method does not lock; it compares the children pair by pair.
        if (!(request instanceof FallbackRequestPair)) return false;
        FallbackRequestPair that = (FallbackRequestPair) request;
        return primary.isEquivalentTo(that.primary) && fallback.isEquivalentTo(that.fallback);
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            // Success of either child counts as complete.
            return status == RequestState.SUCCESS || fallbackStatus == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // A child may set the image only if the parent allows the pair and the child is valid;
            // the fallback is valid only after the primary has failed.
            return parentCanSetRequest() && isValidRequest(request);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            return parentCanNotifyStatus() && isValidRequest(request);
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            // The lookup walks up through the parents to the topmost coordinator.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            return parentCanNotifyRequest() && isValidRequest(request);
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return status == RequestState.RUNNING || fallbackStatus == RequestState.RUNNING;
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            // Only the primary is started here; the fallback is started in onRequestFailed. A
            // repeat call while the primary is running is ignored.
            if (status != RequestState.RUNNING) {
                status = RequestState.RUNNING;
                primary.begin();
            }
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return status == RequestState.CLEARED && fallbackStatus == RequestState.CLEARED;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Requests are matched with equals. A request that matches neither child changes no
            // status but still notifies the parent.
            if (request.equals(primary)) status = RequestState.SUCCESS;
            else if (request.equals(fallback)) fallbackStatus = RequestState.SUCCESS;
            if (parent != null) parent.onRequestSuccess(this);
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Only children that are running are paused, and their status becomes PAUSED.
            if (status == RequestState.RUNNING) {
                status = RequestState.PAUSED;
                primary.pause();
            }
            if (fallbackStatus == RequestState.RUNNING) {
                fallbackStatus = RequestState.PAUSED;
                fallback.pause();
            }
        }
    }

    /**
     * This method is not synchronized. The volatile fields make the new references visible to
     * other threads.
     */
    public void setRequests(Request primary, Request fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @GuardedBy("requestLock")
    public final boolean isValidRequest(Request request) {
        // Example: while the primary is RUNNING, a call from the fallback returns false; once
        // onRequestFailed has set the status to FAILED, the same call returns true.
        return request.equals(primary) || (status == RequestState.FAILED && request.equals(fallback));
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyRequest() {
        return parent == null || parent.canNotifyCleared(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanSetRequest() {
        return parent == null || parent.canSetImage(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatus() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    @Override
    public void onRequestFailed(Request failedRequest) {
        synchronized (lock) {
            // Any request other than the fallback is treated as a failure of the primary. The
            // fallback is started only if it is not already running, and the parent is not told,
            // because the fallback may still succeed.
            if (!failedRequest.equals(fallback)) {
                status = RequestState.FAILED;
                if (fallbackStatus != RequestState.RUNNING) {
                    fallbackStatus = RequestState.RUNNING;
                    fallback.begin();
                }
                return;
            }
            // Both requests have now failed, so the failure is passed up to the parent.
            fallbackStatus = RequestState.FAILED;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            // The primary is always cleared. The fallback is cleared only if its status is not
            // already CLEARED, which avoids clearing a fallback that never started.
            status = RequestState.CLEARED;
            primary.clear();
            if (fallbackStatus != RequestState.CLEARED) {
                fallbackStatus = RequestState.CLEARED;
                fallback.clear();
            }
        }
    }
}
