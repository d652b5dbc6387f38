/*
 * A tag that groups friends, identified by id and carrying a name, an owner member_id and an
 * isSelected flag. Its member list can be set directly, or, if it was never set, built on demand
 * from tag_member by wrapping each FriendMemberBean in a FriendBean. Equality and hashing use id
 * alone, so collections treat beans with the same id as one tag whatever their name, selection or
 * members.
 */
package com.telvoro.app.entity.friend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MemberTagBean implements Serializable {
    /**
     * Not used by equals or hashCode, so toggling selection does not change where the bean sits in
     * a hash set.
     */
    private boolean isSelected; //是否选中
    private String id;
    private String member_id;
    private List<FriendBean> member_list; //标签下成员列表
    private String name;
    private List<FriendMemberBean> tag_member;

    //未设置成员列表时，由 tag_member 构造
    public List<FriendBean> getMember_list() {
        // Any non-null member_list wins, even an empty one, and tag_member is then ignored.
        if (member_list != null) return member_list;
        // Built fresh on each call and never stored in member_list, so changes made to the
        // returned list are lost on the next call.
        List<FriendBean> friendBeanList = new ArrayList<>();
        if (tag_member != null && !tag_member.isEmpty()) {
            for (FriendMemberBean friendMemberBean : tag_member) {
                FriendBean friendBean = new FriendBean();
                // Each tag_member element needs a non-null pivot; a null pivot throws
                // NullPointerException here.
                friendBean.setMember_id(friendMemberBean.getPivot().getMember_id()); //用户ID
                friendBean.setFriend_member_id(friendMemberBean.getId()); //好友ID
                friendBean.setGeneral_name(friendMemberBean.getNickname()); //描述名

                friendBean.setFriend_member(friendMemberBean); //好友关系
                friendBeanList.add(friendBean);
            }
        }

        // Returns an empty list, not null, when tag_member is null or empty.
        return friendBeanList;
    }

    public String getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public List<FriendMemberBean> getTag_member() {
        return tag_member;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberTagBean)) {
            return false;
        }
        MemberTagBean memberTagBean = (MemberTagBean) obj;
        // Compares only ids, so two beans whose ids are both null count as equal.
        return Objects.equals(id, memberTagBean.id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing id alone; Objects.hash with a null id gives 31 (31 * 1 + 0).
        return Objects.hash(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_list(List<FriendBean> member_list) {
        this.member_list = member_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag_member(List<FriendMemberBean> tag_member) {
        this.tag_member = tag_member;
    }
}
