/*
 * Counts Grouping elements per key in first-seen key order, so keys a, b, a give {a=2, b=1}; the
 * mutable counters are then turned into Ints in the same map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.collections.Grouping as gu0
import kotlin.internal.InlineOnly
import kotlin.jvm.internal.Ref

@SinceKotlin("1.1")
public fun <T, K> gu0<T, K>.eachCount(): Map<K, Int> {
    val map = LinkedHashMap<K, Ref.IntRef>()
    val iterator = sourceIterator()
    while (iterator.hasNext()) {
        val key = keyOf(iterator.next())
        val value = map[key]
        // A mutable counter per key avoids boxing a new Int on every element
        val counter = if (value == null && !map.containsKey(key)) Ref.IntRef() else value as Ref.IntRef
        counter.element++
        map[key] = counter
    }
    return map.mapValuesInPlace { it.value.element }
}


@PublishedApi
@InlineOnly
internal inline fun <K, V, R> Map<K, V>.mapValuesInPlace(f: (Map.Entry<K, V>) -> R): Map<K, R> {
    // The receiver must really be mutable, because each entry is cast and overwritten and the same
    // map is returned retyped.
    for (entry in entries) {
        (entry as MutableMap.MutableEntry<K, R>).setValue(f(entry))
    }
    return this as MutableMap<K, R>
}
