/*
 * Has the same fields, setters and body type as AddressAddApi; only the endpoint path differs.
 */
package com.telvoro.common.http.api

import unnamed.StringDecoder

class AddressEditApi : AddressAddApi() {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
