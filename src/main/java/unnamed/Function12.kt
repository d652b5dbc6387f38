/*
 * Declares a twelve-argument function type whose invoke operator lets instances be called like
 * functions, contravariant in inputs.
 */
package unnamed

import kotlin.Function as Invokable

interface Function12<in P1, in P2, in P3, in P4, in P5, in P6,
        in P7, in P8, in P9, in P10, in P11, in P12, out R> : Invokable<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5,
                        arg6: P6, arg7: P7, arg8: P8, arg9: P9, arg10: P10,
                        arg11: P11, arg12: P12): R
}
