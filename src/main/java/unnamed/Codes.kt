/*
 * Shared numeric constants, and childKind, which yields 1 when the parent's kind is 1 and 2 for
 * any other kind.
 */
package unnamed

const val UNSIGNED_BYTE_MAX: Int = 128
const val SIGNED_BYTE_MAX: Int = 127
const val MINUS_TWO: Long = -2
const val MINUS_ONE: Long = -1
const val SEVEN: Int = 7
const val THREE: Int = 3
const val TWO: Int = 2
const val ONE: Int = 1

val Node.childKind: Int
    get() = if (parent.kind == 1) {
        1
    } else {
        2
    }
