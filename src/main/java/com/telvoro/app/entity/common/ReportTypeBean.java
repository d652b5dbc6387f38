/*
 * Describes one report category with an int id, a classification and a name, set and read through
 * plain accessors; toString joins the three values into one line of text.
 */
package com.telvoro.app.entity.common;

import java.io.Serializable;

import unnamed.StringDecoder;

//举报分类列表
public class ReportTypeBean implements Serializable {

    private int id;
    private String classification;
    private String name;

    public String getClassification() {
        return classification;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Pieces from StringDecoder.decode go between the values; classification and name are each
        // closed with a single quote, the last followed by the closing brace, while id is appended
        // bare.
        return StringDecoder.decode("", "") + id
                + StringDecoder.decode("", "") + classification + "'"
                + StringDecoder.decode("", "") + name + "'}";
    }
}
