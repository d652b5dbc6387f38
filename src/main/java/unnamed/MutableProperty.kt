/*
 * Extends the read-only property with writing: set hands the value to setter.call, and the Setter,
 * built on first access, keeps a reference back to this property.
 */
package unnamed

import kotlin.LazyThreadSafetyMode.PUBLICATION

/**
 * A mutable property whose setter is created lazily on first use.
 */
class MutableProperty<V> : ReadOnlyPropertyImpl<V>, MutableReflectProperty<V> {
    constructor(container: ContainerImpl, descriptor: PropertyDescriptor) : super(container, descriptor)

    /**
     * PUBLICATION mode lets concurrent first reads each build a Setter, but only one is kept.
     */
    override val setter: Setter<V> by lazy(PUBLICATION) { Setter(this) }

    class Setter<R>(override val property: MutableProperty<R>) : PropertyImpl.Setter<R>(), MutableReflectProperty.Setter<R> {
        override fun invoke(value: R) = property.set(value)
    }

    override fun set(value: V) {
        setter.call(value)
    }

    constructor(container: ContainerImpl, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)
}
