package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Read/write cache
 */
public abstract class ReadWriteCache {

	public final ReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();

	/**
	 * @param key item key
	 */
	public final boolean remove(String key) {
		reentrantReadWriteLock.writeLock().lock();
		try {
			return removeInternal(key);
		} finally {
			reentrantReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * @param key   item key
	 * @param value to save
	 */
	public final <T> boolean put(String key, T value) {
		IoUtils.checkNotNull(key, "key == null");
		if (value == null) {
			return remove(key);
		}

		reentrantReadWriteLock.writeLock().lock();
		try {
			return putInternal(key, value);
		} finally {
			reentrantReadWriteLock.writeLock().unlock();
		}
	}

	public final boolean clear() {
		reentrantReadWriteLock.writeLock().lock();
		try {
			return clearInternal();
		} finally {
			reentrantReadWriteLock.writeLock().unlock();
		}
	}

	public abstract boolean containsInternal(String key);

	public abstract boolean removeInternal(String key);

	public abstract <T> boolean putInternal(String key, T value);

	public abstract boolean clearInternal();

	/**
	 * @param key item key
	 */
	public final boolean contains(String key) {
		reentrantReadWriteLock.readLock().lock();
		try {
			return containsInternal(key);
		} finally {
			reentrantReadWriteLock.readLock().unlock();
		}
	}

	/**
	 * @param key     item key
	 * @param timeout timeout
	 */
	public final <T> T get(Type type, String key, long timeout) {
		IoUtils.checkNotNull(key, "key == null");
		if (!contains(key)) {
			return null;
		}
		if (isExpired(key, timeout)) {
			remove(key);
			return null;
		}
		reentrantReadWriteLock.readLock().lock();
		try {
			return getInternal(type, key);
		} finally {
			reentrantReadWriteLock.readLock().unlock();
		}
	}

	/**
	 * Whether the cache item has expired
	 *
	 * @param key     item key
	 * @param timeout timeout
	 */
	public abstract boolean isExpired(String key, long timeout);

	/**
	 * Get item
	 *
	 * @param key the name
	 */
	public abstract <T> T getInternal(Type type, String key);
}
