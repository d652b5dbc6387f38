package unnamed

/** A dialog that reports a failed request to the user. */
interface DialogView {
    fun showError(message: String?) {
        ToastUtils.show(message)
    }
}
