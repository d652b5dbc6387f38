/*
 * A serializable data holder for one member's profile details: plain text fields, a list of
 * groups, and a nested set of four stores. Every value is stored and returned through its own
 * getter and setter, and only getHeight and getWeight change what they hand back. StoreBean is the
 * single shape used for both group entries and store slots, so one bean type can be shown in
 * either place. Each toString builds its text from decoded label strings joined with the field
 * values, and nested beans and lists add their own toString output.
 */
package com.telvoro.app.entity.friend;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

/**
 * Nothing here checks or converts values on the way in, so callers get back exactly what was set,
 * except for height and weight.
 */
public class MemberDetailBean implements Serializable {
    private String company;
    private String constellation;
    private String create_time;
    private String device;
    private String felling;
    /**
     * Holds StoreBean, the same type used for the store slots in StoreInfoBean, so group entries
     * and stores share fields such as name, logo and num.
     */
    private List<StoreBean> group_info;
    private String height;
    private String id;
    private String interest;
    private String profession;
    /**
     * May be null when no store info was set, and StoreInfoBean itself allows any of its four
     * slots to be null.
     */
    private StoreInfoBean store_info;
    private String weight;


    public String getCompany() {
        return company;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDevice() {
        return device;
    }

    public String getFelling() {
        return felling;
    }

    public List<StoreBean> getGroup_info() {
        return group_info;
    }

    public String getHeight() {
        // TextUtils.isEmpty is true for null as well as for an empty string, so the equals call on
        // its right only runs on a non-null height and cannot throw.
        if (TextUtils.isEmpty(height) || height.equals(StringDecoder.decode("",""))) {
            // The same decode call stands in for every empty or matching height, so callers always
            // get a string back here, never null.
            return StringDecoder.decode("","");
        }
        return height;
    }

    public String getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getProfession() {
        return profession;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public String getWeight() {
        // The decoded constant is on the left of equals, so a null weight is compared safely and
        // is not replaced: it comes back as null. Only a value equal to the constant becomes an
        // empty string, unlike getHeight, which also replaces null and empty values.
        if (StringDecoder.decode("","").equals(weight)) {
            return "";
        }
        return weight;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFelling(String felling) {
        this.felling = felling;
    }

    public void setGroup_info(List<StoreBean> group_info) {
        this.group_info = group_info;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Uses the raw height and weight fields, not their getters, so the text shows stored
        // values before any substitution. store_info and group_info add their own toString output,
        // and a null field appears as the word null.
        return StringDecoder.decode("","") +
                id + '\'' +
                StringDecoder.decode("","") + interest + '\'' +
                StringDecoder.decode("","") + height +
                StringDecoder.decode("","") + weight +
                StringDecoder.decode("","") + constellation + '\'' +
                StringDecoder.decode("","") + company + '\'' +
                StringDecoder.decode("","") + profession + '\'' +
                StringDecoder.decode("","") + create_time + '\'' +
                StringDecoder.decode("","") + felling +
                StringDecoder.decode("","") + device + '\'' +
                StringDecoder.decode("","") + store_info +
                StringDecoder.decode("","") + group_info +
                '}';
    }

    /**
     * Four separate store slots, each of which may be null independently; a missing slot prints as
     * null in toString.
     */
    public static class StoreInfoBean implements Serializable{
        private StoreBean c2c_store;
        private StoreBean personal_store;
        private StoreBean promotion_store;
        private StoreBean team_store;

        public StoreBean getC2c_store() {
            return c2c_store;
        }

        public StoreBean getPersonal_store() {
            return personal_store;
        }

        public StoreBean getPromotion_store() {
            return promotion_store;
        }

        public StoreBean getTeam_store() {
            return team_store;
        }

        public void setC2c_store(StoreBean c2c_store) {
            this.c2c_store = c2c_store;
        }

        public void setPersonal_store(StoreBean personal_store) {
            this.personal_store = personal_store;
        }

        public void setPromotion_store(StoreBean promotion_store) {
            this.promotion_store = promotion_store;
        }

        public void setTeam_store(StoreBean team_store) {
            this.team_store = team_store;
        }

        @Override
        public String toString() {
            // Each slot is printed with StoreBean.toString, in the order team, personal, c2c,
            // promotion.
            return StringDecoder.decode("","") +
                    team_store +
                    StringDecoder.decode("","") + personal_store +
                    StringDecoder.decode("","") + c2c_store +
                    StringDecoder.decode("","") + promotion_store +
                    '}';
        }
    }

    /**
     * One store or group entry; the int fields start at 0 and the string fields start at null
     * until their setters run.
     */
    public static class StoreBean implements Serializable{
        private String group_name;
        private String head_image;
        private String id;
        private int is_have;
        private String logo;
        private String name;
        private int num;
        private int number;
        private int type;

        /**
         * The only constructor declared, so every instance made in code needs a name and a type;
         * all other fields keep their defaults.
         */
        public StoreBean(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getId() {
            return id;
        }

        public int getIs_have() {
            return is_have;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // The int fields number, is_have and num print as plain digits, and the string fields
            // are followed by an apostrophe.
            return StringDecoder.decode("","") +
                    name + '\'' +
                    StringDecoder.decode("","") + number +
                    StringDecoder.decode("","") + is_have +
                    StringDecoder.decode("","") + logo + '\'' +
                    StringDecoder.decode("","") + id + '\'' +
                    StringDecoder.decode("","") + num +
                    StringDecoder.decode("","") + group_name + '\'' +
                    StringDecoder.decode("","") + head_image + '\'' +
                    '}';
        }
    }
}
