/*
 * Holds a result string, an explanation, game money and three revenue figures (frozen, used and
 * total), all as strings. It also holds a list of BonusListBean rows, each with table, price and
 * datetime strings. There is no logic beyond getters and setters.
 */
package com.telvoro.app.entity.mine;

import java.util.List;

public class GamesBean {

    /**
     * Kept as a string; the class gives it no meaning and runs no check on it.
     */
    private String result;
    private String explain;
    private String game_money;
    private String freeze_revenue;
    private String used_revenue;
    /**
     * The class does not compute total_revenue from the frozen and used values; it holds whatever
     * is set.
     */
    private String total_revenue;
    /**
     * Null until setBonus_list runs; the getter returns this same list object.
     */
    private List<BonusListBean> bonus_list;

    public String getResult() {
        return result;
    }

    public String getExplain() {
        return explain;
    }

    public String getGame_money() {
        return game_money;
    }

    public String getFreeze_revenue() {
        return freeze_revenue;
    }

    public String getUsed_revenue() {
        return used_revenue;
    }

    public String getTotal_revenue() {
        return total_revenue;
    }

    public List<BonusListBean> getBonus_list() {
        return bonus_list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGame_money(String game_money) {
        this.game_money = game_money;
    }

    public void setFreeze_revenue(String freeze_revenue) {
        this.freeze_revenue = freeze_revenue;
    }

    public void setUsed_revenue(String used_revenue) {
        this.used_revenue = used_revenue;
    }

    public void setTotal_revenue(String total_revenue) {
        this.total_revenue = total_revenue;
    }

    public void setBonus_list(List<BonusListBean> bonus_list) {
        this.bonus_list = bonus_list;
    }

    public static class BonusListBean {

        private String table;
        /**
         * A string, so it must be parsed before any sum over the bonus rows.
         */
        private String price;
        private String datetime;

        public String getTable() {
            return table;
        }

        public String getPrice() {
            return price;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setTable(String table) {
            this.table = table;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }
    }
}
