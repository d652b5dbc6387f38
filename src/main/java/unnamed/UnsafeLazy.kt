/*
 * Lazy value without synchronization. The first read of value runs the provider, stores the result
 * and drops the provider, and later reads return the stored result. Serialization writes an
 * InitializedLazy holding the value, which forces initialization first.
 */
package unnamed

import java.io.Serializable
import kotlin.Lazy as SubscribeProducers

/**
 * 不安全的延迟委托
 *
 *
 * @param initializer 将值初始化器
 * @param T 第一个参数、第二个参数等等这些，叫做泛型或范型，英文名叫做Generic，也有人翻译成类属。
 *          这个T也可以换成K、V、M、N等等、任何合法的标识符。它不是类型，而是一个“类型占位符”，
 *          是一个合法的标识符，所以不可以是数字，如果真的想用数字命名，可以加下划线`_`，
 *          即本身`_T`也是个合法的标识符。
 *          平常在代码中，我们看到的`Int`、`List`这都是真实存在的类型，而这个T是类型占位符。
 *          泛型的可以用在很多的地方，例如类、接口、函数、属性、扩展等等。只要它符合Kotlin的规范就可以。
 */
internal class UnsafeLazy<out T>(initializer: Provider<T>) : SubscribeProducers<T>, Serializable {
    /**
     * Set to null after first use so the provider and anything it captures can be collected.
     */
    private var initializer: Provider<T>? = initializer
    /**
     * A sentinel separates a stored null result from no value computed yet.
     */
    private var _value: Any? = UninitializedValue

    private fun writeReplace(): Any = InitializedLazy<T>(value)

    override val value: T
        get() {
            // Without a lock, concurrent first reads may each run the provider.
            if (_value === UninitializedValue) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    /**
     * Checks isInitialized first so that printing never runs the provider.
     */
    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
