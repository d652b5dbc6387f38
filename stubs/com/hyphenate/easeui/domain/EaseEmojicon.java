// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.domain;

/** One emoji or sticker: its code, its text form and its pictures. */
public class EaseEmojicon {
    private String identityCode;
    private String emojiText;
    private String name;
    private int icon;
    private int bigIcon;
    private String iconPath;
    private String bigIconPath;

    public EaseEmojicon() {}

    /**
     * EaseUI's two-argument constructor also marks the emojicon as a normal one, but this stub
     * keeps no emoji type at all.
     */
    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public String getIdentityCode() { return identityCode; }
    public void setIdentityCode(String identityCode) { this.identityCode = identityCode; }
    public String getEmojiText() { return emojiText; }
    public void setEmojiText(String emojiText) { this.emojiText = emojiText; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public int getBigIcon() { return bigIcon; }
    public void setBigIcon(int bigIcon) { this.bigIcon = bigIcon; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public String getBigIconPath() { return bigIconPath; }
    public void setBigIconPath(String bigIconPath) { this.bigIconPath = bigIconPath; }
}
