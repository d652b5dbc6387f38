/*
 * Declares a functional interface whose invoke takes six typed arguments and returns R.
 */
package unnamed

import kotlin.Function as Invokable

fun interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : Invokable<R>  {
    fun invoke(
        param1: P1,
        param2: P2,
        param3: P3,
        param4: P4,
        param5: P5,
        param6: P6
    ): R
}
