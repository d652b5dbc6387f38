package com.telvoro.driftBottle.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/** Replies to a bottle: a text, or an uploaded picture's address, as [type] says. */
class DriftBottleReplyApi : RequestApi {
    private var bottle_id: String? = null
    private var content: String? = null
    private var type: String? = null

    override fun getApi(): String = StringDecoder.decode("", "")

    fun setBottleID(id: String?): DriftBottleReplyApi {
        bottle_id = id
        return this
    }

    fun setContent(content: String?): DriftBottleReplyApi {
        this.content = content
        return this
    }

    fun setType(type: String?): DriftBottleReplyApi {
        this.type = type
        return this
    }
}
