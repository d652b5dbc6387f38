/*
 * Computes the value on the first call and caches it for later calls; any input passed after that
 * first call is ignored.
 */
package unnamed;

public abstract class LazyValue<P, T> {

    public volatile boolean initialized = false;
    public T value;

    public T get(P input) {
        if (this.initialized) {
            return this.value;
        }
        synchronized (this) {
            // The second check under the lock stops two racing threads from both calling compute.
            // The volatile flag is set only after the value, so a thread that sees true also sees
            // the value.
            if (!this.initialized) {
                this.value = compute(input);
                this.initialized = true;
            }

        }
        return this.value;
    }

    public abstract T compute(P input);
}
