/*
 * Holds one user's profile as plain fields, read and written through getters and setters, with a
 * few members that add logic. getAge hides ages under 18. getIdCardAuthen and getTruename search
 * the auth list for the first entry with one decoded type id, then check that entry's status and
 * bio flags. setIdCardAuthen writes into that same list and creates the list if it is absent, so
 * it is the one member that changes nested state instead of replacing a field. toString joins
 * every field, each behind a decoded label, into one string.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.Logger;
import unnamed.StringUtils2;

/**
 * The class is Serializable but declares no serialVersionUID, so the JVM derives the id from the
 * class's shape. Adding, removing or retyping a field changes that id, and copies serialized
 * earlier then fail to read back. Any non-null nested bean must also be serializable, or
 * serializing the whole instance fails.
 */
public class MineBean implements Serializable {
    private String recommend_uid;
    private String interest;
    private String agent_id;
    private String money;
    private String avatar;
    private String nickname;
    /**
     * Starts at a decoded constant rather than null, so getId and getUid return that value until
     * setId is called.
     */
    private String id = StringDecoder.decode("", "");
    private String mobile;
    private String wx_nickname;
    private String sex;
    private String age;
    private String province;
    private String city;
    private String district;
    private String signature;
    private String constellation;
    private String height;
    private String profession;
    private String company;
    private HobbyRepBean hobby_rep;
    private String dynamic_num;
    private String level_id;
    private int with_num;
    private String is_safety_set;
    private RecommendBean recommend;
    private List<AuthBean> auth;
    private String ping_id;
    private String openid;
    private String unionid;
    private String wechat;
    private String alipay;
    private String alipay_name;
    /**
     * Also preset to a decoded constant, which getIs_open_invitation returns until
     * setIs_open_invitation replaces it.
     */
    private String is_open_invitation = StringDecoder.decode("", "");
    private LevelInfoBean level_info;
    private SocialBean social_account;
    /**
     * Uses the same RecommendBean type as recommend, but it is a separate field with its own
     * accessors.
     */
    private RecommendBean relation_num_arr;
    private String use_pretty_number_number;
    private String is_pay_pwd;
    private int is_super_vip;
    private Merchant merchant;
    private BindAccount bind_account;
    private VipBean vip;
    private long create_time;
    private int is_new_user;
    private String recommend_level;
    private String customer_qrcode_url;
    private int luck_shop_is_hide;

    private int is_open_coin_packet;
    private int show_free_ad;
    private int ad_privileges;
    private String ad_privileges_price;
    private String ad_privileges_text;
    private int ad_privileges_day;
    private int ad_privileges_renew_day;
    /**
     * Explicitly 0, which is the same as the int default; setLord is the only member here that
     * writes it.
     */
    private int lord = 0;

    public int getAd_privileges() {
        return ad_privileges;
    }

    public int getAd_privileges_day() {
        return ad_privileges_day;
    }

    public String getAd_privileges_price() {
        return ad_privileges_price;
    }

    public int getAd_privileges_renew_day() {
        return ad_privileges_renew_day;
    }

    public String getAd_privileges_text() {
        return ad_privileges_text;
    }

