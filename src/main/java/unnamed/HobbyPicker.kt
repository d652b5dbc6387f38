package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.telvoro.app.entity.home.HobbyBean

/**
 * Picks hobbies for the home list filter: the hobbies are offered as a multiple choice; on
 * confirm the chosen names go, as a list, into a copy of the filter params handed to [Callback].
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
            val names = Array(tags.size) { tags[it].name ?: "" }
            val checked = BooleanArray(tags.size) { tags[it].isSelected }
            AlertDialog.Builder(context)
                .setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val chosen = ArrayList<String>()
                    tags.forEachIndexed { i, bean ->
                        bean.isSelected = checked[i]
                        if (checked[i]) chosen.add(names[i])
                    }
                    val result = HashMap(params)
                    val key = StringDecoder.decode("", "")
                    if (chosen.isEmpty()) result.remove(key) else result[key] = chosen
                    callback?.onSelected(result)
                }
                .show()
        }
    }
}
