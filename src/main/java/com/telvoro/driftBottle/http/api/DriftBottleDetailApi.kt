package com.telvoro.driftBottle.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/** One page of the messages of a bottle's talk (answers a list of DriftBottleDetail). */
class DriftBottleDetailApi : RequestApi {
    private var bottle_id: String? = null
    private var page: Int = 1
    private var limit: Int = 20

    override fun getApi(): String = StringDecoder.decode("", "")

    fun setBottleID(id: String?): DriftBottleDetailApi {
        bottle_id = id
        return this
    }

    fun setPage(page: Int): DriftBottleDetailApi {
        this.page = page
        return this
    }

    fun setLimit(limit: Int): DriftBottleDetailApi {
        this.limit = limit
        return this
    }
}
