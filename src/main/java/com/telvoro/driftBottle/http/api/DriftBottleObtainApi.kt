package com.telvoro.driftBottle.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/** Picks up a bottle: a random one, or the one with [bottle_id] when it is set (answers DriftBottleIndex). */
class DriftBottleObtainApi : RequestApi {
    private var bottle_id: String? = null

    override fun getApi(): String = StringDecoder.decode("", "")

    fun setBottleID(id: String?): DriftBottleObtainApi {
        bottle_id = if (id.isNullOrEmpty()) null else id
        return this
    }
}
