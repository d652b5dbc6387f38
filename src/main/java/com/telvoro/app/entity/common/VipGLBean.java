/*
 * Holds VIP offer data as two lists: vip_type_list of VipTypeListBean entries, one per VIP type,
 * and giveaway_list of VipGoodsBean entries. Both lists are stored and returned as given by their
 * setters and getters, and each stays null until set.
 */
package com.telvoro.app.entity.common;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

//vip优惠信息
public class VipGLBean implements Serializable {

    private List<VipTypeListBean> vip_type_list;
    private List<VipGoodsBean> giveaway_list;

    public List<VipGoodsBean> getGiveaway_list() {
        return giveaway_list;
    }

    public List<VipTypeListBean> getVip_type_list() {
        return vip_type_list;
    }

    public void setGiveaway_list(List<VipGoodsBean> giveaway_list) {
        this.giveaway_list = giveaway_list;
    }

    public void setVip_type_list(List<VipTypeListBean> vip_type_list) {
        this.vip_type_list = vip_type_list;
    }

    /**
     * Each VIP type keeps its price twice, as the int price and the separate string price_text,
     * and the bean never derives one from the other; right is a list of plain strings.
     */
    public static class VipTypeListBean implements Serializable {

        private String key;
        private String icon;
        private String name;
        private int price;
        private String price_text;
        private List<String> right;

        public String getIcon() {
            return icon;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getPrice_text() {
            return price_text;
        }

        public List<String> getRight() {
            return right;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public void setRight(List<String> right) {
            this.right = right;
        }

        @Override
        public String toString() {
            // Joins pieces from StringDecoder.decode with the fields in declaration order; key,
            // icon, name and price_text are each followed by a quote, price is appended bare, and
            // right is printed through the list's own toString before the closing brace.
            return StringDecoder.decode("", "") + key + "'"
                    + StringDecoder.decode("", "") + icon + "'"
                    + StringDecoder.decode("", "") + name + "'"
                    + StringDecoder.decode("", "") + price
                    + StringDecoder.decode("", "") + price_text + "'"
                    + StringDecoder.decode("", "") + right + "}";
        }
    }
}
