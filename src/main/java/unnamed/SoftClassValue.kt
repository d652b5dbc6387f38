/*
 * Computes a value once per class and holds it behind a SoftReference the collector may clear;
 * copy starts an empty cache with the same compute.
 */
package unnamed

import java.lang.ref.SoftReference

import kotlin.jvm.JvmField

class SoftClassValue<V>(@JvmField val compute: (Class<*>) -> V) : ClassValue<SoftReference<V>>() {
    public override fun computeValue(type: Class<*>): SoftReference<V> = SoftReference(compute(type))

    fun copy(): SoftClassValue<V> = SoftClassValue(compute)
}
