// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.domain;

import java.util.ArrayList;
import java.util.List;

/** A named set of emojicons. */
public class EaseEmojiconGroupEntity {
    private int icon;
    private String name;
    private List<EaseEmojicon> emojiconList = new ArrayList<>();

    public EaseEmojiconGroupEntity() {}

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<EaseEmojicon> getEmojiconList() { return emojiconList; }
    public void setEmojiconList(List<EaseEmojicon> emojiconList) { this.emojiconList = emojiconList; }
}
