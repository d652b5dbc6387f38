/*
 * Groups a record of a StoreBean.GoodsBean, a UserBean with balance strings, lists of SignUserBean
 * and RecordBean rows and a list of Integer stone values, plus status and count fields. Each
 * member is a plain field whose getter returns it and whose setter replaces it, with no checks or
 * conversion. Only the nested UserBean is Serializable; the outer class and the other two nested
 * classes are not.
 */
package com.telvoro.app.entity.mine;

import com.telvoro.app.entity.common.StoreBean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, though the UserBean it holds is, so only the user part can go through Java
 * serialization on its own.
 */
public class SignRecordBean {

    /**
     * The type comes from StoreBean in the common package; this bean only holds the reference.
     */
    private StoreBean.GoodsBean video;
    private UserBean user;
    /**
     * Primitive int that is 0 until set, while is_sign below is a String, so the two status fields
     * are tested in different ways.
     */
    private int video_status;
    private String is_sign;
    private String series;
    private String sign_num;
    private String title;
    private String force;
    private List<SignUserBean> sign_user;
    /**
     * Boxed Integer elements, so an element can be null, and unboxing such an element into an int
     * throws NullPointerException.
     */
    private List<Integer> stone_list;
    private List<RecordBean> record;

    public String getForce() {
        return force;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public String getSeries() {
        return series;
    }

    public String getSign_num() {
        return sign_num;
    }

    public List<SignUserBean> getSign_user() {
        return sign_user;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean; the other list
     * getters here do the same.
     */
    public List<Integer> getStone_list() {
        return stone_list;
    }

    public String getTitle() {
        return title;
    }

    public UserBean getUser() {
        return user;
    }

    public StoreBean.GoodsBean getVideo() {
        return video;
    }

    public int getVideo_status() {
        return video_status;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setSign_num(String sign_num) {
        this.sign_num = sign_num;
    }

    public void setSign_user(List<SignUserBean> sign_user) {
        this.sign_user = sign_user;
    }

    public void setStone_list(List<Integer> stone_list) {
        this.stone_list = stone_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVideo(StoreBean.GoodsBean video) {
        this.video = video;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    /**
     * The only Serializable nested class here; all its fields are Strings, so it serializes with
     * no further requirements.
     */
    public static class UserBean implements Serializable {

        /**
         * Balances kept as Strings exactly as set; nothing ties them to each other or to the force
         * field of the outer bean.
         */
        private String original_integral;
        private String coupon_num;
        private String lucky_stone_num;
        private String force_num;
        private String frozen_lucky_coupon;
        private String lucky_coupon_num;

        public String getCoupon_num() {
            return coupon_num;
        }

        public String getForce_num() {
            return force_num;
        }

        public String getFrozen_lucky_coupon() {
            return frozen_lucky_coupon;
        }

        public String getLucky_coupon_num() {
            return lucky_coupon_num;
        }

        public String getLucky_stone_num() {
            return lucky_stone_num;
        }

        public String getOriginal_integral() {
            return original_integral;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public void setForce_num(String force_num) {
            this.force_num = force_num;
        }

        public void setFrozen_lucky_coupon(String frozen_lucky_coupon) {
            this.frozen_lucky_coupon = frozen_lucky_coupon;
        }

        public void setLucky_coupon_num(String lucky_coupon_num) {
            this.lucky_coupon_num = lucky_coupon_num;
        }

        public void setLucky_stone_num(String lucky_stone_num) {
            this.lucky_stone_num = lucky_stone_num;
        }

        public void setOriginal_integral(String original_integral) {
            this.original_integral = original_integral;
        }
    }

    /**
     * Plain row of three strings for each element of sign_user; no field is validated or
     * formatted.
     */
    public static class SignUserBean {

        private String member_id;
        private String avatar;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Row type for the record list; is_sign and is_stamp are Strings, so callers compare them as
     * text, not as booleans.
     */
    public static class RecordBean {
        private String add_time;
        private String is_sign;
        private String is_stamp;
        private String force;

        public String getAdd_time() {
            return add_time;
        }

        public String getForce() {
            return force;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public String getIs_stamp() {
            return is_stamp;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public void setIs_stamp(String is_stamp) {
            this.is_stamp = is_stamp;
        }
    }
}
