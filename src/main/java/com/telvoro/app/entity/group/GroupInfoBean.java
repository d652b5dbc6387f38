/*
 * Carries one group's record as getters and setters: identifiers, name, the member id compared for
 * ownership, image, description, numeric settings, price, coordinates, brand fields and
 * timestamps. Because the class is Serializable, a whole instance can be passed wherever Java
 * serialization is used. It adds three behaviours. isGroupOwner compares the stored member_id with
 * the current member from UserInfoManager. toString builds a labelled dump of every field.
 * objectToMap copies a subset of fields into a HashMap keyed by decoded strings.
 */
package com.telvoro.app.entity.group;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.StringDecoder;
import unnamed.UserInfoManager;

public class GroupInfoBean implements Serializable{

    /**
     * id and groupid are kept as separate strings; objectToMap sends id but not groupid, while
     * toString prints both.
     */
    private String id;
    private String groupid;
    private String group_name;
    private String member_id;
    private String head_image;
    private String desc;
    /**
     * The int fields default to 0 when never set, so a stored 0 cannot be told apart from a value
     * that was never filled in.
     */
    private int num;
    private int allow;
    private int gag;
    private int interval;
    private int export;
    private int friends;
    private int level;
    /**
     * price, longitude and latitude stay as strings; nothing here parses them, and objectToMap
     * passes price on unchanged, null included.
     */
    private String price;
    private String longitude;
    private String latitude;
    private int sort;
    private int style;
    private int is_del;
    /**
     * Timestamps are kept as strings exactly as set; this class does no date parsing or formatting
     * on them.
     */
    private String create_time;
    private String update_time;
    /**
     * checked is not sent by objectToMap; within this class it is read only by isChecked and
     * toString.
     */
    private boolean checked;
    private String address;
    private int show;
    private int greet;
    private String welcome;
    private int invite;
    private String brand_name;
    private String brand_logo;
    private int brand_amount;
    private String car_desc;
    private int is_join;
    public String getId() {
        return id;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getDesc() {
        return desc;
    }

    public int getNum() {
        return num;
    }

    public int getAllow() {
        return allow;
    }

    public int getGag() {
        return gag;
    }

    public int getInterval() {
        return interval;
    }

    public int getExport() {
        return export;
    }

    public int getFriends() {
        return friends;
    }

    public int getLevel() {
        return level;
    }

    public String getPrice() {
        return price;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getSort() {
        return sort;
    }

    public int getStyle() {
        return style;
    }

    public int getIs_del() {
        return is_del;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isChecked() {
        return checked;
    }


    public String getAddress() {
        return address;
    }

    public int getShow() {
        return show;
    }

    public int getGreet() {
        return greet;
    }

    public String getWelcome() {
        return welcome;
    }

    public int getInvite() {
        return invite;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public int getBrand_amount() {
        return brand_amount;
    }

    public String getCar_desc() {
        return car_desc;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setAllow(int allow) {
        this.allow = allow;
    }

    public void setGag(int gag) {
        this.gag = gag;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setExport(int export) {
        this.export = export;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setGreet(int greet) {
        this.greet = greet;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setBrand_amount(int brand_amount) {
        this.brand_amount = brand_amount;
    }

    public void setCar_desc(String car_desc) {
        this.car_desc = car_desc;
    }

    /**
     * Compares member_id with the id of the member UserInfoManager returns, using exact,
     * case-sensitive equals, so "12" and "012" count as different owners. member_id must be
     * non-null, since equals is invoked on it.
     */
    public boolean isGroupOwner() {
        return member_id.equals(UserInfoManager.getInstance().getMember().getId());
    }

    @Override
    public String toString() {
        // Each field is preceded by a label from StringDecoder.decode; String fields get a
        // trailing single quote after the value, while int and boolean fields do not.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(StringDecoder.decode("", ""));
        // StringBuilder appends a null String as the text null, so unset String fields print as
        // null instead of failing.
        stringBuffer.append(id);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(groupid);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(group_name);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(member_id);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(head_image);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(desc);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        // Numeric fields go through append(int), so an unset field prints as 0.
        stringBuffer.append(num);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(allow);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(gag);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(interval);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(export);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(friends);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(level);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(price);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(longitude);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(latitude);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(sort);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(style);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(is_del);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(create_time);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(update_time);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        // checked is appended as the text true or false.
        stringBuffer.append(checked);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(address);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(show);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(greet);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(welcome);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(invite);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(brand_name);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(brand_logo);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(brand_amount);
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(car_desc);
        stringBuffer.append("'");
        stringBuffer.append(StringDecoder.decode("", ""));
        stringBuffer.append(is_join);
        // A literal closing brace ends the string after is_join, the last field appended.
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    // Editable group settings as a map; welcome is only included when set
    public HashMap<String,Object> objectToMap(){
        // A fresh HashMap is built on each call, so callers may change the returned map without
        // touching this bean; int fields are autoboxed to Integer values.
        HashMap<String,Object> map = new HashMap<>();
        // Keys come from decoded strings. String values such as group_name, head_image, price and
        // desc are put even when null, because HashMap accepts null values.
        map.put(StringDecoder.decode("", ""),group_name);
        map.put(StringDecoder.decode("", ""),id);
        // Only part of the bean goes in. groupid, member_id, num, gag, level, longitude, latitude,
        // sort, style, is_del, both timestamps, checked, address, the brand fields, car_desc and
        // is_join are all left out.
        map.put(StringDecoder.decode("", ""),friends);
        map.put(StringDecoder.decode("", ""),allow);
        map.put(StringDecoder.decode("", ""),interval);
        map.put(StringDecoder.decode("", ""),export);

        map.put(StringDecoder.decode("", ""),head_image);
        map.put(StringDecoder.decode("", ""),price);
        map.put(StringDecoder.decode("", ""),show);
        map.put(StringDecoder.decode("", ""),greet);
        // TextUtils.isEmpty treats null and the empty string alike, so a welcome of "" is left out
        // of the map rather than sent empty, unlike desc, which is always put.
        if (!TextUtils.isEmpty(welcome)){
            map.put(StringDecoder.decode("", ""),welcome);
        }
        map.put(StringDecoder.decode("", ""),invite);
        map.put(StringDecoder.decode("", ""),desc);
        // The map does not keep insertion order; HashMap iterates in hash order, so callers must
        // not rely on key order.
        return map;
    }
}
