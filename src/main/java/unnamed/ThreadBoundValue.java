/*
 * Holds a value that can be read only on the thread that constructed it. On any other thread
 * getValue throws IllegalStateException, so test isOwnerThread first.
 */
package unnamed;

public class ThreadBoundValue<T> {

    public final Thread owner;
    public final T value;

    public ThreadBoundValue(T value) {
        this.value = value;
        this.owner = Thread.currentThread();
    }

    public T getValue() {
        if(!isOwnerThread()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return value;
    }

    public boolean isOwnerThread() {
        return owner == Thread.currentThread();
    }
}
