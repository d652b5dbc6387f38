/*
 * Builds the request for an address endpoint: each setter stores one address field and returns
 * this so calls can be chained, and getApi supplies the path from StringDecoder. The class is
 * open, and AddressEditApi and AddressDeleteApi reuse its fields and body type while overriding
 * only the path.
 */
package com.telvoro.common.http.api

import unnamed.BodyType
import unnamed.BodyTypes
import unnamed.BodyTyped
import unnamed.RequestApi
import unnamed.StringDecoder

// Addapi
open class AddressAddApi: RequestApi, BodyTyped {

    /**
     * These fields have no getters; nothing in this class reads them after a setter stores them.
     */
    private var address: String? = null
    private var city: String? = null
    private var default: String? = null
    private var district: String? = null
    private var mobile: String? = null
    private var name: String? = null
    private var province: String? = null
    private var address_id: String? = null

    /**
     * Fixed at BodyTypes.DEFAULT, and subclasses inherit it because they override only getApi.
     */
    override fun getBodyType(): BodyType {
        return BodyTypes.DEFAULT
    }

    fun setAddress(address: String?): AddressAddApi {
        this.address = address
        return this
    }

    fun setCity(city: String?): AddressAddApi {
        this.city = city
        return this
    }

    fun setDefault(default: String?): AddressAddApi {
        this.default = default
        return this
    }

    fun setDistrict(district: String?): AddressAddApi {
        this.district = district
        return this
    }

    /**
     * Stores into address_id, so the setter name and the field name differ.
     */
    fun setId(address_id: String?): AddressAddApi {
        this.address_id = address_id
        return this
    }

    fun setMobile(mobile: String?): AddressAddApi {
        this.mobile = mobile
        return this
    }

    fun setName(name: String?): AddressAddApi {
        this.name = name
        return this
    }

    fun setProvince(province: String?): AddressAddApi {
        this.province = province
        return this
    }

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
