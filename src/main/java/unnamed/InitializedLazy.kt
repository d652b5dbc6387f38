package unnamed

import java.io.Serializable

/**
 * A Lazy that already holds its value; [UnsafeLazy] is written out as one.
 */
internal class InitializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
