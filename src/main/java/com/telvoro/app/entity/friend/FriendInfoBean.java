/*
 * Carries one profile record as a serializable bean: private fields, each with a plain getter and
 * setter, plus a nested FriendReqBean in friend. Two getters compute values instead of echoing
 * them. getConstellation derives a value from birthday through DateUtils2 and StringUtils2, and
 * getHeight replaces a non-positive height with a fixed number. toString joins every raw field
 * with label text from StringDecoder.decode, so it shows the stored values, not the derived ones
 * those getters return. Instances share no state, and the setters may be called in any order.
 */
package com.telvoro.app.entity.friend;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import unnamed.DateUtils2;
import unnamed.StringDecoder;
import unnamed.StringUtils2;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field or method changes that id, and instances serialized before
 * the change then fail to deserialize.
 */
public class FriendInfoBean implements Serializable {
    /**
     * age, distance, flower_num and like_num are Strings, and nothing in this class parses them
     * into numbers.
     */
    private String age;
    private String avatar;
    private String birthday;
    private String car_model;
    private String city;
    private String constellation;
    private String distance;
    private String district;
    private String education;
    private String flower_num;
    /**
     * FriendReqBean declares no toString, so in this bean's toString it prints in Object's default
     * class-name-and-hash form, or as null when unset.
     */
    private FriendReqBean friend;
    /**
     * Raw height, 0 until set; getHeight hides a non-positive value but toString prints it as
     * stored.
     */
    private int height;
    private String home_town_city;
    private String home_town_province;
    private String id;
    private String income;
    /**
     * The is_* values are plain ints with no boolean conversion in this class; whatever int is set
     * is returned unchanged.
     */
    private int is_follow;
    private int is_friend;
    private int is_month_new;
    private int is_online;
    /**
     * Coordinates are Strings here, unlike the double latitude and longitude in FriendMemberBean.
     */
    private String latitude;
    private String like_num;
    private String longitude;
    private String nickname;
    private String openid;
    private String ping_id;
    private String profession;
    private String province;
    private String remark_name;
    private String sex;
    private String signature;
    private String tips;
    private String wechat;
    private String wechat_tips;
    /**
     * Unlike height, weight has no fallback, so getWeight returns 0 when it was never set.
     */
    private int weight;
    private double avatar_verify_score;//头像认证分数

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getAvatar_verify_score() {
        return avatar_verify_score;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCity() {
        return city;
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length birthday as absent, and only then is
     * the stored constellation returned. A set birthday takes precedence even when
     * setConstellation was called explicitly.
     */
    public String getConstellation() {
        // derived from the birthday when one is set, otherwise the stored value
        if(!TextUtils.isEmpty(birthday)){
            // A new SimpleDateFormat is built on every call with a pattern from
            // StringDecoder.decode. No formatter instance is shared between callers, which matters
            // because SimpleDateFormat keeps mutable parse state.
            SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode("", ""));
            // The parsed date goes straight into StringUtils2.constellationOf, so the result for a
            // birthday that does not match the pattern depends on how DateUtils2 and StringUtils2
            // handle it.
            return StringUtils2.constellationOf(DateUtils2.parseDateWith(birthday,formatter));
        }
        return constellation;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistrict() {
        return district;
    }

    public String getEducation() {
        return education;
    }

    public String getFlower_num() {
        return flower_num;
    }

    public FriendReqBean getFriend() {
        return friend;
    }

    /**
     * Any value of 0 or below takes the fallback. For example, setHeight(0) or setHeight(-5) makes
     * this return 165, while setHeight(172) returns 172; the field itself keeps the raw value.
     */
    public int getHeight() {
        // 165 stands in for an unset height
        return height <= 0 ? 165 : height;
    }

    public String getHome_town_city() {
        return home_town_city;
    }

    public String getHome_town_province() {
        return home_town_province;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getIs_month_new() {
        return is_month_new;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPing_id() {
        return ping_id;
    }

    public String getProfession() {
        return profession;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getTips() {
        return tips;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechat_tips() {
        return wechat_tips;
    }

    public int getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_verify_score(double avatar_verify_score) {
        this.avatar_verify_score = avatar_verify_score;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFlower_num(String flower_num) {
        this.flower_num = flower_num;
    }

    public void setFriend(FriendReqBean friend) {
        this.friend = friend;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHome_town_city(String home_town_city) {
        this.home_town_city = home_town_city;
    }

    public void setHome_town_province(String home_town_province) {
        this.home_town_province = home_town_province;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public void setIs_month_new(int is_month_new) {
        this.is_month_new = is_month_new;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPing_id(String ping_id) {
        this.ping_id = ping_id;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechat_tips(String wechat_tips) {
        this.wechat_tips = wechat_tips;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Builds the text by concatenation in a fixed field order, with null fields shown as null.
     * Every String field gets a literal apostrophe after it, while the int, double and
     * FriendReqBean fields get none. Because it reads the fields directly, an unset height shows
     * 0, and constellation shows the stored value even when getConstellation would derive another.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + id + "'" +
                StringDecoder.decode("", "") + nickname + "'" +
                StringDecoder.decode("", "") + wechat_tips + "'" +
                StringDecoder.decode("", "") + age + "'" +
                StringDecoder.decode("", "") + sex + "'" +
                StringDecoder.decode("", "") + height + StringDecoder.decode("", "") +
                weight + StringDecoder.decode("", "") + avatar + "'" +
                StringDecoder.decode("", "") + longitude + "'" +
                StringDecoder.decode("", "") + latitude + "'" +
                StringDecoder.decode("", "") + distance + "'" +
                StringDecoder.decode("", "") + is_friend +
                StringDecoder.decode("", "") + remark_name + "'" +
                StringDecoder.decode("", "") + is_follow +
                StringDecoder.decode("", "") + flower_num + "'" +
                StringDecoder.decode("", "") + openid + "'" +
                StringDecoder.decode("", "") + friend +
                StringDecoder.decode("", "") + ping_id + "'" +
                StringDecoder.decode("", "") + province + "'" +
                StringDecoder.decode("", "") + city + "'" +
                StringDecoder.decode("", "") + district + "'" +
                StringDecoder.decode("", "") + car_model + "'" +
                StringDecoder.decode("", "") + home_town_province + "'" +
                StringDecoder.decode("", "") + home_town_city + "'" +
                StringDecoder.decode("", "") + like_num + "'" +
                StringDecoder.decode("", "") + is_online +
                StringDecoder.decode("", "") + tips + "'" +
                StringDecoder.decode("", "") + wechat + "'" +
                StringDecoder.decode("", "") + profession + "'" +
                StringDecoder.decode("", "") + education + "'" +
                StringDecoder.decode("", "") + income + "'" +
                StringDecoder.decode("", "") + constellation + "'" +
                StringDecoder.decode("", "") + birthday + "'" +
                StringDecoder.decode("", "") + signature + "'" +
                StringDecoder.decode("", "") + is_month_new +
                StringDecoder.decode("", "") + avatar_verify_score +
                "}";
    }
}
