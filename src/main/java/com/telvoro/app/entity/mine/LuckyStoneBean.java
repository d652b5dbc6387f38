/*
 * Holds one exchange response as plain fields with getters and setters; most counts, ratios and
 * times are kept as Strings, and only exchange_max_num and turn_btn_status are ints. Four separate
 * lists of nested ListBean rows hang off the bean, and each is set and read on its own with no
 * link to the others. Two getters do more than return a field: getChange_desc swaps a decoded
 * marker for newlines on each call, and ListBean.getPay_type maps the stored code to display text
 * through a chain of decoded comparisons. Both classes are Serializable, so a filled bean and its
 * rows can pass whole through Java serialization.
 */
package com.telvoro.app.entity.mine;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

/**
 * Implements Serializable, so every field value must serialize too; the String and int fields do,
 * while the list fields also depend on ListBean being Serializable and on the List implementation
 * stored in them.
 */
public class LuckyStoneBean implements Serializable {
    private String exchange_title;//	兑换标题
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller, and a non-numeric or
     * null value fails there rather than here.
     */
    private String lucky_stone_num;//	小晶石数
    private String lucky_coupon_num;//	幸运币数量
    private String exchange_proportion;//	兑换比例
    /**
     * exchange_sub_title and exchange_sub_msg have no default, so each reads as null until its
     * setter runs.
     */
    private String exchange_sub_title;
    private String exchange_sub_msg;
    /**
     * img_url, img_url_two, img_url_thr and jump_url are plain Strings; nothing here checks their
     * form or that they are present.
     */
    private String img_url;
    private String img_url_two;
    private String img_url_thr;
    private String jump_url;
    private String change_desc;//	兑换说明
    /**
     * The minimum is a String while the maximum below is an int, so the minimum must be parsed
     * before the two can be compared.
     */
    private String min_num;//	最小兑换数量
    /**
     * force_num, temporary_force_num and permanent_force_num are stored apart; nothing here keeps
     * them in step with each other.
     */
    private String force_num;
    /**
     * Primitive int that defaults to 0 when never set, and that default can't be told apart from a
     * real maximum of zero.
     */
    private int exchange_max_num;//	最大兑换数量
    /**
     * Primitive int, 0 until setTurn_btn_status is called; any int is accepted and no allowed set
     * of values is enforced.
     */
    private int turn_btn_status;
    /**
     * Nothing in the bean relates total_lucky_coupon to frozen_lucky_coupon or lucky_coupon_num;
     * each is stored exactly as set.
     */
    private String total_lucky_coupon;
    private String frozen_lucky_coupon;
    private String exchange_middle;//	兑换中间标题
    private String exchange_bottom;//	兑换底部标题
    /**
     * A second ratio string beside exchange_proportion; neither is parsed or checked against the
     * other.
     */
    private String ex_stone_proportion;
    private String about_original_integral;
    private String about_coupon;
    private String settlement_number;//	结算小晶石数
    /**
     * Kept as text, so no date parsing or time zone handling happens in this bean.
     */
    private String add_time;
    private String tab_one;
    private String tab_two;
    /**
     * turn_coupon_num is a String and turn_btn_status is an int; separate setters fill them and
     * nothing links the two.
     */
    private String turn_coupon_num;
    private String spell_lucky_img;
    /**
     * stock_ex_min is stored apart from min_num, and the bean never compares them.
     */
    private String stock_ex_min;
    private String temporary_force_num;
    private String permanent_force_num;
    /**
     * original_integral and about_original_integral are independent Strings; neither is derived
     * from the other.
     */
    private String original_integral;
    /**
     * All four lists share the ListBean row type but are independent fields, and each stays null
     * until its own setter runs.
     */
    private List<ListBean> list;
    private List<ListBean> lists;
    private List<ListBean> my_lists;
    private List<ListBean> all_lists;

    public String getAbout_coupon() {
        return about_coupon;
    }

