/*
 * Holds one member record, for a friend or a group member, as mutable and serializable fields with
 * plain getters and setters, plus a nested MemberHobbyBean. A few accessors derive their result
 * instead of returning a field: getAvatar and getShowName prefer the nested friend_member, and
 * isGroupManager and setGroupManager translate the int is_admin to and from a boolean. Equality
 * and hashing look only at friend_member_id when it is non-empty, and at member_id otherwise, so
 * every other field can change without changing identity. toString concatenates most fields, each
 * after a label string, for inspection.
 */
package com.telvoro.app.entity.friend;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

import unnamed.StringDecoder;

/**
 * Implements Serializable, so every non-transient field type, including MemberHobbyBean and
 * FriendMemberBean, has to stay serializable, or writing a bean whose nested object is non-null
 * fails at runtime.
 */
public class FriendBean implements Serializable {

    private String id;
    private String member_id;
    private String friend_member_id;
    private int is_friend;
    private int is_block;
    private int setting;
    private String remark_name;  //备注
    private String alias;
    private String general_name;
    private String nickname;  //昵称
    private String avatar;   // 头像
    /**
     * When non-null, this nested bean takes over getAvatar completely and supplies the name in
     * getShowName ahead of this bean's own nickname.
     */
    private FriendMemberBean friend_member;
    private MemberHobbyBean member_hobby;
    private boolean isDelete;
    private boolean isSelected;
    private boolean selectedCanEdit;//选中时是否可编辑

    /**
     * Stored as a boolean, unlike is_admin, which is an int that isGroupManager and
     * setGroupManager translate.
     */
    private boolean isGroupOwner; //群主
    /**
     * setIs_admin stores any int unchecked, but only the value 1 makes isGroupManager return true.
     */
    private int is_admin; //群管理员标识  1是管理员  0 普通成员
    private String brand_name;
    private String brand_logo;
    private String model_name;
    private String model_logo;
    private int has_self_video;
    private int is_real_auth; //实名认证
    private String create_time;
    private String sex;
    private String age;

    /**
     * Separate from member_hobby's own hobby_name; getHobby_name returns only this top-level
     * field.
     */
    private String hobby_name;
    private String hobby_active_image_url;
    /**
     * Kept as a long, while create_time is a String; nothing here converts one into the other.
     */
    private long update_time;

    /**
     * Left out of toString, as is signature.
     */
    private String content;

    private String vip_type;

    private String signature;//个性签名


