package com.telvoro.app.entity.group

data class GroupCreate(
    val group_id: String,//群
    val groupid: String,//环信的群ID
    val num_max: Int,//最大群人数
    val credit_coin: String//扣除的费用(￥)
)
