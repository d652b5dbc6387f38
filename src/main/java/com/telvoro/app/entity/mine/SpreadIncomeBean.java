/*
 * Holds profit totals as Strings next to a list of ListBean rows, all read and set through plain
 * accessors with no arithmetic. day_profit, week_profit and total_profit are not computed from
 * each other or from the rows.
 */
package com.telvoro.app.entity.mine;

import java.util.List;

public class SpreadIncomeBean {

    private String day_profit;
    private String week_profit;
    private String total_profit;
    private String auth_rebate;
    private String spread_profit;
    private List<ListBean> list;


    public String getAuth_rebate() {
        return auth_rebate;
    }

    public String getDay_profit() {
        return day_profit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getSpread_profit() {
        return spread_profit;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public String getWeek_profit() {
        return week_profit;
    }

    public void setAuth_rebate(String auth_rebate) {
        this.auth_rebate = auth_rebate;
    }

    public void setDay_profit(String day_profit) {
        this.day_profit = day_profit;
    }

    /**
     * Stores the given list reference, and getList returns that same reference, so later edits to
     * it show through the bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSpread_profit(String spread_profit) {
        this.spread_profit = spread_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public void setWeek_profit(String week_profit) {
        this.week_profit = week_profit;
    }

    public static class ListBean {

        /**
         * id is a primitive int, so a row whose id was never set reads as 0, while each other row
         * field is a String that stays null until set.
         */
        private int id;
        private String title;
        private String sub_title;
        /**
         * price is a String as well and is kept as set, so any sum over the list needs parsing by
         * the caller.
         */
        private String price;
        private String dateline;

        public String getDateline() {
            return dateline;
        }

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
