/*
 * Generic mutable pair of an index of any type and a typed payload, set through the secondary
 * constructor.
 */
package com.telvoro.common.http.model

import unnamed.StringDecoder

class Event<T> {
    var index: Any?
    var data: T?

    constructor(index: Any?, data: T?) {
        this.index = index
        this.data = data
    }

    override fun toString(): String {
        return (StringDecoder.decode("", "") + index + StringDecoder.decode("", "") + data
                + ')'.toString())
    }

    companion object {
        @JvmField
        val EVENT_FROM_SEIZE_TO_DIGMINING = StringDecoder.decode("", "")
        @JvmField
        val EVENT_NEED_REFRESH_TO_MINE = StringDecoder.decode("", "")
        @JvmField
        val EVENT_REFRESH_LOCATION = StringDecoder.decode("", "")
    }
}
