/*
 * Pairs a list of FriendBean entries with an integer flag. The list stays null until setList runs
 * and is stored as the same reference, not a copy.
 */
package com.telvoro.app.entity.mine;

import com.telvoro.app.entity.friend.FriendBean;

import java.util.List;

public class VisitorBean {
    private int is_male_vip;
    private List<FriendBean> list;

    public int getIs_male_vip() { return this.is_male_vip; }

    public List<FriendBean> getList() { return this.list; }

    public void setIs_male_vip(int is_male_vip) { this.is_male_vip = is_male_vip; }

    public void setList(List<FriendBean> list) { this.list = list; }
}
