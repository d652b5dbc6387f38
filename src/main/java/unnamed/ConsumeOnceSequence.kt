/*
 * Lets a sequence be iterated only once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {

    val sequenceRef: AtomicReference<Sequence<T>?>

    init {
        sequenceRef = AtomicReference(sequence)
    }

    override fun iterator(): Iterator<T> {
        // getAndSet clears the slot atomically, so of several racing callers only one gets the
        // sequence and the others throw IllegalStateException.
        val sequence = sequenceRef.getAndSet(null)
        return sequence?.iterator() ?: throw IllegalStateException("This sequence can be consumed only once.")
    }
}
