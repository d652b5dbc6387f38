/*
 * Tracks the app's live activities through lifecycle callbacks, once register has been given the
 * Application. A list keeps them ordered by last creation or resume, so its last entry is the
 * current activity. A count of started minus stopped activities tells whether the app is in the
 * foreground. Every accessor in the companion hands out the same single monitor.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps track of the activities that are alive, the last created or resumed one on top. */
class ActivityMonitor private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()
    private var startedCount = 0

    /**
     * Because the property is lateinit, reading application or calling fontSizeStore before
     * register throws.
     */
    lateinit var application: Application
        private set

    val currentActivity: Activity? get() = activities.lastOrNull()

    val topActivity: Activity? get() = currentActivity

    /** Whether one of the app's activities is started (visible). */
    val isForeground: Boolean get() = startedCount > 0

    fun topActivity(): Activity? = currentActivity

    fun current(): ActivityMonitor = this

    /** The user's font scale setting. */
    fun fontSizeStore(): FontSizeStore = FontSizeStore(application)

    fun register(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Classes are compared exactly, so an instance of a subclass of cls does not count.
     */
    fun hasActivity(cls: Class<out Activity>): Boolean = activities.any { it.javaClass == cls }

    fun finishAll() {
        // The loop walks a copy of the list, so removals from the list cannot disturb it.
        activities.toList().forEach { it.finish() }
    }

    fun finishAllExcept(vararg cls: Class<out Activity>) {
        activities.filter { it.javaClass !in cls }.forEach { it.finish() }
    }

    fun finishOthers(cls: Class<out Activity>) = finishAllExcept(cls)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing first moves an already-listed activity to the end instead of listing it twice.
        // Resume does the same, so [A, B] becomes [B, A] when A resumes.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // start, such as for an activity started before register.
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val monitor = ActivityMonitor()

        @JvmStatic
        fun getInstance(): ActivityMonitor = monitor

        fun current(): ActivityMonitor = monitor

        val stack: ActivityMonitor get() = monitor

        @JvmField
        val activityStack = ActivityStack(monitor)
    }

    /** The activity stack's state: foreground and top activity. */
    class ActivityStack(private val monitor: ActivityMonitor) {
        fun getState(): ActivityMonitor = monitor
    }
}
