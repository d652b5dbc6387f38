/*
 * Reuses the fields and body type of AddressAddApi with its own path, and takes the address id at
 * construction.
 */
package com.telvoro.common.http.api

import unnamed.StringDecoder

class AddressDeleteApi(val address_id: String?) : AddressAddApi() {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
