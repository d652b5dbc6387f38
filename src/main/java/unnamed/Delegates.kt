/*
 * Provides property delegate factories: a not-null holder, and ObservableProperty wrappers that
 * hand each assignment to a caller-supplied lambda.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object Delegates {
    fun <T : Any> notNull(): ReadWriteProperty<Any, T> = NotNullVar<T>()
    inline fun <T> observable(initialValue: T,
                              crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit):
            ReadWriteProperty<Any, T> = object : ObservableProperty<T>(initialValue) {
        // Runs after the new value is stored, with both the old and new values.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(property, oldValue, newValue)
    }

    inline fun <T> vetoable(initialValue: T,
                            crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean):
            ReadWriteProperty<Any, T> = object : ObservableProperty<T>(initialValue) {
        // Runs before storing; returning false keeps the old value and drops the assignment.
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean =
            onChange(property, oldValue, newValue)
    }
}
