/*
 * Holds one user's profile as a plain serializable value object, whose getters and setters read
 * and write fields directly with no validation. The int flags and counters default to 0, except
 * with_num, which starts at 1. Most String fields stay null until set, but a group of them start
 * from StringDecoder.decode results instead. getHeight is the only accessor that can return
 * something other than the stored field.
 */
package com.telvoro.common.http.model;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * 用户信息
 **/
public class UserInfoBean implements Serializable {
    /**
     * Default Java serialization records fields by name and type, so renaming, retyping or
     * removing a field here changes the serialized form of this class and of anything stored from
     * it. Fields with no initialiser, such as nickname and mobile, read back as null until their
     * setter runs.
     */
    private String nickname; //昵称
    private String mobile; //手机号
    private String agent_id;
    private String wx_nickname;
    /**
     * sex and age start from a StringDecoder.decode result rather than null, so getSex and getAge
     * return that value on a new bean until a setter replaces it. setSex(null) or setAge(null)
     * then stores null.
     */
    private String sex = StringDecoder.decode("", "");
    private String age = StringDecoder.decode("", "");
    /**
     * height is stored exactly as given, and only getHeight swaps in a fallback. So setHeight with
     * an empty string is still read back as the fallback, not as the empty string.
     */
    private String height;
    private String constellation;
    private String create_time; //注册时间
    /**
     * age_max and age_min default to 0, so an unset range looks the same as an explicit 0. Nothing
     * here keeps age_min at or below age_max.
     */
    private int age_max;
    private int age_min;
    private int behavior_type;
    /**
     * with_num is the only int field with a non-zero default, so a freshly built bean reports 1
     * until setWith_num changes it.
     */
    private int with_num = 1;
    /**
     * level_id also starts from a decoded default, while the related user_level and levelTitle
     * start null.
     */
    private String level_id = StringDecoder.decode("", "");
    private String qq;
    private String uid; //用户id
    private String weight;
    private String unionid;
    private String openid;
    private String profession; //职业
    private String category;
    private String felling; //情感
    private String company; //公司
    private String avatar; //头像
    private String signature; //个性 签名
    private String moments_background;
    private String interest;
    private String user_level;
    private String bank_id;
    private String bank_number;
    private String alipay;
    private String alipay_name;
    /**
     * These three authentication flags, credit_num, follow_count and is_new_user are all Strings
     * seeded from StringDecoder.decode instead of null. Callers therefore compare them as text,
     * not as booleans or numbers.
     */
    private String phoneAuthen = StringDecoder.decode("", "");  //是否手机号认证
    private String idCardAuthen = StringDecoder.decode("", "");   //是否身份证实名认证
    private String skillAuthen = StringDecoder.decode("", "");   //是否技能认证
    private String credit_num = StringDecoder.decode("", "");  //信用分
    private String follow_count = StringDecoder.decode("", "");
    private String is_new_user = StringDecoder.decode("", ""); //是否新用户
    /**
     * gold_new_user and is_pay_pwd have no initialiser, unlike is_new_user, so callers must handle
     * null before comparing them.
     */
    private String gold_new_user;
    private String is_pay_pwd;  //是否设置支付密码
    private String wechat;
    private String recommend_uid; //推荐人
    private String recommendNickname; //推荐人昵称
    /**
     * isBanStrangeChat is an int defaulting to 0, while the neighbouring is_* flags are Strings,
     * and each accessor pair keeps its own field's type.
     */
    private int isBanStrangeChat;
    private String is_bio;
    private String is_relation;//是否是好友
    private String is_safety_set;
    private String is_special;//是否是特殊用户
    /**
     * Location comes as id and name pairs for city, province and district, kept in separate
     * fields. The bean never checks that an id matches its name.
     */
    private String cityid;//城市ID
    private String city;//所在城市
    private String provinceid;//省份ID
    private String province;//来自省份
    private String districtid;//区id
    private String district;//区
    private String ping_id;
    private String hobby_id;//爱好的id
    private String hobby_name;
    private String levelTitle;  //等级描述
    /**
     * The balance is kept as a String, so any arithmetic on it needs parsing by the caller first.
     */
    private String money; //账户余额

    public String getAge() {
        return age;
    }

    public int getAge_max() {
        return age_max;
    }

