/*
 * Holds a login result: the token, whether the account exists, a bind token seeded from the
 * constructor, and the member record.
 */
package com.telvoro.common.http.model

//summary:app登录信息
class LoginBean constructor(bindToken: String?, member: MemberBean?) {

    //接口登录返回token
     var token:String?=null
     private set
    //接口登录返回账号是否存在
    var is_exist:Boolean=false
    private set
    //接口登录返回账号标识
    var bind_token:String?=bindToken
    private set
    //接口登录账号信息
    val member: MemberBean? = member
}
