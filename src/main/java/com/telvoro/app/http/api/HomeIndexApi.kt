/*
 * Builds a request for a paged home list that carries type, page and per_page, plus optional
 * filters set through the setters or setParam, and caches parsed responses per type. The request
 * path lives in api, which setHobbyIds extends in place, so getApi returns the path with every
 * hobby id appended so far. getHost adds a trailing slash to URL.pairUrl. getCacheData and
 * putCacheData share a HttpCacheManager key ending in type, so each type keeps its own cache
 * entry.
 */
package com.telvoro.app.http.api

import com.google.gson.reflect.TypeToken
import com.hjq.http.annotation.HttpIgnore
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.AvatarBanner
import com.telvoro.common.http.model.HttpCacheManager
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.TagsBean
import unnamed.BodyHolder
import unnamed.GsonProvider
import unnamed.RequestApi
import unnamed.StringDecoder

/**
 *    desc   : 首页列表
 */
class HomeIndexApi(val type: Int, val page: Int, val per_page: Int) : BodyHolder, RequestApi {
    private var age_min: String? = null

    private var age_max: String? = null
    private var is_online: String? = null
    private var car_auth: String? = null
    private var avatar_score: String? = null
    private var longitude: String? = null
    private var latitude: String? = null

    /**
     * Mutable path buffer that grows with each setHobbyIds call and is never reset.
     */
    @HttpIgnore
    private var api = StringBuilder(StringDecoder.decode("", ""))


    fun setAge(age_min: String, age_max: String) {
        this.age_min = age_min
        this.age_max = age_max
    }


    fun setIsOnline(is_online: String) {
        this.is_online = is_online
    }

    fun setCarAuth(car_auth: String) {
        this.car_auth = car_auth
    }

    fun setAvatarScore(avatar_score: String) {
        this.avatar_score = avatar_score
    }


    override fun getApi(): String = api.toString()

    /**
     * Does nothing for a null or empty list; otherwise each id adds one segment, so ["3","7"]
     * appends two, and a second call appends after the first call's segments.
     */
    fun setHobbyIds(list: List<String>?) {
        if (list.isNullOrEmpty()) return
        var isFirst = true
        for (mHobby in list) {
            // the first id gets a different prefix than the following ones
            if (isFirst) {
                isFirst = false
                api.append(StringDecoder.decode("", "") + mHobby)
            } else {
                api.append(StringDecoder.decode("", "") + mHobby)
            }
        }
    }

    /**
     * The TypeToken keeps the generic HttpData<HomeData> type, which Gson needs to build the
     * nested list of HomeItem.
     */
    fun getCacheData(): HttpData<HomeData>? {
        return GsonProvider.getGson().fromJson<HttpData<HomeData>>(
            HttpCacheManager.getDataString(StringDecoder.decode("", "") + type),
            object : TypeToken<HttpData<HomeData>>() {

            }.type
        )
    }

    override fun getHost(): String = URL.pairUrl + "/"

    fun putCacheData(data: HttpData<HomeData>) {
        HttpCacheManager.putData(StringDecoder.decode("", "") + type, data)
    }


    /**
     * Each entry is read only if its key is present and is then cast directly, so a value of
     * another type throws ClassCastException; the age branch tests one key yet reads two values.
     */
    fun setParam(map: MutableMap<String, Any>): HomeIndexApi {

        if (map.containsKey(StringDecoder.decode("", ""))) {
            setAge(map[StringDecoder.decode("", "")] as String, map[StringDecoder.decode("", "")] as String)
        }


        if (map.containsKey(StringDecoder.decode("", ""))) {
            setIsOnline(map[StringDecoder.decode("", "")] as String)
        }

        if (map.containsKey(StringDecoder.decode("", ""))) {
            setAvatarScore(map[StringDecoder.decode("", "")] as String)
        }

        if (map.containsKey(StringDecoder.decode("", ""))) {
            setHobbyIds(map[StringDecoder.decode("", "")] as List<String>)
        }

        if (map.containsKey(StringDecoder.decode("", ""))) {
            // Coordinates must arrive as Double and are kept as text, so 120.5 becomes "120.5".
            longitude = (map[StringDecoder.decode("", "")] as Double).toString()
        }

        if (map.containsKey(StringDecoder.decode("", ""))) {
            latitude = (map[StringDecoder.decode("", "")] as Double).toString()
        }

        return this
    }

    data class HomeData(
        val total: Int?,
        val list: List<HomeItem>?,
        val is_vip: Int?,
        val is_auth: Int?
    )

    data class HomeItem(
        val age: Int?,
        val avatar: String?,
        val distance: String?,
        val avatar_score: String?,
        val profession: String?,
        val car: String?,
        val member_id: String?,
        val is_online: Int?,
        val is_vip: Int?,
        val nickname: String?,
        val sex: Int?,
        val avatar_banner: List<AvatarBanner>?,
        val tags: List<TagsBean>
    )
}
