/*
 * Supplies the server host for requests. HOST_URL is loaded once from stored preferences, falling
 * back to the configured host. setBaseUrl changes it in memory, persists it, and registers a fresh
 * RequestServer with UserTracker.
 */
package com.telvoro.common.http.model

import unnamed.App
import unnamed.AppConfig
import unnamed.CacheConfig
import unnamed.PrefsHelper
import unnamed.StringDecoder
import unnamed.UserTracker

//summary: 请求服务器规则配置
class RequestServer : CacheConfig {
    //获取url
    override fun getHost(): String {
       return HOST_URL
    }

    companion object {
         /**
          * The value read from PrefsHelper is cast with as String, so a stored non-String value
          * would throw during companion initialization.
          */
         var HOST_URL = PrefsHelper.getValue(App.context,StringDecoder.decode("",
                 ""),AppConfig.instance.getHostUrl()) as String

        fun setBaseUrl(url: String) {
            HOST_URL = url
            PrefsHelper.putValue(App.context,StringDecoder.decode("",
                ""), url)
            UserTracker.getInstance().setServer(RequestServer())
        }
    }
}
