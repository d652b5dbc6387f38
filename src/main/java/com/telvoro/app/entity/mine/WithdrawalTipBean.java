/*
 * Holds text for a withdrawal screen: amounts, rates and channel values as strings, plus several
 * message fields. The getters for agent, content, msg and purse turn a decoded marker into real
 * line breaks on every read and leave the stored text unchanged. Every other getter returns its
 * field as is.
 */
package com.telvoro.app.entity.mine;

import unnamed.StringDecoder;

public class WithdrawalTipBean {
    /**
     * agent, content, msg and purse start as empty strings, so their replacing getters work before
     * any setter call. Passing null to one of those setters makes the matching getter throw
     * NullPointerException.
     */
    private String agent = "";
    private String alipay;
    /**
     * Starts with a decoded default instead of null, and setAlipay_h5 overwrites it.
     */
    private String alipay_h5 = StringDecoder.decode("", "");
    private String bank;
    private String content = "";
    private String cost;
    private String credit;
    private String money;
    private String msg = "";
    private String number;
    private String price;
    private String purse = "";
    private String shop;
    private String wechat;

    /**
     * String.replace substitutes every match, not only the first, so each marker in the text
     * becomes its own line break.
     */
    public String getAgent() { return this.agent.replace(StringDecoder.decode("", ""), "\n"); }

    public String getAlipay() { return this.alipay; }

    public String getAlipay_h5() { return this.alipay_h5; }

    public String getBank() { return this.bank; }

    public String getContent() { return this.content.replace(StringDecoder.decode("", ""), "\n"); }

    public String getCost() { return this.cost; }

    public String getCredit() { return this.credit; }

    public String getMoney() { return this.money; }

    public String getMsg() { return this.msg.replace(StringDecoder.decode("", ""), "\n"); }

    public String getNumber() { return this.number; }

    public String getPrice() { return this.price; }

    public String getPurse() { return this.purse.replace(StringDecoder.decode("", ""), "\n"); }

    public String getShop() { return this.shop; }

    public String getWechat() { return this.wechat; }

    public void setAgent(String agent) { this.agent = agent; }

    public void setAlipay(String alipay) { this.alipay = alipay; }

    public void setAlipay_h5(String alipay_h5) { this.alipay_h5 = alipay_h5; }

    public void setBank(String bank) { this.bank = bank; }

    public void setContent(String content) { this.content = content; }

    public void setCost(String cost) { this.cost = cost; }

    public void setCredit(String credit) { this.credit = credit; }

    public void setMoney(String money) { this.money = money; }

    public void setMsg(String msg) { this.msg = msg; }

    public void setNumber(String number) { this.number = number; }

    public void setPrice(String price) { this.price = price; }

    public void setPurse(String purse) { this.purse = purse; }

    public void setShop(String shop) { this.shop = shop; }

    public void setWechat(String wechat) { this.wechat = wechat; }
}
