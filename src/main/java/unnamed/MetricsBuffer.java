/*
 * Static, process-wide buffers of metric entries and named counters; drainEntries turns the
 * pending entries into one string and empties the list.
 */
package unnamed;

import android.util.Pair;

import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class MetricsBuffer {

    public static Vector<Pair<String, Long>> pendingEntries = new Vector<>();
    public static ConcurrentHashMap<String, Long> counters = new ConcurrentHashMap<>();

    public static String drainEntries() {
        StringBuilder stringBuilder = new StringBuilder();
        // Formatting and clearing under the vector's lock means an entry added by another thread
        // appears in this string or the next one; entries (a,1),(b,2) give a:1;b:2.
        synchronized (pendingEntries) {
            for (int i = 0; i < pendingEntries.size(); i++) {
                Pair<String, Long> pair = pendingEntries.elementAt(i);
                stringBuilder.append(pair.first);
                stringBuilder.append(":");
                stringBuilder.append(pair.second);
                if (i < pendingEntries.size() - 1) {
                    stringBuilder.append(";");
                }
            }
        pendingEntries.clear();
        }
        return  stringBuilder.toString();
    }
}
