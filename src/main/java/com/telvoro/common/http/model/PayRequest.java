/*
 * Carries the parameters a payment call needs: app and partner ids, prepay id, nonce, timestamp,
 * signature, order numbers, and QR or cashier links. Gson maps JSON onto these fields. The class
 * has only accessors and no logic.
 */
package com.telvoro.common.http.model;

import com.google.gson.annotations.SerializedName;

public class PayRequest {

    /**
     * package is a Java keyword, so the field is named packageX and this annotation maps it to and
     * from the JSON key "package".
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String merAccount;
    private String mbOrderId;
    /**
     * type is the only int field; every other value is kept as a String, including timestamp.
     */
    private int type;
    private String status;
    private String msg;
    private String out_trade_no;
    private String qrCode;
    /**
     * Gson matches JSON keys to field names, so this field is read and written as pay_url even
     * though its accessors are getPayUrl and setPayUrl.
     */
    private String pay_url;
    private String orderId;
    private String params;
    private String cashierUrl;

    public String getAppid() {
        return appid;
    }

    public String getCashierUrl() {
        return cashierUrl;
    }

    public String getMbOrderId() {
        return mbOrderId;
    }

    public String getMerAccount() {
        return merAccount;
    }

    public String getMsg() {
        return msg;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getParams() {
        return params;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPayUrl() {
        return pay_url;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCashierUrl(String cashierUrl) {
        this.cashierUrl = cashierUrl;
    }

    public void setMbOrderId(String mbOrderId) {
        this.mbOrderId = mbOrderId;
    }

    public void setMerAccount(String merAccount) {
        this.merAccount = merAccount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPayUrl(String pay_url) {
        this.pay_url = pay_url;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
