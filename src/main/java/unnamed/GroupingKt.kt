@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.internal.InlineOnly

@SinceKotlin("1.1")
public fun <T, K> gu0<T, K>.eachCount(): Map<K, Int> {
    val map = LinkedHashMap<K, wl2.case_>()
    val iterator = if__4()
    while (iterator.hasNext()) {
        val key = do__5(iterator.next())
        val value = map[key]
        // A mutable counter per key avoids boxing a new Int on every element
        val counter = if (value == null && !map.containsKey(key)) wl2.case_() else value as wl2.case_
        counter.element++
        map[key] = counter
    }
    return map.mapValuesInPlace { it.value.element }
}


@PublishedApi
@InlineOnly
internal inline fun <K, V, R> Map<K, V>.mapValuesInPlace(f: (Map.Entry<K, V>) -> R): Map<K, R> {
    for (entry in entries) {
        (entry as MutableMap.MutableEntry<K, R>).setValue(f(entry))
    }
    return this as MutableMap<K, R>
}
