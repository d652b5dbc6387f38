/*
 * Holds one page of a follow or fan listing as plain data: a wrapper carries paging values, a
 * total and a list of ListBean rows, and each row nests one MemberHobbyBean and two
 * FollowMemberInfoBean objects. Apart from toString, no method computes anything. Every getter
 * returns its field as stored and every setter overwrites it, so the objects carry whatever the
 * filling code wrote. All four classes implement Serializable, so an instance graph can go through
 * Java serialization as long as the list passed to setList is itself serializable.
 */
package com.telvoro.app.entity.home;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class FollowerListBean implements Serializable {

    /**
     * page and per_page are kept as Strings while total is an int, so code comparing a page number
     * with total must parse first; an unset value leaves a String null and an int 0.
     */
    private String page;
    private String per_page;
    private int total;
    private List<ListBean> list;
    /**
     * The initializer makes 1 the value whenever setIs_male_vip is never called, unlike the other
     * int fields, which start at 0.
     */
    private int is_male_vip=1;    //是否是男性vip

    public int getIs_male_vip() {
        return is_male_vip;
    }

    public void setIs_male_vip(int is_male_vip) {
        this.is_male_vip = is_male_vip;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Alternates StringDecoder.decode results with page, per_page, total and list; is_male_vip is
     * not part of the text, and list prints through each ListBean's own toString.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + page + "'"
                + StringDecoder.decode("", "") + per_page + "'"
                + StringDecoder.decode("", "") + total + StringDecoder.decode("", "")
                + list + "}";
    }

    /**
     * One row of the listing; member_hobby, follow_member_info and fans_member_info stay null
     * unless set, so readers must check them before dereferencing.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String member_id;
        private String follow_member_id;
        private String fans_num;
        /**
         * is_follow is an int stored as given and is independent of the boolean isFollow below;
         * setting one never changes the other.
         */
        private int is_follow;
        private String nickname;
        private String avatar;
        private String model_logo;
        private int mutual_concern_count;
        private int has_self_video;
        private MemberHobbyBean member_hobby;
        private FollowMemberInfoBean follow_member_info;
        private FollowMemberInfoBean fans_member_info;
        private String brand_logo;
        private String brand_name;
        private String model_name;
        /**
         * create_time is held as a raw long; nothing in this class converts or formats it.
         */
        private long create_time;
        // Rows of the follow list start followed; a tap on the row's follow button toggles it
        private boolean isFollow = true;

        public String getModel_logo() {
            return model_logo;
        }

        public void setModel_logo(String model_logo) {
            this.model_logo = model_logo;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public int getHas_self_video() {
            return has_self_video;
        }

        public void setHas_self_video(int has_self_video) {
            this.has_self_video = has_self_video;
        }


        /**
         * With the boolean getter named isFollow and the setter setFollow, bean-convention tools
         * see this property as follow, distinct from the is_follow property of the int field.
         */
        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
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

        public String getFollow_member_id() {
            return follow_member_id;
        }

        public void setFollow_member_id(String follow_member_id) {
            this.follow_member_id = follow_member_id;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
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

        public int getMutual_concern_count() {
            return mutual_concern_count;
        }

        public void setMutual_concern_count(int mutual_concern_count) {
            this.mutual_concern_count = mutual_concern_count;
        }

        public MemberHobbyBean getMember_hobby() {
            return member_hobby;
        }

        public void setMember_hobby(MemberHobbyBean member_hobby) {
            this.member_hobby = member_hobby;
        }

        public FollowMemberInfoBean getFollow_member_info() {
            return follow_member_info;
        }

        public void setFollow_member_info(FollowMemberInfoBean follow_member_info) {
            this.follow_member_info = follow_member_info;
        }

        public FollowMemberInfoBean getFans_member_info() {
            return fans_member_info;
        }

        public void setFans_member_info(FollowMemberInfoBean fans_member_info) {
            this.fans_member_info = fans_member_info;
        }

        /**
         * Covers id through fans_member_info plus isFollow; model_logo, brand_logo, brand_name,
         * model_name, has_self_video and create_time do not appear, so logging a row does not show
         * them.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("", "") + id + "'"
                    + StringDecoder.decode("", "") + member_id + "'"
                    + StringDecoder.decode("", "") + follow_member_id + "'"
                    + StringDecoder.decode("", "") + fans_num + "'"
                    + StringDecoder.decode("", "") + is_follow
                    + StringDecoder.decode("", "") + nickname + "'"
                    + StringDecoder.decode("", "") + avatar + "'"
                    + StringDecoder.decode("", "") + mutual_concern_count
                    + StringDecoder.decode("", "") + member_hobby
                    + StringDecoder.decode("", "") + follow_member_info
                    + StringDecoder.decode("", "") + fans_member_info
                    + StringDecoder.decode("", "") + isFollow + "}";
        }

        /**
         * Three String fields with plain accessors and no toString override, so ListBean.toString
         * prints member_hobby in Object's default class-name-and-hash form.
         */
        public static class MemberHobbyBean implements Serializable {

            private String hobby_name;
            private String hobby_active_image_url;
            private String behavior_type_text;

            public String getHobby_name() {
                return hobby_name;
            }

            public void setHobby_name(String hobby_name) {
                this.hobby_name = hobby_name;
            }

            public String getHobby_active_image_url() {
                return hobby_active_image_url;
            }

            public void setHobby_active_image_url(String hobby_active_image_url) {
                this.hobby_active_image_url = hobby_active_image_url;
            }

            public String getBehavior_type_text() {
                return behavior_type_text;
            }

            public void setBehavior_type_text(String behavior_type_text) {
                this.behavior_type_text = behavior_type_text;
            }
        }

        /**
         * One type serves both follow_member_info and fans_member_info, so a change to its fields
         * affects both.
         */
        public static class FollowMemberInfoBean implements Serializable {

            private String nickname;
            private String avatar;
            private int sex;
            private int age;

            /**
             * The nickname and avatar accessors carry an X suffix, so bean-convention tools that
             * go by getter names see nicknameX and avatarX rather than the field names.
             */
            public String getNicknameX() {
                return nickname;
            }

            public void setNicknameX(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatarX() {
                return avatar;
            }

            public void setAvatarX(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            /**
             * All four fields are included here, unlike the partial outputs of the outer classes.
             */
            @Override
            public String toString() {
                return StringDecoder.decode("", "") + nickname + "'"
                        + StringDecoder.decode("", "") + avatar + "'"
                        + StringDecoder.decode("", "") + sex + StringDecoder.decode("", "")
                        + age + "}";
            }
        }
    }
}
