/*
 * Describes the cached address-list request with a 10-minute cache time; deleteCache hands this
 * request object to HttpCacheManager so its cache entry can be cleared.
 */
package com.telvoro.common.http.api

import com.telvoro.common.http.model.HttpCacheManager
import unnamed.CachePolicy
import unnamed.CacheSettings
import unnamed.RequestApi
import unnamed.StringDecoder

//addreslist
class AddressListApi : RequestApi, CacheSettings {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
    fun deleteCache() {
        HttpCacheManager.deleteCache(this)
    }
    override fun getCacheTime(): Long {
        return 10 * 60 * 1000 //缓存10分钟
    }
    /**
     * Returns USE_CACHE_ONLY, the same mode AddressApi uses.
     */
    override fun getCacheMode(): CachePolicy {
        return CachePolicy.USE_CACHE_ONLY
    }
}
