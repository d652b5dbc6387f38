@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * Returns the value for the given key, or `defaultValue` if the key is not present in the map.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V = (this as java.util.Map<K, V>).getOrDefault(key, defaultValue)
/**
 * Removes the entry for the specified key only if it is mapped to the specified value and returns `true`, or does nothing and returns `false` if the entry is not present.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): Boolean = (this as MutableMap<K, V>).remove(key, value)
