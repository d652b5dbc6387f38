package com.telvoro.driftBottle.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/** The drift-bottle home: today's send/receive counts and the game list (answers DriftBottleHome). */
class HomeDriftBottleApi : RequestApi {
    override fun getApi(): String = StringDecoder.decode("", "")
}
