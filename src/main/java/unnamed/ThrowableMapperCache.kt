/*
 * Keeps one Throwable-to-Throwable mapper per exception class and creates it through MapperFactory
 * on the first request. Hits need only the shared read lock; a miss takes the write lock, checks
 * again, then creates and stores the mapper.
 */
package unnamed

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

object ThrowableMapperCache : ExceptionMapper() {

    @JvmField
    val lock = ReentrantReadWriteLock()
    @JvmField
    val cache: MutableMap<Class<out Throwable>, Function1<Throwable, Throwable>> = Collections.synchronizedMap(WeakHashMap())

    override fun mapperFor(c: Class<out Throwable>): Function1<Throwable, Throwable> {
        // The read block has to end before the write lock is taken, because ReentrantReadWriteLock
        // cannot upgrade a read lock it already holds.
        lock.read {
            cache[c]?.let { return it }
        }

        lock.write {
            // Another thread may have filled the entry before the write lock was taken
            cache[c]?.let { return it }
            val mapper = MapperFactory.createMapper(c)
            cache[c] = mapper
            return mapper
        }
    }
}
