/*
 * Request descriptor carrying a nullable id, status and audit_msg, with its path from
 * StringDecoder.decode.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/**
 *    @desc   : 广场动态审核
 */
class DynamicAuditApi(
    val id: String?,
    val status: String?,
    val audit_msg: String?) : RequestApi {

    override fun getApi(): String = StringDecoder.decode("", "")
}
