/*
 * Supplies, as a zero-argument function, the ImageView found in the UserImageHolder under
 * R.id.iv_image; each call repeats the lookup, nothing cached.
 */
package com.telvoro.app.ui.adapter

import android.widget.ImageView
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户图片
 */
class UserImageView(val holder: HomeDataAdapter.UserImageHolder) :
    Lambda<ImageView?>(0), Provider<ImageView?> {
    override fun invoke(): ImageView? = holder.findViewById(R.id.iv_image)
}
