package unnamed

import java.util.AbstractCollection
import kotlin.SinceKotlin

/**
 * A mutable collection whose size is supplied by [computeSize].
 */
@SinceKotlin("1.1") abstract class BaseCollection<E>
 : AbstractCollection<E>(), MutableCollection<E> {

    abstract fun computeSize(): Int

    override final val size: Int get() = computeSize()

    abstract override fun add(element: E): Boolean

}
