package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.telvoro.app.entity.home.HobbyBean

/**
 * The filter of the love recommendations: the hobbies are offered as a multiple choice; on
 * confirm the chosen names go, as a list, into a copy of the query params handed to [Listener].
 */
object FilterDialog {

    interface Listener {
        fun onFilter(data: Map<String, Any>?)
    }

    class Builder(
        private val context: Context,
        private val params: Map<String, Any>,
        private val hobbies: List<HobbyBean>,
        private val listener: Listener?
    ) {
        private var dialog: AlertDialog? = null

        /** Builds the dialog; [show] builds it too when this was not called. */
        fun prepare(): Builder {
            val names = Array(hobbies.size) { hobbies[it].name ?: "" }
            val checked = BooleanArray(hobbies.size) { hobbies[it].isSelected }
            dialog = AlertDialog.Builder(context)
                .setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val chosen = ArrayList<String>()
                    hobbies.forEachIndexed { i, bean ->
                        bean.isSelected = checked[i]
                        if (checked[i]) chosen.add(names[i])
                    }
                    val result = HashMap(params)
                    val key = StringDecoder.decode("", "")
                    if (chosen.isEmpty()) result.remove(key) else result[key] = chosen
                    listener?.onFilter(result)
                }
                .create()
            return this
        }

        fun show() {
            if (dialog == null) prepare()
            dialog?.show()
        }
    }
}