    public String getAge() {
        return age;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        // Any non-null friend_member wins, even when its own avatar is null or empty. The avatar
        // field is read only when friend_member is null, so setAvatar has no visible effect while
        // a friend_member is set.
        if (friend_member != null)
            return friend_member.getAvatar();

        return avatar;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public FriendMemberBean getFriend_member() {
        return friend_member;
    }

    public String getFriend_member_id() {
        return friend_member_id;
    }

    public String getGeneral_name() {
        return general_name;
    }

    public int getHas_self_video() {
        return has_self_video;
    }

    public String getHobby_active_image_url() {
        return hobby_active_image_url;
    }


    /**
     * 爱好
     */
    public String getHobby_name() {
        return hobby_name;
    }

    public String getId() {
        return id;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_block() {
        return is_block;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getIs_real_auth() {
        return is_real_auth;
    }

    public MemberHobbyBean getMember_hobby() {
        return member_hobby;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getModel_logo() {
        return model_logo;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public int getSetting() {
        return setting;
    }

    public String getSex() {
        return sex;
    }

    /**
     * 要显示的名字，备注，别名，好友昵称，昵称  中的其中一个
     */
    public String getShowName() {
        // Checks remark_name, then alias, then friend_member, then nickname. The three string
        // fields are skipped when null or empty, but a present friend_member ends the search with
        // whatever nickname it holds, and this bean's nickname is not consulted. Example: with
        // remark_name "" and alias "A", the result is "A". With both empty and friend_member set,
        // its nickname is returned. "" comes back only when every source is empty or absent.
        if (!TextUtils.isEmpty(remark_name)) return remark_name;
        else if (!TextUtils.isEmpty(alias)) return alias;
        else if (friend_member != null) return friend_member.getNickname();
        else if (!TextUtils.isEmpty(nickname)) return nickname;
        else return "";
    }

    public String getSignature() {
        return signature;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getVip_type() {
        return vip_type;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isGroupManager() {
        // Only exactly 1 counts, so 0, 2 or negative values all read as false.
        return is_admin == 1;
    }

    public boolean isGroupOwner() {
        return isGroupOwner;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelectedCanEdit() {
        return selectedCanEdit;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setFriend_member(FriendMemberBean friend_member) {
        this.friend_member = friend_member;
    }

    public void setFriend_member_id(String friend_member_id) {
        this.friend_member_id = friend_member_id;
    }

    public void setGeneral_name(String general_name) {
        this.general_name = general_name;
    }

    public void setGroupManager(boolean groupManager) {
        // Writes the same field as setIs_admin, normalising it to 1 or 0, so whichever of the two
        // setters runs last decides the value.
        if (groupManager)
            is_admin = 1;
        else is_admin = 0;
    }

    public void setGroupOwner(boolean groupOwner) {
        isGroupOwner = groupOwner;
    }

    public void setHas_self_video(int has_self_video) {
        this.has_self_video = has_self_video;
    }


    public void setHobby_active_image_url(String hobby_active_image_url) {
        this.hobby_active_image_url = hobby_active_image_url;
    }

    public void setHobby_name(String hobby_name) {
        this.hobby_name = hobby_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public void setIs_real_auth(int is_real_auth) {
        this.is_real_auth = is_real_auth;
    }

    public void setMember_hobby(MemberHobbyBean member_hobby) {
        this.member_hobby = member_hobby;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setModel_logo(String model_logo) {
        this.model_logo = model_logo;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedCanEdit(boolean selectedCanEdit) {
        this.selectedCanEdit = selectedCanEdit;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check; instances of subclasses still pass this test.
        if (!(o instanceof FriendBean)) return false;
        FriendBean friendBean = (FriendBean) o;
        // The key is chosen from this object's fields. A non-empty friend_member_id is compared
        // with the other bean's friend_member_id. Otherwise member_id is compared with
        // Objects.equals, where two nulls count as equal. Example: two beans that both have
        // friend_member_id "7" are equal even when their names and flags differ.
        return !TextUtils.isEmpty(friend_member_id) ? friend_member_id.equals(friendBean.friend_member_id) :
                Objects.equals(member_id, friendBean.member_id);
    }

    @Override
    public int hashCode() {
        // Makes the same key choice as equals, so beans that share a non-empty friend_member_id
        // hash alike and collapse into one entry in a HashSet or HashMap key.
        return !TextUtils.isEmpty(friend_member_id) ? Objects.hash(friend_member_id) :
                Objects.hash(member_id);
    }

    @Override
    public String toString() {
        // Appends each field after a label from StringDecoder.decode, in roughly declaration
        // order. String fields are followed by a quote, and the text ends with "'}". friend_member
        // and member_hobby are included through their own toString. content and signature are not
        // printed.
        return StringDecoder.decode("", "") + id + "'" +
                StringDecoder.decode("", "") + member_id + "'" +
                StringDecoder.decode("", "") + friend_member_id + "'" +
                StringDecoder.decode("", "") + is_friend +
                StringDecoder.decode("", "") + is_block +
                StringDecoder.decode("", "") + setting +
                StringDecoder.decode("", "") + remark_name + "'" +
                StringDecoder.decode("", "") + alias + "'" +
                StringDecoder.decode("", "") + general_name + "'" +
                StringDecoder.decode("", "") + nickname + "'" +
                StringDecoder.decode("", "") + avatar + "'" +
                StringDecoder.decode("", "") + friend_member +
                StringDecoder.decode("", "") + member_hobby +
                StringDecoder.decode("", "") + isDelete +
                StringDecoder.decode("", "") + isSelected +
                StringDecoder.decode("", "") + selectedCanEdit +
                StringDecoder.decode("", "") + isGroupOwner +
                StringDecoder.decode("", "") + is_admin +
                StringDecoder.decode("", "") + brand_name + "'" +
                StringDecoder.decode("", "") + brand_logo + "'" +
                StringDecoder.decode("", "") + model_name + "'" +
                StringDecoder.decode("", "") + model_logo + "'" +
                StringDecoder.decode("", "") + has_self_video +
                StringDecoder.decode("", "") + is_real_auth +
                StringDecoder.decode("", "") + create_time + "'" +
                StringDecoder.decode("", "") + sex + "'" +
                StringDecoder.decode("", "") + age + "'" +
                StringDecoder.decode("", "") + hobby_name + "'" +
                StringDecoder.decode("", "") + hobby_active_image_url + "'" +
                StringDecoder.decode("", "") + update_time +
                StringDecoder.decode("", "") + vip_type + "'}";
    }

    /**
     * Static, so it can be built and deserialized without an enclosing FriendBean instance; a
     * FriendBean refers to one through member_hobby.
     */
    public static class MemberHobbyBean implements Serializable {

        private String id;
        private String member_id;
        private String hobby_id;
        private int behavior_type;
        /**
         * age_min and age_max are plain ints; no ordering between them and no range is checked
         * here.
         */
        private int age_min;
        private int felling;
        private int age_max;
        private String hobby_name;
        /**
         * Set independently of the int behavior_type; nothing here keeps the two consistent.
         */
        private String behavior_type_text;


        /**
         * The only field that toString below leaves out.
         */
        private String hobby_active_image_url;

        public int getAge_max() {
            return age_max;
        }

        public int getAge_min() {
            return age_min;
        }

        public int getBehavior_type() {
            return behavior_type;
        }

        public String getBehavior_type_text() {
            return behavior_type_text;
        }

        public int getFelling() {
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

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAge_max(int age_max) {
            this.age_max = age_max;
        }

        public void setAge_min(int age_min) {
            this.age_min = age_min;
        }

        public void setBehavior_type(int behavior_type) {
            this.behavior_type = behavior_type;
        }

        public void setBehavior_type_text(String behavior_type_text) {
            this.behavior_type_text = behavior_type_text;
        }

        public void setFelling(int felling) {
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

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        @Override
        public String toString() {
            // Prints the fields in declaration order, each after a label from
            // StringDecoder.decode, and string values are closed with a quote.
            return StringDecoder.decode("", "") + id + "'" +
                    StringDecoder.decode("", "") + member_id + "'" +
                    StringDecoder.decode("", "") + hobby_id + "'" +
                    StringDecoder.decode("", "") + behavior_type +
                    StringDecoder.decode("", "") + age_min +
                    StringDecoder.decode("", "") + felling +
                    StringDecoder.decode("", "") + age_max +
                    StringDecoder.decode("", "") + hobby_name + "'" +
                    StringDecoder.decode("", "") + behavior_type_text + "'}";
        }
    }
}
