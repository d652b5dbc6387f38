/*
 * Models one page of moments: the page number, the total, the page size, a page query timestamp
 * and the list of ListBean entries. Each ListBean carries one moment's text, location, images or
 * video, its author as a nested MemberBean, like and comment counts, and lists of comments and
 * likes built from CircleCommentBean and CirclePraiseBean. The outer class, ListBean and
 * MemberBean are all Serializable, so a whole page or a single moment can be passed as one
 * serialized object.
 */
package com.telvoro.app.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing the list fields also depends on the assigned List implementations being
 * serializable; no serialVersionUID is declared, so changing the fields alters the computed one.
 */
public class CircleListBean implements Serializable {

    private int total;
    private int page;
    /**
     * page is an int, but per_page and page_query_timestamp are Strings, so callers computing page
     * counts must parse per_page first; for example, a total of 45 over a per_page of "20" gives 3
     * pages.
     */
    private String per_page;
    private String page_query_timestamp;
    /**
     * list is null until setList is called, so callers that iterate it must handle null as well as
     * an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public String getPage_query_timestamp() {
        return page_query_timestamp;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_query_timestamp(String page_query_timestamp) {
        this.page_query_timestamp = page_query_timestamp;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public static class ListBean implements Serializable{
        private String id;
        private String member_id;
        private int display_type;
        /**
         * create_time is a long here, while comments and likes store their create_time as a
         * String.
         */
        private long create_time;
        private String addr;
        /**
         * Coordinates are Strings, so any distance or map use needs a parse, and an unset value is
         * null rather than 0.
         */
        private String latitude;
        private String longitude;
        private String text;
        /**
         * image_url_arr holds image URLs as Strings; video_icon_url and video_url are separate
         * fields, and nothing here keeps images and video mutually exclusive.
         */
        private List<String> image_url_arr;
        private MemberBean member;
        /**
         * self_member_is_like is read and written by two accessor pairs, getIs_like/setIs_like and
         * getSelf_member_is_like/setSelf_member_is_like, so a change through either pair is seen
         * by both.
         */
        private int self_member_is_like;
        /**
         * comment_num and like_num are counters kept apart from the lengths of
         * moment_comment_limit and like_limit; replacing a list does not change its count.
         */
        private int comment_num;
        private int like_num;
        private int time;
        private String at_member_str;
        private List<CircleCommentBean> moment_comment_limit;
        private List<CirclePraiseBean> like_limit;
        private String video_icon_url;
        private String video_url;

        public String getAddr() {
            return addr;
        }

        public String getAt_member_str() {
            return at_member_str;
        }

        public int getComment_num() {
            return comment_num;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDisplay_type() {
            return display_type;
        }

        public String getId() {
            return id;
        }

        public List<String> getImage_url_arr() {
            return image_url_arr;
        }

        public int getIs_like() {
            return self_member_is_like;
        }

        public String getLatitude() {
            return latitude;
        }

        public List<CirclePraiseBean> getLike_limit() {
            return like_limit;
        }

        public int getLike_num() {
            return like_num;
        }

        public String getLongitude() {
            return longitude;
        }

        public MemberBean getMember() {
            return member;
        }

        public String getMember_id() {
            return member_id;
        }

        public List<CircleCommentBean> getMoment_comment_limit() {
            return moment_comment_limit;
        }

        public int getSelf_member_is_like() {
            return self_member_is_like;
        }

        public String getText() {
            return text;
        }

        public long getTime() {
            return create_time;
        }

        public String getVideo_icon_url() {
            return video_icon_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setAt_member_str(String at_member_str) {
            this.at_member_str = at_member_str;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDisplay_type(int display_type) {
            this.display_type = display_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_url_arr(List<String> image_url_arr) {
            this.image_url_arr = image_url_arr;
        }

        public void setIs_like(int self_member_is_like) {
            this.self_member_is_like = self_member_is_like;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLike_limit(List<CirclePraiseBean> like_limit) {
            this.like_limit = like_limit;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMoment_comment_limit(List<CircleCommentBean> moment_comment_limit) {
            this.moment_comment_limit = moment_comment_limit;
        }

        public void setSelf_member_is_like(int self_member_is_like) {
            this.self_member_is_like = self_member_is_like;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setVideo_icon_url(String video_icon_url) {
            this.video_icon_url = video_icon_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        /**
         * MemberBean holds the author's id, nickname and avatar; as a static nested class it can
         * be created without an enclosing ListBean.
         */
        public static class MemberBean implements Serializable{
            private String id;
            private String nickname;
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }


    }
}
