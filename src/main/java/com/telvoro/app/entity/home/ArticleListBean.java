/*
 * Carries one page of article summaries: three int paging fields beside a list of DataBean rows,
 * each set and read through plain accessors. No method computes anything from these values.
 * DataBean is also the element type of ArticleDetailBean's recommend list, so the two screens
 * share one row shape.
 */
package com.telvoro.app.entity.home;

import java.util.List;

public class ArticleListBean {

    private int count;
    private int page;
    private int page_size;
    /**
     * Stored and returned as the same reference with no copy; it is null until setData is called.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    /**
     * One summary row. Its fields are the cover, create_time, id, pre_content, title, type and
     * view fields of ArticleDetailBean.ItemBean plus name, which ItemBean does not have.
     */
    public static class DataBean {

        private String cover;
        private String create_time;
        private String id;
        private String name;
        private String pre_content;
        private String title;
        private int type;
        private int view;

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPre_content() {
            return pre_content;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getView() {
            return view;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPre_content(String pre_content) {
            this.pre_content = pre_content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setView(int view) {
            this.view = view;
        }
    }
}
