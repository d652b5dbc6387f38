/*
 * Gives the prefetcher a fixed {lower, upper} range, ignoring the key and both positions, and
 * returns the same array on every call.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntPairProvider<T>
    implements Prefetcher.RangeProvider<T>
{

    public final int range[];

    public IntPairProvider(int lower, int upper)
    {
        range = (new int[] {
            lower, upper
        });
    }

    @Override
    @Nullable
    public int[] range(@NonNull T key, int lastPrefetchPos, int currentFirstVisiblePos)
    {
        return range;
    }
}
