package unnamed

import android.content.Context
import com.telvoro.app.entity.home.HobbyBean

/**
 * Picks hobbies for the home list filter, the same multiple choice as [FilterDialog]; the params
 * with the chosen names go to [Callback].
 */
object HobbyPicker {

    interface Callback {
        fun onSelected(result: Map<String, Any>?)
    }

    class Builder(
        private val context: Context,
        private val params: Map<String, Any>,
        private val tags: List<HobbyBean>,
        private val callback: Callback?
    ) {
        fun show() {
            FilterDialog.Builder(context, params, tags, object : FilterDialog.Listener {
                override fun onFilter(data: Map<String, Any>?) {
                    callback?.onSelected(data)
                }
            }).show()
        }
    }
}
