/*
 * Serializable address record with a recipient name and mobile, a street address, and province,
 * city and district each held twice, once in a plain field and once in a matching _name field.
 * Nothing links a plain field to its _name partner, so callers must keep each pair in step through
 * the setters. When read or written by Gson, the JSON keys match the field names except for the
 * default flag.
 */
package com.telvoro.common.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StringDecoder;

public class RecivedAddressBean implements Serializable {
    private String address;
    private String address_name;
    private String city;
    private String city_name;
    /**
     * "default" is a reserved word in Java, so the field is named defaultX and this annotation
     * binds it to the JSON key "default" when reading and writing.
     */
    @SerializedName(value = "default")
    private int defaultX;
    private String district;
    private String district_name;
    private String id;
    private String mobile;
    private String name;
    private String province;
    private String province_name;
    /**
     * Not printed by toString; if nothing sets it, it stays false.
     */
    private  boolean selected;

    public RecivedAddressBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * Returns the int bound to the JSON "default" key, or 0 if that key was never set.
     */
    public int getDefaultX() {
        return defaultX;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, starting with name and
        // mobile. defaultX is printed bare as an int, and a null string field prints as "null".
        return StringDecoder.decode("", "") + name + '\'' +
                StringDecoder.decode("", "") + mobile + '\'' +
                StringDecoder.decode("", "") + address + '\'' +
                StringDecoder.decode("", "") + province + '\'' +
                StringDecoder.decode("", "") + city + '\'' +
                StringDecoder.decode("", "") + district + '\'' +
                StringDecoder.decode("", "") + province_name + '\'' +
                StringDecoder.decode("", "") + city_name + '\'' +
                StringDecoder.decode("", "") + district_name + '\'' +
                StringDecoder.decode("", "") + id + '\'' +
                StringDecoder.decode("", "") + defaultX +
                StringDecoder.decode("", "") + address_name + '\'' +
                '}';
    }
}
