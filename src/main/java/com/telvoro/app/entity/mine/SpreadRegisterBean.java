/*
 * Holds one page of registration records for the promotion view: a list of entries plus two int
 * totals, with each entry carrying its own list of authentication items. The nested classes are
 * static and only store values through plain getters and setters. When the data is read with Gson,
 * JSON keys match the declared field names, snake_case included, except the authentication status,
 * which is renamed by annotation. None of these types implements Serializable or overrides
 * toString.
 */
package com.telvoro.app.entity.mine;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpreadRegisterBean {

    /**
     * When read with Gson, list stays null, not empty, if the payload has no list key, so loops
     * need a null check; total and week are ints that read 0 when absent.
     */
    private List<ListBean> list;
    private int total;
    private int week;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getWeek() {
        return week;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list are visible
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public static class ListBean {

        private String agent_name;
        private String avatar;
        /**
         * create_time is a long while dateline is a string; both are stored as received and never
         * converted into each other here.
         */
        private long create_time;
        private String dateline;
        private int id;
        private String mobile;
        private String nickname;
        private List<AuthBean> auth;

        public String getAgent_name() {
            return agent_name;
        }

        public List<AuthBean> getAuth() {
            return auth;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getDateline() {
            return dateline;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public void setAuth(List<AuthBean> auth) {
            this.auth = auth;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public static class AuthBean {

            private String reason;
            /**
             * Gson maps the JSON key status onto statusX through this annotation; renaming the
             * field keeps the mapping, but changing the annotation value breaks it.
             */
            @SerializedName("status")
            private String statusX;
            private String title;
            /**
             * type_info_id is an int, so a missing key leaves it at 0.
             */
            private int type_info_id;

            public String getReason() {
                return reason;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getTitle() {
                return title;
            }

            public int getType_info_id() {
                return type_info_id;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType_info_id(int type_info_id) {
                this.type_info_id = type_info_id;
            }
        }
    }
}
