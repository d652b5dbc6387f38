/*
 * Wraps a single moment, typed as CircleListBean.ListBean, behind one getter and setter.
 */
package com.telvoro.app.entity.circle;

public class CircleDetailBean {

    private CircleListBean.ListBean moment;

    public CircleListBean.ListBean getMoment() {
        return moment;
    }

    public void setMoment(CircleListBean.ListBean moment) {
        this.moment = moment;
    }

}
