package com.telvoro.driftBottle.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/** The bottles floating on the drift-bottle sea (answers a list of DriftBottleIndex). */
class DriftBottleIndexApi : RequestApi {
    override fun getApi(): String = StringDecoder.decode("", "")
}
