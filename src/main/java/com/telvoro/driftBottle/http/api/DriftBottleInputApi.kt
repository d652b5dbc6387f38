/*
 * Request for throwing a bottle. It carries the bottle's text and the longitude and latitude it is
 * thrown from, filled through chained setters that each return the same object. The coordinates
 * stay null until their setters are called, and getApi supplies the endpoint through
 * StringDecoder.
 */
package com.telvoro.driftBottle.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/** Throws a bottle: its text and the place it is thrown from. */
class DriftBottleInputApi : RequestApi {
    private var content: String? = null
    private var longitude: Double? = null
    private var latitude: Double? = null

    override fun getApi(): String = StringDecoder.decode("", "")

    fun setContent(content: String?): DriftBottleInputApi {
        this.content = content
        return this
    }

    fun setLongitude(longitude: Double): DriftBottleInputApi {
        this.longitude = longitude
        return this
    }

    fun setLatitude(latitude: Double): DriftBottleInputApi {
        this.latitude = latitude
        return this
    }
}
