/*
 * Describes one selectable option with names and two image URLs. The children field nests further
 * options of the same type, forming a tree. All setters are private, so code outside this class
 * only reads the values.
 */
package com.telvoro.app.http.model

import java.io.Serializable

import unnamed.StringDecoder

class PerfectBean : Serializable {
    var id: String? = null
        get() = field
        private set
    var name: String? = null
        get() = field
        private set
    var short_name: String? = null
        get() = field
        private set
    var image_url: String? = null
        get() = field
        private set
    var active_image_url: String? = null
        get() = field
        private set
    var children: List<PerfectBean>? = null
        get() = field
        private set
    /**
     * Printing includes children, whose own toString runs recursively down the whole tree.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + name +
                StringDecoder.decode("", "") + short_name +
                StringDecoder.decode("", "") + image_url +
                StringDecoder.decode("", "") + active_image_url +
                StringDecoder.decode("", "") + children + ")"
    }
}
