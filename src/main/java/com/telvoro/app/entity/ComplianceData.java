/*
 * Holds one entry of five text fields, set together by the constructor and each replaceable by its
 * setter. It is Serializable, so an instance can be put whole into an Intent or Bundle.
 */
package com.telvoro.app.entity;

import java.io.Serializable;

public class ComplianceData implements Serializable {
    private String name;
    private String use;
    private String scene;
    private String gather;
    private String content;

    /**
     * No argument is checked; any of the five may be null and is stored as given.
     */
    public ComplianceData(String name, String use, String scene, String gather, String content) {
        this.name = name;
        this.use = use;
        this.scene = scene;
        this.gather = gather;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getGather() {
        return gather;
    }

    public void setGather(String gather) {
        this.gather = gather;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
