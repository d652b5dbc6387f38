/*
 * A mutable record of an order notice, carrying member, store and order details, with a getter and
 * setter for each field. It has no logic of its own: each setter stores its argument unchanged and
 * each getter returns the stored value. Unlike the Parcelable beans beside it, it implements no
 * serialization interface, so it cannot be written to a Parcel as is.
 */
package com.telvoro.app.entity.sysmsg;

public class FreeloadMsgBean {
    /**
     * Held as an int rather than a boolean, so it is 0 until set. The values it may take are not
     * checked here.
     */
    private int is_store_verify;
    private String member_avatar;
    private String member_id;
    private String member_nickname;
    private String order_order_num;
    /**
     * This is the only long field. It is kept as a raw number with no unit or conversion applied
     * by this class, and reads 0 when never set.
     */
    private long order_expired_time;
    /**
     * Stored as text, so the bean does no arithmetic or rounding on the amount.
     */
    private String order_total_amount;
    private String store_score_text;
    private String store_logo_image;
    private String store_name;
    private String store_verify_desc;
    private String store_verify_title;
    private String message;
    /**
     * This field and the refund counterpart below are plain ints with no range check. Both read 0
     * until set.
     */
    private int order_status_normal_circuit;
    private int order_status_refund_circuit;
    /**
     * The score is kept as a String beside a separate store_score_text, and the bean does not tie
     * the two together.
     */
    private String store_score;
    private String store_id;
    /**
     * Independent of order_goods_img_arr; nothing here checks that the count and the images agree.
     */
    private int order_goods_count;
    private String order_id;
    /**
     * Despite the name, this is a single String, not an array. Its getter and setter come after
     * all the others.
     */
    private String order_goods_img_arr;

    public int getIs_store_verify() {
        return is_store_verify;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getOrder_order_num() {
        return order_order_num;
    }

    /**
     * Returns 0 when no expiry time was ever set.
     */
    public long getOrder_expired_time() {
        return order_expired_time;
    }

    public String getOrder_total_amount() {
        return order_total_amount;
    }

    public String getStore_score_text() {
        return store_score_text;
    }

    public String getStore_logo_image() {
        return store_logo_image;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_verify_desc() {
        return store_verify_desc;
    }

    public String getStore_verify_title() {
        return store_verify_title;
    }

    public String getMessage() {
        return message;
    }

    public int getOrder_status_normal_circuit() {
        return order_status_normal_circuit;
    }

    public int getOrder_status_refund_circuit() {
        return order_status_refund_circuit;
    }

    public String getStore_score() {
        return store_score;
    }

    public String getStore_id() {
        return store_id;
    }

    public int getOrder_goods_count() {
        return order_goods_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setIs_store_verify(int is_store_verify) {
        this.is_store_verify = is_store_verify;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setOrder_order_num(String order_order_num) {
        this.order_order_num = order_order_num;
    }

    public void setOrder_expired_time(long order_expired_time) {
        this.order_expired_time = order_expired_time;
    }

    public void setOrder_total_amount(String order_total_amount) {
        this.order_total_amount = order_total_amount;
    }

    public void setStore_score_text(String store_score_text) {
        this.store_score_text = store_score_text;
    }

    public void setStore_logo_image(String store_logo_image) {
        this.store_logo_image = store_logo_image;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_verify_desc(String store_verify_desc) {
        this.store_verify_desc = store_verify_desc;
    }

    public void setStore_verify_title(String store_verify_title) {
        this.store_verify_title = store_verify_title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_status_normal_circuit(int order_status_normal_circuit) {
        this.order_status_normal_circuit = order_status_normal_circuit;
    }

    public void setOrder_status_refund_circuit(int order_status_refund_circuit) {
        this.order_status_refund_circuit = order_status_refund_circuit;
    }

    public void setStore_score(String store_score) {
        this.store_score = store_score;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setOrder_goods_count(int order_goods_count) {
        this.order_goods_count = order_goods_count;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_goods_img_arr() {
        return order_goods_img_arr;
    }

    public void setOrder_goods_img_arr(String order_goods_img_arr) {
        this.order_goods_img_arr = order_goods_img_arr;
    }
}
