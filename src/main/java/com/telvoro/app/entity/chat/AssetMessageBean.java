/*
 * Carries one asset-related chat message as a plain mutable bean: an int id, a member id, several
 * int codes each paired with a separate String label, String amounts, text and a currency name.
 * Every getter returns its field unchanged and every setter overwrites only its own field, so no
 * accessor validates, converts or derives anything.
 */
package com.telvoro.app.entity.chat;

public class AssetMessageBean {

    private int id;
    private int member_id;
    /**
     * type, assets_type and inc_or_dec are int codes whose readable labels live in type_text,
     * assets_type_text and inc_or_dec_text; setting a code leaves its label as it was, so whoever
     * fills the bean must set both.
     */
    private int type;
    private String type_text;
    private String number;
    private int assets_type;
    private String assets_type_text;
    /**
     * number, num and price are kept as Strings, so any arithmetic or numeric comparison needs a
     * parse by the caller; an unset String reads as null, while an unset int field reads as 0.
     */
    private String num;
    private int inc_or_dec;
    private String msg;
    private String title;
    private String price;
    private String inc_or_dec_text;
    private String currency_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getAssets_type() {
        return assets_type;
    }

    public void setAssets_type(int assets_type) {
        this.assets_type = assets_type;
    }

    public String getAssets_type_text() {
        return assets_type_text;
    }

    public void setAssets_type_text(String assets_type_text) {
        this.assets_type_text = assets_type_text;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getInc_or_dec() {
        return inc_or_dec;
    }

    public void setInc_or_dec(int inc_or_dec) {
        this.inc_or_dec = inc_or_dec;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInc_or_dec_text() {
        return inc_or_dec_text;
    }

    public void setInc_or_dec_text(String inc_or_dec_text) {
        this.inc_or_dec_text = inc_or_dec_text;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }
}
