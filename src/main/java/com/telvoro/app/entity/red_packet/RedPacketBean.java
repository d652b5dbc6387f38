/*
 * Holds a red packet's details as nested Serializable beans. red_pack is the packet itself, with
 * its sender, counts and receive_details list, and self_receive_details is a single
 * ReceiveDetailsBean held apart from that list. ReceiveDetailsBean pairs an amount with an is_best
 * int, an update time and the receiving MemberBean. MemberBean gives an id, nickname and avatar.
 * SendRedPacketBean reuses RedPackBean, so a change to its fields affects both wrappers.
 */
package com.telvoro.app.entity.red_packet;

import java.io.Serializable;
import java.util.List;

public class RedPacketBean implements Serializable {

    /**
     * The packet as a whole; it is null until set.
     */
    private RedPackBean red_pack;
    /**
     * The same type as each entry of red_pack's receive_details, but held on its own.
     */
    private ReceiveDetailsBean self_receive_details;

    public RedPackBean getRed_pack() {
        return red_pack;
    }

    public void setRed_pack(RedPackBean red_pack) {
        this.red_pack = red_pack;
    }

    public ReceiveDetailsBean getSelf_receive_details() {
        return self_receive_details;
    }

    public void setSelf_receive_details(ReceiveDetailsBean self_receive_details) {
        this.self_receive_details = self_receive_details;
    }

    /**
     * Static nested, so SendRedPacketBean can hold one without an enclosing RedPacketBean.
     */
    public static class RedPackBean implements Serializable {

        private String id;
        /**
         * Both ids are strings; nothing here ties member_id to the id inside the member bean.
         */
        private String member_id;
        private String to_member_id;
        private String title;
        private int type;
        private int currency;
        private String amount;
        /**
         * amount and jc_amount are two separate string amounts; neither is parsed or summed here.
         */
        private String jc_amount;
        /**
         * num and receive_num are independent ints; no check keeps receive_num at or below num, or
         * equal to the size of receive_details.
         */
        private int num;
        private int receive_num;
        /**
         * A long, while ReceiveDetailsBean's update_time is a string.
         */
        private long expired_time;
        private MemberBean member;
        /**
         * Null until set; the getter returns the stored list itself, so edits made through it
         * change this bean.
         */
        private List<ReceiveDetailsBean> receive_details;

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

        public String getTo_member_id() {
            return to_member_id;
        }

        public void setTo_member_id(String to_member_id) {
            this.to_member_id = to_member_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getJc_amount() {
            return jc_amount;
        }

        public void setJc_amount(String jc_amount) {
            this.jc_amount = jc_amount;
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

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<ReceiveDetailsBean> getReceive_details() {
            return receive_details;
        }

        public void setReceive_details(List<ReceiveDetailsBean> receive_details) {
            this.receive_details = receive_details;
        }
    }

    /**
     * Shared by the receive_details list and by self_receive_details.
     */
    public static class ReceiveDetailsBean implements Serializable {

        private String amount;
        /**
         * An int, not a boolean, so any value is stored as given, not only 0 and 1.
         */
        private int is_best;
        private String update_time;
        private MemberBean receive_member;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getIs_best() {
            return is_best;
        }

        public void setIs_best(int is_best) {
            this.is_best = is_best;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public MemberBean getReceive_member() {
            return receive_member;
        }

        public void setReceive_member(MemberBean receive_member) {
            this.receive_member = receive_member;
        }
    }

    /**
     * Used both for a packet's sender and for each receiver; its id is a string.
     */
    public static class MemberBean implements Serializable {

        private String id;
        private String nickname;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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
    }
}
