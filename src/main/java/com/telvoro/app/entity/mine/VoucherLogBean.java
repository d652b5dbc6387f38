/*
 * Carries one page of log records: list holds ListBean rows, and page and per_page hold the paging
 * numbers sent with them. Each ListBean keeps old_coupon_bag, change_coupon_bag and coupon_bag_num
 * as strings, alongside ids, a create_time string, descriptions and an integer type. Any
 * arithmetic on those amounts therefore needs parsing first. Nothing here checks that the list
 * length matches per_page, or that page is positive.
 */
package com.telvoro.app.entity.mine;

import java.util.List;

public class VoucherLogBean {
    private List<ListBean> list;
    private int page;
    private int per_page;

    /**
     * Static nested class, so rows can be created on their own without an outer VoucherLogBean.
     * Its string fields default to null and type defaults to 0.
     */
    public static class ListBean {
        private String change_coupon_bag;
        private String change_desc;
        private String coupon_bag_num;
        private String create_time;
        private String desc;
        private String id;
        private String item_id;
        private String member_id;
        private String old_coupon_bag;
        private int type;

        public String getChange_coupon_bag() { return this.change_coupon_bag; }

        public String getChange_desc() { return this.change_desc; }

        public String getCoupon_bag_num() { return this.coupon_bag_num; }

        public String getCreate_time() { return this.create_time; }

        public String getDesc() { return this.desc; }

        public String getId() { return this.id; }

        public String getItem_id() { return this.item_id; }

        public String getMember_id() { return this.member_id; }

        public String getOld_coupon_bag() { return this.old_coupon_bag; }

        public int getType() { return this.type; }

        public void setChange_coupon_bag(String change_coupon_bag) { this.change_coupon_bag = change_coupon_bag; }

        public void setChange_desc(String change_desc) { this.change_desc = change_desc; }

        public void setCoupon_bag_num(String coupon_bag_num) { this.coupon_bag_num = coupon_bag_num; }

        public void setCreate_time(String create_time) { this.create_time = create_time; }

        public void setDesc(String desc) { this.desc = desc; }

        public void setId(String id) { this.id = id; }

        public void setItem_id(String item_id) { this.item_id = item_id; }

        public void setMember_id(String member_id) { this.member_id = member_id; }

        public void setOld_coupon_bag(String old_coupon_bag) { this.old_coupon_bag = old_coupon_bag; }

        public void setType(int type) { this.type = type; }
    }

    /**
     * Returns the stored reference, which is null until setList runs or the data is filled in.
     */
    public List<ListBean> getList() { return this.list; }

    public int getPage() { return this.page; }

    public int getPer_page() { return this.per_page; }

    public void setList(List<ListBean> list) { this.list = list; }

    public void setPage(int page) { this.page = page; }

    public void setPer_page(int per_page) { this.per_page = per_page; }
}
