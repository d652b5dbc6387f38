/*
 * Carries one page of DynamicInfoBean items under a topic, together with the TopicBean for that
 * topic and page-level paging and display values, all through plain accessors.
 */
package com.telvoro.app.entity.home;

import java.util.List;

public class TopicDetailList {

    private String page;
    private String per_page;
    /**
     * total is a String here, so count comparisons need a parse; page_query_timestamp is also kept
     * as text.
     */
    private String total;
    private int hot_show;
    /**
     * sex_show and is_join here are separate from the same-named fields inside topic_info. Setting
     * them on the page does not change the TopicBean, and TopicBean has no setter for is_join.
     */
    private int sex_show;
    private int is_join;
    private String page_query_timestamp;
    private TopicBean topic_info;
    private List<DynamicInfoBean> list;

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public TopicBean getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(TopicBean topic_info) {
        this.topic_info = topic_info;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getHot_show() {
        return hot_show;
    }

    public void setHot_show(int hot_show) {
        this.hot_show = hot_show;
    }

    public int getSex_show() {
        return sex_show;
    }

    public void setSex_show(int sex_show) {
        this.sex_show = sex_show;
    }

    public String getPage_query_timestamp() {
        return page_query_timestamp;
    }

    public void setPage_query_timestamp(String page_query_timestamp) {
        this.page_query_timestamp = page_query_timestamp;
    }

    public List<DynamicInfoBean> getList() {
        return list;
    }

    public void setList(List<DynamicInfoBean> list) {
        this.list = list;
    }

}
