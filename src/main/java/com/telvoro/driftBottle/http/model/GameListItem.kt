package com.telvoro.driftBottle.http.model

/**
 * 游戏列表项
 */
data class GameListItem(
    val images_url: String?,
    val play_images_url: String?,
    val mg_id: String?,
    val name: String?,
    val type: Int?
) {

}
