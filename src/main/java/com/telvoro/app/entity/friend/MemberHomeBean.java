/*
 * A serializable aggregate of everything shown on one member's home view: vehicles, gifts given
 * and received, tags, hobby, social account, VIP info, activity feed and several status groups.
 * Most fields are types from other packages, while five small nested classes hold the pieces that
 * exist only here. The outer class only stores references through its setters and hands them back
 * through its getters, with no checks or copying. Its toString chains the toString output of the
 * nested beans and lists in a fixed order, so how each part prints depends on that part's own
 * class.
 */
package com.telvoro.app.entity.friend;

import com.telvoro.app.entity.car.CarBean;
import com.telvoro.app.entity.home.DynamicInfoBean;
import com.telvoro.app.entity.home.TopicBean;
import com.telvoro.app.entity.mine.BannerBean;
import com.telvoro.app.http.model.HomeGift;
import com.telvoro.common.http.model.AvatarBanner;
import com.telvoro.common.http.model.RecommendBean;
import com.telvoro.common.http.model.SocialBean;
import com.telvoro.common.http.model.TagsBean;
import com.telvoro.common.http.model.VipUserInfoBean;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

/**
 * No field is given a default value, so each reference stays null and had_alliance stays 0 until
 * it is set.
 */
public class MemberHomeBean implements Serializable {
    private ApplyBean apply;
    private AuthBean auth;
    /**
     * A list of AvatarBanner entries, kept separately from the single BannerBean held in banner.
     */
    private List<AvatarBanner> avatar_banner;
    private BannerBean banner;
    private BlindBox blind_box;
    private List<CarBean> car_list;
    /**
     * Typed as RecommendBean even though the field is named count; no setter is declared for it in
     * this class.
     */
    private RecommendBean count;
    private DynamicBean dynamic;
    private FriendSettingRepBean friend_setting_rep;
    /**
     * gift_give and gift_receive hold the same HomeGift type, so the direction of a gift is known
     * only from which list holds it.
     */
    private List<HomeGift> gift_give;
    private List<HomeGift> gift_receive;
    /**
     * A plain int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int had_alliance;
    private HobbyBean hobby;
    private FriendInfoBean info;
    private SocialBean social_account;
    /**
     * Has a getter but no setter in this class, and toString leaves it out.
     */
    private List<TopicBean> square_list;
    private List<TagsBean> tags;
    private VipUserInfoBean vipinfo;

