/*
 * Holds one hobby entry of a member: identifiers, a behavior type with its text, an age range, an
 * is_perfect flag, free text, names, an image URL, an experience list, a list of PicshowBean tags
 * and a separate tag_json string. Every member is a plain getter or setter. toString is the only
 * method that combines fields.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class HobbyRepBean implements Serializable {
    private String id;
    private String member_id;
    private String hobby_id;
    private String behavior_type;
    private String behavior_type_text;
    /**
     * The setters store any values, so no order between age_min and age_max is enforced here.
     */
    private int age_min;
    private int age_max;
    private int is_perfect;
    private String felling;
    private String hobby_name;
    private String long_hobby_name;
    private String hobby_active_image_url;
    /**
     * Both lists are kept by reference: setters store the caller's list and getters hand back the
     * same object, so edits made through either side show up here. Either list may be null.
     */
    private List<String> experience;
    /**
     * When this list is non-empty, Java serialization of the bean also serializes each
     * PicshowBean, so that class must be Serializable or writing the bean throws
     * NotSerializableException.
     */
    private List<PicshowBean> tag_name;

    public String getLong_hobby_name() {
        return long_hobby_name;
    }

    public void setLong_hobby_name(String long_hobby_name) {
        this.long_hobby_name = long_hobby_name;
    }

    public String getHobby_active_image_url() {
        return hobby_active_image_url;
    }

    public void setHobby_active_image_url(String hobby_active_image_url) {
        this.hobby_active_image_url = hobby_active_image_url;
    }

    public int getAge_max() {
        return age_max;
    }

    public int getAge_min() {
        return age_min;
    }

    public String getBehavior_type() {
        return behavior_type;
    }

    public String getBehavior_type_text() {
        return behavior_type_text;
    }

    public List<String> getExperience() {
        return experience;
    }

    public String getFelling() {
        return felling;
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

    public int getIs_perfect() {
        return is_perfect;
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

    public void setBehavior_type(String behavior_type) {
        this.behavior_type = behavior_type;
    }

    public void setBehavior_type_text(String behavior_type_text) {
        this.behavior_type_text = behavior_type_text;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public void setFelling(String felling) {
        this.felling = felling;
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

    public void setIs_perfect(int is_perfect) {
        this.is_perfect = is_perfect;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public List<PicshowBean> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<PicshowBean> tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * Kept apart from tag_name; nothing here derives one from the other or keeps them in step.
     */
    private String tag_json;

    public String getTag_json() {
        return tag_json;
    }

    public void setTag_json(String tag_json) {
        this.tag_json = tag_json;
    }


    @Override
    public String toString() {
        // String fields are followed by a single quote, while ints and lists are not. Lists print
        // through their own toString, and the text ends with }. long_hobby_name,
        // hobby_active_image_url and tag_json are not included.
        return StringDecoder.decode("", "") + id + "'" +
                StringDecoder.decode("", "") + member_id + "'" +
                StringDecoder.decode("", "") + hobby_id + "'" +
                StringDecoder.decode("", "") + behavior_type + "'" +
                StringDecoder.decode("", "") + behavior_type_text + "'" +
                StringDecoder.decode("", "") + age_min +
                StringDecoder.decode("", "") + age_max +
                StringDecoder.decode("", "") + is_perfect +
                StringDecoder.decode("", "") + felling + "'" +
                StringDecoder.decode("", "") + hobby_name + "'" +
                StringDecoder.decode("", "") + experience +
                StringDecoder.decode("", "") + tag_name + "}";
    }
}
