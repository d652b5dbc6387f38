/*
 * Mirrors the Double constants as compile-time values and adds getters that return the standard
 * library's own values.
 */
package unnamed

import kotlin.SinceKotlin

object FloatingPointConstants {
	@SinceKotlin("1.4")
	const val MAX_VALUE: Double  = 1.7976931348623157E308

	@SinceKotlin("1.4")
	const val MIN_VALUE: Double  = 5.0E-324

	@SinceKotlin("1.4")
	const val NaN: Double  = 0.0 / 0.0

	@SinceKotlin("1.4")
	const val NEGATIVE_INFINITY: Double  = -1.0 / 0.0

	@SinceKotlin("1.4")
	const val POSITIVE_INFINITY: Double  = 1.0 / 0.0

	@SinceKotlin("1.4")
	const val SIZE_BYTES: Int = 8

	@SinceKotlin("1.4")
	const val SIZE_BITS: Int = 64

	fun getMaxValue(): Double = Double.MAX_VALUE

	fun getNaN(): Double = Double.NaN

	fun getMinValue(): Double = Double.MIN_VALUE

	fun getPositiveInfinity(): Double = Double.POSITIVE_INFINITY

	fun getNegativeInfinity(): Double = Double.NEGATIVE_INFINITY
}
