/*
 * A Gson object constructor that returns a new, empty ConcurrentHashMap on every construct call,
 * shared through one stateless INSTANCE.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ConcurrentMapConstructor implements ObjectConstructor<ConcurrentMap<?,?>>
{
	public static final ConcurrentMapConstructor INSTANCE = new ConcurrentMapConstructor();

	/**
	 * Unchecked cast: the caller's T decides the result type, and a mismatched T fails with
	 * ClassCastException where the result is used.
	 */
	public static <T extends ObjectConstructor<?>> T getInstance()
	{
		return (T)INSTANCE;
	}

	@Override
	public ConcurrentMap<?,?> construct()
	{
		return new ConcurrentHashMap();
	}

}
