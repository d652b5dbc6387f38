/*
 * Sets up process-wide services when the Application starts: onCreate stores the instance in the
 * companion's context, then initSdks configures UI defaults, toasts, activity tracking, a
 * network-loss callback and routing. The heavier step, init, sets up MMKV storage, builds the HTTP
 * client through initNetwork, starts crash reporting on its own thread and then sets isReady.
 * Within this file, only debug builds reach init, through initSdks. Memory callbacks forward to
 * Glide only once isReady is true.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.os.Process.setThreadPriority
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.telvoro.common.R
import com.telvoro.common.http.URL
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.RequestHandler
import com.telvoro.common.http.model.RequestServer
import com.telvoro.common.ndk.JniUtil
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

open class App : Application(), Application.ActivityLifecycleCallbacks {
    override fun onCreate() {
        super.onCreate()

        // This must run before initSdks, because initSdks and init both read the lateinit context
        // and would throw if it were unset.
        context = this

        initSdks(this)
    }


    /**
     * Subclasses can override this to supply another handler; initNetwork calls it once while
     * building the client.
     */
    open fun createRequestHandler(): RequestHandlerBase {

        return RequestHandler(context, true)
    }

    open fun initNetwork() {

        // Read, write and connect each time out after 10000 ms, i.e. 10 seconds.
        val builder = OkHttpClient.Builder().readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .connectTimeout(10000, TimeUnit.MILLISECONDS)

        // Only release builds whose base URL equals getServerUrl bypass the system proxy; other
        // cases keep default proxy selection.
        if (!AppConfig.isDebug() && URL.baseUrl == AppConfig.getServerUrl()) {
            builder.proxy(Proxy.NO_PROXY)
        }


        // These header values are evaluated once here, so a token that changes later is not
        // reflected in this header. retry(0) turns off automatic retries.
        UserTracker.client(builder.build())
            .host(AppConfig.getHost())
            .server(RequestServer())
            .requestHandler(createRequestHandler())
            .retry(0)
            .header(StringCipher.decode("", ""), StringCipher.decode("", ""))
            .header(StringCipher.decode("", ""), AppConfig.getVersionCode().toString())
            .header(StringCipher.decode("", ""), Build.BRAND + " " + Build.MODEL)
            .header(StringCipher.decode("", ""), PrefsHelper.token)
            .header(StringCipher.decode("", ""), AppInfo.getChannel())
            .interceptor(HeaderInterceptor())
            .start()
    }

    /**
     * Runs at the start of each connection and copies the current AppInfo.getHeaders map into the
     * request, so these headers reflect state at request time.
     */
    private class HeaderInterceptor : HookListener {
        override fun onConnectionStart(
            httpClient: HttpClient<*>,
            connectionInfo: ConnectionInfo,
            requestBuilder: RequestBuilder
        ) {
            //向Http请求插入一些公共的参数
            val headers = AppInfo.getHeaders()
            val keys = headers.keys
            for (key in keys) {
                // Entries whose value is null are skipped.
                if (headers[key] != null) {
                    requestBuilder.addHeader(key, headers[key]?:"")
                }
            }

        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        // Glide is touched only after init has run; before that, the call is skipped.
        if (isReady) {
            GlideApp.get(this).onLowMemory()
        }
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (isReady) {
            GlideApp.get(this).onTrimMemory(level)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    companion object {

        @JvmStatic
        lateinit var context: App

        val component: Companion get() = this


        /**
         * Set to true at the end of init; onLowMemory and onTrimMemory check it before using
         * Glide.
         */
        var isReady: Boolean = false

        /**
         * MMKV is initialized before initNetwork builds the client. The crash-reporting thread is
         * only started here, so isReady turns true before that setup finishes.
         */
        fun init() {
            MMKV.initialize(context)
            context.initNetwork()
            Thread(Runnable { initBugly() }).start()
            isReady = true
        }


        fun initSdks(application: Application) {
            JniUtil.init()
            Toaster.init(context)
            TitleBar.setDefaultStyle(AppTitleBarStyle())
            //设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(context, R.color.common_accent_color))
            }
            //设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(App.context).setDrawableSize(
                    20F
                )
            }
            //设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                layout.setEnableHeaderTranslationContent(true)
                    .setEnableFooterTranslationContent(true)
                    .setEnableFooterFollowWhenNoMoreData(true)
                    .setEnableLoadMoreWhenContentNotFull(false)
                    .setEnableOverScrollDrag(false)
            }
            // 初始化 Toast 框架
            ToastUtils.init(application, CustomToast())
            ToastUtils.setDebug(AppConfig.isDebug())
            ToastUtils.setToastHandler(CustomToastHandler())


            // 注册界面监听
            ActivityMonitor.getInstance().register(application)
            // 监听网络状态
            val manager = ContextCompat.getSystemService(
                application,
                ConnectivityManager::class.java
            )
            // registerDefaultNetworkCallback exists only from API 24 (N), so older devices get no
            // network-loss toast.
            if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(NetworkStateCallback())
            }
            // In this file, only debug builds call init from here.
            if (AppConfig.isDebug()) {
                // 打印日志
                Logger.plant(StackTraceFormatter())
                GsonProvider.setConfig(JsonLogListener())
                init()
                // Logging and debug mode are switched on before ARouter.init, so they apply during
                // its initialization.
                ARouter.openLog()
                ARouter.openDebug()
            }
            ARouter.init(context)
        }

        /**
         * Runs at background priority on the thread that init starts. The device id and the model
         * with the OS version appended are attached before reporting starts. Only
         * InterruptedException is caught.
         */
        private fun initBugly() {
            setThreadPriority(THREAD_PRIORITY_BACKGROUND)
            try {
                val strategy = CrashReport.UserStrategy(context)
                strategy.setDeviceID(ScreenUtils.getDeviceId(context))
                strategy.setDeviceModel(ScreenUtils.getDeviceModel() + " " + ScreenUtils.getOsVersion())
                CrashReport.initCrashReport(
                    context,
                    AppConfig.getAppId(),
                    AppConfig.isDebug(),
                    strategy
                )
                // The user id is set only when UserInfoManager already holds a member.
                if (UserInfoManager.getInstance().member != null) {
                    CrashReport.setUserId(UserInfoManager.getInstance().member!!.mobile)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        /**
         * Installed on GsonProvider in debug builds; logs the type, JSON path and token for the
         * start, end and each value read during parsing.
         */
        private class JsonLogListener : ReadCallback {
            override fun onStart(type: TypeToken<*>?, path: String?, token: JsonToken?) {

                Logger.log(StringCipher.decode("", "") + type + "#" + path + StringCipher.decode("", "") + token)
            }

            override fun onValueRead(type: TypeToken<*>?, path: String?, name: String?, token: JsonToken?) {

                Logger.log(StringCipher.decode("", "") + type + "#" + path + StringCipher.decode("", "") + name + "#" + token)
            }

            override fun onEnd(type: TypeToken<*>?, path: String?, token: JsonToken?) {

                Logger.log(StringCipher.decode("", "") + type + "#" + path + StringCipher.decode("", "") + token)
            }
        }

        private class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                val activity = ActivityMonitor.getInstance().topActivity

                if (activity !is LifecycleOwner) {
                    // 如果当前的 Activity 不是LifecycleOwner的实现类，则不处理
                    return
                }
                // The toast appears only while the top activity is RESUMED, so nothing is shown
                // while it is paused or in the background.
                if ((activity as LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ToastUtils.show(R.string.common_network_error)
                }
            }
        }
    }
}
