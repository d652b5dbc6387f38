/*
 * Member summary holding avatar, id and nickname, all nullable strings.
 */
package com.telvoro.app.http.model

data class LikeMember(
    val avatar: String?,
    val id: String?,
    val nickname: String?
)
