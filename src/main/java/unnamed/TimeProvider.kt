/*
 * Abstract source of a time value returned as Long by getMillis.
 */
package unnamed

abstract class TimeProvider {
	abstract fun getMillis(): Long
}
