/*
 * Type token that lets Gson build a List of GroupInfoBean.
 */
package com.telvoro.app.oldui.home

import com.google.gson.reflect.TypeToken
import com.telvoro.app.entity.group.GroupInfoBean

class GroupInfoListType : TypeToken<List<GroupInfoBean>>()
