/*
 * Pairs a nested coupon ratio object with a stone ratio string, and both are stored and returned
 * as set.
 */
package com.telvoro.app.entity.mine;

import unnamed.StringDecoder;

public class RatioBean {
    private CouponRatioBean coupon_ratio;
    /**
     * Starts at a decoded default, so getStone_ratio returns non-null unless setStone_ratio stores
     * null; coupon_ratio has no default and stays null until set.
     */
    private String stone_ratio=StringDecoder.decode("", "");

    public CouponRatioBean getCoupon_ratio() {
        return coupon_ratio;
    }

    public String getStone_ratio() {
        return stone_ratio;
    }

    public void setCoupon_ratio(CouponRatioBean coupon_ratio) {
        this.coupon_ratio = coupon_ratio;
    }

    public void setStone_ratio(String stone_ratio) {
        this.stone_ratio = stone_ratio;
    }

    public static class CouponRatioBean {

        private String money;
        private String stone_num;

        public String getMoney() {
            return money;
        }

        public String getStone_num() {
            return stone_num;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setStone_num(String stone_num) {
            this.stone_num = stone_num;
        }
    }
}
