/*
 * Inline coroutine helpers: an unchecked cast that narrows a continuation's type, plus two
 * frame-check hooks whose bodies are empty and do nothing.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation as jv

/**
 * Casts arbitrary continuation to a specific type.
 */
@SinceKotlin("1.3")
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
public inline fun <T> asContinuation(completion: jv<in T>): jv<T> =
    completion as jv<T>
@SinceKotlin("1.3")
public inline fun checkFrameOnSuspend(frame : jv<*>) {}
@SinceKotlin("1.3")
public inline fun checkFrameOnResume(frame : jv<*>) {}
