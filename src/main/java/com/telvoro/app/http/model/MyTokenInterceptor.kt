/*
 * Inspects each text response body for a JSON status code and reacts to two specific codes with
 * app-wide side effects. isResponseExpired parses the body and records the code and message in the
 * shared apiResult field. It then either tears down the network session and restarts at
 * LauncherActivity, or posts a confirm dialog whose button calls AppRouter.openLogin. Separately,
 * the companion object keeps a clock offset measured from a server's Date header, which
 * currentTimeMillis subtracts from the local clock. getTimeDifference must run first for that
 * offset to be anything but zero.
 */
package com.telvoro.app.http.model

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.telvoro.app.ui.activity.HomeActivity
import com.telvoro.app.ui.activity.LauncherActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.zhouyou.http.model.ApiResult

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

import unnamed.AppRouter
import unnamed.ActivityMonitor
import unnamed.HttpClient2
import unnamed.Http
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.TextBodyInterceptor

class MyTokenInterceptor : TextBodyInterceptor() {

    /**
     * Holds the last parsed code and message. It is replaced on every JSON body that has the code
     * key, and the posted dialog reads its message later.
     */
    private var apiResult: ApiResult<Any>? = null

    /**
     * Never produces a response of its own; isResponseExpired in this class returns false on every
     * path anyway.
     */
    override fun responseExpired(chain: Interceptor.Chain, body: String): Response? {
        return null
    }

    override fun isResponseExpired(
        response: Response,
        body: String
    ): Boolean {
        // An empty body carries no status code, so it is left untouched.
        if (TextUtils.isEmpty(body)) {
            return false
        } else {
            try {
                // A body that is not valid JSON throws here and ends in the catch below, still
                // returning false.
                val json = JSONObject(body)
                if (json.has(StringDecoder.decode("", ""))) {
                    apiResult = ApiResult()
                    val code = json.getInt(StringDecoder.decode("", ""))
                    apiResult?.setRecde(code)
                    if (code == 556) {
                        if (json.has(StringDecoder.decode("", "")))
                            apiResult?.setMsg(json.getString(StringDecoder.decode("", "")))
                    } else {

                        if (json.has(StringDecoder.decode("", "")))
                            apiResult?.setMsg(json.getString(StringDecoder.decode("", "")))
                    }
                    // Only the two codes below trigger any work; any other code just leaves
                    // apiResult updated.
                    when (code) {
                        10403 -> {
                            // The session reset runs only while HomeActivity is in the activity
                            // stack; otherwise the method returns false at once, with no side
                            // effects.
                            if (ActivityMonitor.current().hasActivity(HomeActivity::class.java)) {
                                Http.clear()
                                val client = HttpClient2.client()
                                // Cancels both queued and in-flight calls on the shared client's
                                // dispatcher, so no pending request completes after the reset.
                                for (call in client.dispatcher.queuedCalls()) {
                                    call.cancel()
                                }
                                for (call in client.dispatcher.runningCalls()) {
                                    call.cancel()
                                }
                                //清理掉缓存
                                HttpClient2.clearCache()
                                val application = ActivityMonitor.current().application
                                val homeActivity = Intent(
                                    application,
                                    LauncherActivity::class.java
                                )
                                // The intent is started from the Application context, which
                                // Android only allows with FLAG_ACTIVITY_NEW_TASK.
                                homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                application.startActivity(homeActivity)
                                ActivityMonitor.current().finishAllExcept(LauncherActivity::class.java)
                            } else {
                                return false
                            }
                        }
                        20000 -> {
                            // With no top activity there is nothing to attach the dialog to, and
                            // the code is ignored.
                            ActivityMonitor.current().topActivity()?.let { activity ->
                                Handler(Looper.getMainLooper()).post {
                                    // Posted to the main looper because the interceptor may run on
                                    // a network thread, while dialogs must be shown on the UI
                                    // thread. The message is read from apiResult only when the
                                    // post runs.
                                    ConfirmDialog.DialogBuilder(
                                        activity
                                    )
                                        .setTitle(StringDecoder.decode("", "")).setMessage(apiResult?.msg)
                                        .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                                            override fun onConfirm(dialog: BaseDialog?) {
                                                AppRouter.openLogin()
                                            }
                                        })
                                        .show()
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any parse or runtime failure is only printed; the response still passes through
                // as not expired.
                e.printStackTrace()
            }
            // Every path returns false, so this method acts only through its side effects.
            return false
        }
    }


    companion object {
        /**
         * Milliseconds by which the local clock is ahead of the server. It stays 0 until measured,
         * and returns to 0 after a failed measurement.
         */
        private var timeDifference: Long = 0L

        /**
         * Example: a local clock of 1,000,500 and a server Date of 1,000,000 give an offset of
         * 500, so this returns the local time minus 500, matching the server.
         */
        fun currentTimeMillis(): Long {
            return System.currentTimeMillis() - timeDifference
        }

        /**
         * Opens a blocking connection on the calling thread, so it must not run on Android's main
         * thread; the connect and read timeouts are 3000 ms each.
         */
        fun getTimeDifference() {
            try {
                val baseUrl = StringDecoder.decode("", "")
                val url = URL(baseUrl)
                val urlConnection = url.openConnection()
                urlConnection.setReadTimeout(3000)
                urlConnection.setConnectTimeout(3000)
                urlConnection.connect()

                // getDate returns 0 when the response has no Date header. Values under 10000 are
                // treated as missing and set the offset to 0, rather than an offset equal to the
                // whole local time.
                val dataTime = urlConnection.getDate()
                if (dataTime < 10000L) {
                    timeDifference = 0L
                } else {
                    timeDifference = System.currentTimeMillis() - dataTime
                }
                Logger.log(
                    StringDecoder.decode("", ""),
                    dataTime,
                    System.currentTimeMillis(),
                    timeDifference
                )
            } catch (e: MalformedURLException) {
                // MalformedURLException is a subclass of IOException, so it is caught first; both
                // reset the offset to 0.
                e.printStackTrace()
                timeDifference = 0L
            } catch (e: IOException) {
                e.printStackTrace()
                timeDifference = 0L
            }
        }
    }
}
