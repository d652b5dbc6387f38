/*
 * Holds one article's full record together with a list of related article summaries, as plain
 * mutable fields with getters and setters and no other logic. The outer bean pairs one ItemBean
 * with a list of ArticleListBean.DataBean, so the summary rows share their type with the article
 * list page. Nothing is validated, defaulted or copied. Every reference field stays null and every
 * int stays zero until its setter is called.
 */
package com.telvoro.app.entity.home;

import java.util.List;

public class ArticleDetailBean {

    private ItemBean item;
    /**
     * The element type comes from ArticleListBean, so any change to DataBean's fields changes what
     * both the list page and this recommendation list hold.
     */
    private List<ArticleListBean.DataBean> recommend;

    public ItemBean getItem() {
        return item;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it show up in this bean;
     * it is null before setRecommend.
     */
    public List<ArticleListBean.DataBean> getRecommend() {
        return recommend;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public void setRecommend(List<ArticleListBean.DataBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * A flat record of one article. Counters and flags are ints that read zero when unset, so an
     * unset value cannot be told from a real zero. Identifiers, text and timestamps are Strings
     * that read null when unset.
     */
    public static class ItemBean {

        private int comment;
        private String content;
        private String cover;
        private String create_time;
        /**
         * Declared Object, unlike the String time fields beside it, so the getter hands back
         * whatever was assigned; callers must check its runtime type before casting.
         */
        private Object delete_time;
        private int forwarding;
        private String id;
        private int is_recommend;
        private String pre_content;
        private int sort;
        private int status;
        /**
         * Kept as a String, like id, so matching it against a numeric value needs a parse first,
         * and comparing two values needs equals rather than ==.
         */
        private String study_cate_id;
        private String title;
        private int type;
        private String update_time;
        private int view;

        public int getComment() {
            return comment;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public Object getDelete_time() {
            return delete_time;
        }

        public int getForwarding() {
            return forwarding;
        }

        public String getId() {
            return id;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getPre_content() {
            return pre_content;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getStudy_cate_id() {
            return study_cate_id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getView() {
            return view;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDelete_time(Object delete_time) {
            this.delete_time = delete_time;
        }

        public void setForwarding(int forwarding) {
            this.forwarding = forwarding;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setPre_content(String pre_content) {
            this.pre_content = pre_content;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudy_cate_id(String study_cate_id) {
            this.study_cate_id = study_cate_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setView(int view) {
            this.view = view;
        }
    }


}
