/*
 * Wraps one private SharedPreferences file for reading and writing typed values, session
 * credentials, and run-once, once-per-day and daily-count flags. Most entry points reach the file
 * through App.component.context and go through putValue, getValue and removeValue. Every write
 * here is saved through EditorSaver. saveCredentials also mirrors the token into HttpClient2
 * headers and UserTracker, so stored and in-memory credentials change together.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Date
import kotlin.jvm.JvmStatic

object PrefsHelper {
    /**
     * Name of the single preferences file every method here opens, so keys, flags and counters
     * share one namespace.
     */
    @JvmField
    val PREFS_NAME = StringDecoder.decode("", "")
    @JvmField
    val KEY_TOKEN = StringDecoder.decode("", "")
    @JvmField
    val KEY_USER_ID = StringDecoder.decode("", "")

    @JvmStatic
    val token: String
        get() {
            val str = getValue(App.component.context, KEY_TOKEN, "") as String
            return when {
                TextUtils.isEmpty(str) -> ""
                else -> str
            }
        }

    @JvmStatic
    val userId: String
        get() {
            val str = getValue(App.component.context, KEY_USER_ID, StringDecoder.decode("", "")) as String
            return when {
                TextUtils.isEmpty(str) -> ""
                else -> str
            }
        }

    @JvmField
    val KEY_SESSION = StringDecoder.decode("", "")

    @JvmStatic
    val session: String?
        get() {
            val str = getValue(App.component.context, KEY_SESSION, "") as String?
            return when {
                TextUtils.isEmpty(str) -> ""
                else -> str
            }
        }

    /**
     * Does nothing for an empty key or null value; types without a typed setter are stored as
     * their toString(), so reading them back needs a String default.
     */
    @JvmStatic
    fun putValue(context: Context?, key: String?, value: Any?) {
        when {
            TextUtils.isEmpty(key) -> return
        }
        when {
            value == null -> return
        }
        val sp = context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, (value).toInt())
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, (value).toFloat())
            is Long -> editor.putLong(key, (value).toLong())
            else -> editor.putString(key, value.toString())
        }
        EditorSaver.save(editor)
    }

    @JvmStatic
    fun saveCredentials(token: String?, userId: String?) {
        val headers = HttpClient2.getInstance().headers
        // A non-empty token goes into prefs, headers and UserTracker together; a null or empty one
        // is removed from all three.
        when {
            !TextUtils.isEmpty(token) -> {
                putValue(App.component.context, KEY_TOKEN, token)
                headers.put(StringDecoder.decode("", ""), token)
                UserTracker.getInstance().put(StringDecoder.decode("", ""), token)
            }
            else -> {
                removeValue(App.component.context, KEY_TOKEN)
                headers.remove(StringDecoder.decode("", ""))
                UserTracker.getInstance().remove(StringDecoder.decode("", ""))
            }
        }
        when {
            !TextUtils.isEmpty(userId) -> {
                putValue(App.component.context, KEY_USER_ID, userId)
            }
            else -> {
                removeValue(App.component.context, KEY_USER_ID)
            }
        }
        // Runs on every call, so the screen-info header and channel are refreshed even when
        // credentials are cleared.
        headers.put(StringDecoder.decode("", ""), ScreenUtils.getScreenInfo(App.component.context))
        UserTracker.getInstance().put(StringDecoder.decode("", ""), AppInfo.getChannel())
    }

    /**
     * Null or empty sessions are stored as an empty string rather than removed, so hasValue still
     * reports the key present.
     */
    @JvmStatic
    fun saveSession(session: String?) {
        putValue(App.component.context, KEY_SESSION, when {
            TextUtils.isEmpty(session) -> ""
            else -> session
        })
    }

    /**
     * The runtime type of default picks the typed getter, so callers must pass a default of the
     * stored type, or SharedPreferences throws ClassCastException. A null context returns default
     * unread, and a default of any other type, or null, returns null.
     */
    @JvmStatic
    fun getValue(context: Context?, key: String?, default: Any?): Any? {
        when {
            context == null -> return default
        }
        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        when(default) {
            is String -> return sp.getString(key, default)
            is Int -> return sp.getInt(key, default.toInt())
            is Boolean -> return sp.getBoolean(key, default)
            is Float -> return sp.getFloat(key, default.toFloat())
            is Long -> return sp.getLong(key, default.toLong())
            else -> return null
        }
    }

    @JvmStatic
    fun removeValue(context: Context?, key: String?) {
        val sp = context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.remove(key)
        EditorSaver.save(editor)
    }

    fun getAllValues(context: Context): Map<String, *> {
        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sp.all
    }

    /**
     * Also wipes the flags and counters written by runOnce, runOncePerDay and incrementCounter,
     * since they live in this file.
     */
    fun clearPrefs(context: Context) {
        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.clear()
        EditorSaver.save(editor)
    }

    /**
     * The flag key joins a decoded prefix, name, an underscore and tag; for name "intro" and tag
     * "v2" it ends in "intro_v2", and a null tag adds "null". The flag is saved before action
     * runs, so an action that throws is not retried.
     */
    fun runOnce(name: String = "", tag: String? = "", action: () -> Unit, fallback: (() -> Unit)? = null) {
        val name2 = StringDecoder.decode("", "") + name + "_" + tag
        val has = getValue(App.component.context, name2, false) as Boolean
        when {
            has -> fallback?.invoke()
            else -> {
                putValue(App.component.context, name2, true)
                action.invoke()
            }
        }
    }

    /**
     * Passes action today's count and bumps it only when action returns true. With a stored entry
     * for today holding 2, action gets 2 and true stores today~3; an entry from another day, or
     * none, gives 0 and true stores today~1.
     */
    fun incrementCounter(name: String = "", tag: String? = "", action: (num: Int) -> Boolean) {
        val name2 = StringDecoder.decode("", "") + name + "_" + tag
        val today = DateUtils2.formatDateWithPattern(Date(), StringDecoder.decode("", ""))
        val dailys = getValue(App.component.context, name2, "") as String?
        var num = 0
        when {
            TextUtils.isEmpty(dailys).not() -> {
                // stored as "<date>~<count>"
                val sth = dailys?.split(StringDecoder.decode("", ""))
                when {
                    sth?.get(0) == today -> num = StringUtils2.parseInt(sth?.get(1))
                }
            }
        }

        when {
            action.invoke(num) -> {
                putValue(App.component.context, name2, "$today~${num + 1}")
            }
        }
    }

    fun hasValue(context: Context, key: String?): Boolean {
        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sp.contains(key)
    }

    /**
     * Compares the stored formatted date with today's as strings, so the period is set by the date
     * pattern; on a new period it stores the date before running action.
     */
    fun runOncePerDay(name: String = "", tag: String? = "", action: () -> Unit, fallback: (() -> Unit)? = null) {
        val name2 = StringDecoder.decode("", "") + name + "_" + tag
        val today = DateUtils2.formatDateWithPattern(Date(), StringDecoder.decode("", ""))
        val old = getValue(App.component.context, name2, "") as String
        when {
            old.isNotEmpty() && old == today -> {
                fallback?.invoke()
            }
            else -> {
                putValue(App.component.context, name2, today)
                action.invoke()
            }
        }
    }

    /**
     * Removes three session keys plus one more decoded key, but leaves HttpClient2 headers and
     * UserTracker untouched, unlike saveCredentials.
     */
    fun clearSessionKeys() {
        removeValue(App.component.context, PrefsHelper.KEY_TOKEN)
        removeValue(App.component.context, PrefsHelper.KEY_SESSION)
        removeValue(App.component.context, PrefsHelper.KEY_USER_ID)
        removeValue(App.component.context, StringDecoder.decode("", ""))
    }

    // Saves an editor through an Editor method looked up by reflection, falling back to commit().
    object EditorSaver {
        /**
         * Looked up once when EditorSaver loads; null means save always uses commit().
         */
        @JvmField
        val saveMethod: Method? = findSaveMethod()

        fun findSaveMethod(): Method? {
            return try {
                val cls = SharedPreferences.Editor::class.java
                cls.getMethod(StringDecoder.decode("", ""))
            } catch (ignored: NoSuchMethodException) {
                null
            }
        }

        /**
         * Uses the reflected no-argument method when present. If it is missing, or invoke throws
         * one of the caught reflection exceptions, it falls back to commit(), which writes
         * synchronously.
         */
        fun save(editor: SharedPreferences.Editor) {
            try {
                val method = saveMethod
                if (method != null) {
                    method.invoke(editor)
                    return
                }
            } catch (ignored: IllegalArgumentException) {
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
            editor.commit()
        }
    }
}
