package unnamed

import androidx.annotation.StringRes

/** Toasts for the classes that show them (dialog builders...). */
interface ToastAction {
    fun toast(text: CharSequence?) {
        ToastUtils.show(text)
    }

    fun toast(@StringRes id: Int) {
        ToastUtils.show(id)
    }
}
