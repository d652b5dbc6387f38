/*
 * Serializable holder for an item with an id, name, picture, url, an int type, a jump_type string
 * and a selection flag. The two-argument constructor fills only id and name; the rest stay null, 0
 * or false until their setters run.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class PicshowBean implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String url;
    /**
     * Stored on the object but not printed by toString, so the printed form does not show whether
     * the item is selected.
     */
    private boolean selected;
    private int type;

    private String jump_type;


    /**
     * Example: new PicshowBean("3", "Home") gives id "3", name "Home", type 0, selected false, and
     * null pic, url and jump_type.
     */
    public PicshowBean(String _id, String title) {
        this.id = _id;
        this.name = title;
    }

    public PicshowBean() {
    }

    public String getId() {
        return id;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Joins decoded labels with the field values and ends with a brace; each string value is
        // followed by a single quote, while type is appended bare because it is an int.
        return StringDecoder.decode("", "") + id + '\'' +
                StringDecoder.decode("", "") + name + '\'' +
                StringDecoder.decode("", "") + pic + '\'' +
                StringDecoder.decode("", "") + url + '\'' +
                StringDecoder.decode("", "") + type +
                StringDecoder.decode("", "") + jump_type + '\'' +
                '}';
    }
}
