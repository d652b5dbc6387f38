/*
 * Response wrapper with privately set fields; each status flag compares code with one fixed value,
 * so at most one flag is true.
 */
package com.telvoro.common.http.model

open class HttpData<T> {
    private var recode: Int = 0
    private var msg: String? = null
    var data: T? = null
        private set

    val code: Int
        get() = recode

    val message: String?
        get() = msg

    val isRequestSucceed: Boolean
        get() = code == 0

    val isTokenFailure: Boolean
        get() = code == 10403

    val isAuth: Boolean
        get() = code == 20000

}
