/*
 * Holds a continuation's final result together with an optional cancel handler, an optional
 * cancellation callback and the cancel cause, and runs those callbacks on cancellation.
 */
package unnamed

data class CompletedContinuation ( @JvmField val result : Any ?, @JvmField val cancelHandler : CancelHandler ? = null, @JvmField val onCancellation : ( ( Throwable ) -> Unit )? = null, @JvmField val idempotentResume : Any ? = null, @JvmField val cancelCause : Throwable? = null ) {

    fun isCancelled ( ) = cancelCause != null;

    fun callHandlers (

        continuation : CancellableContinuation<*>,
        cause : Throwable

    ) {

        // The handler runs before the onCancellation callback, and any callback that is absent is
        // skipped.
        cancelHandler?.let {

            continuation.callCancelHandler ( it, cause )

        }; onCancellation?.let {

            continuation.callOnCancellation ( it, cause )

        }

    }

}
