/*
 * Carries one page of dynamic notices: count, page and perPage describe the paging, and data holds
 * that page's notices as ListBean entries. Every field is filled and read through plain setters
 * and getters that store and return values as given, with no checks or copying. Each ListBean
 * pairs an acting member (action_*) with a second member (be_*) and refers to a dynamic through
 * dynamic_id and dynamic_member_id. Both classes are Serializable, so a filled data list can be
 * written out together with the outer bean.
 */
package com.telvoro.app.entity.circle;

import java.io.Serializable;
import java.util.List;

public class DynamicNoticeBean implements Serializable {

    /**
     * The three paging ints start at 0 and are never derived from data, so count, page and perPage
     * agree with data.size() only if whoever fills the bean keeps them in step.
     */
    private int count;
    private int page;
    private int perPage;
    /**
     * Stays null until setData is called; setData keeps the caller's list itself and getData hands
     * back that same list, so changes made through either reference show in the bean.
     */
    private List<ListBean> data;

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public List<ListBean> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean implements Serializable {

        private String action_avatar;
        private String action_id;
        private String action_member_id;
        private String action_nickname;
        /**
         * action_type, dynamic_type and type are raw ints with no range check here; an unset value
         * reads as 0, the same as an explicit 0.
         */
        private int action_type;
        private String be_avatar;
        private String be_member_id;
        private String be_nickname;
        private String content;
        /**
         * content_del sits beside content as a separate string; the bean never fills one from the
         * other.
         */
        private String content_del;
        /**
         * create_time is kept as a string exactly as supplied, with no parsing into a date.
         */
        private String create_time;
        private String dynamic_id;
        private String dynamic_member_id;
        private int dynamic_type;
        private String id;
        private String image;
        /**
         * is_delete and is_read are int flags rather than booleans, so any nonzero value passes
         * through unchanged and an unset one reads as 0.
         */
        private int is_delete;
        private int is_read;
        private String notice_member_id;
        /**
         * parent_id is a plain string; nothing here checks that it names another entry in data.
         */
        private String parent_id;
        private int type;

        public String getAction_avatar() {
            return action_avatar;
        }

        public String getAction_id() {
            return action_id;
        }

        public String getAction_member_id() {
            return action_member_id;
        }

        public String getAction_nickname() {
            return action_nickname;
        }

        public int getAction_type() {
            return action_type;
        }

        public String getBe_avatar() {
            return be_avatar;
        }

        public String getBe_member_id() {
            return be_member_id;
        }

        public String getBe_nickname() {
            return be_nickname;
        }

        public String getContent() {
            return content;
        }

        public String getContent_del() {
            return content_del;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDynamic_id() {
            return dynamic_id;
        }

        public String getDynamic_member_id() {
            return dynamic_member_id;
        }

        public int getDynamic_type() {
            return dynamic_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getNotice_member_id() {
            return notice_member_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public int getType() {
            return type;
        }

        public void setAction_avatar(String action_avatar) {
            this.action_avatar = action_avatar;
        }

        public void setAction_id(String action_id) {
            this.action_id = action_id;
        }

        public void setAction_member_id(String action_member_id) {
            this.action_member_id = action_member_id;
        }

        public void setAction_nickname(String action_nickname) {
            this.action_nickname = action_nickname;
        }

        public void setAction_type(int action_type) {
            this.action_type = action_type;
        }

        public void setBe_avatar(String be_avatar) {
            this.be_avatar = be_avatar;
        }

        public void setBe_member_id(String be_member_id) {
            this.be_member_id = be_member_id;
        }

        public void setBe_nickname(String be_nickname) {
            this.be_nickname = be_nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContent_del(String content_del) {
            this.content_del = content_del;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDynamic_id(String dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public void setDynamic_member_id(String dynamic_member_id) {
            this.dynamic_member_id = dynamic_member_id;
        }

        public void setDynamic_type(int dynamic_type) {
            this.dynamic_type = dynamic_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setNotice_member_id(String notice_member_id) {
            this.notice_member_id = notice_member_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
