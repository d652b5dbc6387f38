/*
 * Posts a delayed runnable on ACTION_DOWN and removes it on ACTION_UP or ACTION_CANCEL, so the
 * action runs only if the finger stays down for holdMillis.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View

/** Runs an action when a view is held down for a given time. */
object LongPressBinder {
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun bind(handler: Handler, view: View, holdMillis: Long, action: (View) -> Boolean) {
        // One Runnable instance per bound view lets removeCallbacks find the exact pending post.
        val fire = Runnable { action(view) }
        // The listener returns true for every event, so the view's own click and long-click
        // handling never receives these touches.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handler.postDelayed(fire, holdMillis)
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Lifting the finger before holdMillis cancels the pending action; once the
                    // action has run, the removal does nothing.
                    handler.removeCallbacks(fire)
                    true
                }
                else -> true
            }
        }
    }
}
