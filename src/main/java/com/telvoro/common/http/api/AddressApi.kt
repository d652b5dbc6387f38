/*
 * Describes a cached request with a replaceable endpoint: setReqUrl swaps the default path that
 * getApi returns, and the cache time is 10 minutes.
 */
package com.telvoro.common.http.api

import android.text.TextUtils
import com.hjq.http.annotation.HttpIgnore
import unnamed.CachePolicy
import unnamed.CacheSettings
import unnamed.RequestApi
import unnamed.StringDecoder

class AddressApi  : RequestApi, CacheSettings {
    @HttpIgnore
    private var url: String = StringDecoder.decode("", "")

    private var type: String = StringDecoder.decode("", "")

    fun setReqUrl(url: String?) : AddressApi{
        // TextUtils.isEmpty is true for null as well as for empty text, so either one keeps the
        // previous url and the assertion only sees a non-null value.
        if(!TextUtils.isEmpty(url)){
            this.url = url!!
        }
        return this
    }
    override fun getApi(): String {
        return url
    }

    override fun getCacheTime(): Long {
        //缓存时间
        return 10 * 60 * 1000
    }

    override fun getCacheMode(): CachePolicy {
        return CachePolicy.USE_CACHE_ONLY
    }
}
