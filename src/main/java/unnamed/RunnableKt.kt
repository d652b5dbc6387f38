/*
 * Adapts a no-argument lambda to a Runnable that calls the lambda when run.
 */
package unnamed

fun ( ( ) -> Unit ).toRunnable ( ) = object : Runnable {

    override fun run ( ) = invoke ( )

}
