/*
 * Holds one member's red-packet summary: avatar, nickname, a total amount kept as a string, a
 * count, and a list of ListBean entries. Each ListBean describes one packet by id, type, amount,
 * creation time, num, receive_num and expiry. Both classes are Serializable, so the items of the
 * nested list have to be too.
 */
package com.telvoro.app.entity.red_packet;

import java.io.Serializable;
import java.util.List;

public class MyRedPacketBean implements Serializable {

    private String member_avatar;
    private String member_nickname;
    /**
     * Kept as a string, so the amount's text stays exactly as given; nothing here parses it.
     */
    private String total_amount;
    /**
     * The count is stored separately from the list, and nothing here keeps it equal to the list's
     * size.
     */
    private int count;
    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this bean.
     */
    private List<ListBean> list;

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private int type;
        private String amount;
        private String create_time;
        /**
         * num and receive_num are separate counters; nothing here keeps receive_num at or below
         * num.
         */
        private int num;
        private int receive_num;
        /**
         * A long, while create_time is a string, so the two times arrive in different forms.
         */
        private long expired_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getReceive_num() {
            return receive_num;
        }

        public void setReceive_num(int receive_num) {
            this.receive_num = receive_num;
        }

        public long getExpired_time() {
            return expired_time;
        }

        public void setExpired_time(long expired_time) {
            this.expired_time = expired_time;
        }
    }
}
