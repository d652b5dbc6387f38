/*
 * Wraps any object with an int item type, so a multi-type list adapter can pick a row layout from
 * getItemType. The data is untyped and readers cast it; in SelectFriendsActivity type 1 holds a
 * letter string and type 2 a FriendBean.
 */
package com.telvoro.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseMultiItemEntity implements MultiItemEntity {
    private Object data;
    private int itemType;

    public BaseMultiItemEntity(Object data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
