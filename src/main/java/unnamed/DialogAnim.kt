package unnamed

/** Window animations of the dialogs. */
object DialogAnim {
    /** The platform's dialog animation (for dialogs shown in the middle of the screen). */
    @JvmField
    val defaultStyle: Int = android.R.style.Animation_Dialog
}
