/*
 * Each iteration gets a fresh iterator from the factory, paired with zero-based indices.
 */
package unnamed

class IteratorFactoryIterable<T>(val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {

    override fun iterator(): Iterator<IndexedValue<T>> {
        return iteratorFactory().withIndex()
    }
}
