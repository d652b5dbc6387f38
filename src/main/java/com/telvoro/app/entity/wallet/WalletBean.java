/*
 * Mutable, serializable holder for wallet values: one int count, three values kept as strings, and
 * a float ratio. Each is exposed through a plain getter and setter with no validation or
 * conversion.
 */
package com.telvoro.app.entity.wallet;

import java.io.Serializable;

public class WalletBean implements Serializable {

    private int coupon_num;
    /**
     * These values are strings, so callers must parse them before doing arithmetic, and any of
     * them is null until its setter runs.
     */
    private String lucky_bean_num;
    /**
     * The ratio is stored as given, with no rounding; nothing here derives it from the other
     * fields or checks it against them.
     */
    private float lucky_coupon_bean_ratio;
    private String lucky_coupon_num;
    private String money;


    public int getCoupon_num() {
        return coupon_num;
    }

    public String getLucky_bean_num() {
        return lucky_bean_num;
    }

    public float getLucky_coupon_bean_ratio() {
        return lucky_coupon_bean_ratio;
    }

    public String getLucky_coupon_num() {
        return lucky_coupon_num;
    }

    public String getMoney() {
        return money;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setLucky_bean_num(String lucky_bean_num) {
        this.lucky_bean_num = lucky_bean_num;
    }

    public void setLucky_coupon_bean_ratio(float lucky_coupon_bean_ratio) {
        this.lucky_coupon_bean_ratio = lucky_coupon_bean_ratio;
    }

    public void setLucky_coupon_num(String lucky_coupon_num) {
        this.lucky_coupon_num = lucky_coupon_num;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
