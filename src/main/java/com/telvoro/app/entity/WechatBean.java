/*
 * Carries a single nickname string and is Serializable, so it can be passed between screens whole.
 */
package com.telvoro.app.entity;

import java.io.Serializable;

public class WechatBean implements Serializable {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
