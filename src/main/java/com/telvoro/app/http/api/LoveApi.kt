/*
 * Builds and sends the pairing-related HTTP requests: recommended list, like, like list, received
 * pairs and a social view page. Each function builds a request with HttpClient2 from URL.pairUrl
 * plus a decoded path and adds parameters from its arguments. It passes the handle from execute to
 * the AppActivity through addDisposable. Results come back only through the supplied
 * ResponseCallback. The object keeps no state, so calls may come in any order.
 */
package com.telvoro.app.http.api

import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.URL
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

object LoveApi {
    fun homeRecommend(activity: AppActivity, page: Int, map: Map<String?, Any?>, responseCallback: ResponseCallback<*>) {
        // StringBuffer is used because member ids from the map may be appended to the base URL
        // before the request is built.
        val sb = StringBuffer(URL.pairUrl + StringDecoder.decode("", ""))
        // The unchecked cast throws ClassCastException if the entry exists but is not a list. A
        // missing entry gives null, which skips the loop and leaves the base URL unchanged.
        val list = map[StringDecoder.decode("", "")] as List<String?>?
        if (list != null && list.isNotEmpty()) {
            //第一个元素与其余元素使用不同的分隔符
            var isFirst = true
            for (member_id in list) {
                // Example: ids ["7","9"] append the first separator plus "7", then the second
                // separator plus "9". An empty list appends nothing.
                if (isFirst) {
                    isFirst = false
                    sb.append(StringDecoder.decode("", "") + member_id)

                } else {
                    sb.append(StringDecoder.decode("", "") + member_id)
                }
            }
        }
        // Each remaining map value is cast to String?. A missing key sends null, and a non-String
        // value throws ClassCastException before the request is sent. page is sent as decimal
        // text.
        activity.addDisposable(
                HttpClient2.get(sb.toString())
                        .param(StringDecoder.decode("", ""), page.toString())
                        .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        .param(StringDecoder.decode("", ""), map[StringDecoder.decode("", "")] as String?)
                        .param(StringDecoder.decode("", ""), map[StringDecoder.decode("", "")] as String?)
                        .param(StringDecoder.decode("", ""), map[StringDecoder.decode("", "")] as String?)
                        .param(StringDecoder.decode("", ""), map[StringDecoder.decode("", "")] as String?)
                        .param(StringDecoder.decode("", ""), map[StringDecoder.decode("", "")] as String?)
                        .execute(responseCallback))
    }

    //点赞
    fun like(activity: AppActivity, id: Int, type: String?, to_member_id: Double?, amount: Double?, responseCallback: ResponseCallback<*>) {
        // to_member_id and amount are Double?, so toString gives text like "12.0", and a null
        // argument is sent as the text "null" rather than left out.
        activity.addDisposable(HttpClient2.post(URL.pairUrl + StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), id.toString())
                .param(StringDecoder.decode("", ""), type)
                .param(StringDecoder.decode("", ""), to_member_id.toString())
                .param(StringDecoder.decode("", ""), amount.toString())
                .execute(responseCallback))
    }

    //点赞列表
    fun likeList(activity: AppActivity, pageIndex: Int, pageSize: Int, type: Int, amount: Double?, to_member_id: Double?, responseCallback: ResponseCallback<*>) {
        // pageIndex, pageSize and type go out as decimal text. Null amount or to_member_id becomes
        // the text "null", as in like.
        activity.addDisposable(HttpClient2.get(URL.pairUrl + StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), pageIndex.toString())
                .param(StringDecoder.decode("", ""), pageSize.toString())
                .param(StringDecoder.decode("", ""), type.toString())
                .param(StringDecoder.decode("", ""), amount.toString())
                .param(StringDecoder.decode("", ""), to_member_id.toString())
                .execute(responseCallback))
    }

    //收到的配对列表
    fun paired(activity: AppActivity, id: Int, status: Int, responseCallback: ResponseCallback<*>) {
        activity.addDisposable(HttpClient2.get(URL.pairUrl + StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), id.toString())
                .param(StringDecoder.decode("", ""), status.toString())
                .execute(responseCallback))
    }

    //自媒体查看页面
    fun viewSocial(activity: AppActivity, be_share_social_id: String?, responseCallback: ResponseCallback<*>) {
        // The second parameter is a fixed value, not taken from the arguments.
        activity.addDisposable(HttpClient2.get(URL.pairUrl + StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), be_share_social_id)
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .execute(responseCallback))
    }
}
