/*
 * Pairs an int type code with a CircleCommentBean payload; the type starts at 0 and the payload at
 * null, and each changes only through its setter.
 */
package com.telvoro.app.entity.chat;

import com.telvoro.app.entity.circle.CircleCommentBean;

public class CommentCmdMsgBean {

    private int type;
    private CircleCommentBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CircleCommentBean getData() {
        return data;
    }

    public void setData(CircleCommentBean data) {
        this.data = data;
    }

}
