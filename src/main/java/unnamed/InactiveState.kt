/*
 * Holds a StateNode and always reports itself inactive.
 */
package unnamed

internal class InactiveState(private val state: StateNode) : StateHolder {

    override val isActive: Boolean
        get() = false

    override fun getState() = state

    override fun toString(): String {
        return if (STRICT) state.describe("New") else super.toString()
    }

}
