/*
 * Pairs an int type code with a CirclePraiseBean payload; the payload stays null and the type 0
 * until their setters are called.
 */
package com.telvoro.app.entity.chat;

import com.telvoro.app.entity.circle.CirclePraiseBean;

public class PraiseCmdMsgBean {

    private int type;
    private CirclePraiseBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CirclePraiseBean getData() {
        return data;
    }

    public void setData(CirclePraiseBean data) {
        this.data = data;
    }

}
