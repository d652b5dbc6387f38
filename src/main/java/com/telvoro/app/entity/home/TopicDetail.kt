/*
 * Holds one topic record as thirteen non-null String properties. Even sort, is_hot and the time
 * fields are kept as text, so any caller that needs numbers or flags must parse them itself.
 */
package com.telvoro.app.entity.home

import unnamed.StringDecoder

/**
 * As a data class, its equals, hashCode, copy and componentN functions cover all thirteen
 * constructor properties, and only toString is replaced.
 */
data class TopicDetail(
    val id: String,
    val member_id: String,
    val topic_title: String,
    val topic_subtitle: String,
    val background_img:String,
    val is_hot:String,
    val is_recommend:String,
    val sort:String,
    val tag_show:String,
    val sex_show:String,
    val create_time:String,
    val update_time:String,
    val delete_time:String
) {
    override fun toString(): String {
        // Each property is appended in constructor order after a label from StringDecoder.decode,
        // and the text ends with a closing parenthesis.
        return "${StringDecoder.decode("", "")}$id" +
                "${StringDecoder.decode("", "")}$member_id" +
                "${StringDecoder.decode("", "")}$topic_title" +
                "${StringDecoder.decode("", "")}$topic_subtitle" +
                "${StringDecoder.decode("", "")}$background_img" +
                "${StringDecoder.decode("", "")}$is_hot" +
                "${StringDecoder.decode("", "")}$is_recommend" +
                "${StringDecoder.decode("", "")}$sort" +
                "${StringDecoder.decode("", "")}$tag_show" +
                "${StringDecoder.decode("", "")}$sex_show" +
                "${StringDecoder.decode("", "")}$create_time" +
                "${StringDecoder.decode("", "")}$update_time" +
                "${StringDecoder.decode("", "")}$delete_time" +
                ")"
    }
}
