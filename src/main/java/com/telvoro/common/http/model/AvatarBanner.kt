/*
 * Serializable immutable banner record; its toString replaces the data-class default and leaves
 * image out, printing only id, url and verify_score.
 */
package com.telvoro.common.http.model

import java.io.Serializable
import unnamed.StringDecoder

data class AvatarBanner(
        val id: String?,
        val url: String?,
        val image: String?,
        val verify_score: String?
) : Serializable {

    override fun toString(): String {
        return (
                StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + url +
                StringDecoder.decode("", "") + verify_score
                + ')'
        )
    }
}
