/*
 * Holds a wallet balance as a String, a list of ListBean entries and a list of recharge strings,
 * each read and replaced through plain getters and setters.
 */
package com.telvoro.app.entity.mine;

import java.util.List;

import unnamed.StringDecoder;

/**
 * Not Serializable, unlike the beans in LuckyStoneBean, so it can't go through Java serialization
 * as is.
 */
public class MyWalletBean {

    private String money;
    private List<ListBean> list;
    private List<String> recharge;

    public List<ListBean> getList() {
        return list;
    }

    public String getMoney() {
        return money;
    }

    public List<String> getRecharge() {
        return recharge;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRecharge(List<String> recharge) {
        this.recharge = recharge;
    }


    public static class ListBean {

        private String title;
        /**
         * Starts from a decoded default rather than null, so getPrice returns that default until
         * setPrice replaces it; setPrice(null) still stores null.
         */
        private String price = StringDecoder.decode("", "");
        private String dateline;
        private String type;

        public String getDateline() {
            return dateline;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
