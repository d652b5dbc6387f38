/*
 * Holds the fields of one group type: text fields for title, image, colour and unit, and int
 * fields for level, price, number and people. It extends LitePalSupport, so LitePal can save
 * instances to its SQLite database and read them back, with each field stored as a column.
 */
package com.telvoro.app.entity.group;

import org.litepal.crud.LitePalSupport;

public class GroupTypeBean extends LitePalSupport {
    private String title;
    /**
     * The int fields read 0 until a value is set.
     */
    private int level;
    private int price;
    private int number;
    private int people;
    private String head_image;
    private String colour;
    private String unit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
