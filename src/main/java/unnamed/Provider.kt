/*
 * A function type, via the Invokable alias, whose invoke takes no arguments and returns R.
 */
package unnamed

import kotlin.Function as Invokable

interface Provider<out R> : Invokable<R> {
    operator fun invoke(): R
}
