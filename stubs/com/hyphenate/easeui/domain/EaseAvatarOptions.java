// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.domain;

/** How avatars are drawn: shape (0 default, 1 round, 2 rectangle), corner radius, border. */
public class EaseAvatarOptions {
    private int avatarShape;
    private int avatarRadius;
    private int avatarBorderColor;
    private int avatarBorderWidth;

    public int getAvatarShape() { return avatarShape; }
    public void setAvatarShape(int avatarShape) { this.avatarShape = avatarShape; }
    public int getAvatarRadius() { return avatarRadius; }
    public void setAvatarRadius(int avatarRadius) { this.avatarRadius = avatarRadius; }
    public int getAvatarBorderColor() { return avatarBorderColor; }
    public void setAvatarBorderColor(int c) { this.avatarBorderColor = c; }
    public int getAvatarBorderWidth() { return avatarBorderWidth; }
    public void setAvatarBorderWidth(int w) { this.avatarBorderWidth = w; }
}
