package unnamed

/**
 * Something (an adapter, a helper) that shows short tips to the user as toasts.
 */
interface TipHost {

    fun showTip(text: CharSequence?) {
        ToastUtils.show(text)
    }
}
