/*
 * Holds one pairing record linking two LikeMember values, with its timestamps kept as strings.
 */
package com.telvoro.app.http.model

data class PatredBean(
    public val created_at: String?,
    public val id: Int?,
    public val like_member: LikeMember?,
    public val member: LikeMember?,
    public val pair_time: String?
)
