/*
 * Internal string labels for created, suspended and running states.
 */
package unnamed

internal const val STATE_CREATED = "CREATED"
internal const val STATE_SUSPENDED = "SUSPENDED"
internal const val STATE_RUNNING = "RUNNING"
