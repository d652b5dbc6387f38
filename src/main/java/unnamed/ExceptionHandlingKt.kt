/*
 * Each handler from hw.if__4() gets the exception, and ng0 ends everything at once.
 */
package unnamed

internal fun handleCoroutineException(context: bw, exception: Throwable) {
    for (handler in hw.if__4()) {
        try {
            handler.d(context, exception)
        } catch (e: ng0) {
            return
        } catch (t: Throwable) {
            // Other handler failures go to hw.for__3 combined with the original exception, and the
            // loop continues.
            hw.for__3(jw.for__3(exception, t))
        }
    }
    try {
        ug0.do__5(exception, s40(context))
    } catch (e: Throwable) {
    }
    hw.for__3(exception)
}
