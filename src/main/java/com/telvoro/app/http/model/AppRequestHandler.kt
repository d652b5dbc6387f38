/*
 * Turns server responses that report failure into exceptions, and reacts to token and permission
 * errors when a request fails. requestSuccess lets the base class parse the body; if the result is
 * an HttpData the server marked as failed, it throws TokenException, NoAuthException or
 * ResultException. requestFail always returns the base class's result. On a TokenException it
 * clears Http, cancels every call on the shared client, wipes the cache and restarts at
 * LauncherActivity. On a NoAuthException it shows a confirm dialog that leads to login.
 */
package com.telvoro.app.http.model

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.telvoro.app.R
import com.telvoro.app.ui.activity.LauncherActivity
import com.telvoro.app.ui.activity.LoginNewActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.http.exception.NoAuthException
import com.telvoro.common.http.exception.ResultException
import com.telvoro.common.http.exception.TokenException
import com.telvoro.common.http.model.HttpCacheManager
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.RequestHandler
import com.telvoro.common.ui.dialog.ConfirmDialog
import java.lang.reflect.Type
import unnamed.ActivityMonitor
import unnamed.AppRouter
import unnamed.HttpClient
import unnamed.HttpClient2
import unnamed.Http
import unnamed.MessageException2
import unnamed.StringDecoder
import okhttp3.Response

/**
 *    desc   : 应用请求结果处理回调
 */
class AppRequestHandler(private val application: Context) : RequestHandler(application) {
    /**
     * The branches below only add side effects. They test the raw throwable, not the value
     * super.requestFail returned.
     */
    override fun requestFail(httpClient: HttpClient<*>, throwable: Throwable): Throwable {
        val requestThrowable = super.requestFail(httpClient, throwable)


        // TokenException and NoAuthException are handled only when the throwable also passes this
        // MessageException2 check.
        if (throwable is MessageException2) {
            if (throwable is TokenException) {
                //token异常
                val stack = ActivityMonitor.stack

                //当前已在启动页或登录页时不再处理
                if (stack.current().topActivity() is LauncherActivity) {
                    return requestThrowable
                }
                if (stack.current().topActivity() is LoginNewActivity) {
                    return requestThrowable
                }
                Http.clear()
                //先取消请求
                //取消之前的请求
                val client = HttpClient2.client()
                // Cancels every call on this client's dispatcher, queued calls first and then
                // running ones.
                for (call in client.dispatcher.queuedCalls()) {
                    call.cancel()
                }
                for (call in client.dispatcher.runningCalls()) {
                    call.cancel()
                }
                //清楚所有缓存数据
                HttpCacheManager.mmkv?.clearAll()
                //开启闪屏页面
                val activity = stack.current().application
                // The Intent is started from the application context, not from an activity, so
                // FLAG_ACTIVITY_NEW_TASK is required to launch it.
                val intentLauncher = Intent(activity, LauncherActivity::class.java)
                intentLauncher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intentLauncher)

                // This runs after LauncherActivity has been started, so the launcher is the only
                // activity left in the stack.
                stack.current().finishAllExcept(LauncherActivity::class.java)
            }
            if (throwable is NoAuthException) {
                //缺少权限
                val activity = ActivityMonitor.stack.current().topActivity()
                // With no top activity there is nothing to host the dialog, so the error passes on
                // without a prompt.
                if (activity != null) {
                    // The dialog is posted to the main looper because dialogs must be shown on the
                    // UI thread, and requestFail may run on another thread.
                    Handler(Looper.getMainLooper()).post { // 提示重新登录并跳转到登录界面
                        ConfirmDialog.DialogBuilder(activity)
                            .setTitle(StringDecoder.decode("", ""))
                            .setMessage(throwable.message)
                            .setListener(object : ConfirmDialog.ConfirmListener {
                                override fun onConfirm(dialog: BaseDialog?) {
                                    // Only the confirm action is handled, and it routes to the
                                    // login screen.
                                    AppRouter.openLogin()
                                }

                            })
                            .show()
                    }
                }
            }
        }
        return requestThrowable
    }

    /**
     * Callers only ever receive HttpData that succeeded or bodies that are not HttpData. Any
     * failed HttpData leaves this method as an exception.
     */
    override fun requestSuccess(
        httpClient: HttpClient<*>,
        response: Response,
        type: Type
    ): Any {
        val data = super.requestSuccess(httpClient, response, type)

        //统一判断服务器的接口是否成功
        if (data is HttpData<*>) {
            if (data.isRequestSucceed) {
                return data
            }
            // Token failure is checked before isAuth, so a response flagged as both becomes a
            // TokenException.
            if (data.isTokenFailure) {
                // token过期
                val returnMessage = if (TextUtils.isEmpty(data.message)) {
                    application.getString(R.string.http_token_error)
                } else {
                    data.message
                }
                throw TokenException(returnMessage)
            } else if (data.isAuth) {
                throw NoAuthException(data.message)
            } else {
                // Any other failure carries the whole HttpData, not just its message.
                throw ResultException(data.message, data)
            }
        }
        // Bodies that are not HttpData are returned without any success check.
        return data
    }
}
