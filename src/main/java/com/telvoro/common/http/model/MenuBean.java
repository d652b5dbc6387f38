/*
 * Holds a name and an integer id, both given at construction and changeable afterwards; toString
 * returns the name as is, so it returns null if the name is null.
 */
package com.telvoro.common.http.model;

public class MenuBean {
    private String name;
    private int id;

    public MenuBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // the menu dialog shows each item by its text
    @Override
    public String toString() {
        return name;
    }
}
