/*
 * Serializable holder for one member record: private fields, each with one getter and one setter,
 * and no validation, defaults or derived values. Setters store the given reference and getters
 * return it, so lists and nested beans are shared with the caller rather than copied. Most values,
 * age and money among them, are held as strings; just three fields are ints.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class MemberBean implements Serializable {
    /**
     * The String fields stay null until they are set; nothing here substitutes an empty string.
     */
    private String id;
    private String mobile;
    private String nickname;
    private String avatar;
    private String sex;
    private String age;
    private String birthday;
    private String signature;
    private String profession;
    private String income;
    private String education;
    private String height;
    private String weight;
    private String province;
    private String city;
    private String district;
    private String home_town_province;
    private String home_town_city;
    private String home_town_district;
    private String ping_id;
    private String use_pretty_number_number;
    private String recommend_uid;
    private String recommendNickname;
    /**
     * Held as text, so any arithmetic must parse it first, and parsing fails on null or
     * non-numeric content.
     */
    private String money;
    private String alipay;
    private String alipay_name;
    private String openid;
    private String unionid;
    private String wx_nickname;
    private String is_pay_pwd;
    /**
     * Kept as a raw string; no date parsing or formatting happens in this class.
     */
    private String create_time;
    private String auth_truename_name;
    private String auth_truename_card;
    private String idCardAuthen;
    private String carAuthen;
    /**
     * These int fields default to 0 when never set, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int app_admin;
    private int is_friend_privilege;
    private int is_show_customer_service;
    /**
     * hobby and hobby_rep share a type but are independent fields; setting one leaves the other
     * unchanged.
     */
    private HobbyRepBean hobby;
    private HobbyRepBean hobby_rep;
    /**
     * The list fields are null until set, not empty, so callers must check for null before
     * iterating.
     */
    private List<TagsBean> tags;
    private List<AuthBean> auth;
    private List<AvatarBanner> avatar_banner;
    /**
     * Serializing this bean succeeds only if every non-null nested object and list element is
     * itself serializable; otherwise writeObject throws NotSerializableException.
     */
    private SocialBean social_account;
    private VipUserInfoBean vipinfo;

    /**
     * Getters return whatever was last set, or null for an object field that was never set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHome_town_province() {
        return home_town_province;
    }

    public void setHome_town_province(String home_town_province) {
        this.home_town_province = home_town_province;
    }

    public String getHome_town_city() {
        return home_town_city;
    }

    public void setHome_town_city(String home_town_city) {
        this.home_town_city = home_town_city;
    }

    public String getHome_town_district() {
        return home_town_district;
    }

    public void setHome_town_district(String home_town_district) {
        this.home_town_district = home_town_district;
    }

    public String getPing_id() {
        return ping_id;
    }

    public void setPing_id(String ping_id) {
        this.ping_id = ping_id;
    }

    public String getUse_pretty_number_number() {
        return use_pretty_number_number;
    }

    public void setUse_pretty_number_number(String use_pretty_number_number) {
        this.use_pretty_number_number = use_pretty_number_number;
    }

    public String getRecommend_uid() {
        return recommend_uid;
    }

    public void setRecommend_uid(String recommend_uid) {
        this.recommend_uid = recommend_uid;
    }

    public String getRecommendNickname() {
        return recommendNickname;
    }

    public void setRecommendNickname(String recommendNickname) {
        this.recommendNickname = recommendNickname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    public String getIs_pay_pwd() {
        return is_pay_pwd;
    }

    public void setIs_pay_pwd(String is_pay_pwd) {
        this.is_pay_pwd = is_pay_pwd;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAuth_truename_name() {
        return auth_truename_name;
    }

    public void setAuth_truename_name(String auth_truename_name) {
        this.auth_truename_name = auth_truename_name;
    }

    public String getAuth_truename_card() {
        return auth_truename_card;
    }

    public void setAuth_truename_card(String auth_truename_card) {
        this.auth_truename_card = auth_truename_card;
    }

    public String getIdCardAuthen() {
        return idCardAuthen;
    }

    public void setIdCardAuthen(String idCardAuthen) {
        this.idCardAuthen = idCardAuthen;
    }

    public String getCarAuthen() {
        return carAuthen;
    }

    public void setCarAuthen(String carAuthen) {
        this.carAuthen = carAuthen;
    }

    /**
     * Returns 0 when the value was never assigned, as with the other int getters.
     */
    public int getApp_admin() {
        return app_admin;
    }

    public void setApp_admin(int app_admin) {
        this.app_admin = app_admin;
    }

    public int getIs_friend_privilege() {
        return is_friend_privilege;
    }

    public void setIs_friend_privilege(int is_friend_privilege) {
        this.is_friend_privilege = is_friend_privilege;
    }

    public int getIs_show_customer_service() {
        return is_show_customer_service;
    }

    public void setIs_show_customer_service(int is_show_customer_service) {
        this.is_show_customer_service = is_show_customer_service;
    }

    public HobbyRepBean getHobby() {
        return hobby;
    }

    public void setHobby(HobbyRepBean hobby) {
        this.hobby = hobby;
    }

    public HobbyRepBean getHobby_rep() {
        return hobby_rep;
    }

    public void setHobby_rep(HobbyRepBean hobby_rep) {
        this.hobby_rep = hobby_rep;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean too.
     */
    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here.
     */
    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<AuthBean> getAuth() {
        return auth;
    }

    public void setAuth(List<AuthBean> auth) {
        this.auth = auth;
    }

    public List<AvatarBanner> getAvatar_banner() {
        return avatar_banner;
    }

    public void setAvatar_banner(List<AvatarBanner> avatar_banner) {
        this.avatar_banner = avatar_banner;
    }

    public SocialBean getSocial_account() {
        return social_account;
    }

    public void setSocial_account(SocialBean social_account) {
        this.social_account = social_account;
    }

    /**
     * Null until set; the nested object is shared with whoever passed it in, not copied.
     */
    public VipUserInfoBean getVipinfo() {
        return vipinfo;
    }

    public void setVipinfo(VipUserInfoBean vipinfo) {
        this.vipinfo = vipinfo;
    }
}
