/*
 * Checks at runtime whether a throwable-handling lambda is an instance of reified type T.
 */
package unnamed

inline fun <reified T> hasMapper(noinline mapper: Function1<in Throwable, Unit>): Boolean {
    return mapper is T
}
