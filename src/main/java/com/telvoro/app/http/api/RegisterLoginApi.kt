/*
 * Sends the login, registration and profile requests through HttpClient2. Each method chains a
 * decoded path with parameters, headers or a JSON body, then executes it with the caller's
 * callback. Every call passes the resulting disposable to the given activity's addDisposable,
 * which ties the request to that activity. Paths and parameter names all come from StringDecoder.
 * The object holds no state, so the calls can be made in any order.
 */
package com.telvoro.app.http.api

import com.google.gson.Gson
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.zhouyou.http.cache.model.CacheMode
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

// 登录注册的API
object RegisterLoginApi {


    // 登录
    fun login(activity: BaseActivity, value1: String?, value2: String?, value3: String?, value4: String?, value5: String?, callback: ResponseCallback<*>?) {
        // Values are not sent in argument order: value1, value4 and value3 become parameters,
        // while value2 and value5 are sent as headers, so swapping arguments moves data between
        // the two.
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), value1)
            .param(StringDecoder.decode("", ""), value4)
            .param(StringDecoder.decode("", ""), value3)
            .header(StringDecoder.decode("", ""), value2)
            .header(StringDecoder.decode("", ""), value5)
            .execute(callback))
    }

    fun perfect(activity: AppActivity, map: Map<String, *>?, callback: ResponseCallback<*>?) {
        // Sends the whole map as the JSON body; Gson turns a null map into the JSON literal null
        // rather than failing.
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .json(Gson().toJson(map))
            .execute(callback))
    }

    // 获取验证码
    fun getSmsCode(activity: AppActivity, value1: String?, value2: String?, value3: String?, value4: String?, value5: String?, callback: ResponseCallback<*>?) {
        // All five values become parameters in the same order as the arguments.
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), value1)
            .param(StringDecoder.decode("", ""), value2)
            .param(StringDecoder.decode("", ""), value3)
            .param(StringDecoder.decode("", ""), value4)
            .param(StringDecoder.decode("", ""), value5)
            .execute(callback))
    }

    fun smsToken(activity: BaseActivity, value1: String?, value2: String?, value3: String?, callback: ResponseCallback<*>?) {
        // The three values become parameters in the same order as the arguments.
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), value1)
            .param(StringDecoder.decode("", ""), value2)
            .param(StringDecoder.decode("", ""), value3)
            .execute(callback))
    }

    /**
     * 修改个人信息
     */
    fun updateMyInfo(activity: BaseActivity, map: Map<String, *>?, callback: ResponseCallback<*>?) {
        // Uses the same JSON-body pattern as perfect, but sends it to its own decoded path.
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .json(Gson().toJson(map))
            .execute(callback))
    }

    // 登录
    fun login(activity: BaseActivity, value1: String?, value2: String?, value3: String?, value4: String?, value5: String?, value6: String?, callback: ResponseCallback<*>?) {
        // Extends the five-value login by sending value6 as a fourth parameter, while value2 and
        // value5 are still sent as headers.
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), value1)
            .param(StringDecoder.decode("", ""), value4)
            .param(StringDecoder.decode("", ""), value3)
            .param(StringDecoder.decode("", ""), value6)
            .header(StringDecoder.decode("", ""), value2)
            .header(StringDecoder.decode("", ""), value5)
            .execute(callback))
    }

    /**
     * 判断手机号是否已经注册
     */
    fun mobileExist(activity: BaseActivity, value1: String?, callback: ResponseCallback<*>?) {
        // A GET request whose only parameter is value1.
        activity.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), value1)
            .execute(callback))
    }

    /**
     * 获取系统参数
     */
    fun setting(activity: AppActivity, callback: ResponseCallback<*>?) {
        // The reply is cached under a decoded key with a cacheTime of 5 * 60 = 300, and FIRSTCACHE
        // makes the library try that cache before the network.
        activity.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", ""))
            .cacheTime(5 * 60L)
            .cacheMode(CacheMode.FIRSTCACHE)
            .execute(callback))
    }

    // 获取用户数据
    fun getUserInfo(activity: BaseActivity, callback: ResponseCallback<*>?) {
        // A GET request with no parameters and no cache settings applied here.
        activity.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .execute(callback))
    }

    /**
     * 登录V2
     */
    fun loginV2(activity: BaseActivity, value1: String?, value2: String?, callback: ResponseCallback<*>?) {
        // The two values become parameters in the same order as the arguments.
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), value1)
            .param(StringDecoder.decode("", ""), value2)
            .execute(callback))
    }
}
