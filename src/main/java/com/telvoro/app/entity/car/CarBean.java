/*
 * Holds one member's car record as flat values: ids linking it to a member, brand and model; photo
 * data in three forms; plate, color and purchase time; a top flag; review reason, status, time and
 * status text; and two timestamps. Two static nested Serializable types, BrandBean and RModelBean,
 * carry the linked brand and model. Everything is set and read through plain setters and getters
 * with no validation or derivation, so related fields agree only if whoever fills the object makes
 * them agree.
 */
package com.telvoro.app.entity.car;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

/**
 * Serializable with no serialVersionUID, so the JVM computes one from the class structure; any
 * field change stops previously serialized instances from being read back.
 */
public class CarBean implements Serializable {
    private String id;
    private String member_id;
    /**
     * car_brand_id and car_model_id are stored independently of brand and r_model; nothing here
     * checks that they match the nested objects' id values.
     */
    private String car_brand_id;
    private String car_model_id;
    /**
     * photo_json, photo_arr, cover and photo_num are separate fields. photo_num is not computed
     * from photo_arr's size and cover is not taken from the list, so a setter call on one leaves
     * the others unchanged.
     */
    private String photo_json;
    private String license_plate;
    private String color;
    private String buy_time;
    /**
     * An int with no range check that reads as 0 when unset; any int value is accepted.
     */
    private int is_top;
    private String check_reason;
    /**
     * check_status_text is a separate String, so changing one does not update the other; an unset
     * status reads as 0.
     */
    private int check_status;
    /**
     * Unlike create_time and update_time, which are Strings, this time is an int, so a value
     * outside the 32-bit signed range cannot be stored here.
     */
    private int check_time;
    private String create_time;
    private String update_time;
    /**
     * Kept by reference: setPhoto_arr stores the caller's list and getPhoto_arr returns that same
     * list, so changes made through either side are seen by the other.
     */
    private List<String> photo_arr;
    private String cover;
    private int photo_num;
    private String check_status_text;
    private BrandBean brand;
    private RModelBean r_model;

    public String getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getCar_model_id() {
        return car_model_id;
    }

    public String getPhoto_json() {
        return photo_json;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getColor() {
        return color;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public int getCheck_status() {
        return check_status;
    }

    public int getCheck_time() {
        return check_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public RModelBean getR_model() {
        return r_model;
    }

    public List<String> getPhoto_arr() {
        return photo_arr;
    }

    public String getCover() {
        return cover;
    }

    public int getPhoto_num() {
        return photo_num;
    }

    public String getCheck_status_text() {
        return check_status_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public void setCar_model_id(String car_model_id) {
        this.car_model_id = car_model_id;
    }

    public void setPhoto_json(String photo_json) {
        this.photo_json = photo_json;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setCheck_time(int check_time) {
        this.check_time = check_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public void setR_model(RModelBean r_model) {
        this.r_model = r_model;
    }

    public void setPhoto_arr(List<String> photo_arr) {
        this.photo_arr = photo_arr;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPhoto_num(int photo_num) {
        this.photo_num = photo_num;
    }

    public void setCheck_status_text(String check_status_text) {
        this.check_status_text = check_status_text;
    }


    @Override
    public String toString() {
        // Writes each field in declaration order after a prefix from StringDecoder.decode; String
        // fields get a closing quote, and numbers and objects do not. photo_arr prints via
        // List.toString. brand and r_model declare no toString, so they print as Object.toString's
        // class name and hash code, or as null.
        return StringDecoder.decode("", "") + id + "'" +
                StringDecoder.decode("", "") + member_id + "'" +
                StringDecoder.decode("", "") + car_brand_id + "'" +
                StringDecoder.decode("", "") + car_model_id + "'" +
                StringDecoder.decode("", "") + photo_json + "'" +
                StringDecoder.decode("", "") + license_plate + "'" +
                StringDecoder.decode("", "") + color + "'" +
                StringDecoder.decode("", "") + buy_time + "'" +
                StringDecoder.decode("", "") + is_top +
                StringDecoder.decode("", "") + check_reason + "'" +
                StringDecoder.decode("", "") + check_status +
                StringDecoder.decode("", "") + check_time +
                StringDecoder.decode("", "") + create_time + "'" +
                StringDecoder.decode("", "") + update_time + "'" +
                StringDecoder.decode("", "") + photo_arr +
                StringDecoder.decode("", "") + cover + "'" +
                StringDecoder.decode("", "") + photo_num +
                StringDecoder.decode("", "") + check_status_text + "'" +
                StringDecoder.decode("", "") + brand +
                StringDecoder.decode("", "") + r_model +
                "}";
    }

    /**
     * Same fields as BrandModelBean.BrandBean but a separate type, so an instance of one cannot be
     * assigned to the other; it has no toString override.
     */
    public static class BrandBean implements Serializable {

        private String id;
        private String name;
        private String logo;
        private int is_show;
        private String create_time;
        private String update_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public int getIs_show() {
            return is_show;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Linked model record; its car_brand_id is not checked against the outer car's car_brand_id or
     * against the brand's id.
     */
    public static class RModelBean implements Serializable {

        private String id;
        private String car_brand_id;
        private String name;
        private String logo;
        private int is_show;
        private String create_time;
        private String update_time;

        public String getCar_brand_id() {
            return car_brand_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public int getIs_show() {
            return is_show;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setCar_brand_id(String car_brand_id) {
            this.car_brand_id = car_brand_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

    }
}
