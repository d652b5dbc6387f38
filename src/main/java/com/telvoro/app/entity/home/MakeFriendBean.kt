/*
 * Mutable holder for one list item. A nested MemberBean carries the member's profile, and
 * item-level fields cover follow state, behavior, device, social accounts, hobby, distance, auth
 * flags and images. Unset properties read as null, zero or false.
 */
package com.telvoro.app.entity.home

/**
 * 脱单列表item
 */
class MakeFriendBean {
    var member: MemberBean? = null

    /**
     * Nested so each item has its own profile. The item still keeps separate id, member_id and
     * create_time values.
     */
    class MemberBean {
        var id: String? = null
        var nickname: String? = null
        var sex = 0
        var age = 0
        var constellation: String? = null
        var avatar: String? = null
        var is_vip = 0
        var profession: String? = null
        var city_name: String? = null
        var is_month_new = 0
        var isIs_on_line = false
        /**
         * These times are Long, while the outer create_time is a String.
         */
        var online_time: Long = 0
        var create_time: Long = 0
    }

    var is_follow = 0
    var behavior_type = 0
    var behavior_type_text: String? = null
    var behavior_type_image_url: String? = null
    var update_time: String? = null
    var brand_logo: String? = null
    var brand_name: String? = null
    var model_logo: String? = null
    var model_name: String? = null
    var msa_wechat: String? = null
    var msa_douyin: String? = null
    var msa_weibo: String? = null
    var vip_judge_type: String? = null
    var member_id: String? = null
    var tag_arr: List<String>? = null
    var hobby_id: String? = null
    var hobby_name: String? = null
    var hobby_active_image_url: String? = null
    var id: String? = null
    /**
     * Float distance and distance_text are independent, and nothing here derives one from the
     * other.
     */
    var distance = 0f
    var age_min = 0
    var age_max = 0
    var distance_text: String? = null
    var isIs_car_auth = false
    var isIs_real_auth = false
    var create_time: String? = null
    var stationary_time: Long = 0
    var has_self_video = 0
    var mb_img_arr: List<String>? = null
}
