/*
 * Handles the user-info reply that follows AccessTokenCallback. It reads five fields from the JSON
 * body and delivers them through HttpCallback3.onHeaders as one map, or reports failure through
 * onError with code 0. When the callback is null, the results are dropped, though a network
 * failure still shows a toast.
 */
package unnamed

import java.io.IOException
import java.util.LinkedHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class UserInfoCallback(private val callback: HttpCallback3?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        ToastUtils.show(e.message)
        callback?.onError(0, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val resBody = response.body!!.string()
        try {
            val json = JSONObject(resBody)
            val nickName = json.getString(q73.do__5("", ""))
            val openid = json.getString(q73.do__5("", ""))
            val headImg = json.getString(q73.do__5("", ""))
            val unionid = json.getString(q73.do__5("", ""))
            // The integer field is turned into text so that the map holds only String values; a
            // missing or non-integer field throws JSONException and goes to the catch.
            val sex = "" + json.getInt(q73.do__5("", ""))
            // LinkedHashMap keeps the five entries in the order they are put.
            val map = LinkedHashMap<String, String>()
            map.put(q73.do__5("", ""), nickName)
            map.put(q73.do__5("", ""), openid)
            map.put(q73.do__5("", ""), headImg)
            map.put(q73.do__5("", ""), unionid)
            map.put(q73.do__5("", ""), sex)
            callback?.onHeaders(map)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback?.onError(0, e.message)
        }
    }
}
