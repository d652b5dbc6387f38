/*
 * Exposes a static isValueType check that returns ju.do__5 for the given yd1.
 */
package unnamed

object TypeCheck {
    @JvmStatic
    fun isValueType(type: yd1): Boolean {
        return ju.do__5(type)
    }
}
