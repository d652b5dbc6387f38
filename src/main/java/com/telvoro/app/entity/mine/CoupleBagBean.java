/*
 * Holds coupon-bag figures for several store kinds as strings, a c2c URL string, and two int
 * fields named as show flags. The class only stores and returns these values; it runs no checks
 * and derives nothing.
 */
package com.telvoro.app.entity.mine;

public class CoupleBagBean {

    private String c2c_store_coupon_bag;
    /**
     * The class does not derive this from the per-store bag fields; it holds whatever is set.
     */
    private String total_coupon_bag;
    private String member_block_coupon_bag;
    private String promotion_store_coupon_bag;
    private String c2c_url;
    /**
     * Ints default to 0 when they are never set, so a missing value reads as 0 here and in
     * c2c_store_is_show.
     */
    private int promotion_store_is_show;
    private int c2c_store_is_show;

    public String getC2c_store_coupon_bag() {
        return c2c_store_coupon_bag;
    }

    public String getTotal_coupon_bag() {
        return total_coupon_bag;
    }

    public String getMember_block_coupon_bag() {
        return member_block_coupon_bag;
    }

    public String getPromotion_store_coupon_bag() {
        return promotion_store_coupon_bag;
    }

    /**
     * Returned as stored; nothing here checks its form or whether it is null.
     */
    public String getC2c_url() {
        return c2c_url;
    }

    public int getPromotion_store_is_show() {
        return promotion_store_is_show;
    }

    public int getC2c_store_is_show() {
        return c2c_store_is_show;
    }

    public void setC2c_store_coupon_bag(String c2c_store_coupon_bag) {
        this.c2c_store_coupon_bag = c2c_store_coupon_bag;
    }

    public void setTotal_coupon_bag(String total_coupon_bag) {
        this.total_coupon_bag = total_coupon_bag;
    }

    public void setMember_block_coupon_bag(String member_block_coupon_bag) {
        this.member_block_coupon_bag = member_block_coupon_bag;
    }

    public void setPromotion_store_coupon_bag(String promotion_store_coupon_bag) {
        this.promotion_store_coupon_bag = promotion_store_coupon_bag;
    }

    public void setC2c_url(String c2c_url) {
        this.c2c_url = c2c_url;
    }

    public void setPromotion_store_is_show(int promotion_store_is_show) {
        this.promotion_store_is_show = promotion_store_is_show;
    }

    public void setC2c_store_is_show(int c2c_store_is_show) {
        this.c2c_store_is_show = c2c_store_is_show;
    }
}
