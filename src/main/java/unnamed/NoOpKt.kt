/*
 * Declares noOp, a public function that takes nothing and does nothing.
 */
package unnamed

public fun noOp() {}
