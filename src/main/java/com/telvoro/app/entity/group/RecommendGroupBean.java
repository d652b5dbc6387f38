/*
 * Holds one page of group results: the page number, the per_page size and a list of GroupInfoBean,
 * all Serializable. The list is stored and returned as the same reference, not copied.
 */
package com.telvoro.app.entity.group;

import java.io.Serializable;
import java.util.List;

public class RecommendGroupBean implements Serializable {

    private int page;
    private int per_page;
    private List<GroupInfoBean> list;

    public List<GroupInfoBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setList(List<GroupInfoBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }


}
