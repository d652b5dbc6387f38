package com.telvoro.driftBottle.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/** One page of my opened bottles, the talks held over them (answers a list of DriftBottleOpen). */
class DriftBottleOpenApi : RequestApi {
    private var page: Int = 1
    private var limit: Int = 20

    override fun getApi(): String = StringDecoder.decode("", "")

    fun setPage(page: Int): DriftBottleOpenApi {
        this.page = page
        return this
    }

    fun setLimit(limit: Int): DriftBottleOpenApi {
        this.limit = limit
        return this
    }
}
