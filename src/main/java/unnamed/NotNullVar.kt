/*
 * Backs a non-null property with a nullable slot holding the last value written.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The delegate of [Delegates.notNull]: reading before the first write throws.
 */
class NotNullVar<T : Any> : ReadWriteProperty<Any, T> {
    /**
     * Null here only means no write has happened yet, since setValue accepts only a non-null T.
     */
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
