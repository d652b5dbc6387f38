/*
 * Serializable record of one drift bottle, with member ids, content, reply text, location strings,
 * timestamps and a nested DriftBottleMember profile in to_member_info.
 */
package com.telvoro.driftBottle.http.model

import java.io.Serializable

/**
 * Only reply_count and unread are non-null, defaulting to 0; every other field defaults to null.
 */
data class DriftBottleOpen(
    val id: Int? = null,
    val member_id: Int? = null,
    val to_member_id: Int? = null,
    val state: Int? = null,
    val content: String? = null,
    val abbreviations: String? = null,
    val reply: String? = null,
    val reply_count: Int = 0,
    val anonymous: Int? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val to_member_info: DriftBottleMember? = null,
    val unread: Int = 0
) : Serializable
