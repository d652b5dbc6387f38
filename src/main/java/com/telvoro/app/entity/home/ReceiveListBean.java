/*
 * Wraps one page of ReceiveDetailBean records with paging values as Strings and two int counters,
 * all set and read through plain accessors.
 */
package com.telvoro.app.entity.home;

import java.util.List;

public class ReceiveListBean {

    private String page;
    private String per_page;
    /**
     * received_num and red_envelope_number are stored as given; nothing here ties either one to
     * the size of list.
     */
    private int received_num;
    private int red_envelope_number;
    private List<ReceiveDetailBean> list;

    public int getRed_envelope_number() {
        return red_envelope_number;
    }

    public void setRed_envelope_number(int red_envelope_number) {
        this.red_envelope_number = red_envelope_number;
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

    public int getReceived_num() {
        return received_num;
    }

    public void setReceived_num(int received_num) {
        this.received_num = received_num;
    }

    public List<ReceiveDetailBean> getList() {
        return list;
    }

    public void setList(List<ReceiveDetailBean> list) {
        this.list = list;
    }


}
