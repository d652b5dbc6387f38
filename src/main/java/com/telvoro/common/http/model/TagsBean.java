/*
 * Serializable pair of string id and name. There is no no-argument constructor, so code that
 * creates one must supply both values up front.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

public class TagsBean implements Serializable {
    private String id;
    private String name;

    public TagsBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
