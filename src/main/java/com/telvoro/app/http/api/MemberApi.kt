/*
 * Sends member-related requests: member home, receiving address, face compare and verify, reward
 * and social account. Most functions build the request with HttpClient2, register it with the
 * activity through addDisposable, and report to the ResponseCallback. putSocialAccount takes no
 * activity, so its request is not registered anywhere. The short getMemberHome overload calls the
 * long one with a fixed cache mode.
 */
package com.telvoro.app.http.api

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.URL
import com.zhouyou.http.cache.model.CacheMode
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

object MemberApi {
    fun getMemberHome(activity: BaseActivity, be_view_member_id: String, responseCallback: ResponseCallback<*>?) {
        // Uses CACHEANDREMOTEDISTINCT from the zhouyou http cache library as the default mode for
        // the four-argument overload.
        getMemberHome(activity, be_view_member_id, CacheMode.CACHEANDREMOTEDISTINCT, responseCallback)
    }

    fun getReceivingAddress(activity: BaseActivity, cacheMode: CacheMode, responseCallback: ResponseCallback<*>?) {
        // The path ends with the current member id, read from UserInfoManager each time the
        // function is called.
        activity.addDisposable(
                HttpClient2.get(StringDecoder.decode("", ""))
                        .path(StringDecoder.decode("", "") + UserInfoManager.getInstance().member.id)
                        .cacheMode(cacheMode)
                        .execute(responseCallback)
        )
    }

    fun getMemberHome(activity: BaseActivity, be_view_member_id: String, cacheMode: CacheMode, responseCallback: ResponseCallback<*>?) {
        // be_view_member_id is used twice, added to the path and sent again as a parameter.
        activity.addDisposable(
                HttpClient2.get(URL.Member.member_home)
                        .path(URL.Member.member_home + be_view_member_id)
                        .cacheMode(cacheMode)
                        .param(StringDecoder.decode("", ""), be_view_member_id)
                        .execute(responseCallback))
    }



    fun faceCompare(activity: AppActivity, url: String?, responseCallback: ResponseCallback<*>) {
        activity.addDisposable(HttpClient2.post(URL.pairUrl + StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), url)
                .execute(responseCallback))
    }

    fun faceResult(activity: AppActivity, responseCallback: ResponseCallback<*>) {
        activity.addDisposable(HttpClient2.get(URL.pairUrl + StringDecoder.decode("", ""))
                .execute(responseCallback))
    }

    fun faceVerify(activity: AppActivity, name: String?, idnumber: String?, config: String?, responseCallback: ResponseCallback<*>) {
        // config must be JSON object text. If fastjson fails to parse it, the exception is thrown
        // here, before any request is built.
        val obj: JSONObject = JSON.parseObject(config)
        // LinkedHashMap keeps insertion order, so Gson writes name, id number and the nested
        // config object in that order.
        val map = LinkedHashMap<String, Any?>()
        map[StringDecoder.decode("", "")] = name
        map[StringDecoder.decode("", "")] = idnumber
        map[StringDecoder.decode("", "")] = obj
        activity.addDisposable(HttpClient2.post(URL.pairUrl + StringDecoder.decode("", ""))
                .json(Gson().toJson(map))
                .execute(responseCallback))
    }

    /**
     * 打赏
     */
    fun dynamicReward(activity: AppActivity, lv_id: String, type: String, show_member_id: String, amount: String, responseCallback: ResponseCallback<*>?) {
        // A HashMap is used, so the key order in the JSON body is not fixed. One entry holds a
        // constant value, not an argument.
        val map = HashMap<String, String>()
        map[StringDecoder.decode("", "")] = lv_id
        map[StringDecoder.decode("", "")] = type
        map[StringDecoder.decode("", "")] = show_member_id
        map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
        map[StringDecoder.decode("", "")] = amount
        activity.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(map))
                .execute(responseCallback))
    }

    /**
     * The body is a single-key JSON object; key "a" with value "b" gives {"a":"b"}.
     */
    fun putSocialAccount(key: String, value: String, responseCallback: ResponseCallback<*>?) {
        val map = HashMap<String, String>()
        map[key] = value
        HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(map))
                .execute(responseCallback)
    }
}
