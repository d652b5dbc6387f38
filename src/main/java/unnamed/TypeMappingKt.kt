/*
 * Passes jw1.case__3(classDescriptor) and the descriptor string to catch__2 on the c23 receiver
 * and returns the result.
 */
package unnamed

fun c23.computeJvmDescriptor(classDescriptor: mo, jvmDescriptor: String): String =
    catch__2(jw1.case__3(classDescriptor), jvmDescriptor)
