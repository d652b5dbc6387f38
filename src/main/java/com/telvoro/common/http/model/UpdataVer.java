/*
 * Plain holder for new_ver, url, up_info and three flags (has_up, force_up, tip_up), plus an
 * optional nested Merchant with an int prop_type and a prop_msg. The flags are strings, so callers
 * must compare text, not booleans. There is no toString and no custom logic; every field is read
 * and written only through its getter and setter.
 */
package com.telvoro.common.http.model;

public class UpdataVer {
    private String new_ver;
    private String url;
    private String has_up;
    private String force_up;
    private String up_info;
    private String tip_up;
    /**
     * Null until set, so callers must check it before reading prop_type or prop_msg.
     */
    private Merchant merchant;

    public String getForce_up() {
        return force_up;
    }

    public String getHas_up() {
        return has_up;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getNew_ver() {
        return new_ver;
    }

    public String getTip_up() {
        return tip_up;
    }

    public String getUp_info() {
        return up_info;
    }

    public String getUrl() {
        return url;
    }

    public void setForce_up(String force_up) {
        this.force_up = force_up;
    }

    public void setHas_up(String has_up) {
        this.has_up = has_up;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public void setNew_ver(String new_ver) {
        this.new_ver = new_ver;
    }

    public void setTip_up(String tip_up) {
        this.tip_up = tip_up;
    }

    public void setUp_info(String up_info) {
        this.up_info = up_info;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared static, so it can be created without an outer UpdataVer instance.
     */
    public static class Merchant {
        /**
         * An int, so it reads 0 when it was never set.
         */
        private int prop_type;
        private String prop_msg;

        public String getProp_msg() {
            return prop_msg;
        }

        public int getProp_type() {
            return prop_type;
        }

        public void setProp_msg(String prop_msg) {
            this.prop_msg = prop_msg;
        }

        public void setProp_type(int prop_type) {
            this.prop_type = prop_type;
        }
    }

}
