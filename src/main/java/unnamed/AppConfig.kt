package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/** The build's configuration, read from the installed application. */
object AppConfig {
    /** The crash-report app id and the default server address are hidden, as every such string. */
    private val APP_ID = StringDecoder.decode("", "")
    private val SERVER_URL = StringDecoder.decode("", "")

    val instance: AppConfig get() = this

    fun isDebug(): Boolean = (App.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun getApplicationId(): String = App.context.packageName

    fun getVersionCode(): Long = try {
        App.context.packageManager.getPackageInfo(App.context.packageName, 0).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    fun getAppId(): String = APP_ID

    fun getServerUrl(): String = SERVER_URL

    fun getHostUrl(): String = SERVER_URL

    fun getHost(): String = SERVER_URL
}
