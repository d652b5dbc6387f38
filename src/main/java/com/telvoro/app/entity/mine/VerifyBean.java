/*
 * Carries a verification response made of a token, a url, an int type, a message and content, with
 * plain getters and setters and a toString that joins decoded labels with the field values.
 */
package com.telvoro.app.entity.mine;

import java.io.Serializable;

import unnamed.StringDecoder;

public class VerifyBean implements Serializable {

    private String verify_token;
    private String url;
    /**
     * type is the only primitive, so it reads 0 until set; this class does not define what its
     * values mean.
     */
    private int type;
    private String msg;
    private String content;

    public String getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVerify_token() {
        return verify_token;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }

    /**
     * In the output, type is followed directly by another decoded label with no literal quote,
     * while the four string fields each get a closing quote, and the text ends with a quote and
     * brace after content.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + verify_token + "'"
                + StringDecoder.decode("", "") + url + "'"
                + StringDecoder.decode("", "") + type + StringDecoder.decode("", "")
                + msg + "'" + StringDecoder.decode("", "") + content + "'}";
    }
}
