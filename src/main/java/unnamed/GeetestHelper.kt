/*
 * Runs a Geetest captcha check for an activity and reports the outcome through CaptchaCallback.
 * verify shows a loading indicator and posts the token to a decoded URL, and the response JSON is
 * passed to startCaptcha. startCaptcha configures GT3GeetestUtils with a listener and starts its
 * custom flow; when the user taps the button, the listener hands that JSON to the SDK as api1 data
 * and requests the challenge. The class is used as one shared lazy instance, so the config, SDK
 * helper and callback fields belong to whichever verify call ran last. verify must run first,
 * because until then the dialog and destroy methods do nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.telvoro.common.app.AppActivity
import org.json.JSONException
import org.json.JSONObject

class GeetestHelper {

    private var config: GT3ConfigBean? = null
    /**
     * Created anew on every verify call and null before the first one, which is why each use goes
     * through a safe call.
     */
    private var gt3Utils: GT3GeetestUtils? = null
    /**
     * Receives dialog results, closes and failures; each verify call replaces it.
     */
    private var callback: CaptchaCallback? = null

    companion object {
        @delegate:SuppressLint("StaticFieldLeak")
        private val instance by lazy { GeetestHelper() }

        fun obtainInstance() = instance
    }

    /**
     * 显示错误dialog
     */
    fun showFailedDialog() {
        gt3Utils?.showFailedDialog()
    }

    /**
     * 修改dialog中的布局
     */
    fun changeDialogLayout() {
        gt3Utils?.changeDialogLayout()
    }

    /**
     * 显示成功dialog
     */
    fun showSuccessDialog() {
        gt3Utils?.showSuccessDialog()
    }

    private fun startCaptcha(json: JSONObject) {
        config = GT3ConfigBean()
        config?.apply {
            // 设置验证模式
            pattern = 1
            // 点击灰色区域是否消失
            isCanceledOnTouchOutside = false
            // 设置语言
            lang = null
            // 设置超时时间, 单位毫秒
            timeout = 10000
            // 设置webview请求超时, 单位毫秒
            webviewTimeout = 10000
            // 设置回调监听
            listener = object : GT3Listener() {

                /**
                 * 按钮点击后设置api1数据并开始验证
                 */
                override fun onButtonClick() {
                    // Attaches the server response that startCaptcha received as its argument,
                    // then asks the SDK for the challenge.
                    config?.api1Json = json
                    gt3Utils?.getGeetest()
                }

                override fun onSuccess(result: String) {
                }

                /**
                 * 验证码加载完成
                 */
                override fun onDialogReady(duration: String) {

                }

                /**
                 * 验证结果回调
                 * @param result  验证结果json
                 */
                override fun onDialogResult(result: String) {
                    // 显示成功dialog
                    showSuccessDialog()
                    callback?.apply {
                        try {
                            val obj = JSONObject(result)
                            // Passes the three result strings, each read by a decoded key, in
                            // challenge, validate, seccode order. getString throws JSONException
                            // when a key is absent; the callback is then skipped and only the
                            // stack trace is printed.
                            onSuccess2(obj.getString(StringDecoder.decode("","")), obj.getString(StringDecoder.decode("","")), obj.getString(StringDecoder.decode("","")))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                /**
                 * 数据统计上报
                 * @param statistics     上报数据
                 */
                override fun onStatistics(statistics: String) {
                }

                /**
                 * 关闭验证码时候的回调
                 */
                override fun onClosed(i: Int) {
                    if (null != callback) {
                        callback?.onClosed(i)
                    }
                }

                override fun onFailed(error: GT3ErrorBean) {
                    callback?.onFailed(error.errorDesc)
                }

                override fun onReceiveCaptchaCode(code: Int) {

                }
            }
        }
        gt3Utils?.init(config)
        gt3Utils?.startCustomFlow()
    }


    fun destroy() {
        // 释放资源
        gt3Utils?.destory()
    }

    fun verify(activity: AppActivity, token: String?, callback: CaptchaCallback?) {

        gt3Utils = GT3GeetestUtils(activity)
        this.callback = callback
        activity.showLoading("")
        val url = StringDecoder.decode("","")
        activity.addDisposable(HttpClient2
            .post(url)
            .param(StringDecoder.decode("",""), token)
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    activity.hideLoading()
                    // An empty response body skips the captcha and reports success with all three
                    // values null. This branch calls the verify argument directly, not the stored
                    // field.
                    if (TextUtils.isEmpty(data.toString())) {
                        callback?.onSuccess2(null, null, null)
                    } else {
                        try {
                            startCaptcha(JSONObject(data.toString()))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            callback?.onSuccess2(null, null, null)
                        }
                    }
                }
                // On request failure the loading indicator is cleared and the error is shown as a
                // toast, but no CaptchaCallback method is called.
                override fun onError(e: ApiException3) {
                    activity.hideLoading()
                    ToastUtils.show(e.message)
                }
            })
        )
    }

    interface CaptchaCallback {
        fun onSuccess2(challenge: String?, validate: String?, seccode: String?)
        fun onClosed(i: Int)
        fun onFailed(s: String?)
    }

}
