/*
 * Describes one store together with the goods it lists: the store's own data sits in string
 * fields, and goods holds GoodsBean entries, each with its own names, prices and counts. Values go
 * in and come out through plain setters and getters that keep what they are given, with no parsing
 * or checks. Both classes are Serializable, so a StoreBean can be written out with its goods list.
 * Both override toString to print their fields in one line, and the outer one calls into the goods
 * list to print its entries.
 */
package com.telvoro.app.entity.common;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

//单位详情
public class StoreBean implements Serializable {

    private String store_id;
    private String store_name;
    private String store_logo;
    /**
     * Sales volume, count, credit, has_bond and is_enterprise_store are all held as strings, so
     * anything that needs them as numbers or flags has to convert them; the bean keeps whatever
     * text it was given.
     */
    private String store_sales_volume;
    private String store_main_product;
    /**
     * distance is the only field with an initializer: it starts as the result of
     * StringDecoder.decode, so getDistance returns that until setDistance replaces it, while every
     * other field of a new StoreBean starts as null.
     */
    private String distance = StringDecoder.decode("", "");
    private String count;
    private String is_enterprise_store;
    private String has_bond;
    private String credit;
    /**
     * Holds the caller's list itself; GoodsBean implements Serializable too, so under default Java
     * serialization the entries can be written along with the store.
     */
    private List<GoodsBean> goods;

    public String getCount() {
        return count;
    }

    public String getCredit() {
        return credit;
    }

    public String getDistance() {
        return distance;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getHas_bond() {
        return has_bond;
    }

    public String getIs_enterprise_store() {
        return is_enterprise_store;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_main_product() {
        return store_main_product;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_sales_volume() {
        return store_sales_volume;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setHas_bond(String has_bond) {
        this.has_bond = has_bond;
    }

    public void setIs_enterprise_store(String is_enterprise_store) {
        this.is_enterprise_store = is_enterprise_store;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public void setStore_main_product(String store_main_product) {
        this.store_main_product = store_main_product;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_sales_volume(String store_sales_volume) {
        this.store_sales_volume = store_sales_volume;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation: a piece from StringDecoder.decode goes before
        // each value, and string values are closed with a single quote. goods is appended through
        // the list's own toString, or as null when unset, and the text ends with a closing brace
        // after credit.
        return StringDecoder.decode("", "") + store_id + "'"
                + StringDecoder.decode("", "") + store_name + "'"
                + StringDecoder.decode("", "") + store_logo + "'"
                + StringDecoder.decode("", "") + store_sales_volume + "'"
                + StringDecoder.decode("", "") + store_main_product + "'"
                + StringDecoder.decode("", "") + distance + "'"
                + StringDecoder.decode("", "") + count + "'"
                + StringDecoder.decode("", "") + goods
                + StringDecoder.decode("", "") + is_enterprise_store + "'"
                + StringDecoder.decode("", "") + has_bond + "'"
                + StringDecoder.decode("", "") + credit + "'}";
    }

    /**
     * One listed item: names, ids, picture and text are strings, as are the five price values,
     * while is_recommend, num, total and type are ints that read as 0 until set.
     */
    public static class GoodsBean implements Serializable {

        private String goods_name;
        private String goods_id;
        private String goods_thumb;
        /**
         * Prices are kept as text, so any arithmetic or comparison on them needs parsing first;
         * nothing here checks that they hold numbers.
         */
        private String goods_market_price;
        private String goods_price;
        private String goods_vip_price;
        private String lucky_stone_price;
        private String last_price;
        private String return_tips;
        private String desc;
        private String btn;
        /**
         * return_coupon and price_unit have accessors but are not included in the toString below.
         */
        private String return_coupon;
        private String price_unit;
        private String unit;
        private int is_recommend;
        /**
         * num and total are independent ints; nothing here keeps num within total or updates
         * either one.
         */
        private int num;
        private int total;
        private int type;

        public String getBtn() {
            return btn;
        }

        public String getDesc() {
            return desc;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_market_price() {
            return goods_market_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_vip_price() {
            return goods_vip_price;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getLast_price() {
            return last_price;
        }

        public String getLucky_stone_price() {
            return lucky_stone_price;
        }

        public int getNum() {
            return num;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public String getReturn_coupon() {
            return return_coupon;
        }

        public String getReturn_tips() {
            return return_tips;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_market_price(String goods_market_price) {
            this.goods_market_price = goods_market_price;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public void setGoods_vip_price(String goods_vip_price) {
            this.goods_vip_price = goods_vip_price;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setLast_price(String last_price) {
            this.last_price = last_price;
        }

        public void setLucky_stone_price(String lucky_stone_price) {
            this.lucky_stone_price = lucky_stone_price;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }

        public void setReturn_coupon(String return_coupon) {
            this.return_coupon = return_coupon;
        }

        public void setReturn_tips(String return_tips) {
            this.return_tips = return_tips;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public String toString() {
            // Follows field order with a few changes: is_recommend is printed between return_tips
            // and desc, the four int values are appended without quotes, and unit ends the text
            // with a quote and brace.
            return StringDecoder.decode("", "") + goods_name + "'"
                    + StringDecoder.decode("", "") + goods_id + "'"
                    + StringDecoder.decode("", "") + goods_thumb + "'"
                    + StringDecoder.decode("", "") + goods_market_price + "'"
                    + StringDecoder.decode("", "") + goods_price + "'"
                    + StringDecoder.decode("", "") + goods_vip_price + "'"
                    + StringDecoder.decode("", "") + lucky_stone_price + "'"
                    + StringDecoder.decode("", "") + last_price + "'"
                    + StringDecoder.decode("", "") + return_tips + "'"
                    + StringDecoder.decode("", "") + is_recommend
                    + StringDecoder.decode("", "") + desc + "'"
                    + StringDecoder.decode("", "") + btn + "'"
                    + StringDecoder.decode("", "") + num + StringDecoder.decode("", "")
                    + total + StringDecoder.decode("", "") + type
                    + StringDecoder.decode("", "") + unit + "'}";
        }
    }
}
