/*
 * A SparseArray that is filled at construction with the five keys 1, 2, 4, 8 and 16, each mapped
 * to its ModeConstants triple.
 */
package unnamed;

import android.util.SparseArray;

public class FlagValueMap extends SparseArray<ModeConstants.Triple<String, String, String>> {
    public FlagValueMap(int capacity) {
        super(capacity);
        put(1, ModeConstants.FLAG_1);
        put(2, ModeConstants.FLAG_2);
        put(4, ModeConstants.FLAG_4);
        put(8, ModeConstants.FLAG_8);
        put(16, ModeConstants.FLAG_16);
    }
}
