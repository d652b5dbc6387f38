/*
 * Holds one user's banner data: an id, an owner id, a list of image strings, a background image, a
 * self video and a device string. It has getters, setters and a debug toString, and it is
 * Serializable.
 */
package com.telvoro.app.entity.mine;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class BannerBean implements Serializable {

    private String id;
    private String user_id;
    private List<String> img;
    private String bg_img;
    private String self_video;
    private String device;

    public String getBg_img() {
        return bg_img;
    }

    public String getDevice() {
        return device;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list reference, so changes made through it show up in this bean.
     */
    public List<String> getImg() {
        return img;
    }

    public String getSelf_video() {
        return self_video;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setSelf_video(String self_video) {
        this.self_video = self_video;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // img goes through the list's own toString, so its elements print inside it rather than as
        // separate quoted values.
        return StringDecoder.decode("", "") + id + "'"
                + StringDecoder.decode("", "") + user_id + "'"
                + StringDecoder.decode("", "") + img + StringDecoder.decode("", "")
                + bg_img + "'" + StringDecoder.decode("", "") + self_video + "'"
                + StringDecoder.decode("", "") + device + "'}";
    }
}
