/*
 * Holds the result of an update check as six string fields with plain getters and setters; no
 * field is validated or converted.
 */
package com.telvoro.app.common.bean;

public class UpdataVer {
    /**
     * The flags are kept as strings, so callers compare their text rather than test a boolean, and
     * each field is null until set.
     */
    private String force_up;//是否强制更新
    private String has_up;  //是否有更新
    private String new_ver;  //最新版本号
    private String tip_up;   //提示更新
    private String up_info;  //更新内容
    private String url;      //最新版下载地址

    public String getForce_up() {
        return force_up;
    }

    public String getHas_up() {
        return has_up;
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
}
