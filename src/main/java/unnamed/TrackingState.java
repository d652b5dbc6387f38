/*
 * Holds an enabled flag, a target endpoint and a history list, all set once in the constructor;
 * getHistory returns the same list that was passed in, so changes to it are shared.
 */
package unnamed;

import java.util.LinkedList;

public class TrackingState {

    public final Endpoint target;
    public final boolean enabled;
    public final LinkedList<Long> history;

    public TrackingState(final boolean enabled, final Endpoint target, final LinkedList<Long> history) {

        this.enabled = enabled;
        this.target = target;
        this.history = history;
    }

    public Endpoint getTarget() {

        return target;
    }

    public boolean isEnabled() {

        return enabled;
    }

    public LinkedList<Long> getHistory() {

        return history;
    }
}
