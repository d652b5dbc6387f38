/*
 * Tallies how often each int value is seen and reports the values tied for the highest tally.
 */
package unnamed;

import com.google.zxing.pdf417.PDF417Common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class FrequencyCounter {
    public final Map<Integer, Integer> counts;

    public FrequencyCounter() {
        counts = new HashMap<>();
    }

    /**
     * Returns null, not 0, for a value that was never incremented.
     */
    public Integer getCount(final int value) {
        return counts.get(value);
    }

    public void increment(final int value) {
        Integer count = counts.get(value);
        if (count == null) {
            count = 0;
        }
        count++;
        counts.put(value, count);
    }

    /**
     * Works in a single pass: a higher count clears the collected values and an equal count joins
     * them. For example, counts {5:2, 7:3, 9:3} give 7 and 9 in map iteration order. Returns an
     * empty array when nothing was counted.
     */
    public int[] getMostFrequent() {
        int highestCount = -1;
        Collection<Integer> values = new ArrayList<>();
        for (final Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > highestCount) {
                highestCount = entry.getValue();
                values.clear();
                values.add(entry.getKey());
            } else if (entry.getValue() == highestCount) {
                values.add(entry.getKey());
            }
        }
        return PDF417Common.toIntArray(values);
    }
}
