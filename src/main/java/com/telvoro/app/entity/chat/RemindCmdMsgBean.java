/*
 * Pairs an int type code with a CircleRemindBean payload, read and written only through the plain
 * getter and setter pairs.
 */
package com.telvoro.app.entity.chat;

import com.telvoro.app.entity.circle.CircleRemindBean;

public class RemindCmdMsgBean{

    private int type;
    private CircleRemindBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CircleRemindBean getData() {
        return data;
    }

    public void setData(CircleRemindBean data) {
        this.data = data;
    }

}
