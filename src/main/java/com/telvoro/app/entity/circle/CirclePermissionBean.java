/*
 * Describes one visibility choice for a moment: a title and content line, an int type, an optional
 * member tag or tag list, the selected friends and a checked flag. When no explicit text is set,
 * getTitle and getContent fall back to the tag or to the selected friends, so a row built from a
 * tag needs no text of its own.
 */
package com.telvoro.app.entity.circle;

import android.text.TextUtils;

import com.telvoro.app.entity.friend.FriendBean;
import com.telvoro.app.entity.friend.MemberTagBean;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class CirclePermissionBean implements Serializable {

    private String title;
    private String content;

    private int type;
    private MemberTagBean tagBean; // 标签实体
    private List<MemberTagBean> tagList; // 标签列表
    private List<FriendBean> selectedFriends; // 可见不可见的人员列表
    private boolean isChecked;//是否选中

    public CirclePermissionBean() {
    }

    public CirclePermissionBean(String title) {
        this.title = title;
    }

    public CirclePermissionBean(String title,String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Used for tag rows: getTitle takes the title from the tag name, and isChecked records the
     * initial selection.
     */
    public CirclePermissionBean(MemberTagBean tagBean, boolean isChecked) {
        this.tagBean = tagBean;
        this.isChecked = isChecked;
    }

    /**
     * Returns the explicit title when it is non-null and non-empty, otherwise the tag's name,
     * otherwise an empty string.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(title)){
            return title;
        }

        if (tagBean != null){
            return tagBean.getName();
        }

        return "";
    }

    /**
     * Explicit content wins; otherwise the tag's members take precedence over selectedFriends,
     * which are consulted only when tagBean is null.
     */
    public String getContent() {
        if (!TextUtils.isEmpty(content)){
            return content;
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (tagBean != null){
            for (FriendBean friend : tagBean.getMember_list()) {
                // Each name is followed by the string from StringDecoder.decode; with no members
                // the buffer stays empty and the method returns an empty string.
                stringBuffer.append(friend.getShowName()+StringDecoder.decode("", ""));
            }
            // drop the trailing separator
            if (stringBuffer.length()>0){
                // deleteCharAt removes exactly one character from the end of the buffer.
                stringBuffer.deleteCharAt(stringBuffer.length()-1);
            }
        } else if (selectedFriends != null){
            for (FriendBean friend : selectedFriends) {
                stringBuffer.append(friend.getShowName()+StringDecoder.decode("", ""));
            }
            if (stringBuffer.length()>0){
                stringBuffer.deleteCharAt(stringBuffer.length()-1);
            }
        }
        return stringBuffer.toString();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public MemberTagBean getTagBean() {
        return tagBean;
    }

    public List<MemberTagBean> getTagList() {
        return tagList;
    }

    public List<FriendBean> getSelectedFriends() {
        return selectedFriends;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelectedFriends(List<FriendBean> selectedFriends) {
        this.selectedFriends = selectedFriends;
    }

    public void setTagBean(MemberTagBean tagBean) {
        this.tagBean = tagBean;
    }

    public void setTagList(List<MemberTagBean> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
