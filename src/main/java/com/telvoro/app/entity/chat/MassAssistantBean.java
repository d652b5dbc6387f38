/*
 * Stores one sent broadcast message as a LitePal entity. Extending LitePalSupport lets each
 * instance be saved as a table row, with the time, the content, the recipient id list as a JSON
 * string and the recipient nicknames as its columns.
 */
package com.telvoro.app.entity.chat;

import org.litepal.crud.LitePalSupport;

/**
 * @description 大喇叭消息数据库实体类
 */
public class MassAssistantBean extends LitePalSupport {

    /**
     * 时间
     */
    private long time;
    /**
     * 消息内容
     */
    private String content;
    /**
     * 发送给谁id list json
     */
    private String sendIdListJson;
    /**
     * 发送给谁 昵称
     */
    private String sendNames;

    public String getContent() {
        return content;
    }

    /**
     * Returns the recipient id list still encoded as JSON text; turning it into ids is left to the
     * caller.
     */
    public String getSendIdListJson() {
        return sendIdListJson;
    }

    public String getSendNames() {
        return sendNames;
    }

    public long getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendIdListJson(String sendIdListJson) {
        this.sendIdListJson = sendIdListJson;
    }

    public void setSendNames(String sendNames) {
        this.sendNames = sendNames;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
