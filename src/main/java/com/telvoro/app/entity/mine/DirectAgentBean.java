/*
 * Holds a week value, a total and a list of agent entries. Each ListBean entry carries an int id
 * plus a nickname, avatar, raw dateline, dateline description and agent level name. The class only
 * stores and returns these values.
 */
package com.telvoro.app.entity.mine;

import java.util.List;

public class DirectAgentBean {
    private String week;
    /**
     * A string, not a number; nothing checks it against the number of list entries.
     */
    private String total;
    /**
     * Null until setList runs, so callers that iterate it must handle that case.
     */
    private List<ListBean> list;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The only numeric field; it reads 0 when it is never set.
         */
        private int id;
        private String nickname;
        private String avatar;
        private String dateline;

        /**
         * Kept separately from dateline; this class does not derive one from the other.
         */
        private String dateline_des;
        private String agent_level_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getDateline_des() {
            return dateline_des;
        }

        public void setDateline_des(String dateline_des) {
            this.dateline_des = dateline_des;
        }

        public String getAgent_level_name() {
            return agent_level_name;
        }

        public void setAgent_level_name(String agent_level_name) {
            this.agent_level_name = agent_level_name;
        }
    }
}
