/*
 * Carries one party record, with nested participant and rating data, between Android components
 * through Parcel. Gson maps the JSON key class onto the field classX. The outer bean and each of
 * its three nested types pair writeToParcel with a Parcel constructor that reads the same fields
 * in the same sequence. Each static CREATOR routes Android's unparceling to that constructor.
 * Nested values travel inside the outer parcel: users and give_judge_of as typed lists,
 * get_judge_of and share_info as parcelables tagged with their class. Adding a field means adding
 * it at matching positions in both writer and reader.
 */
package com.telvoro.app.entity.party;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.telvoro.bean.ShareInfoBean;

import java.util.List;

import unnamed.StringDecoder;

public class PartyBean implements Parcelable {
    /**
     * Android looks up this public static field by name when unparceling. createFromParcel hands
     * the parcel to the reading constructor, and newArray only sizes an array of nulls.
     */
    public static final Parcelable.Creator<PartyBean> CREATOR = new Parcelable.Creator<PartyBean>() {
        @Override
        public PartyBean createFromParcel(Parcel parcel) {
            return new PartyBean(parcel);
        }

        @Override
        public PartyBean[] newArray(int i) {
            return new PartyBean[i];
        }
    };
    private String address;
    private String avatar;
    private String banner;
    private String category_id;
    private String category_name;
    private String city;
    /**
     * class is a reserved word in Java, so this annotation maps the JSON key class onto classX.
     * Without it, Gson would expect a key named classX and leave this field null.
     */
    @SerializedName("class")
    private String classX;
    private String content;
    private String credit;
    private String end_time;
    private String evaluate;
    private GetJudgeOfBean get_judge_of;
    private List<GiveJudgeOfBean> give_judge_of;
    /**
     * group_id and groupid are separate fields, as are user_id and userid. Each is mapped and
     * parceled on its own, so setting one never fills the other.
     */
    private String group_id;
    private String groupid;
    private String head;
    private String hx_group_id;
    private String id;
    /**
     * List fields keep whatever reference the setter or the parcel gives them; an absent list
     * stays null, not empty.
     */
    private List<String> image;
    private String latitude;
    private String longitude;
    private String men;
    private String nickname;
    private String num;
    private String number;
    private String order_id;
    private ShareInfoBean share_info;
    private String start_time;
    private String table;
    private String type;
    private String user_defined;
    private String user_id;
    private String userid;
    private List<UsersBean> users;
    private String woman;

    /**
     * Lets code build an empty bean to fill through setters; every field starts null.
     */
    public PartyBean() {
    }

    /**
     * Carries five rating values as strings. PartyBean writes it with writeParcelable, so it needs
     * its own CREATOR to be read back.
     */
    public static class GetJudgeOfBean implements Parcelable {
        public static final Parcelable.Creator<GetJudgeOfBean> CREATOR = new Parcelable.Creator<GetJudgeOfBean>() {
            @Override
            public GetJudgeOfBean createFromParcel(Parcel parcel) {
                return new GetJudgeOfBean(parcel);
            }

            @Override
            public GetJudgeOfBean[] newArray(int i) {
                return new GetJudgeOfBean[i];
            }
        };
        private String bad_record;
        private String laud;
        private String molest;
        private String no_payment;
        private String vulgar;

        public GetJudgeOfBean() {
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors; every type here returns the
            // same.
            return 0;
        }

        public String getBad_record() {
            return this.bad_record;
        }

        public String getLaud() {
            return this.laud;
        }

        public String getMolest() {
            return this.molest;
        }

        public String getNo_payment() {
            return this.no_payment;
        }

        public String getVulgar() {
            return this.vulgar;
        }

        public void setBad_record(String bad_record) {
            this.bad_record = bad_record;
        }

        public void setLaud(String laud) {
            this.laud = laud;
        }

        public void setMolest(String molest) {
            this.molest = molest;
        }

        public void setNo_payment(String no_payment) {
            this.no_payment = no_payment;
        }

        public void setVulgar(String vulgar) {
            this.vulgar = vulgar;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order laud, no_payment, bad_record, vulgar, molest differs from the field
            // declaration order and must match the constructor below exactly. Parcel reads by
            // position, not by name.
            parcel.writeString(this.laud);
            parcel.writeString(this.no_payment);
            parcel.writeString(this.bad_record);
            parcel.writeString(this.vulgar);
            parcel.writeString(this.molest);
        }

        public GetJudgeOfBean(Parcel parcel) {
            // Reads in the same order as writeToParcel. All five values are strings, so swapping
            // two lines would put one value into another field without any error.
            this.laud = parcel.readString();
            this.no_payment = parcel.readString();
            this.bad_record = parcel.readString();
            this.vulgar = parcel.readString();
            this.molest = parcel.readString();
        }
    }

