/*
 * Serializable holder of a single token string, null until set.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

public class TokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
