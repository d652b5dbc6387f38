/*
 * Holds one model record: its id, its brand's id, name, logo, an is_show int and two timestamps
 * kept as plain strings. It can also hold an optional nested BrandBean with the brand's own
 * fields. Values go in only through the setters and come out through the getters and toString.
 * Nothing checks that car_brand_id matches the nested brand's id, and both classes are
 * Serializable, so the pair can be written as one object graph.
 */
package com.telvoro.app.entity.car;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized forms unreadable.
 */
public class BrandModelBean implements Serializable {

    private String id;
    private String car_brand_id;
    private String name;
    private String logo;
    /**
     * Stored as a bare int with no range check; a value that was never set reads as 0.
     */
    private int is_show;
    private String create_time;
    private String update_time;
    /**
     * May be null, and toString then prints null for it; when set, its own toString is used, so
     * the output nests the brand's fields inside the model's.
     */
    private BrandBean brand;

    public BrandBean getBrand() {
        return brand;
    }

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

    public void setBrand(BrandBean brand) {
        this.brand = brand;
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


    @Override
    public String toString() {
        // Concatenates, for each field in declaration order, a prefix returned by
        // StringDecoder.decode followed by the value. String values get a closing quote and the
        // int and object values do not, and the result ends with a brace; null fields appear as
        // the text null.
        return StringDecoder.decode("", "") + id + "'" +
                StringDecoder.decode("", "") + car_brand_id + "'" +
                StringDecoder.decode("", "") + name + "'" +
                StringDecoder.decode("", "") + logo + "'" +
                StringDecoder.decode("", "") + is_show +
                StringDecoder.decode("", "") + create_time + "'" +
                StringDecoder.decode("", "") + update_time + "'" +
                StringDecoder.decode("", "") + brand +
                "}";
    }

    /**
     * Static nested, so it needs no outer instance and can be built and serialized on its own; it
     * has the model's fields minus car_brand_id.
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

        @Override
        public String toString() {
            return StringDecoder.decode("", "") + id + "'" +
                    StringDecoder.decode("", "") + name + "'" +
                    StringDecoder.decode("", "") + logo + "'" +
                    StringDecoder.decode("", "") + is_show +
                    StringDecoder.decode("", "") + create_time + "'" +
                    StringDecoder.decode("", "") + update_time +
                    "'}";
        }
    }
}
