package unnamed;

/**
 * Mutable subclass of {@link Point2} that counts how many times it has been reported and
 * carries a {@link Callback3}.
 */
public final class Counter extends Point2 {
    /**
     * Starts at 0 and is raised only by increment here, though the public field can also be
     * written directly.
     */
    public int count;
    public final Callback3 listener;

    public Counter(int centerX, int centerY, Callback3 listener) {
        super(centerX, centerY);
        this.listener = listener;
    }

    public int getCount() {
        return count;
    }

    public Callback3 getListener() {
        return listener;
    }

    public void increment() {
        count++;
    }
}
