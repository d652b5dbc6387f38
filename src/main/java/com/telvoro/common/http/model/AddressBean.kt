/*
 * Serializable address record whose fields are readable everywhere but, through private setters,
 * set only inside the class; selected alone is publicly writable, and is_default is an Int rather
 * than a Boolean.
 */
package com.telvoro.common.http.model

import java.io.Serializable

class AddressBean : Serializable {
    var address: String? = null
        private set
    var address_detail: String? = null
        private set
    var city: String? = null
        private set
    var city_name: String? = null
        private set
    var district: String? = null
        private set
    var district_name: String? = null
        private set
    var id: String? = null
        private set
    var is_default = 0
        private set
    var mobile: String? = null
        private set
    var name: String? = null
        private set
    var province: String? = null
        private set
    var province_name: String? = null
        private set
    var selected = false
}
