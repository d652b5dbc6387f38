/*
 * Status code and error message pair, settable only within the class.
 */
package com.telvoro.common.http.model

class ApplyMsg {
    var status: Int? = null
        private set
    var err_msg: String? = null
        private set
}
