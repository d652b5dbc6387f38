/*
 * Reports the progress and result of the bitmap upload started by UploadHelper.uploadBitmap to an
 * optional UploadCallback and an optional AppActivity, handling each event the same way as
 * BulkUploadCallback.
 */
package unnamed

import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.UploadFileBean
import okhttp3.Call

internal class SingleUploadCallback(
    private val callback: UploadHelper.UploadCallback?,
    private val activity: AppActivity?
) : HttpCallback<HttpData<UploadFileBean>> {
    override fun onSuccess(data: HttpData<UploadFileBean>) {
        if (data.data == null || data.data?.url.isNullOrEmpty()) {
            callback?.onFailure(StringDecoder.decode("", ""))
        } else {
            data.data?.url?.let { callback?.onSuccess(it) }
        }
    }

    override fun onError(e: Throwable) {
        callback?.onFailure(e.message)
    }

    override fun onStart(call: Call?) {
        callback?.onStart()
        callback?.onProgress(StringDecoder.decode("", ""))
        activity?.showLoading(StringDecoder.decode("", ""))
    }

    override fun onEnd(call: Call) {
        activity?.hideDialog()
    }

    /**
     * The percent becomes a text such as 37 giving "37%", which goes to three places in turn: the
     * callback, the log and the activity's progress view.
     */
    override fun onPercent(percent: Int) {
        callback?.onProgress("$percent%")
        Logger.log("$percent%")
        activity?.updateProgress("$percent%")
    }
}
