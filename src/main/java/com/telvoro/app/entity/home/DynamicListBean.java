/*
 * Holds one page of DynamicInfoBean records with String page, per_page and page_query_timestamp
 * and an int total. Because it is Serializable, writing it also writes each record in the list, so
 * every one of those records must be serializable too.
 */
package com.telvoro.app.entity.home;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class DynamicListBean implements Serializable {

    private String page;
    private String per_page;
    private int total;
    private String page_query_timestamp;
    private List<DynamicInfoBean> list;

    public List<DynamicInfoBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getPage_query_timestamp() {
        return page_query_timestamp;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<DynamicInfoBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_query_timestamp(String page_query_timestamp) {
        this.page_query_timestamp = page_query_timestamp;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Builds its text by joining StringDecoder.decode results with page, per_page, total and
        // list, adding a quote after page and after per_page and a closing brace at the end. The
        // list contributes List's own toString, in which each DynamicInfoBean prints in Object's
        // class-name-and-hash form because that class does not override toString. A null list
        // prints as null, and page_query_timestamp is not included.
        return StringDecoder.decode("", "") + page + "'" + StringDecoder.decode("", "") + per_page +"'"+StringDecoder.decode("", "")+total+StringDecoder.decode("", "")+list+"}";
    }
}
