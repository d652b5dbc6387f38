/*
 * Describes the request that loads VipInfoBean data and sets its cache behaviour. getCacheData
 * reads the stored response for this same request back out of the cache.
 */
package com.telvoro.vip.http

import com.google.gson.reflect.TypeToken
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.HttpCacheManager
import com.telvoro.common.http.model.HttpData

import unnamed.BodyHolder
import unnamed.CacheSettings
import unnamed.CachePolicy
import unnamed.GsonProvider
import unnamed.RequestApi
import unnamed.StringDecoder

class VipIndexApi : RequestApi, CacheSettings, BodyHolder {
    /**
     * Uses the cached response when the network request fails.
     */
    override fun getCacheMode() = CachePolicy.USE_CACHE_AFTER_FAILURE
    /**
     * Long.MAX_VALUE is the longest cache lifetime this setting can hold.
     */
    override fun getCacheTime() = Long.MAX_VALUE
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHost(): String = URL.pairUrl

    // Reads this request's cached response from MMKV, or null when nothing is cached
    fun getCacheData(): HttpData<VipInfoBean>? {
        // The key is built from this request, so it matches only entries stored under the same
        // generated key.
        val cacheKey = HttpCacheManager.generateCacheKey(this)
        // If mmkv is null or has no entry, the JSON is null and Gson returns null, so callers must
        // handle a null result.
        return GsonProvider.getGson().fromJson(
            HttpCacheManager.mmkv?.getString(cacheKey, null),
            object : TypeToken<HttpData<VipInfoBean>>() {}.type
        )
    }
}