    /**
     * Describes one rating entry. PartyBean writes a list of these with writeTypedList, which
     * calls this writeToParcel for each element.
     */
    public static class GiveJudgeOfBean implements Parcelable {
        public static final Parcelable.Creator<GiveJudgeOfBean> CREATOR = new Parcelable.Creator<GiveJudgeOfBean>() {
            @Override
            public GiveJudgeOfBean createFromParcel(Parcel parcel) {
                return new GiveJudgeOfBean(parcel);
            }

            @Override
            public GiveJudgeOfBean[] newArray(int i) {
                return new GiveJudgeOfBean[i];
            }
        };
        private String age;
        private String avatar;
        private String give_type;
        private String nickname;
        private String sex;
        private String type;
        private String username;

        public GiveJudgeOfBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAge() {
            return this.age;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public String getGive_type() {
            return this.give_type;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getSex() {
            return this.sex;
        }

        public String getType() {
            return this.type;
        }

        public String getUsername() {
            return this.username;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGive_type(String give_type) {
            this.give_type = give_type;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The sequence nickname, avatar, username, type, age, sex, give_type is shared with
            // the constructor below.
            parcel.writeString(this.nickname);
            parcel.writeString(this.avatar);
            parcel.writeString(this.username);
            parcel.writeString(this.type);
            parcel.writeString(this.age);
            parcel.writeString(this.sex);
            parcel.writeString(this.give_type);
        }

        /**
         * Mirror of writeToParcel. A field added to only one of the two methods would shift every
         * later read, including the fields PartyBean reads after this list.
         */
        public GiveJudgeOfBean(Parcel parcel) {
            this.nickname = parcel.readString();
            this.avatar = parcel.readString();
            this.username = parcel.readString();
            this.type = parcel.readString();
            this.age = parcel.readString();
            this.sex = parcel.readString();
            this.give_type = parcel.readString();
        }
    }

    /**
     * Describes one party participant. type starts with a decoded default, so a bean built with
     * the no-arg constructor is not null there. One rebuilt from a parcel takes whatever was
     * written, which may be null.
     */
    public static class UsersBean implements Parcelable {
        public static final Parcelable.Creator<UsersBean> CREATOR = new Parcelable.Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel parcel) {
                return new UsersBean(parcel);
            }

            @Override
            public UsersBean[] newArray(int i) {
                return new UsersBean[i];
            }
        };
        private String age;
        private String avatar;
        private String id;
        private String mobile;
        private String nickname;
        private String sex;
        private String type = StringDecoder.decode("", "");

        public UsersBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAge() {
            return this.age;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public String getId() {
            return this.id;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getSex() {
            return this.sex;
        }

        public String getType() {
            return this.type;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // mobile is written last even though it is declared among the other fields, and the
            // constructor reads it last too.
            parcel.writeString(this.nickname);
            parcel.writeString(this.avatar);
            parcel.writeString(this.id);
            parcel.writeString(this.sex);
            parcel.writeString(this.age);
            parcel.writeString(this.type);
            parcel.writeString(this.mobile);
        }

        /**
         * Reading overwrites the decoded default of type with the parceled value.
         */
        public UsersBean(Parcel parcel) {
            this.nickname = parcel.readString();
            this.avatar = parcel.readString();
            this.id = parcel.readString();
            this.sex = parcel.readString();
            this.age = parcel.readString();
            this.type = parcel.readString();
            this.mobile = parcel.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBanner() {
        return this.banner;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public String getCity() {
        return this.city;
    }

    public String getClassX() {
        return this.classX;
    }

    public String getContent() {
        return this.content;
    }

    public String getCredit() {
        return this.credit;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getEvaluate() {
        return this.evaluate;
    }

    public GetJudgeOfBean getGet_judge_of() {
        return this.get_judge_of;
    }

    public List<GiveJudgeOfBean> getGive_judge_of() {
        return this.give_judge_of;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public String getHead() {
        return this.head;
    }

    public String getHx_group_id() {
        return this.hx_group_id;
    }

    public String getId() {
        return this.id;
    }

    public List<String> getImage() {
        return this.image;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getMen() {
        return this.men;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getNum() {
        return this.num;
    }

    public String getNumber() {
        return this.number;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public ShareInfoBean getShare_info() {
        return this.share_info;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public String getTable() {
        return this.table;
    }

    public String getType() {
        return this.type;
    }

    public String getUser_defined() {
        return this.user_defined;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUserid() {
        return this.userid;
    }

    public List<UsersBean> getUsers() {
        return this.users;
    }

    public String getWoman() {
        return this.woman;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setGet_judge_of(GetJudgeOfBean getJudgeOfBean) {
        this.get_judge_of = getJudgeOfBean;
    }

    public void setGive_judge_of(List<GiveJudgeOfBean> list) {
        this.give_judge_of = list;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHx_group_id(String hx_group_id) {
        this.hx_group_id = hx_group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(List<String> list) {
        this.image = list;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMen(String men) {
        this.men = men;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setShare_info(ShareInfoBean shareInfoBean) {
        this.share_info = shareInfoBean;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_defined(String user_defined) {
        this.user_defined = user_defined;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsers(List<UsersBean> list) {
        this.users = list;
    }

    public void setWoman(String woman) {
        this.woman = woman;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 35 values in a fixed order, one per field, and the constructor below reads them
        // in exactly this sequence. Any field added, removed or moved must change both methods
        // together. A mismatch shifts every later read and can throw or produce wrong values.
        parcel.writeString(this.number);
        parcel.writeString(this.city);
        parcel.writeString(this.id);
        parcel.writeString(this.category_id);
        parcel.writeString(this.table);
        parcel.writeString(this.start_time);
        parcel.writeString(this.end_time);
        parcel.writeString(this.address);
        parcel.writeString(this.men);
        parcel.writeString(this.woman);
        parcel.writeString(this.type);
        parcel.writeString(this.credit);
        parcel.writeString(this.user_defined);
        parcel.writeString(this.content);
        parcel.writeString(this.user_id);
        parcel.writeString(this.longitude);
        parcel.writeString(this.latitude);
        // writeStringList records the length before the items, or -1 for a null list. That lets
        // createStringArrayList restore null rather than an empty list.
        parcel.writeStringList(this.image);
        parcel.writeString(this.group_id);
        parcel.writeString(this.groupid);
        parcel.writeString(this.num);
        parcel.writeString(this.order_id);
        parcel.writeString(this.nickname);
        parcel.writeString(this.avatar);
        parcel.writeString(this.userid);
        parcel.writeString(this.category_name);
        parcel.writeString(this.head);
        parcel.writeString(this.banner);
        parcel.writeString(this.classX);
        // writeTypedList calls each UsersBean's writeToParcel in turn and writes no class names,
        // so the reader must name UsersBean.CREATOR itself. A null list is written as -1.
        parcel.writeTypedList(this.users);
        parcel.writeString(this.evaluate);
        // writeParcelable stores the class name before the content, or a null marker, so a missing
        // get_judge_of comes back as null. The flags argument is passed on unchanged.
        parcel.writeParcelable(this.get_judge_of, i);
        parcel.writeTypedList(this.give_judge_of);
        // ShareInfoBean must implement Parcelable for this call to compile. It is written with the
        // same tagged form as get_judge_of.
        parcel.writeParcelable(this.share_info, i);
        parcel.writeString(this.hx_group_id);
    }

    public PartyBean(Parcel parcel) {
        // Reads in the writer's order. For example, number is the first written and the first
        // read, and hx_group_id is the last of each.
        this.number = parcel.readString();
        this.city = parcel.readString();
        this.id = parcel.readString();
        this.category_id = parcel.readString();
        this.table = parcel.readString();
        this.start_time = parcel.readString();
        this.end_time = parcel.readString();
        this.address = parcel.readString();
        this.men = parcel.readString();
        this.woman = parcel.readString();
        this.type = parcel.readString();
        this.credit = parcel.readString();
        this.user_defined = parcel.readString();
        this.content = parcel.readString();
        this.user_id = parcel.readString();
        this.longitude = parcel.readString();
        this.latitude = parcel.readString();
        // Returns null when the writer saw a null list; otherwise returns a new ArrayList holding
        // the written strings.
        this.image = parcel.createStringArrayList();
        this.group_id = parcel.readString();
        this.groupid = parcel.readString();
        this.num = parcel.readString();
        this.order_id = parcel.readString();
        this.nickname = parcel.readString();
        this.avatar = parcel.readString();
        this.userid = parcel.readString();
        this.category_name = parcel.readString();
        this.head = parcel.readString();
        this.banner = parcel.readString();
        this.classX = parcel.readString();
        // writeTypedList wrote no type names, so UsersBean.CREATOR is named here explicitly, and
        // the list is rebuilt with new UsersBean instances.
        this.users = parcel.createTypedArrayList(UsersBean.CREATOR);
        this.evaluate = parcel.readString();
        // GetJudgeOfBean's class loader lets Parcel resolve the stored class name and find its
        // CREATOR. The cast holds because writeParcelable stored that type at this position.
        this.get_judge_of = (GetJudgeOfBean) parcel.readParcelable(GetJudgeOfBean.class.getClassLoader());
        this.give_judge_of = parcel.createTypedArrayList(GiveJudgeOfBean.CREATOR);
        // Follows the same pattern as get_judge_of, resolving through the class loader of
        // ShareInfoBean.
        this.share_info = (ShareInfoBean) parcel.readParcelable(ShareInfoBean.class.getClassLoader());
        this.hx_group_id = parcel.readString();
    }
}
