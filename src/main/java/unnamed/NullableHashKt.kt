/*
 * Hashes a possibly null value: its hashCode, or 0 when it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
@InlineOnly
public inline fun Any?.hashCodeOrZero(): Int = this?.hashCode() ?: 0
