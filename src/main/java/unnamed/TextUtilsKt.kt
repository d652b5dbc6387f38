package unnamed

import com.blankj.utilcode.util.RegexUtils
import org.json.JSONArray
import org.json.JSONObject

// Text and number helpers that callers import from package unnamed; parsing never throws (see StringUtils2).

fun String?.parseInt(): Int = StringUtils2.parseInt(this)

fun String?.parseLong(): Long = StringUtils2.parseLong(this)

fun String?.parseDouble(): Double = StringUtils2.parseDouble(this)

@JvmName("parseIntOf")
fun parseInt(text: String?): Int = StringUtils2.parseInt(text)

@JvmName("parseDoubleOf")
fun parseDouble(text: String?): Double = StringUtils2.parseDouble(text)

/** Text without leading and trailing white space; null reads as empty. */
fun trimText(text: CharSequence?): CharSequence = text?.trim() ?: ""

/** Whether the text is a mainland mobile number (utilcodex's exact check). */
fun CharSequence?.isMobileNumber(): Boolean = RegexUtils.isMobileExact(this)

/** Milliseconds since the epoch as text in DateUtils2's default format. */
fun Long.formatMillisDefault(): String = DateUtils2.formatMillisDefault(this)

/** The object's members as a map; nested objects become maps, arrays lists, JSON null becomes null. */
fun JSONObject.toMap(): MutableMap<String, Any?>? {
    val map = LinkedHashMap<String, Any?>()
    val names = keys()
    while (names.hasNext()) {
        val name = names.next()
        map[name] = jsonValue(opt(name))
    }
    return map
}

private fun jsonValue(value: Any?): Any? = when (value) {
    null, JSONObject.NULL -> null
    is JSONObject -> value.toMap()
    is JSONArray -> (0 until value.length()).map { jsonValue(value.opt(it)) }
    else -> value
}
