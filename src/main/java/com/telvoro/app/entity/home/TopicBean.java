/*
 * Holds one topic's display data and two local boolean flags, and defines equality by id alone, so
 * topics can be matched in collections regardless of their other fields. is_hot, is_join,
 * is_recommend and member_avatar have getters but no setters in this class.
 */
package com.telvoro.app.entity.home;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import unnamed.StringDecoder;

public class TopicBean implements Serializable {

    private String id;
    private String member_id;
    private String topic_title;
    private String topic_subtitle;
    private String background_img;
    private int is_hot;
    private int tag_show;
    private int sex_show;
    private int is_recommend;
    private boolean isAdd;//是否是新增自定义的话题
    private boolean isCustom;//是否是自定义话题
    private String num;
    private List<String> member_avatar;
    private int is_join;//是否参与

    /**
     * Only id is compared. Topics with id "7" and different titles are equal, and two topics whose
     * ids are both null are also equal, since Objects.equals(null, null) is true. The instanceof
     * test also lets a subclass instance match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TopicBean))
            return false;
        return Objects.equals(this.id, ((TopicBean) obj).id);
    }

    /**
     * Objects.hash(id) works out to 31 + id.hashCode(), or 31 for a null id, which keeps it
     * consistent with equals. Changing id on a topic already held in a HashSet or used as a
     * HashMap key leaves it under the old hash, so lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id);
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAddCustom) {
        this.isAdd = isAddCustom;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTopic_subtitle() {
        return topic_subtitle;
    }

    public void setTopic_subtitle(String topic_subtitle) {
        this.topic_subtitle = topic_subtitle;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public int getIs_hot() {
        return is_hot;
    }



    public int getIs_join() {
        return is_join;
    }


    public int getTag_show() {
        return tag_show;
    }

    public void setTag_show(int tag_show) {
        this.tag_show = tag_show;
    }

    public int getSex_show() {
        return sex_show;
    }

    public void setSex_show(int sex_show) {
        this.sex_show = sex_show;
    }

    public int getIs_recommend() {
        return is_recommend;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public List<String> getMember_avatar() {
        return member_avatar;
    }



    /**
     * The text runs through isAdd; isCustom, num, member_avatar and is_join are left out.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + id + "'"
                + StringDecoder.decode("", "") + member_id + "'"
                + StringDecoder.decode("", "") + topic_title + "'"
                + StringDecoder.decode("", "") + topic_subtitle + "'"
                + StringDecoder.decode("", "") + background_img + "'"
                + StringDecoder.decode("", "") + is_hot
                + StringDecoder.decode("", "") + tag_show
                + StringDecoder.decode("", "") + sex_show
                + StringDecoder.decode("", "") + is_recommend
                + StringDecoder.decode("", "") + isAdd + "}";
    }




}
