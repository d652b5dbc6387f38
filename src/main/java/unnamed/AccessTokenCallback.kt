/*
 * Handles the reply to the token request sent by WxApiHelper.requestAccessToken. It parses two
 * string fields from the JSON body and passes them to helper.requestUserInfo, which runs the
 * second request with the same HttpCallback3. A network or JSON failure ends the chain with
 * onError code 0.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class AccessTokenCallback(private val callback: HttpCallback3, private val helper: WxApiHelper) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        callback.onError(0, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val resBody = response.body!!.string()
        var accessToken: String? = null
        var openid: String? = null
        try {
            val json = JSONObject(resBody)
            accessToken = json.getString(q73.do__5("", ""))
            openid = json.getString(q73.do__5("", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onError(0, e.message)
            // Returning here keeps requestUserInfo from running with null values.
            return
        }
        helper.requestUserInfo(accessToken, openid, callback)
    }
}
