/*
 * Abstract hook taking a Request2 and returning a transformed Request2.
 */
package unnamed

abstract class RequestTransformer {
	abstract fun transform(request: Request2): Request2
}
