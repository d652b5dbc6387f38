/*
 * Holds everything known about one dynamic entry in a single flat, mutable record: author fields,
 * counters, flags, location, media lists, topics and share data, each read and written only
 * through its getter and setter. No method derives or validates anything, so each field is exactly
 * what was last assigned. Until set, ints read zero, the boolean reads false and references read
 * null. DynamicListBean keeps a list of these records. The nested DynamicVideoBean is a separate
 * holder that no field here is declared with.
 */
package com.telvoro.app.entity.home;

import com.telvoro.app.entity.friend.FriendBean;
import com.telvoro.bean.ShareInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field. The objects referenced by member_hobby,
 * share_info, the topic elements, label, video and dynamic_video must therefore be serializable
 * themselves, or writing this record throws NotSerializableException.
 */
public class DynamicInfoBean implements Serializable {

    private String address;
    private int age;
    private String agent_id;
    private String avatar;
    private String brand_name;
    private String brand_logo;
    private String model_name;
    private String model_logo;
    private int comment_num;
    private String content;
    private String create_time;
    /**
     * An int here, while ArticleDetailBean.ItemBean keeps its delete_time as Object, so values
     * cannot be moved between the two beans without a conversion.
     */
    private int delete_time;
    /**
     * Text rather than a number, as are latitude and longitude, so any distance arithmetic
     * requires the caller to parse them, and a null or non-numeric value fails that parse.
     */
    private String distance;
    private String dynamic_content;
    private String dynamic_id;
    private int forwarding_num;
    private int has_self_video;
    private String hobby_active_image_url;
    private String hobby_id;
    private String hobby_name;
    private String id;
    /**
     * The is_ fields and has_self_video are ints that read zero when never set, so zero and unset
     * cannot be told apart; has_reward is the one boolean flag.
     */
    private int is_audit;
    private int is_expiration;
    private int is_follow;
    private int is_friend;
    private int is_like;
    private int is_real_auth;
    /**
     * Declared Object, so the getter returns whatever was assigned, and callers must check the
     * runtime type before casting.
     */
    private Object label;
    private String latitude;
    private int like_num;
    private String longitude;
    /**
     * Its type is nested in FriendBean, tying this record to that class's hobby shape.
     */
    private FriendBean.MemberHobbyBean member_hobby;
    private String member_id;
    private String nickname;
    private int sex;
    private String square_topic_id;
    private String topic_title;
    private int type;
    private String update_time;
    private String vip_judge_type;
    /**
     * One of two separate image lists, with images being the other. Each has its own getter and
     * setter, and neither is filled from or kept in step with the other.
     */
    private List<String> dynamic_images;
    private boolean has_reward;
    private int dynamic_type;
    private ShareInfoBean share_info;
    private List<String> images;
    private List<TopicBean> topic;
    /**
     * Both video and dynamic_video are declared Object rather than DynamicVideoBean, so whatever
     * was assigned is kept as is, and any cast is left to the caller.
     */
    private Object video;
    /**
     * A String, unlike the int counters around it, so it may be null and must be parsed before any
     * arithmetic.
     */
    private String reward_num;
    private int views_num;
    private int is_receive;
    private int received_num;
    private Object dynamic_video;
    private int red_envelope_number;

    public int getRed_envelope_number() {
        return red_envelope_number;
    }

    public void setRed_envelope_number(int red_envelope_number) {
        this.red_envelope_number = red_envelope_number;
    }

    public Object getVideo() {
        return video;
    }

    public void setVideo(Object video) {
        this.video = video;
    }

    public Object getDynamic_video() {
        return dynamic_video;
    }

    public void setDynamic_video(Object dynamic_video) {
        this.dynamic_video = dynamic_video;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getModel_logo() {
        return model_logo;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public void setModel_logo(String model_logo) {
        this.model_logo = model_logo;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDynamic_content() {
        return dynamic_content;
    }

    public void setDynamic_content(String dynamic_content) {
        this.dynamic_content = dynamic_content;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public int getForwarding_num() {
        return forwarding_num;
    }

    public void setForwarding_num(int forwarding_num) {
        this.forwarding_num = forwarding_num;
    }

    public String getHobby_active_image_url() {
        return hobby_active_image_url;
    }

    public void setHobby_active_image_url(String hobby_active_image_url) {
        this.hobby_active_image_url = hobby_active_image_url;
    }

    public String getHobby_id() {
        return hobby_id;
    }

    public void setHobby_id(String hobby_id) {
        this.hobby_id = hobby_id;
    }

    public String getHobby_name() {
        return hobby_name;
    }

    public void setHobby_name(String hobby_name) {
        this.hobby_name = hobby_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public int getIs_expiration() {
        return is_expiration;
    }

    public void setIs_expiration(int is_expiration) {
        this.is_expiration = is_expiration;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_real_auth() {
        return is_real_auth;
    }

    public void setIs_real_auth(int is_real_auth) {
        this.is_real_auth = is_real_auth;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public FriendBean.MemberHobbyBean getMember_hobby() {
        return member_hobby;
    }

    public void setMember_hobby(FriendBean.MemberHobbyBean member_hobby) {
        this.member_hobby = member_hobby;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSquare_topic_id() {
        return square_topic_id;
    }

    public void setSquare_topic_id(String square_topic_id) {
        this.square_topic_id = square_topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getVip_judge_type() {
        return vip_judge_type;
    }

    public void setVip_judge_type(String vip_judge_type) {
        this.vip_judge_type = vip_judge_type;
    }

    /**
     * Returns the stored list itself, so edits through it change this record; it is null until
     * set.
     */
    public List<String> getDynamic_images() {
        return dynamic_images;
    }

    public void setDynamic_images(List<String> dynamic_images) {
        this.dynamic_images = dynamic_images;
    }

    public int getHas_self_video() {
        return has_self_video;
    }

    public void setHas_self_video(int has_self_video) {
        this.has_self_video = has_self_video;
    }

    /**
     * Because this is the only boolean field, its accessor uses the is prefix, and callers must
     * use isHas_reward rather than getHas_reward.
     */
    public boolean isHas_reward() {
        return has_reward;
    }

    public void setHas_reward(boolean has_reward) {
        this.has_reward = has_reward;
    }

    public int getDynamic_type() {
        return dynamic_type;
    }

    public void setDynamic_type(int dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public int getViews_num() {
        return views_num;
    }

    public void setViews_num(int views_num) {
        this.views_num = views_num;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public int getReceived_num() {
        return received_num;
    }

    public void setReceived_num(int received_num) {
        this.received_num = received_num;
    }

    /**
     * Holds two String fields and no logic. It does not implement Serializable, so storing an
     * instance in video or dynamic_video makes serializing the enclosing record throw
     * NotSerializableException.
     */
    public static class DynamicVideoBean {

        private String video;
        private String video_icon;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_icon() {
            return video_icon;
        }

        public void setVideo_icon(String video_icon) {
            this.video_icon = video_icon;
        }
    }
}