    public String getAbout_original_integral() {
        return about_original_integral;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * Returns the stored reference itself, so changes made through it show in this bean too;
     * getList, getLists and getMy_lists behave the same way.
     */
    public List<ListBean> getAll_lists() {
        return all_lists;
    }

    public String getChange_desc() {
        // Builds a new String on each call and leaves change_desc unchanged; change_desc must be
        // non-null before this is called, because replace is invoked on it directly.
        return change_desc.replace(StringDecoder.decode("", ""), "\n");
    }

    public String getEx_stone_proportion() {
        return ex_stone_proportion;
    }

    public String getExchange_bottom() {
        return exchange_bottom;
    }

    /**
     * Returns 0 if setExchange_max_num was never called.
     */
    public int getExchange_max_num() {
        return exchange_max_num;
    }

    public String getExchange_middle() {
        return exchange_middle;
    }

    public String getExchange_proportion() {
        return exchange_proportion;
    }

    public String getExchange_sub_msg() {
        return exchange_sub_msg;
    }

    public String getExchange_sub_title() {
        return exchange_sub_title;
    }

    public String getExchange_title() {
        return exchange_title;
    }

    public String getForce_num() {
        return force_num;
    }

    public String getFrozen_lucky_coupon() {
        return frozen_lucky_coupon;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImg_url_thr() {
        return img_url_thr;
    }

    public String getImg_url_two() {
        return img_url_two;
    }

    public String getJump_url() {
        return jump_url;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getLists() {
        return lists;
    }

    public String getLucky_coupon_num() {
        return lucky_coupon_num;
    }

    public String getLucky_stone_num() {
        return lucky_stone_num;
    }

    public String getMin_num() {
        return min_num;
    }

    public List<ListBean> getMy_lists() {
        return my_lists;
    }

    public String getOriginal_integral() {
        return original_integral;
    }

    public String getPermanent_force_num() {
        return permanent_force_num;
    }

    public String getSettlement_number() {
        return settlement_number;
    }

    public String getSpell_lucky_img() {
        return spell_lucky_img;
    }

    public String getStock_ex_min() {
        return stock_ex_min;
    }

    public String getTab_one() {
        return tab_one;
    }

    public String getTab_two() {
        return tab_two;
    }

    public String getTemporary_force_num() {
        return temporary_force_num;
    }

    public String getTotal_lucky_coupon() {
        return total_lucky_coupon;
    }

    /**
     * Returns 0 when setTurn_btn_status was never called.
     */
    public int getTurn_btn_status() {
        return turn_btn_status;
    }

    public String getTurn_coupon_num() {
        return turn_coupon_num;
    }

    public void setAbout_coupon(String about_coupon) {
        this.about_coupon = about_coupon;
    }

    public void setAbout_original_integral(String about_original_integral) {
        this.about_original_integral = about_original_integral;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getAll_lists;
     * passing null clears the field.
     */
    public void setAll_lists(List<ListBean> all_lists) {
        this.all_lists = all_lists;
    }

    public void setChange_desc(String change_desc) {
        // Stores the raw text; the newline replacement happens only on read in getChange_desc, so
        // the field keeps the unconverted form.
        this.change_desc = change_desc;
    }

    public void setEx_stone_proportion(String ex_stone_proportion) {
        this.ex_stone_proportion = ex_stone_proportion;
    }

    public void setExchange_bottom(String exchange_bottom) {
        this.exchange_bottom = exchange_bottom;
    }

    /**
     * Takes any int, including negatives; no range is enforced against min_num or anything else.
     */
    public void setExchange_max_num(int exchange_max_num) {
        this.exchange_max_num = exchange_max_num;
    }

    public void setExchange_middle(String exchange_middle) {
        this.exchange_middle = exchange_middle;
    }

    public void setExchange_proportion(String exchange_proportion) {
        this.exchange_proportion = exchange_proportion;
    }

    public void setExchange_sub_msg(String exchange_sub_msg) {
        this.exchange_sub_msg = exchange_sub_msg;
    }

    public void setExchange_sub_title(String exchange_sub_title) {
        this.exchange_sub_title = exchange_sub_title;
    }

    public void setExchange_title(String exchange_title) {
        this.exchange_title = exchange_title;
    }

    public void setForce_num(String force_num) {
        this.force_num = force_num;
    }

    public void setFrozen_lucky_coupon(String frozen_lucky_coupon) {
        this.frozen_lucky_coupon = frozen_lucky_coupon;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_url_thr(String img_url_thr) {
        this.img_url_thr = img_url_thr;
    }

    public void setImg_url_two(String img_url_two) {
        this.img_url_two = img_url_two;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    /**
     * Stores the given reference as is; the other three list setters follow the same rule.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setLists(List<ListBean> lists) {
        this.lists = lists;
    }

    public void setLucky_coupon_num(String lucky_coupon_num) {
        this.lucky_coupon_num = lucky_coupon_num;
    }

    public void setLucky_stone_num(String lucky_stone_num) {
        this.lucky_stone_num = lucky_stone_num;
    }

    public void setMin_num(String min_num) {
        this.min_num = min_num;
    }

    public void setMy_lists(List<ListBean> my_lists) {
        this.my_lists = my_lists;
    }

    public void setOriginal_integral(String original_integral) {
        this.original_integral = original_integral;
    }

    public void setPermanent_force_num(String permanent_force_num) {
        this.permanent_force_num = permanent_force_num;
    }

    public void setSettlement_number(String settlement_number) {
        this.settlement_number = settlement_number;
    }

    public void setSpell_lucky_img(String spell_lucky_img) {
        this.spell_lucky_img = spell_lucky_img;
    }

    public void setStock_ex_min(String stock_ex_min) {
        this.stock_ex_min = stock_ex_min;
    }

    public void setTab_one(String tab_one) {
        this.tab_one = tab_one;
    }

    public void setTab_two(String tab_two) {
        this.tab_two = tab_two;
    }

    public void setTemporary_force_num(String temporary_force_num) {
        this.temporary_force_num = temporary_force_num;
    }

    public void setTotal_lucky_coupon(String total_lucky_coupon) {
        this.total_lucky_coupon = total_lucky_coupon;
    }

    public void setTurn_btn_status(int turn_btn_status) {
        this.turn_btn_status = turn_btn_status;
    }

    public void setTurn_coupon_num(String turn_coupon_num) {
        this.turn_coupon_num = turn_coupon_num;
    }


    /**
     * Row type for all four lists above; it must be Serializable for a LuckyStoneBean with
     * non-empty lists to serialize.
     */
    public static class ListBean implements Serializable {
        private String add_time;
        /**
         * getType returns type unchanged, unlike pay_type, which getPay_type maps to display text.
         */
        private String type;
        private String pay_type;
        private String coupon_num;
        private String month_money;
        private String month_desc;
        private String force;
        private String attribute_type;
        /**
         * Unlike the outer bean, this change_desc is returned with no newline replacement.
         */
        private String change_desc;
        private String datetime;//日期
        /**
         * time, datetime and add_time are three separate strings, and none is derived from
         * another.
         */
        private String time;
        private String pay_text;
        /**
         * Kept as a String, so the characters stay exactly as given, including any leading zeros.
         */
        private String order_num;
        private String lucky_stone_num;
        private String lucky_coupon_num;
        /**
         * surplus_lucky_stone_num and surplus_force are stored as given, not computed from
         * lucky_stone_num or force.
         */
        private String surplus_lucky_stone_num;
        private String surplus_force;
        /**
         * Stored as text; this bean never compares it with the current time.
         */
        private String expire_time;
        private String change_money;

        public String getAdd_time() {
            return add_time;
        }

        public String getAttribute_type() {
            return attribute_type;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public String getChange_money() {
            return change_money;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getForce() {
            return force;
        }

        public String getLucky_coupon_num() {
            return lucky_coupon_num;
        }

        public String getLucky_stone_num() {
            return lucky_stone_num;
        }

        public String getMonth_desc() {
            return month_desc;
        }

        public String getMonth_money() {
            return month_money;
        }

        public String getOrder_num() {
            return order_num;
        }

        /**
         * pay_text is separate from the mapped text returned by getPay_type, and neither one sets
         * the other.
         */
        public String getPay_text() {
            return pay_text;
        }

        // Maps a known pay type code to its display text; unknown codes are returned as they are.
        public String getPay_type() {
            String statusType;
            // The seven tests run top to bottom and the first match wins; each branch decodes both
            // the code and its display text again on every call, and pay_type must be non-null
            // because equals is called on it.
            if (pay_type.equals(StringDecoder.decode("", ""))) {
                statusType = StringDecoder.decode("", "");
            } else if (pay_type.equals(StringDecoder.decode("", ""))) {
                statusType = StringDecoder.decode("", "");
            } else if (pay_type.equals(StringDecoder.decode("", ""))) {
                statusType = StringDecoder.decode("", "");
            } else if (pay_type.equals(StringDecoder.decode("", ""))) {
                statusType = StringDecoder.decode("", "");
            } else if (pay_type.equals(StringDecoder.decode("", ""))) {
                statusType = StringDecoder.decode("", "");
            } else if (pay_type.equals(StringDecoder.decode("", ""))) {
                statusType = StringDecoder.decode("", "");
            } else if (pay_type.equals(StringDecoder.decode("", ""))) {
                statusType = StringDecoder.decode("", "");
            } else {
                statusType = pay_type;
            }
            return statusType;
        }

        public String getSurplus_force() {
            return surplus_force;
        }

        public String getSurplus_lucky_stone_num() {
            return surplus_lucky_stone_num;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAttribute_type(String attribute_type) {
            this.attribute_type = attribute_type;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public void setLucky_coupon_num(String lucky_coupon_num) {
            this.lucky_coupon_num = lucky_coupon_num;
        }

        public void setLucky_stone_num(String lucky_stone_num) {
            this.lucky_stone_num = lucky_stone_num;
        }

        public void setMonth_desc(String month_desc) {
            this.month_desc = month_desc;
        }

        public void setMonth_money(String month_money) {
            this.month_money = month_money;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setPay_text(String pay_text) {
            this.pay_text = pay_text;
        }

        /**
         * Stores the raw code; no getter returns it unchanged for a matched code, because
         * getPay_type returns the mapped text.
         */
        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setSurplus_force(String surplus_force) {
            this.surplus_force = surplus_force;
        }

        public void setSurplus_lucky_stone_num(String surplus_lucky_stone_num) {
            this.surplus_lucky_stone_num = surplus_lucky_stone_num;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
