/*
 * Wraps an EMMessage together with a selection flag and derives a section label from the message's
 * send time. getSection turns the getMsgTime() milliseconds into a Date and formats it through
 * DateUtils2, using a pattern that StringDecoder supplies.
 */
package com.telvoro.app.entity.group;

import com.hyphenate.chat.EMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateUtils2;
import unnamed.StringDecoder;

public class GroupFileMessage {
    private EMMessage emMessage;
    /**
     * Selection state lives only in this wrapper, so it is lost if a new wrapper is made for the
     * same message.
     */
    private boolean isSelected;

    public GroupFileMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }

    public String getSection() {
        Date date = new Date(emMessage.getMsgTime());
        // A new SimpleDateFormat is built on each call instead of being shared, because
        // SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat displayFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
        return DateUtils2.formatDate(date, displayFormat);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
