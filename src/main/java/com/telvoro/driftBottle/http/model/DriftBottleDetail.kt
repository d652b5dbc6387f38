/*
 * Models one bottle's details, including its type, text, media and sender info; every field is
 * nullable and defaults to null, so any subset of values can be supplied.
 */
package com.telvoro.driftBottle.http.model

data class DriftBottleDetail(
    val bottle_id: Int? = null,
    val member_id: String? = null,
    val type: Int? = null,
    val content: String? = null,
    val image: String? = null,
    val video_thumbnail: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val member_info: DriftBottleMember? = null,
)
