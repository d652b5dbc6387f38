/*
 * Immutable Binding holder: keeps the key, start callback, body function and optional end callback
 * passed to its constructor, and returns each unchanged from Binding's getters. onEnd defaults to
 * null.
 */
package unnamed

class StepBinding<P, Q> constructor(@JvmField val key: Any, @JvmField val onStart: (Any?, Continuation2<*>, P) -> Unit, @JvmField val body: (Any?, Any, P) -> Q, @JvmField val onEnd: ((Continuation2<*>, Any, P) -> ((Throwable) -> Unit))? = null)  : Binding<P, Q> {

	override fun getOnStart(): (Any?, Continuation2<*>, P) -> Unit {
		return onStart
	}

	override fun getBody(): (Any?, Any, P) -> Q {
		return body
	}

	override fun getOnEnd(): ((Continuation2<*>, Any, P) -> ((Throwable) -> Unit))? {
		return onEnd
	}

	override fun getKey(): Any {
		return key
	}
}
