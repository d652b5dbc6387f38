/*
 * Holds one page of comments: page and per_page as Strings, total as an int, and a list of
 * DynamicCommentBean rows, all set through setters with no checks. Every field of a comment row is
 * a String, including the ids and the time, so any numeric or time comparison requires the caller
 * to parse first. The reply_ fields sit beside the author's own head_pic, nickname and member_id
 * in the same row type.
 */
package com.telvoro.app.entity.home;

import java.util.List;

public class DynamicCommentListBean {

    /**
     * Both this and per_page are Strings while total is an int, so arithmetic on them needs
     * parsing, and an unset value reads as null rather than zero.
     */
    private String page;
    private String per_page;
    private int total;
    private List<DynamicCommentBean> list;

    /**
     * Returns the live list reference rather than a copy; it is null before setList is called.
     */
    public List<DynamicCommentBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<DynamicCommentBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Keeps Object's identity-based equals and hashCode. Two rows with the same id are therefore
     * distinct in sets and maps, unlike DynamicLikeListBean.DynamicLikeBean, which compares by id.
     */
    public static class DynamicCommentBean {

        private String comment_content;
        private String create_time;
        private String head_pic;
        private String id;
        private String member_id;
        private String nickname;
        private String parent_id;
        private String reply_head_pic;
        private String reply_member_id;
        private String reply_nickname;
        private String square_dynamic_id;

        public String getComment_content() {
            return comment_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getReply_head_pic() {
            return reply_head_pic;
        }

        public String getReply_member_id() {
            return reply_member_id;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public String getSquare_dynamic_id() {
            return square_dynamic_id;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setReply_head_pic(String reply_head_pic) {
            this.reply_head_pic = reply_head_pic;
        }

        public void setReply_member_id(String reply_member_id) {
            this.reply_member_id = reply_member_id;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public void setSquare_dynamic_id(String square_dynamic_id) {
            this.square_dynamic_id = square_dynamic_id;
        }
    }
}
