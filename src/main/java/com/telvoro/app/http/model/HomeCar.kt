/*
 * Car entry with model name, photo list and check status. Only id can be changed.
 */
package com.telvoro.app.http.model

data class HomeCar(
    var id:String?,
    val model_name:String?,
    val photo_json:List<String>?,
    val check_status:Int?,
)