    public ApplyBean getApply() {
        return apply;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public List<AvatarBanner> getAvatar_banner() {
        return avatar_banner;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public BlindBox getBlind_box() {
        return blind_box;
    }

    public List<CarBean> getCar_list() {
        return car_list;
    }

    public RecommendBean getCount() {
        return count;
    }

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public FriendSettingRepBean getFriend_setting_rep() {
        return friend_setting_rep;
    }

    public List<HomeGift> getGift_give() {
        return gift_give;
    }

    public List<HomeGift> getGift_receive() {
        return gift_receive;
    }

    /**
     * Returns the raw int with no meaning applied; callers decide how to read the value.
     */
    public int getHad_alliance() {
        return had_alliance;
    }

    public HobbyBean getHobby() {
        return hobby;
    }

    public FriendInfoBean getInfo() {
        return info;
    }

    public SocialBean getSocial_account() {
        return social_account;
    }

    public List<TopicBean> getSquare_list() {
        return square_list;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public VipUserInfoBean getVipinfo() {
        return vipinfo;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public void setAvatar_banner(List<AvatarBanner> avatar_banner) {
        this.avatar_banner = avatar_banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public void setBlind_box(BlindBox blind_box) {
        this.blind_box = blind_box;
    }

    public void setCar_list(List<CarBean> car_list) {
        this.car_list = car_list;
    }

    public void setDynamic(DynamicBean dynamic) {
        this.dynamic = dynamic;
    }

    public void setFriend_setting_rep(FriendSettingRepBean friend_setting_rep) {
        this.friend_setting_rep = friend_setting_rep;
    }

    public void setGift_give(List<HomeGift> gift_give) {
        this.gift_give = gift_give;
    }

    public void setGift_receive(List<HomeGift> gift_receive) {
        this.gift_receive = gift_receive;
    }

    public void setHad_alliance(int had_alliance) {
        this.had_alliance = had_alliance;
    }

    public void setHobby(HobbyBean hobby) {
        this.hobby = hobby;
    }

    public void setInfo(FriendInfoBean info) {
        this.info = info;
    }

    public void setSocial_account(SocialBean social_account) {
        this.social_account = social_account;
    }


    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setVipinfo(VipUserInfoBean vipinfo) {
        this.vipinfo = vipinfo;
    }

    @Override
    public String toString() {
        // count, had_alliance and square_list do not appear in this text. blind_box has no
        // toString override, so it prints with Object's default class-name-and-hash form, and a
        // null field prints as null.
        return StringDecoder.decode("","") +
                dynamic +
                StringDecoder.decode("","") + banner +
                StringDecoder.decode("","") + auth +
                StringDecoder.decode("","") + info +
                StringDecoder.decode("","") + apply +
                StringDecoder.decode("","") + friend_setting_rep +
                StringDecoder.decode("","") + car_list +
                StringDecoder.decode("","") + tags +
                StringDecoder.decode("","") + hobby +
                StringDecoder.decode("","") + social_account +
                StringDecoder.decode("","") + vipinfo +
                StringDecoder.decode("","") + blind_box +
                StringDecoder.decode("","") + avatar_banner +
                StringDecoder.decode("","") + gift_receive +
                StringDecoder.decode("","") + gift_give +
                '}';
    }

    /**
     * Pairs an int value with a tip string; the two are set separately, so nothing ties tip to the
     * value of is_limit.
     */
    public static class ApplyBean implements Serializable{
        private int is_limit;
        private String tip;
        public int getIs_limit() {
            return is_limit;
        }

        public String getTip() {
            return tip;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        @Override
        public String toString() {
            // Prints is_limit followed by the tip, with an apostrophe closing the tip text.
            return StringDecoder.decode("","") +
                    is_limit +
                    StringDecoder.decode("","") + tip + '\'' +
                    '}';
        }
    }

    /**
     * Four int values, each defaulting to 0 when unset.
     */
    public static class AuthBean implements Serializable{
        private int avatar;
        private int bio;
        private int car;
        private int vip;

        public int getAvatar() {
            return avatar;
        }

        public int getBio() {
            return bio;
        }

        public int getCar() {
            return car;
        }

        public int getVip() {
            return vip;
        }

        public void setAvatar(int avatar) {
            this.avatar = avatar;
        }

        public void setBio(int bio) {
            this.bio = bio;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        @Override
        public String toString() {
            // Prints in the order avatar, bio, vip, car, which differs from the order the fields
            // are declared in.
            return StringDecoder.decode("","") +
                    avatar +
                    StringDecoder.decode("","") + bio +
                    StringDecoder.decode("","") + vip +
                    StringDecoder.decode("","") + car +
                    '}';
        }
    }

    /**
     * Two int counters with no toString override, so the outer toString shows only its class name
     * and hash for it.
     */
    public static class BlindBox implements Serializable {
        private int beast_egg_num;
        private int show_beast_egg;

        public int getBeast_egg_num() {
            return beast_egg_num;
        }

        public int getShow_beast_egg() {
            return show_beast_egg;
        }

        public void setBeast_egg_num(int beast_egg_num) {
            this.beast_egg_num = beast_egg_num;
        }

        public void setShow_beast_egg(int show_beast_egg) {
            this.show_beast_egg = show_beast_egg;
        }
    }

    /**
     * count is stored apart from data, so it is not derived from the list and need not equal
     * data.size(); for example, count could be 10 while data holds only 3 items.
     */
    public static class DynamicBean implements Serializable{
        private int count;
        private List<DynamicInfoBean> data;

        public int getCount() {
            return count;
        }

        public List<DynamicInfoBean> getData() {
            return data;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setData(List<DynamicInfoBean> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // Prints the data list before count, and the list text comes from each
            // DynamicInfoBean's own toString.
            return StringDecoder.decode("","") +
                    data +
                    StringDecoder.decode("","") + count +
                    '}';
        }
    }

    /**
     * Hobby details: an id, short and long names, an image URL, a felling text and a list of tag
     * strings.
     */
    public static class HobbyBean implements Serializable {
        private String felling;
        private String hobby_active_image_url;
        private String hobby_id;
        private String hobby_name;
        private String long_hobby_name;
        /**
         * A list of plain strings, printed by List.toString as bracketed, comma-separated values.
         */
        private List<String> tag_arr;

        public String getFelling() {
            return felling;
        }

        public String getHobby_active_image_url() {
            return hobby_active_image_url;
        }

        public String getHobby_id() {
            return hobby_id;
        }

        public String getHobby_name() {
            return hobby_name;
        }

        public String getLong_hobby_name() {
            return long_hobby_name;
        }

        public List<String> getTag_arr() {
            return tag_arr;
        }

        public void setFelling(String felling) {
            this.felling = felling;
        }

        public void setHobby_active_image_url(String hobby_active_image_url) {
            this.hobby_active_image_url = hobby_active_image_url;
        }

        public void setHobby_id(String hobby_id) {
            this.hobby_id = hobby_id;
        }

        public void setHobby_name(String hobby_name) {
            this.hobby_name = hobby_name;
        }

        public void setLong_hobby_name(String long_hobby_name) {
            this.long_hobby_name = long_hobby_name;
        }

        public void setTag_arr(List<String> tag_arr) {
            this.tag_arr = tag_arr;
        }

        @Override
        public String toString() {
            // Every string field except tag_arr is followed by an apostrophe; tag_arr prints in
            // List form.
            return StringDecoder.decode("","") +
                    hobby_id + '\'' +
                    StringDecoder.decode("","") + hobby_name + '\'' +
                    StringDecoder.decode("","") + hobby_active_image_url + '\'' +
                    StringDecoder.decode("","") + long_hobby_name + '\'' +
                    StringDecoder.decode("","") + tag_arr +
                    StringDecoder.decode("","") + felling + '\'' +
                    '}';
        }
    }
}
