package unnamed

import android.content.Context
import android.view.View
import com.telvoro.common.R
import com.telvoro.common.ui.dialog.CommonDialogs
import com.telvoro.common.ui.dialog.ConfirmDialog

/**
 * Asks where a picture comes from: the confirm button picks from the album
 * ([ConfirmDialog.ConfirmListener.onConfirm]), the cancel button takes a photo
 * ([ConfirmDialog.ConfirmListener.onCancel]).
 */
class ImageSourceDialog {

    class Builder(context: Context) : CommonDialogs.BaseDialogBuilder<Builder>(context) {

        private var listener: ConfirmDialog.ConfirmListener? = null

        fun setListener(listener: ConfirmDialog.ConfirmListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onViewClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    dismissAfterClick()
                    listener?.onConfirm(getDialog())
                }

                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                    listener?.onCancel(getDialog())
                }
            }
        }
    }
}
