/*
 * Declares the sending side of a channel: a suspending send, a select clause, a non-suspending
 * trySend, close with an optional cause, and a close handler.
 */
package unnamed

import kotlinx.coroutines.DelicateCoroutinesApi

interface SendChannel<E> {

    abstract suspend fun send ( element : E );

    abstract val onSend : SelectClause2<E, SendChannel<E>>;

    @DelicateCoroutinesApi
    abstract val isClosedForSend : Boolean;

    @Deprecated ( message = "Deprecated in the favour of 'trySend' method", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith ( expression = "trySend(element).isSuccess", imports = arrayOf ( ) ) )
    /**
     * Turns trySend into a Boolean: true on success and false on a failure that carries no
     * exception. A failure that does carry an exception is rethrown after passing through
     * recoverException.
     */
    fun offer ( element : E ) : Boolean {

        val result = trySend ( element );

        if ( result.isSuccess ) return true;

        val exception = result.exceptionOrNull ( ) ?: return false;

        throw recoverException ( exception )

    };

    abstract fun trySend ( element : E ) : ChannelResult<Unit>;

    abstract fun invokeOnClose ( handler : ( Throwable ? ) -> Unit );

    abstract fun close ( cause : Throwable ? = null ) : Boolean;

}
