package com.telvoro.common.http.model

import com.tencent.mmkv.MMKV
import unnamed.BodyHolder
import unnamed.GsonProvider
import unnamed.HttpClient
import unnamed.RequestApi
import unnamed.StringDecoder
import unnamed.UserTracker

/**
 * Response cache kept in MMKV: one entry per request (api, host and parameters) or per free key.
 */
object HttpCacheManager {

    /** The cache store, or null while MMKV is not initialised. */
    val mmkv: MMKV? by lazy {
        try {
            MMKV.mmkvWithID(StringDecoder.decode("", ""))
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Cache key of a request. */
    fun generateCacheKey(httpRequest: HttpClient<*>): String {
        val api = httpRequest.requestApi ?: return ""
        return generateCacheKey(api)
    }

    /** Cache key of an api: its host, path and parameters. */
    fun generateCacheKey(api: RequestApi): String {
        val host = if (api is BodyHolder) api.host else UserTracker.getInstance().server.host
        return host + api.api + "\n" + GsonProvider.getGson().toJson(api)
    }

    fun deleteCache(api: RequestApi) {
        mmkv?.removeValueForKey(generateCacheKey(api))
    }

    fun getDataString(key: String): String? {
        return mmkv?.getString(key, null)
    }

    fun putData(key: String, data: Any?) {
        mmkv?.putString(key, GsonProvider.getGson().toJson(data))
    }
}
