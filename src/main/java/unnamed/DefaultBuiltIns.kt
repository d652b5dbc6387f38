/*
 * One shared instance is built with annotations on, so its init calls case__3(false) once.
 */
package unnamed

class DefaultBuiltIns @JvmOverloads constructor(withAnnotations: Boolean = true) :
    id1(hi1("DefaultBuiltIns")) {

    companion object {
        private val Default = DefaultBuiltIns()

        fun getInstance(): DefaultBuiltIns = Default
    }

    init {
        if (withAnnotations) {
            case__3(false);
        }
    }
}
