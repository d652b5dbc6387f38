/*
 * Passes a fresh Exception and an anchor class's simple name to StackFrames.findCaller and returns
 * the frame it picks.
 */
package unnamed

class CallerLocator {

    fun locateAnchorFrame(): StackTraceElement {
        return StackFrames.findCaller(Exception(), FrameAnchor::class.java.simpleName)
    }

    fun locateAlternateAnchorFrame(): StackTraceElement {
        return StackFrames.findCaller(Exception(), AlternateFrameAnchor::class.java.simpleName)
    }

}
