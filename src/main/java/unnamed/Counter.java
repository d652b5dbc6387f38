package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

/**
 * Mutable subclass of {@link Point2} that counts how many times it has been reported and
 * carries a {@link Callback3}.
 */
public final class Counter extends DataCharacter {
    /**
     * Starts at 0 and is raised only by increment here, though the public field can also be
     * written directly.
     */
    public int count;
    public final FinderPattern listener;

    public Counter(int centerX, int centerY, FinderPattern listener) {
        super(centerX, centerY);
        this.listener = listener;
    }

    public int getCount() {
        return count;
    }

    public FinderPattern getListener() {
        return listener;
    }

    public void increment() {
        count++;
    }
}
