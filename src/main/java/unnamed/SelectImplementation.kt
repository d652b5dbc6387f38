/*
 * Holds a state object and three function values and returns each unchanged from the ux2
 * overrides; the cancellation function defaults to null.
 */
package unnamed

public class SelectImplementation<Q>(
    private val state: Any,
    private val registerFunc: (Any, ky2<*>, Any?) -> Unit,
    private val processResFunc: (Any, Any?, Any?) -> Any?,
    private val onCancellation: ((ky2<*>, Any?, Any?) -> (Throwable) -> Unit)? = null
) :  ux2<Q> {

    public override fun new__2(): Any = state

    public override fun do__5(): (Any, ky2<*>, Any?) -> Unit = registerFunc

    public override fun for__3(): (Any, Any?, Any?) -> Any? = processResFunc

    public override fun if__4():  ((ky2<*>, Any?, Any?) -> (Throwable) -> Unit)? = onCancellation

}
