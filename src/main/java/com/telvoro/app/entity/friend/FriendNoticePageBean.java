/*
 * Models one page of a paged list: page, per_page and total hold the paging numbers, and list
 * holds the entries as ListBean objects, each of which may carry a FromMemberBean. All three types
 * are serializable data holders with plain accessors, and only the outer class overrides toString.
 * Nothing here checks that the list size, per_page and total agree with each other.
 */
package com.telvoro.app.entity.friend;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class FriendNoticePageBean implements Serializable {

    private int page;
    private int per_page;
    private int total;
    /**
     * The page serializes only if the runtime List class and every ListBean in it are
     * serializable, since List itself is not a Serializable type.
     */
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean declares no toString, so each entry in list prints in Object's default
     * class-name-and-hash form, and a null list prints as null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + page +
                StringDecoder.decode("", "") + per_page +
                StringDecoder.decode("", "") + total +
                StringDecoder.decode("", "") + list +
                "}";
    }

    /**
     * Static nested class, so an entry holds no reference to its enclosing page and can be
     * serialized or passed around on its own.
     */
    public static class ListBean implements Serializable {

        private String desc;
        /**
         * expired_time, setting, status and status_normal_circuit are plain ints kept exactly as
         * set, 0 when never set, with no conversion in this class.
         */
        private int expired_time;
        /**
         * Embedded member summary kept beside the from_member_id string; setting one does not
         * update the other.
         */
        private FromMemberBean from_member;
        private String from_member_id;
        private String id;
        private String member_id;
        private int setting;
        private int status;
        private String remark_name;
        private int status_normal_circuit;

        public String getDesc() {
            return desc;
        }

        public int getExpired_time() {
            return expired_time;
        }

        public FromMemberBean getFrom_member() {
            return from_member;
        }

        public String getFrom_member_id() {
            return from_member_id;
        }

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public int getSetting() {
            return setting;
        }

        public int getStatus() {
            return status;
        }

        public int getStatus_normal_circuit() {
            return status_normal_circuit;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpired_time(int expired_time) {
            this.expired_time = expired_time;
        }

        public void setFrom_member(FromMemberBean from_member) {
            this.from_member = from_member;
        }

        public void setFrom_member_id(String from_member_id) {
            this.from_member_id = from_member_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public void setSetting(int setting) {
            this.setting = setting;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_normal_circuit(int status_normal_circuit) {
            this.status_normal_circuit = status_normal_circuit;
        }

        /**
         * Also static and serializable, with only avatar, id and nickname, so it is a slimmer
         * record than FriendMemberBean.
         */
        public static class FromMemberBean implements Serializable {

            private String avatar;
            private String id;
            private String nickname;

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
