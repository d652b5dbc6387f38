package unnamed

import android.content.Context
import android.content.Intent

/**
 * Opens another installed app by its package name.
 */
object AppLauncher {
    @JvmStatic
    fun openPackage(context: Context, packageName: String) {
        val intent = IntentUtils.launchIntentForPackage(context, packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
