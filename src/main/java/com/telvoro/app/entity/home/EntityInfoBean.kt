/*
 * Holds an entity record with fan and like counts, recipient fields and timestamps. It also holds
 * a list of Face records, each with its own image URLs and timestamps.
 */
package com.telvoro.app.entity.home

data class EntityInfoBean(
    val avatar_url: String,
    val create_time: String,
    val entity_id: String,
    val face_list: List<Face>,
    val fans_num: Int,
    val id: String,
    val like_num: Int,
    val receive_member_id: String,
    val receive_nickname: String,
    val update_time: String
) {
    data class Face(
        val create_time: String,
        val entity_id: String,
        val face_id: String,
        val id: String,
        val image_url: String,
        val update_time: String,
        val vi_image_url: String
    )
}
