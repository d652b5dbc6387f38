/*
 * Sealed result type: only Done reports success, and Failure carries an error message.
 */
package unnamed

sealed class Outcome(val success: Boolean) {
    class Failure(val error: String) : Outcome(false)
    object Pending : Outcome(false)
    object Done : Outcome(true)
}
