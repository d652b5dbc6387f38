/*
 * Inline wrappers that forward the interception, release and dropping of continuations to the
 * shared ContinuationTracker instance.
 */
package unnamed

import kotlin.coroutines.Continuation

inline fun <T> intercept ( continuation : Continuation<T> ) : Continuation<T> {

    return ContinuationTracker.instance.intercept ( continuation )

};

inline fun releaseContinuation ( continuation : Continuation<*> ) {

    ContinuationTracker.instance.release ( continuation )

};

inline fun dropContinuation ( continuation : Continuation<*> ) {

    ContinuationTracker.instance.drop ( continuation )

}
