/*
 * Serves as the HTTP client's request handler. It turns raw OkHttp responses into the requested
 * type, maps failures to app exceptions with localized messages, and reads and writes JSON caches
 * in MMKV under keys from HttpCacheManager.generateCacheKey. requestSuccess checks the target type
 * in turn, returning early for Response, Headers, InputStream, String, JSONObject and JSONArray
 * before falling back to Gson. When isModule is set, a parsed HttpData that reports failure is
 * raised as ResultException. As a side effect, a credential pair found in the response JSON is
 * passed to UserInfoManager.
 */
package com.telvoro.common.http.model

import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import com.telvoro.common.R
import com.telvoro.common.http.exception.ResultException

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.CancelException
import unnamed.GsonProvider
import unnamed.HttpClient
import unnamed.HttpLog
import unnamed.HttpRequestHandler
import unnamed.MessageException2
import unnamed.NetworkException
import unnamed.ResponseException
import unnamed.ServerException
import unnamed.ServerTimeoutException
import unnamed.ServiceException
import unnamed.StringDecoder
import unnamed.TokenizerException
import unnamed.UserInfoManager

//summary:http请求一些规则配置
open class RequestHandler(private val application: Context, private val isModule: Boolean = false) : HttpRequestHandler {
    /**
     * The MMKV store that writeCache commits cached JSON into.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(StringDecoder.decode("", ""))


    override fun readCache(httpRequest: HttpClient<*>, type: Type, cacheTime: Long): Any? {
        val key = HttpCacheManager.generateCacheKey(httpRequest)
        val cache = HttpCacheManager.mmkv?.getString(key, null)
        // A stored value that is null, empty or equal to the StringDecoder marker counts as a miss
        // and returns null.
        if (cache.isNullOrEmpty() || StringDecoder.decode("",
                "") == cache) {
            return null
        }
        HttpLog.printLog(httpRequest, StringDecoder.decode("", ""))
        HttpLog.printJson(httpRequest, key)
        HttpLog.printLog(httpRequest, StringDecoder.decode("", ""))
        HttpLog.printJson(httpRequest, cache)
        // Deserializes into the caller's requested type with the shared Gson instance. Malformed
        // cache text makes Gson throw instead of returning null.
        return GsonProvider.getGson().fromJson(cache, type)
    }


    override fun requestFail(
        httpRequest: HttpClient<*>,
        throwable: Throwable
    ): Throwable {
        // Branch order matters here. SocketTimeoutException and UnknownHostException are both
        // IOException subclasses, so they must be tested before the IOException branch or they
        // would be reported as cancellations.
        return when {
            // Exceptions that are already of this app type pass through unchanged, so they are not
            // wrapped a second time.
            throwable is MessageException2 -> {
                throwable
            }
            throwable is SocketTimeoutException -> {
                ServerTimeoutException(application.getString(R.string.http_server_out_time),
                    throwable)
            }
            throwable is UnknownHostException -> {
                // An unknown host while an active network is connected is blamed on the server.
                // With no active network, or one that is not connected, it is reported as a
                // network error.
                val networkInfo = (application.getSystemService(StringDecoder.decode("",
                    "")) as ConnectivityManager).activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    ServerException(application.getString(R.string.http_server_error),
                        throwable)
                } else {
                    NetworkException(application.getString(R.string.http_network_error),
                        throwable)
                }
            }
            // Any other I/O failure is reported as a cancelled request.
            throwable is IOException -> {
                CancelException(application.getString(R.string.http_request_cancel), throwable)
            }
            else -> {
                // Every other throwable keeps its own message and is attached as the cause.
                MessageException2(throwable.message, throwable)
            }
        }
    }

    override fun requestSuccess(
        httpRequest: HttpClient<*>,
        response: Response,
        type: Type
    ): Any {
        // The raw Response is returned before the success check, so callers asking for it also
        // receive non-2xx responses.
        if (Response::class.java == type) {
            return response
        }

        // A non-2xx status raises ResponseException. Its message joins the localized text, the
        // status code and the status message.
        if (!response.isSuccessful) {
            throw ResponseException(application.getString(R.string.http_response_error) + StringDecoder.decode(
                "",
                "") + response.code + StringDecoder.decode("",
                "") + response.message, response)
        }

        if (Headers::class.java == type) {
            return response.headers
        }

        val body = response.body ?: throw TokenizerException(application.getString(R.string.http_response_null_body))

        // The stream branch comes before body.string(), which reads the whole body and leaves
        // nothing to stream.
        if (InputStream::class.java == type) {
            return body.byteStream()
        }

        // A read failure while buffering the body becomes ServiceException, the same type used for
        // the parse failures below.
        val text = try {
            body.string()
        } catch (e: IOException) {
            throw ServiceException(application.getString(R.string.http_data_explain_error), e)
        }
        HttpLog.printJson(httpRequest, text)

        if (String::class.java == type) {
            return text
        }

        if (JSONObject::class.java == type) {
            return try {
                JSONObject(text)
            } catch (e: JSONException) {
                throw ServiceException(application.getString(R.string.http_data_explain_error), e)
            }
        }

        if (JSONArray::class.java == type) {
            return try {
                JSONArray(text)
            } catch (e: JSONException) {
                throw ServiceException(application.getString(R.string.http_data_explain_error), e)
            }
        }

        // Gson returns null for empty text. That null reaches result!! below and throws
        // NullPointerException.
        val result: Any? = try {
            GsonProvider.getGson().fromJson<Any>(text, type)
        } catch (e: JsonSyntaxException) {
            throw ServiceException(application.getString(R.string.http_data_explain_error), e)
        }

        // Parses the text a second time to look for a nested object holding two credential fields.
        // When both fields exist, they are stored through UserInfoManager.
        try {
            val jsonObject = JSONObject(text).getJSONObject(StringDecoder.decode("",
                ""))
            if (jsonObject.has(StringDecoder.decode("", ""))
                && jsonObject.has(StringDecoder.decode("", ""))) {
                val user = jsonObject.getString(StringDecoder.decode("",
                    "") )
                val pwd =jsonObject.getString(StringDecoder.decode("",
                    ""))
                UserInfoManager.getInstance().setPwdInfo(user, pwd)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Only in module mode does a parsed HttpData with isRequestSucceed false become
        // ResultException carrying its message. Otherwise failed results are returned to the
        // caller as is.
        if (isModule && result is HttpData<*>) {
            if (!result.isRequestSucceed) {
                throw ResultException(result.message, result)
            }
        }
        return result!!
    }

    /**
     * Serializes the result with the shared Gson and stores it under the request's cache key. It
     * returns false without writing when the JSON is empty or equals the StringDecoder marker, and
     * otherwise returns the result of commit.
     */
    override fun writeCache(httpRequest: HttpClient<*>, response: Response, result: Any): Boolean {
        val key = HttpCacheManager.generateCacheKey(httpRequest)
        val cache = GsonProvider.getGson().toJson(result)
        return if (cache.isNullOrEmpty() || StringDecoder.decode("",
                "") == cache) {
            false
        } else {
            HttpLog.printLog(httpRequest, StringDecoder.decode("", ""))
            HttpLog.printJson(httpRequest, key)
            HttpLog.printLog(httpRequest, StringDecoder.decode("", ""))
            HttpLog.printJson(httpRequest, cache)
            mmkv.putString(key, cache).commit()
        }
    }
}