    /**
     * The age string goes through StringUtils2.toInt and is compared against 18. Whatever toInt
     * yields for the stored text decides the result: a result of 16 returns a decoded constant,
     * while 18 or more returns the raw string unchanged. setAge stores the raw value without this
     * check, and toString prints the raw field, not this filtered result.
     */
    public String getAge() {
        if (StringUtils2.toInt(age) < 18) {
            return StringDecoder.decode("", "");
        } else {
            return age;
        }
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

    public List<AuthBean> getAuth() {
        return auth;
    }

    public String getAvatar() {
        return avatar;
    }

    public BindAccount getBind_account() {
        return bind_account;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getConstellation() {
        return constellation;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCustomer_qrcode_url() {
        return customer_qrcode_url;
    }

    public String getDistrict() {
        return district;
    }

    public String getDynamic_num() {
        return dynamic_num;
    }

    public String getHeight() {
        return height;
    }

    /**
     * getHobbyRep and getHobby_rep return the same field, and setHobbyRep and setHobby_rep write
     * it. Writing through either name changes what both getters return.
     */
    public HobbyRepBean getHobbyRep() {
        return hobby_rep;
    }

    public HobbyRepBean getHobby_rep() {
        return hobby_rep;
    }

    public String getId() {
        return id;
    }

    /**
     * Starts from a decoded default status and walks auth looking for the first entry whose type
     * id equals a decoded constant. If that entry's status and is_bio both match their constants,
     * one decoded value is returned at once. Otherwise the status becomes a different decoded
     * value and the scan stops. This reads the same flags that setIdCardAuthen writes.
     */
    public String getIdCardAuthen() {
        String status = StringDecoder.decode("", "");
        if (getAuth() != null) {
            for (AuthBean authBean : getAuth()) {
                // Calling equals on the decoded constant means an entry with a null type id does
                // not throw; it simply fails to match.
                if (StringDecoder.decode("", "").equals(authBean.getType_info_id())) {
                    // The matching entry is sent to Logger through its toString before its flags
                    // are checked.
                    Logger.log(authBean.toString());
                    // Both status and is_bio must equal their decoded constants. If either
                    // differs, the else branch records the fallback status and the break below
                    // ends the scan.
                    if (StringDecoder.decode("", "").equals(authBean.getStatus()) && StringDecoder.decode("", "").equals(authBean.getIs_bio())) {
                        return StringDecoder.decode("", "");
                    } else {
                        status = StringDecoder.decode("", "");
                    }
                    // only the first matching entry counts
                    break;
                }
            }
        }
        // Reached with the initial decoded default when auth is null or holds no entry of the
        // wanted type.
        return status;
    }

    public String getInterest() {
        return interest;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public int getIs_open_coin_packet() {
        return is_open_coin_packet;
    }

    public String getIs_open_invitation() {
        return is_open_invitation;
    }

    public String getIs_pay_pwd() {
        return is_pay_pwd;
    }

    public String getIs_safety_set() {
        return is_safety_set;
    }

    public int getIs_super_vip() {
        return is_super_vip;
    }

    public String getLevel_id() {
        return level_id;
    }

    public LevelInfoBean getLevel_info() {
        return level_info;
    }

    public int getLord() {
        return lord;
    }

    public int getLuck_shop_is_hide() {
        return luck_shop_is_hide;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getMobile() {
        return mobile;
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

    public String getPing_id() {
        return ping_id;
    }

    public String getProfession() {
        return profession;
    }

    public String getProvince() {
        return province;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public String getRecommend_level() {
        return recommend_level;
    }

    public String getRecommend_uid() {
        return recommend_uid;
    }

    public RecommendBean getRelation_num_arr() {
        return relation_num_arr;
    }

    public String getSex() {
        return sex;
    }

    public int getShow_free_ad() {
        return show_free_ad;
    }

    public String getSignature() {
        return signature;
    }

    public SocialBean getSocial_account() {
        return social_account;
    }

    /**
     * Uses the same first-match rule as getIdCardAuthen. The entry's truename comes back only when
     * both its status and is_bio match their decoded constants. A matching entry in any other
     * state returns an empty string, as does a null list or a list with no match. Because the scan
     * runs on every call, a later setIdCardAuthen changes what this returns.
     */
    public String getTruename() {
        if (getAuth() != null) {
            for (AuthBean authBean : getAuth()) {
                if (StringDecoder.decode("", "").equals(authBean.getType_info_id())) {
                    Logger.log(authBean.toString());
                    if (StringDecoder.decode("", "").equals(authBean.getStatus()) && StringDecoder.decode("", "").equals(authBean.getIs_bio())) {
                        return authBean.getTruename();
                    } else {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Alias of getId: both return the id field, so no separate uid can be set.
     */
    public String getUid() {
        return id;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUse_pretty_number_number() {
        return use_pretty_number_number;
    }

    public VipBean getVip() {
        return vip;
    }

    public String getWechat() {
        return wechat;
    }

    public int getWith_num() {
        return with_num;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setAd_privileges(int ad_privileges) {
        this.ad_privileges = ad_privileges;
    }

    public void setAd_privileges_day(int ad_privileges_day) {
        this.ad_privileges_day = ad_privileges_day;
    }

    public void setAd_privileges_price(String ad_privileges_price) {
        this.ad_privileges_price = ad_privileges_price;
    }

    public void setAd_privileges_renew_day(int ad_privileges_renew_day) {
        this.ad_privileges_renew_day = ad_privileges_renew_day;
    }

    public void setAd_privileges_text(String ad_privileges_text) {
        this.ad_privileges_text = ad_privileges_text;
    }

    public void setAge(String age) {
        this.age = age;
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

    public void setAuth(List<AuthBean> auth) {
        this.auth = auth;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBind_account(BindAccount bind_account) {
        this.bind_account = bind_account;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCustomer_qrcode_url(String customer_qrcode_url) {
        this.customer_qrcode_url = customer_qrcode_url;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDynamic_num(String dynamic_num) {
        this.dynamic_num = dynamic_num;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHobbyRep(HobbyRepBean hobby_rep) {
        this.hobby_rep = hobby_rep;
    }

    public void setHobby_rep(HobbyRepBean hobby_rep) {
        this.hobby_rep = hobby_rep;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets or creates the auth list, then writes the given status into both status and is_bio of
     * each entry whose type id equals a decoded constant. If no entry matched, it appends a new
     * one carrying that status. A single value goes into both fields. The getters compare status
     * and is_bio against their own constants, so whether a given value counts as authenticated
     * depends on those constants.
     */
    public void setIdCardAuthen(String status) {
        List<AuthBean> temp = getAuth();
        if (null == temp) {
            temp = new ArrayList<>();
            // The new list is attached before it is filled, so the entry appended below can be
            // seen through getAuth afterwards.
            setAuth(temp);
        }
        boolean isExit = false;
        // There is no break here: unlike the two getters, this loop updates every entry with the
        // matching type id, so duplicate entries stay in step.
        for (AuthBean authBean : temp) {
            if (StringDecoder.decode("", "").equals(authBean.getType_info_id())) {
                authBean.setStatus(status);
                authBean.setIs_bio(status);
                isExit = true;
            }
        }
        // A new entry is appended only when the scan found none, so repeated calls update the
        // existing entry instead of growing the list.
        if (!isExit) {
            AuthBean authBean = new AuthBean();
            authBean.setType_info_id(StringDecoder.decode("", ""));
            authBean.setStatus(status);
            authBean.setIs_bio(status);
            temp.add(authBean);
        }
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setIs_open_coin_packet(int is_open_coin_packet) {
        this.is_open_coin_packet = is_open_coin_packet;
    }

    public void setIs_open_invitation(String is_open_invitation) {
        this.is_open_invitation = is_open_invitation;
    }

    public void setIs_pay_pwd(String is_pay_pwd) {
        this.is_pay_pwd = is_pay_pwd;
    }

    public void setIs_safety_set(String is_safety_set) {
        this.is_safety_set = is_safety_set;
    }

    public void setIs_super_vip(int is_super_vip) {
        this.is_super_vip = is_super_vip;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setLevel_info(LevelInfoBean level_info) {
        this.level_info = level_info;
    }

    public void setLord(int lord) {
        this.lord = lord;
    }

    public void setLuck_shop_is_hide(int luck_shop_is_hide) {
        this.luck_shop_is_hide = luck_shop_is_hide;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setPing_id(String ping_id) {
        this.ping_id = ping_id;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_level(String recommend_level) {
        this.recommend_level = recommend_level;
    }

    public void setRecommend_uid(String recommend_uid) {
        this.recommend_uid = recommend_uid;
    }

    public void setRelation_num_arr(RecommendBean relation_num_arr) {
        this.relation_num_arr = relation_num_arr;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShow_free_ad(int show_free_ad) {
        this.show_free_ad = show_free_ad;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSocial_account(SocialBean social_account) {
        this.social_account = social_account;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUse_pretty_number_number(String use_pretty_number_number) {
        this.use_pretty_number_number = use_pretty_number_number;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWith_num(int with_num) {
        this.with_num = with_num;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    @Override
    public String toString() {
        // Builds one string by concatenation. String fields are wrapped after their decoded label
        // and followed by a quote character. Numbers and nested beans are appended bare, through
        // their own toString, and a null field prints as the text null. age is printed raw rather
        // than through getAge. vip comes last, after lord, not in declaration order. The closing
        // brace is appended as a char.
        return StringDecoder.decode("", "") + recommend_uid + '\'' +
                StringDecoder.decode("", "") + interest + '\'' +
                StringDecoder.decode("", "") + agent_id + '\'' +
                StringDecoder.decode("", "") + money + '\'' +
                StringDecoder.decode("", "") + avatar + '\'' +
                StringDecoder.decode("", "") + nickname + '\'' +
                StringDecoder.decode("", "") + id + '\'' +
                StringDecoder.decode("", "") + mobile + '\'' +
                StringDecoder.decode("", "") + wx_nickname + '\'' +
                StringDecoder.decode("", "") + sex + '\'' +
                StringDecoder.decode("", "") + age + '\'' +
                StringDecoder.decode("", "") + province + '\'' +
                StringDecoder.decode("", "") + city + '\'' +
                StringDecoder.decode("", "") + district + '\'' +
                StringDecoder.decode("", "") + signature + '\'' +
                StringDecoder.decode("", "") + constellation + '\'' +
                StringDecoder.decode("", "") + height + '\'' +
                StringDecoder.decode("", "") + profession + '\'' +
                StringDecoder.decode("", "") + company + '\'' +
                StringDecoder.decode("", "") + hobby_rep +
                StringDecoder.decode("", "") + dynamic_num + '\'' +
                StringDecoder.decode("", "") + level_id + '\'' +
                StringDecoder.decode("", "") + with_num +
                StringDecoder.decode("", "") + is_safety_set + '\'' +
                StringDecoder.decode("", "") + recommend +
                StringDecoder.decode("", "") + auth +
                StringDecoder.decode("", "") + ping_id + '\'' +
                StringDecoder.decode("", "") + openid + '\'' +
                StringDecoder.decode("", "") + unionid + '\'' +
                StringDecoder.decode("", "") + wechat + '\'' +
                StringDecoder.decode("", "") + alipay + '\'' +
                StringDecoder.decode("", "") + alipay_name + '\'' +
                StringDecoder.decode("", "") + is_open_invitation + '\'' +
                StringDecoder.decode("", "") + level_info +
                StringDecoder.decode("", "") + social_account +
                StringDecoder.decode("", "") + relation_num_arr +
                StringDecoder.decode("", "") + use_pretty_number_number +
                '\'' + StringDecoder.decode("", "") + is_pay_pwd + '\'' +
                StringDecoder.decode("", "") + is_super_vip +
                StringDecoder.decode("", "") + merchant +
                StringDecoder.decode("", "") + bind_account +
                StringDecoder.decode("", "") + create_time +
                StringDecoder.decode("", "") + is_new_user +
                StringDecoder.decode("", "") + recommend_level + '\'' +
                StringDecoder.decode("", "") + customer_qrcode_url + '\'' +
                StringDecoder.decode("", "") + luck_shop_is_hide +
                StringDecoder.decode("", "") + is_open_coin_packet +
                StringDecoder.decode("", "") + show_free_ad +
                StringDecoder.decode("", "") + ad_privileges +
                StringDecoder.decode("", "") + ad_privileges_price + '\'' +
                StringDecoder.decode("", "") + ad_privileges_text + '\'' +
                StringDecoder.decode("", "") + ad_privileges_day +
                StringDecoder.decode("", "") + ad_privileges_renew_day +
                StringDecoder.decode("", "") + lord +
                StringDecoder.decode("", "") + vip +
                '}';
    }
}
