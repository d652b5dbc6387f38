/*
 * Runs a captcha check with the Geetest SDK in two stages. First, verify posts a registration
 * request. Then RegisterCallback feeds the returned JSON into initialize, which builds the SDK
 * config and starts the custom flow. The SDK listener reports results, closings and failures to
 * the VerifyCallback stored in the callback field. The geetest, callback and config fields are
 * shared across these steps, so verify must run first; until then, showFailed, showSuccess,
 * changeLayout and destroy do nothing.
 */
package unnamed

import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.api.CaptchaGeetestRegisterApi
import com.telvoro.common.http.model.HttpData
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

class GeetestManager {
    /**
     * Created anew by each verify call and bound to that call's activity; it stays null until the
     * first call.
     */
    private var geetest: GT3GeetestUtils? = null

    /**
     * Replaced by each verify call and read by the SDK listener when events arrive.
     */
    private var callback: VerifyCallback? = null

    private var config: GT3ConfigBean? = null

    interface VerifyCallback {

        /**
         * 校验结果，注册数据无效时参数均为 null
         */
        fun onResult(first: String?, second: String?, third: String?)

        /**
         * 关闭窗口
         *
         * @param  closeCode 关闭类型
         */
        fun onClosed(closeCode: Int)

        /**
         * 校验失败
         *
         * @param  failCode   错误码
         */
        fun onFailed(failCode: String?)
    }

    fun showFailed() {
        if (geetest != null) {
            geetest!!.showFailedDialog()
        }
    }

    fun changeLayout() {
        if (geetest != null) {
            geetest!!.changeDialogLayout()
        }
    }

    fun showSuccess() {
        if (geetest != null) {
            geetest!!.showSuccessDialog()
        }
    }

    /**
     * 初始化
     */
    private fun initialize(json: JSONObject) {
        config = GT3ConfigBean()
        config!!.setPattern(1)
        config!!.setCanceledOnTouchOutside(false) // 点击空白区域是否可以关闭
        config!!.setLang(null) // 自定义语言
        config!!.setTimeout(10000) // 自定义加载超时
        config!!.setWebviewTimeout(10000) // 自定义WebView加载超时
        // The listener reads the callback and geetest fields at event time, not when it is built,
        // so a later verify call redirects events from a dialog that is still open.
        config!!.setListener(object : GT3Listener() {
            /**
             * 弹窗就绪回调
             */
            override fun onDialogReady(result: String) {}

            /**
             * 验证结果回调
             */
            override fun onDialogResult(result: String) {
                showSuccess()
                if (callback != null) {
                    try {
                        val jo = JSONObject(result)
                        // The three values are read under keys from StringDecoder. If any key is
                        // absent, getString throws, and the catch below means the callback gets no
                        // onResult for this dialog.
                        callback?.onResult(jo.getString(StringDecoder.decode("", "")), jo.getString(StringDecoder.decode("", "")), jo.getString(StringDecoder.decode("", "")))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            /**
             * 执行极验后回调
             */
            override fun onSuccess(result: String) {}

            /**
             * 极验验证码被触发弹出框过程回调
             */
            override fun onReceiveCaptchaCode(code: Int) {}

            /**
             * 统计回调
             */
            override fun onStatistics(result: String) {}

            /**
             * 关闭时回调
             */
            override fun onClosed(num: Int) {
                if (callback != null) {
                    callback?.onClosed(num)
                }
            }

            /**
             * 点击客户自定义按钮时回调
             */
            override fun onButtonClick() {
                if (config != null) {
                    // The registration JSON is handed to the config again before the SDK is asked
                    // to continue.
                    config!!.setApi1Json(json) // 更新api1数据
                }
                if (geetest != null) {
                    geetest!!.getGeetest() // 继续执行验证
                }
            }

            /**
             * 验证过程出错
             */
            override fun onFailed(error: GT3ErrorBean) {
                if (callback != null) {
                    callback?.onFailed(error.errorCode)
                }
            }
        })
        if (geetest != null) {
            geetest!!.init(config)
            // The config, with its listener, must be passed to init before startCustomFlow is
            // called.
            geetest!!.startCustomFlow() // 开始验证
        }
    }

    // 页面销毁时释放资源
    fun destroy() {
        if (geetest != null) {
            geetest!!.destory()
        }
    }

    /**
     * The SDK object and callback are set before the registration request is posted; the outcome
     * arrives later through RegisterCallback. param is passed to the register API unchanged.
     */
    fun verify(activity: AppActivity, param: String?, callback: VerifyCallback?) {
        geetest = GT3GeetestUtils(activity)
        this.callback = callback

        Http.post(activity)
                .api(CaptchaGeetestRegisterApi().apply { setParam(param) })
                .request(RegisterCallback(activity, callback, this))
    }

    /**
     * Keeps its own reference to the caller's callback and to the manager, since initialize is
     * private to GeetestManager and is reached through _this.
     */
    private class RegisterCallback: HttpCallback2<HttpData<Any>> {

        private var callback : VerifyCallback? = null

        private var _this: GeetestManager

        constructor(activity: AppActivity? , callback: VerifyCallback?, _this: GeetestManager

        ) : super(activity) {
            this.callback = callback
            this._this = _this
        }

        override fun onSucceed(data: HttpData<Any>) {
            // Empty registration data ends the check at once with all three results null, and no
            // dialog is shown.
            if(TextUtils.isEmpty(data.data.toString())) {
                if (callback != null && callback != null) {
                    callback!!.onResult(null, null, null)
                }
            } else {
                try {
                    // Malformed JSON throws before any config is built and is reported the same
                    // way as empty data.
                    _this.initialize(JSONObject(data.data.toString()))
                } catch (e: JSONException) {
                    e.printStackTrace()

                    if (callback != null && callback != null) {
                        callback?.onResult(null, null, null)
                    }

                }
            }
        }
    }

    companion object {

        /**
         * Created lazily on first access; fetch returns this same object, so every caller shares
         * one set of fields.
         */
        @JvmStatic
        val instance: GeetestManager by lazy {
            GeetestManager()
        }

        @JvmStatic
        fun fetch() = instance
    }
}
