/*
 * Serializable value holding a member's nickname, avatar and location fields, each nullable and
 * defaulting to null.
 */
package com.telvoro.driftBottle.http.model

import java.io.Serializable

data class DriftBottleMember(
    val nickname: String? = null,
    val avatar: String? = null,
    val city: String? = null,
    val district: String? = null,
    val cityname: String? = null,
    val districtname: String? = null
) : Serializable
