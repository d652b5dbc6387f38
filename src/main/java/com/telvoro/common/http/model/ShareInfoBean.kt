/*
 * Carries share content (image URL, title, description, link, share type and an optional bitmap)
 * through Parcelable or Serializable. It also nests AdBean, a plain serializable ad record.
 */
package com.telvoro.common.http.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

//summary:分享模型
class ShareInfoBean: Parcelable,Serializable {

    /**
     * This field is not written to the parcel, so it is null after unparceling.
     */
    var share_bm: Bitmap? = null
    var share_img: String? = null
    var share_title: String? = null
    var share_desc: String? = null
    var share_url: String? = null
    var shareType: Int = 0

    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one order without the
     * other misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        share_img = parcel.readString()
        share_title = parcel.readString()
        share_desc = parcel.readString()
        share_url = parcel.readString()
        shareType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(share_img)
        parcel.writeString(share_title)
        parcel.writeString(share_desc)
        parcel.writeString(share_url)
        parcel.writeInt(shareType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the creator field when rebuilding
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ShareInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShareInfoBean {
            return ShareInfoBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ShareInfoBean?> {
            return arrayOfNulls(size)
        }
    }
    class AdBean(
            val id: String?,
            val type: Int?,
            val num: Int?,
            val name: String?,
            val pic: String?,
            val url: String?,
            val image_url: String?,
            val width: Int?,
            val height: Int?
    ):Serializable
}
