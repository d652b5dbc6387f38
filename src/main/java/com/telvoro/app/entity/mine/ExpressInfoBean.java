/*
 * Describes one shipment for a goods item: thumbnail, name, carrier, tracking number, state text,
 * an int check flag and a list of ShippingDescArrBean tracking steps. Each step holds a time, a
 * formatted time and a context text. The nested step class is Serializable too, which its elements
 * need when the outer bean is serialized. Both classes override toString to print their fields
 * behind decoded labels.
 */
package com.telvoro.app.entity.mine;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class ExpressInfoBean implements Serializable{

    private String goods_thumb;
    private String goods_name;
    private String shipping_com_name;
    private String shipping_num;
    private String shipping_state_text;
    /**
     * An int, unlike the other fields, so it reads 0 when it is never set.
     */
    private int shipping_is_check;
    /**
     * Holds the tracking steps. It is null when never set, and toString then prints it as null.
     */
    private List<ShippingDescArrBean> shipping_desc_arr;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShipping_com_name() {
        return shipping_com_name;
    }

    public String getShipping_num() {
        return shipping_num;
    }

    public String getShipping_state_text() {
        return shipping_state_text;
    }

    public int getShipping_is_check() {
        return shipping_is_check;
    }

    public List<ShippingDescArrBean> getShipping_desc_arr() {
        return shipping_desc_arr;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setShipping_com_name(String shipping_com_name) {
        this.shipping_com_name = shipping_com_name;
    }

    public void setShipping_num(String shipping_num) {
        this.shipping_num = shipping_num;
    }

    public void setShipping_state_text(String shipping_state_text) {
        this.shipping_state_text = shipping_state_text;
    }

    public void setShipping_is_check(int shipping_is_check) {
        this.shipping_is_check = shipping_is_check;
    }

    public void setShipping_desc_arr(List<ShippingDescArrBean> shipping_desc_arr) {
        this.shipping_desc_arr = shipping_desc_arr;
    }
    @Override
    public String toString() {
        // shipping_is_check prints without a trailing quote because it is an int. The list prints
        // through List.toString, which calls each step's own toString.
        return StringDecoder.decode("", "") + goods_thumb + "'"
                + StringDecoder.decode("", "") + goods_name + "'"
                + StringDecoder.decode("", "") + shipping_state_text + "'"
                + StringDecoder.decode("", "") + shipping_com_name + "'"
                + StringDecoder.decode("", "") + shipping_num + "'"
                + StringDecoder.decode("", "") + shipping_is_check
                + StringDecoder.decode("", "") + shipping_desc_arr + "}";
    }

    /**
     * Must implement Serializable itself; otherwise serializing an ExpressInfoBean with a
     * non-empty step list fails with NotSerializableException.
     */
    public static class ShippingDescArrBean implements Serializable {

        private String time;
        private String ftime;
        private String context;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }

        public String getTime() {
            return time;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Each step's text ends with a quote and a closing brace after context, which
            // separates the steps when the outer toString prints the list.
            return StringDecoder.decode("", "") + time + "'"
                    + StringDecoder.decode("", "") + ftime + "'"
                    + StringDecoder.decode("", "") + context + "'}";
        }
    }
}