    public int getAge_min() {
        return age_min;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_number() {
        return bank_number;
    }

    public int getBehavior_type() {
        return behavior_type;
    }

    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCompany() {
        return company;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictid() {
        return districtid;
    }

    public String getFelling() {
        return felling;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getGold_new_user() {
        return gold_new_user;
    }

    /**
     * Returns a decoded fallback in two cases: when height is null or empty, or when it equals a
     * second decoded marker value. Otherwise it returns the stored height unchanged. Example:
     * after setHeight("") this returns the fallback, and after setHeight(null) it returns the same
     * fallback.
     */
    public String getHeight() {
        // TextUtils.isEmpty is true for both null and "". Because || stops at the first true
        // operand, height.equals is never called on a null field.
        if (TextUtils.isEmpty(height) || height.equals(StringDecoder.decode("", ""))) {
            // The fallback is decoded again on every call rather than cached in the field, so
            // height itself stays as it was set.
            return StringDecoder.decode("", "");
        }
        return height;
    }

    public String getHobby_id() {
        return hobby_id;
    }

    public String getHobby_name() {
        return hobby_name;
    }

    public String getIdCardAuthen() {
        return idCardAuthen;
    }

    public String getInterest() {
        return interest;
    }

    /**
     * The int flag comes back as stored, so any value other than 0 or 1 reaches callers unchanged.
     */
    public int getIsBanStrangeChat() {
        return isBanStrangeChat;
    }

    public String getIs_bio() {
        return is_bio;
    }

    public String getIs_new_user() {
        return is_new_user;
    }

    public String getIs_pay_pwd() {
        return is_pay_pwd;
    }

    public String getIs_relation() {
        return is_relation;
    }

    public String getIs_safety_set() {
        return is_safety_set;
    }

    public String getIs_special() {
        return is_special;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoments_background() {
        return moments_background;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhoneAuthen() {
        return phoneAuthen;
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

    public String getProvinceid() {
        return provinceid;
    }

    public String getQq() {
        return qq;
    }

    public String getRecommendNickname() {
        return recommendNickname;
    }

    public String getRecommend_uid() {
        return recommend_uid;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getSkillAuthen() {
        return skillAuthen;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Returns 1 on a bean where setWith_num was never called, because of the field initialiser.
     */
    public int getWith_num() {
        return with_num;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    /**
     * Each setter stores its argument as is, including null, with no copy or check.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAge_max(int age_max) {
        this.age_max = age_max;
    }

    public void setAge_min(int age_min) {
        this.age_min = age_min;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setBehavior_type(int behavior_type) {
        this.behavior_type = behavior_type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCredit_num(String credit_num) {
        this.credit_num = credit_num;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public void setFelling(String felling) {
        this.felling = felling;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public void setGold_new_user(String gold_new_user) {
        this.gold_new_user = gold_new_user;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHobby_id(String hobby_id) {
        this.hobby_id = hobby_id;
    }

    public void setHobby_name(String hobby_name) {
        this.hobby_name = hobby_name;
    }

    public void setIdCardAuthen(String idCardAuthen) {
        this.idCardAuthen = idCardAuthen;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * Any int is accepted here; the bean does not restrict the flag to particular values.
     */
    public void setIsBanStrangeChat(int isBanStrangeChat) {
        this.isBanStrangeChat = isBanStrangeChat;
    }

    public void setIs_bio(String is_bio) {
        this.is_bio = is_bio;
    }

    public void setIs_new_user(String is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setIs_pay_pwd(String is_pay_pwd) {
        this.is_pay_pwd = is_pay_pwd;
    }

    public void setIs_relation(String is_relation) {
        this.is_relation = is_relation;
    }

    public void setIs_safety_set(String is_safety_set) {
        this.is_safety_set = is_safety_set;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoments_background(String moments_background) {
        this.moments_background = moments_background;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhoneAuthen(String phoneAuthen) {
        this.phoneAuthen = phoneAuthen;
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

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRecommendNickname(String recommendNickname) {
        this.recommendNickname = recommendNickname;
    }

    public void setRecommend_uid(String recommend_uid) {
        this.recommend_uid = recommend_uid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSkillAuthen(String skillAuthen) {
        this.skillAuthen = skillAuthen;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Any int is accepted, including 0 or negatives, and nothing restores the default of 1
     * afterwards.
     */
    public void setWith_num(int with_num) {
        this.with_num = with_num;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }
}
