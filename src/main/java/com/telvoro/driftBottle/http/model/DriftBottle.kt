/*
 * Holds two integer counts, day_send and day_receive, as a mutable serializable value.
 */
package com.telvoro.driftBottle.http.model

import java.io.Serializable

data class DriftBottle(
    var day_send: Int,
    var day_receive: Int,
) : Serializable
