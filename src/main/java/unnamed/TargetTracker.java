/*
 * A Glide lifecycle listener that keeps a set of Targets and forwards onStart, onStop and
 * onDestroy to each one. Targets are held as weak keys, so a target with no other references can
 * drop out without unregister.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class TargetTracker implements LifecycleListener {
    /**
     * Backed by WeakHashMap keys, so membership uses equals and hashCode, and registering the same
     * target twice keeps a single entry.
     */
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void clear() {
        this.targets.clear();
    }

    @NonNull
    public List<Target<?>> getTargets() {
        // Returns a copy, so callers can iterate it while targets are added or removed.
        return Util.getSnapshot(this.targets);
    }

    @Override
    public void onDestroy() {
        // Iterates the list from Util.getSnapshot rather than the set itself.
        Iterator<Target<?>> iterator = Util.getSnapshot(this.targets).iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            ((Target) iterator.next()).onDestroy();
        }
    }

    @Override
    public void onStart() {
        // Iterating a copy lets a target register or unregister itself inside its callback without
        // breaking the loop.
        Iterator<Target<?>> iterator = Util.getSnapshot(this.targets).iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            ((Target) iterator.next()).onStart();
        }
    }

    @Override
    public void onStop() {
        Iterator<Target<?>> iterator = Util.getSnapshot(this.targets).iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            ((Target) iterator.next()).onStop();
        }
    }

    public void register(@NonNull Target<?> target) {
        this.targets.add(target);
    }

    public void unregister(@NonNull Target<?> target) {
        this.targets.remove(target);
    }
}
