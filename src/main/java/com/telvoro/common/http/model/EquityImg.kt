/*
 * Immutable image reference with a non-null url and integer width and height.
 */
package com.telvoro.common.http.model

data class EquityImg(
        val height: Int,
        val url: String,
        val width: Int
)
