/*
 * A ReadWriteCache that stores nothing: put, remove and clear report false, contains and isExpired
 * answer false, and every get returns null.
 */
package unnamed;

import java.lang.reflect.Type;

public class NoOpSettings extends ReadWriteCache {
    @Override
    public boolean removeInternal(String s) {
        return false;
    }

    @Override
    public <T> boolean putInternal(String s, T v) {
        return false;
    }

    @Override
    public boolean clearInternal() {
        return false;
    }

    @Override
    public boolean isExpired(String s, long l) {
        return false;
    }

    @Override
    public boolean containsInternal(String s) {
        return false;
    }

    @Override
    public <T> T getInternal(Type k2, String v) {
        return null;
    }
}
