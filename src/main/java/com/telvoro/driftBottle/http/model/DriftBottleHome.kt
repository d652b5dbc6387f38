/*
 * Pairs an optional DriftBottle with an optional list of GameListItem entries.
 */
package com.telvoro.driftBottle.http.model

import java.io.Serializable

data class DriftBottleHome(
    val drift_bottle: DriftBottle?,
    val game_list: List<GameListItem>?,
) : Serializable
