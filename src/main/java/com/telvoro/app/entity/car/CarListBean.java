/*
 * Wraps a list of CarBean records together with a list of color strings; both are stored and
 * returned by reference, and toString prints them through the lists' own toString after
 * StringDecoder.decode prefixes.
 */
package com.telvoro.app.entity.car;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class CarListBean implements Serializable {

    private ArrayList<String> color;
    private List<CarBean> list;

    public ArrayList<String> getColor() {
        return color;
    }

    public List<CarBean> getList() {
        return list;
    }

    public void setColor(ArrayList<String> color) {
        this.color = color;
    }

    public void setList(List<CarBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + color +
                StringDecoder.decode("", "") + list +
                "}";
    }


}
