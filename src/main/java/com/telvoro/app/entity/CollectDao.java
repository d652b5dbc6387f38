/*
 * Stores a favourited chat message or a set of forwarded messages as a row through LitePal, and as
 * a Serializable object for passing around. Each constructor records the type and only the fields
 * that apply to one message shape: plain text, a file with remote and local paths, one with a
 * duration, one with thumbnails and a video length, a location, a named file, or a list of records
 * encoded as JSON. Every constructor also stamps the current time and the logged-in member's id.
 * After construction the setConversation and setUser overloads add conversation and sender details
 * from a Hyphenate EMMessage or from explicit values. Fields that a shape does not use stay null
 * or 0.
 */
package com.telvoro.app.entity;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import unnamed.ChatSessionManager;
import unnamed.StringDecoder;
import unnamed.UserInfoManager;

public class CollectDao extends LitePalSupport implements Serializable {
    /**
     * Set by every constructor and tells readers which of the optional fields below are filled.
     */
    private String type;

    private String user;   //哪个用户收藏的

    //会话
    private String conversation_id;
    private String conversation_name;
    private String conversation_head_img;

    //单人属性
    private String user_id;   //用户环信id
    private String name;      //用户环信昵称
    private String head_img;   //用户环信头像

    //单人消息属性
    private String from; //单人收藏的谁的消息
    private String tag; //自定义收藏标签

    private long timestamp; //收藏时间
    //单人消息通用属性
    private String text;
    private String remotePath;
    private String localPath;
    private String thumbnailRemotePath;
    private String thumbnailLocalPath;
    private String address;
    private String fileName;
    private double longitude;
    private double latitude;
    private int duration;
    private long videoFileLength;
    private long fileSize;

    //已选择的合并转发消息
    private String content;

    /**
     * Text-only favourite. Like every constructor, it needs a current member from UserInfoManager,
     * because getMember().getId() is called without a null check.
     */
    public CollectDao(String type, String text, String from) {
        this.type = type;
        this.text = text;
        this.from = from;
        timestamp = System.currentTimeMillis();
        // Concatenation with "" turns the member id into a string, so an id of 42 is stored as
        // "42".
        user = UserInfoManager.getInstance().getMember().getId() + "";
    }

    /**
     * File-backed favourite that needs only the remote and local paths.
     */
    public CollectDao(String type, String remotePath, String localPath, String from) {
        this.type = type;
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.from = from;
        timestamp = System.currentTimeMillis();
        user = UserInfoManager.getInstance().getMember().getId() + "";
    }

    /**
     * File-backed favourite that also keeps a duration.
     */
    public CollectDao(String type, String remotePath, String localPath, int duration, String from) {
        this.type = type;
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.duration = duration;
        this.from = from;
        timestamp = System.currentTimeMillis();
        user = UserInfoManager.getInstance().getMember().getId() + "";
    }

    /**
     * Parameters alternate between main and thumbnail paths (remote, thumbnail remote, local,
     * thumbnail local), so callers must keep this order to avoid swapping them.
     */
    public CollectDao(String type, String remotePath, String thumbnailRemotePath, String localPath, String thumbnailLocalPath,
                      int duration, long videoFileLength, String from) {
        this.type = type;
        this.remotePath = remotePath;
        this.thumbnailRemotePath = thumbnailRemotePath;
        this.localPath = localPath;
        this.thumbnailLocalPath = thumbnailLocalPath;
        this.duration = duration;
        this.videoFileLength = videoFileLength;
        this.from = from;
        timestamp = System.currentTimeMillis();
        user = UserInfoManager.getInstance().getMember().getId() + "";
    }

    /**
     * The address is also copied into text, so code that shows only text still has something to
     * display. Latitude comes before longitude in the parameters.
     */
    public CollectDao(String type, String address, double latitude, double longitude, String from) {
        this.type = type;
        this.address = address;
        this.text = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.from = from;
        timestamp = System.currentTimeMillis();
        user = UserInfoManager.getInstance().getMember().getId() + "";
    }

    /**
     * The file name is also copied into text, for the same display reason as the location
     * constructor.
     */
    public CollectDao(String type, String remotePath, String localPath, String fileName, long fileSize, String from) {
        this.type = type;
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.fileName = fileName;
        this.text = fileName;
        this.fileSize = fileSize;
        this.from = from;
        timestamp = System.currentTimeMillis();
        user = UserInfoManager.getInstance().getMember().getId() + "";
    }

    /**
     * Gson encodes the whole list, including each element's own content, into one JSON string; a
     * null list is stored as the string "null".
     */
    public CollectDao(String type, List<CollectDao> list, String from) {
        this.type = type;
        this.content = new Gson().toJson(list);
        this.from = from;
        timestamp = System.currentTimeMillis();
        user = UserInfoManager.getInstance().getMember().getId() + "";
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getConversation_head_img() {
        return conversation_head_img;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public String getConversation_name() {
        return conversation_name;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFrom() {
        return from;
    }

    public String getHead_img() {
        return head_img;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalPath() {
        return localPath;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public String getThumbnailRemotePath() {
        return thumbnailRemotePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public long getVideoFileLength() {
        return videoFileLength;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Fills the conversation id, name and avatar from the message. For a one-to-one chat the peer
     * is the sender when the message was received and the recipient otherwise: a message received
     * from u1 gives conversation id u1. For a group chat the group id is always the message's to
     * field. Other chat types leave the fields unchanged.
     */
    public void setConversation(EMMessage msg) {
        if (msg.getChatType() == EMMessage.ChatType.Chat) {
            conversation_id = msg.direct() == EMMessage.Direct.RECEIVE ? msg.getFrom() : msg.getTo();
            // Name and avatar come from EaseUserUtils' user lookup for the peer id, not from the
            // message itself.
            EaseUser userInfo = EaseUserUtils.getUserInfo(conversation_id);
            conversation_name = userInfo.getNickname();
            conversation_head_img = userInfo.getAvatar();
        } else if (msg.getChatType() == EMMessage.ChatType.GroupChat) {
            conversation_id = msg.getTo();
            // Group name and avatar come from ChatSessionManager's copy of the group.
            EaseGroup group = ChatSessionManager.getInstance().getGroupById(conversation_id);
            conversation_name = group.getGroupName();
            conversation_head_img = group.getAvatar();
        }
    }

    public void setConversation_head_img(String conversation_head_img) {
        this.conversation_head_img = conversation_head_img;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setConversation_name(String conversation_name) {
        this.conversation_name = conversation_name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.thumbnailLocalPath = thumbnailLocalPath;
    }

    public void setThumbnailRemotePath(String thumbnailRemotePath) {
        this.thumbnailRemotePath = thumbnailRemotePath;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideoFileLength(long videoFileLength) {
        this.videoFileLength = videoFileLength;
    }

    /**
     * Copies the sender's id, nickname and avatar from three string attributes of the message; an
     * attribute that is missing yields null instead of an exception.
     */
    public void setUser(EMMessage msg) {
        user_id = msg.getStringAttribute(StringDecoder.decode("", ""), null);
        name = msg.getStringAttribute(StringDecoder.decode("", ""), null);
        head_img = msg.getStringAttribute(StringDecoder.decode("", ""), null);
    }

    /**
     * Sets the conversation fields directly, without looking up any user or group.
     */
    public void setConversation(String id, String name, String avatar) {
        this.conversation_id = id;
        this.conversation_name = name;
        this.conversation_head_img = avatar;
    }
}
