/*
 * Holds tag lists split into male, female and common groups, each nullable and only settable
 * inside the class.
 */
package com.telvoro.app.http.model

import com.telvoro.common.http.model.TagsBean

import java.io.Serializable

import unnamed.StringDecoder

/**
 * Java serialization of this class also requires the TagsBean elements in its lists to be
 * serializable.
 */
class PerfectTag : Serializable {
    var male: List<TagsBean>? = null
        get() = field
        private set
    var female: List<TagsBean>? = null
        get() = field
        private set
    var common: List<TagsBean>? = null
        get() = field
        private set

    override fun toString(): String {
        return StringDecoder.decode("", "") + common +
                StringDecoder.decode("", "") + male + StringDecoder.decode("", "") + female + ")"
    }
}
