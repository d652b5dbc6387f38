/*
 * Holds a type, a certify id and a message, all nullable and readable only through getters.
 */
package com.telvoro.app.http.model

class FaceBean {
    private var type: Int? = null
    private var certifyId: String? = null
    private var msg: String? = null

    fun getType(): Int? {
        return type
    }

    fun getCertifyId(): String? {
        return certifyId
    }

    fun getMsg(): String? {
        return msg
    }
}
