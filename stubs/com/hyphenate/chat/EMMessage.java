// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One IM message: sender, receiver, chat type, body and string/number/JSON attributes. Messages
 * are kept in memory by the in-memory IM (see EMChatManager); parcelling writes only the id, and a
 * message read back from a parcel is the one with that id.
 */
public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    static final Map<String, EMMessage> BY_ID = new ConcurrentHashMap<>();

    private final Type type;
    private Direct direct;
    private Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private boolean acked;
    private boolean deliverAcked;
    private boolean unread = true;
    private boolean listened;
    private int groupAckCount;
    private int progress;
    EMCallBack statusCallback;

    protected EMMessage(Type type, Direct direct) {
        this(type, direct, true);
    }

    private EMMessage(Type type, Direct direct, boolean register) {
        this.type = type;
        this.direct = direct;
        if (direct == Direct.SEND) {
            from = EMClient.getInstance().getCurrentUser();
            unread = false;
        } else {
            to = EMClient.getInstance().getCurrentUser();
        }
        if (register) BY_ID.put(msgId, this);
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    private static EMMessage send(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.addBody(body);
        m.setTo(to);
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return send(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        EMImageMessageBody body = new EMImageMessageBody(imagePath == null ? null : new File(imagePath));
        body.setSendOriginalImage(sendOriginalImage);
        return send(Type.IMAGE, body, username);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String username) {
        EMImageMessageBody body = new EMImageMessageBody(imageUri);
        body.setSendOriginalImage(sendOriginalImage);
        return send(Type.IMAGE, body, username);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        return send(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath, timeLength, 0), username);
    }

    public static EMMessage createVideoSendMessage(Uri videoUri, Uri thumbUri, int timeLength, String username) {
        return send(Type.VIDEO, new EMVideoMessageBody(videoUri, thumbUri, timeLength, 0), username);
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        return send(Type.FILE, new EMNormalFileMessageBody(filePath == null ? null : new File(filePath)), username);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return send(Type.VOICE, new EMVoiceMessageBody(filePath == null ? null : new File(filePath), timeLength), username);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        return send(Type.LOCATION, new EMLocationMessageBody(locationAddress, latitude, longitude), username);
    }

    public Type getType() { return type; }

    public EMMessageBody getBody() { return body; }

    public void addBody(EMMessageBody body) { this.body = body; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) {
        BY_ID.remove(this.msgId);
        this.msgId = msgId;
        BY_ID.put(msgId, this);
    }

    public long getMsgTime() { return msgTime; }

    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }

    public long localTime() { return localTime; }

    public void setLocalTime(long localTime) { this.localTime = localTime; }

    public Direct direct() { return direct; }

    public void setDirection(Direct direct) { this.direct = direct; }

    public Status status() { return status; }

    public Status getStatus() { return status; }

    public void setStatus(Status status) { this.status = status; }

    public ChatType getChatType() { return chatType; }

    public void setChatType(ChatType chatType) { this.chatType = chatType; }

    public boolean isAcked() { return acked; }

    public void setAcked(boolean acked) { this.acked = acked; }

    public boolean isDelivered() { return deliverAcked; }

    public void setDelivered(boolean delivered) { this.deliverAcked = delivered; }

    public boolean isUnread() { return unread; }

    public void setUnread(boolean unread) { this.unread = unread; }

    public boolean isListened() { return listened; }

    public void setListened(boolean listened) { this.listened = listened; }

    public int groupAckCount() { return groupAckCount; }

    public void setGroupAckCount(int count) { this.groupAckCount = count; }

    public int progress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; }

    /**
     * Always false here, unlike the SDK, where it is true for a message sent in a chat thread.
     */
    public boolean isChatThread() { return false; }

    /** The conversation this message belongs to: the peer for one-to-one chats, else the group. */
    public String conversationId() {
        if (chatType != ChatType.Chat) return to;
        return direct == Direct.RECEIVE ? from : to;
    }

    public void setMessageStatusCallback(EMCallBack callback) { this.statusCallback = callback; }

    // ---- attributes ----

    public void setAttribute(String key, String value) { attributes.put(key, value); }

    public void setAttribute(String key, int value) { attributes.put(key, value); }

    public void setAttribute(String key, long value) { attributes.put(key, value); }

    public void setAttribute(String key, boolean value) { attributes.put(key, value); }

    public void setAttribute(String key, double value) { attributes.put(key, value); }

    public void setAttribute(String key, JSONObject value) { attributes.put(key, value); }

    public void setAttribute(String key, JSONArray value) { attributes.put(key, value); }

    public void removeAttribute(String key) { attributes.remove(key); }

    /** All attributes, by key. */
    public Map<String, Object> ext() { return new HashMap<>(attributes); }

    private Object need(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(EMError.ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        return v;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        return String.valueOf(need(key));
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            throw new HyphenateException(EMError.ATTRIBUTE_NOT_FOUND, "attribute " + key + " is not an int");
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return attributes.containsKey(key) ? getIntAttribute(key) : defaultValue;
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            throw new HyphenateException(EMError.ATTRIBUTE_NOT_FOUND, "attribute " + key + " is not a long");
        }
    }

    public long getLongAttribute(String key, long defaultValue) {
        try {
            return attributes.containsKey(key) ? getLongAttribute(key) : defaultValue;
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof Boolean) return (Boolean) v;
        return Boolean.parseBoolean(String.valueOf(v));
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object v = attributes.get(key);
        if (v == null) return defaultValue;
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof JSONObject) return (JSONObject) v;
        try {
            return new JSONObject(String.valueOf(v));
        } catch (JSONException e) {
            throw new HyphenateException(EMError.ATTRIBUTE_NOT_FOUND, "attribute " + key + " is not a JSON object");
        }
    }

    public JSONArray getJSONArrayAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof JSONArray) return (JSONArray) v;
        try {
            return new JSONArray(String.valueOf(v));
        } catch (JSONException e) {
            throw new HyphenateException(EMError.ATTRIBUTE_NOT_FOUND, "attribute " + key + " is not a JSON array");
        }
    }

    /** A copy with a new id, as the server would store it for the receiving side. */
    EMMessage copyForReceiver() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE, false);
        m.msgId = msgId;
        m.from = from;
        m.to = to;
        m.chatType = chatType;
        m.body = body;
        m.msgTime = msgTime;
        m.localTime = System.currentTimeMillis();
        m.attributes.putAll(attributes);
        m.status = Status.SUCCESS;
        m.unread = true;
        return m;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            return BY_ID.get(source.readString());
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
