/*
 * Holds one result record (URLs, counts, score, times and receiver details) as an immutable data
 * class. Equality, hashCode and copy come from all fourteen constructor properties, and only
 * toString is overridden.
 */
package com.telvoro.app.entity.home

import unnamed.StringDecoder

/**
 * 贴脸结果
 */
data class FaceResultBean(val avatar_url: String, val create_time: String, val entity_id: String, val face_id: String, val fans_num: Int, val id: String, val image_url: String, val like_num: Int, val score: String, val update_time: String, val vi_image_url: String,
                          val receive_member_id: String,val receive_nickname: String,val score_desc: String) {
    /**
     * Replaces the generated toString. Each field follows a label from StringDecoder.decode, in
     * constructor order, and the text ends with a closing parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}${avatar_url}" +
                "${StringDecoder.decode("", "")}${create_time}" +
                "${StringDecoder.decode("", "")}${entity_id}" +
                "${StringDecoder.decode("", "")}${face_id}" +
                "${StringDecoder.decode("", "")}${fans_num}" +
                "${StringDecoder.decode("", "")}${id}" +
                "${StringDecoder.decode("", "")}${image_url}" +
                "${StringDecoder.decode("", "")}${like_num}" +
                "${StringDecoder.decode("", "")}${score}" +
                "${StringDecoder.decode("", "")}${update_time}" +
                "${StringDecoder.decode("", "")}${vi_image_url}" +
                "${StringDecoder.decode("", "")}${receive_member_id}" +
                "${StringDecoder.decode("", "")}${receive_nickname}" +
                "${StringDecoder.decode("", "")}${score_desc}" +
                ")"
    }
}
