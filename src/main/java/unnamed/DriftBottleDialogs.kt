/*
 * Builds a centered dialog where the user types text and sends it together with the current map
 * longitude and latitude. Tapping send checks that the text is not empty, disables the send button
 * and issues the request. SendCallback then handles the result: on failure it enables the button
 * again, and on success it notifies the listener, shows a toast and dismisses the dialog.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.view.ShapeEditText
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.driftBottle.R
import com.telvoro.driftBottle.http.api.DriftBottleInputApi
import com.telvoro.maplib.MapManager

class DriftBottleDialogs {

    class InputDialog(context: Context) : BaseDialog.Builder<InputDialog>(context) {
        private val editText by lazy {
            findViewById<ShapeEditText>(R.id.editText)
        }
        private val sendButton by lazy {
            findViewById<AppCompatTextView>(R.id.btn_send)
        }
        private var listener: ConfirmDialog.ConfirmListener? = null

        init {
            setContentView(R.layout.drift_bottle_input_dialog)
            setWindowBackground(AppSettings.config.dialogBackground())
            setGravity(Gravity.CENTER)
            // setContentView must run first, because this line forces the lazy findViewById lookup
            // and routes button taps to onClick.
            setOnClickListener(sendButton)
        }


        /**
         * Returns this so the call can be chained with the other builder calls.
         */
        fun setListener(listener: ConfirmDialog.ConfirmListener?): InputDialog {
            this.listener = listener
            return this
        }

        private class SendCallback(val activity: AppActivity, val dialog: InputDialog) :
            HttpCallback2<HttpData<String>>(activity) {
            override fun onFail(e: Throwable?) {
                super.onFail(e)
                // Enable the button that onClick disabled, so the user can retry.
                dialog.sendButton?.apply {
                    enableView()
                }
            }

            override fun onSucceed(result: HttpData<String>?) {
                super.onSucceed(result)
                // The listener gets the dialog before it is dismissed below.
                dialog.listener?.onConfirm(dialog.getDialog())
                activity.toast(StringDecoder.decode("", ""))
                dialog.dismiss()
            }
        }

        override fun onClick(view: View) {
            if (view == sendButton) {
                val content = editText?.text.toString()
                // Empty text shows a toast and sends nothing, but text made only of whitespace
                // passes this check.
                if (content.isEmpty()) {
                    ToastHelper.show(StringDecoder.decode("", ""))
                    return
                }
                sendButton?.apply {
                    disableView()
                }
                // Requires the dialog's context to be an AppActivity, or the cast throws.
                Http.with(context as AppActivity)
                    .api(
                        DriftBottleInputApi().setContent(content)
                            .setLongitude(MapManager.getInstance().longitude)
                            .setLatitude(MapManager.getInstance().getLatitude())
                    )
                    .request(SendCallback(context as AppActivity, this))
            }
        }
    }


}
