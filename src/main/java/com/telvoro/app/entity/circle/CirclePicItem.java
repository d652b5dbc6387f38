/*
 * Each cell is either ITEM_ADD or ITEM_PIC; the constructor sets only the type and the local path,
 * leaving url null until it is assigned.
 */
package com.telvoro.app.entity.circle;

public class CirclePicItem {
    public static final int ITEM_ADD = 0;
    public static final int ITEM_PIC = 1;

    public int itemType;
    // 本地图片地址
    public String localPath;
    // 上传后图片地址
    public String url;

    public CirclePicItem(int itemType, String localPath) {
        this.itemType = itemType;
        this.localPath = localPath;
    }
}
