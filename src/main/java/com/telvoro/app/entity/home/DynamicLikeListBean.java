/*
 * Holds one page of likes: String page and per_page, an int total, and a list of DynamicLikeBean
 * rows. Unlike DynamicCommentListBean's rows, DynamicLikeBean defines equality by id alone.
 * Collections that rely on equals and hashCode therefore treat two rows with the same id as one
 * like, whatever their other fields hold.
 */
package com.telvoro.app.entity.home;

import java.util.List;
import java.util.Objects;

public class DynamicLikeListBean {

    private String page;
    private String per_page;
    private int total;
    private List<DynamicLikeBean> list;

    public List<DynamicLikeBean> getList() {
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

    public void setList(List<DynamicLikeBean> list) {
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

    public static class DynamicLikeBean {

        private String brand_name;
        private String brand_logo;
        private String model_name;
        private String model_logo;
        private String create_time;
        private String head_pic;
        private String id;
        private String member_id;
        private String nickname;
        private String square_dynamic_id;

        /**
         * Returns true for the same instance and false for null or any non-DynamicLikeBean.
         * Otherwise it compares only id. This row's id must be non-null or the call throws
         * NullPointerException; a null id on the other row simply gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof DynamicLikeBean))
                return false;
            DynamicLikeBean tmp=(DynamicLikeBean) obj;
            return id.equals(tmp.id);
        }

        /**
         * Hashes only id, matching equals. Objects.hash wraps id in a one-element array, so id "7"
         * gives 31 * 1 + "7".hashCode() = 31 + 55 = 86, and a null id gives 31.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getModel_logo() {
            return model_logo;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public void setModel_logo(String model_logo) {
            this.model_logo = model_logo;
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

        public String getSquare_dynamic_id() {
            return square_dynamic_id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        /**
         * Changing id after the row has been added to a HashSet or used as a HashMap key changes
         * its hash, so the collection may no longer find it.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSquare_dynamic_id(String square_dynamic_id) {
            this.square_dynamic_id = square_dynamic_id;
        }
    }
}
