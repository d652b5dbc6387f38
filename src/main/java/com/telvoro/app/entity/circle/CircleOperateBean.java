/*
 * Carries the result of a moment operation as an optional comment and an optional like, each a
 * static nested bean with String ids and timestamps. Either field is null until its setter runs,
 * so callers need to check which one is present. Neither the outer class nor the nested beans
 * implement Serializable, unlike CircleCommentBean and CirclePraiseBean.
 */
package com.telvoro.app.entity.circle;

public class CircleOperateBean {

    /**
     * comment and like are independent; setting one does not clear the other, so both can be
     * non-null at once.
     */
    private CommentBean comment;
    private LikeBean like;

    public CommentBean getComment() {
        return comment;
    }

    public LikeBean getLike() {
        return like;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setLike(LikeBean like) {
        this.like = like;
    }

    /**
     * CommentBean repeats a subset of CircleCommentBean's fields under the same names but is a
     * separate type, so converting between the two means copying each field.
     */
    public static class CommentBean {

        private String id;
        private String member_id;
        private String friend_moment_id;
        /**
         * parent_id and parent_member_id are plain Strings, with no check that they refer to an
         * existing comment or member.
         */
        private String parent_id;
        private String parent_member_id;
        private String content;
        private String create_time;
        private String update_time;
        /**
         * member_nickname is the only name field for the commenter, and this nested bean has no
         * avatar field.
         */
        private String member_nickname;


        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFriend_moment_id() {
            return friend_moment_id;
        }

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getParent_member_id() {
            return parent_member_id;
        }

        /**
         * parent_member_nickname is read here but declared after the accessors; Java allows fields
         * anywhere in the class body, so its position has no effect.
         */
        public String getParent_member_nickname() {
            return parent_member_nickname;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFriend_moment_id(String friend_moment_id) {
            this.friend_moment_id = friend_moment_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setParent_member_id(String parent_member_id) {
            this.parent_member_id = parent_member_id;
        }

        public void setParent_member_nickname(String parent_member_nickname) {
            this.parent_member_nickname = parent_member_nickname;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        private String parent_member_nickname;
    }

    /**
     * LikeBean keeps is_like as an int, while every id and both timestamps are Strings.
     */
    public static class LikeBean {

        private String id;
        private String member_id;
        private String friend_moment_id;
        /**
         * is_like is 0 for a bean created without a call to setIs_like.
         */
        private int is_like;
        private String create_time;
        private String update_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getFriend_moment_id() {
            return friend_moment_id;
        }

        public String getId() {
            return id;
        }

        public int getIs_like() {
            return is_like;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFriend_moment_id(String friend_moment_id) {
            this.friend_moment_id = friend_moment_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
