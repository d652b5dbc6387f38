/*
 * Drives one permission request: the companion's request answers at once when nothing is missing
 * or the activity is finishing, and otherwise attaches a new fragment carrying the permissions and
 * the listener. onCreate launches the system prompt, and the result callback works out the granted
 * permissions, detaches the fragment and then calls the listener.
 */
package unnamed

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Headless fragment that asks for runtime permissions once and hands the granted ones to its listener,
 * then removes itself.
 */
class PermissionRequestFragment : Fragment() {
    private var permissions: Array<String> = emptyArray()
    private var listener: ((List<String>) -> Unit)? = null

    /**
     * The launcher is registered while the fragment is being constructed, before it is created, as
     * the activity result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val granted = permissions.filter { result[it] == true || PermissionChecker.hasPermissions(requireContext(), it) }
        val callback = listener
        // The listener is taken and cleared first, so it runs at most once and only after the
        // removal is queued.
        listener = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        callback?.invoke(granted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            // recreated after a configuration change without its listener: nothing to report to
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        launcher.launch(permissions)
    }

    companion object {
        fun request(activity: FragmentActivity, permissions: Array<String>, listener: (List<String>) -> Unit) {
            val missing = permissions.filterNot { PermissionChecker.hasPermissions(activity, it) }
            if (missing.isEmpty() || activity.isFinishing) {
                listener(permissions.filter { PermissionChecker.hasPermissions(activity, it) })
                return
            }
            val fragment = PermissionRequestFragment()
            fragment.permissions = permissions
            fragment.listener = listener
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }
}
