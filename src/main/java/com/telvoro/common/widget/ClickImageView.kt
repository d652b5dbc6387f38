/*
 * Image view that shows it is pressed by dropping to half opacity.
 */
package com.telvoro.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 可设置按下的图片
 */
class ClickImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Runs on every pressed-state change, so alpha is also restored to 1 on release.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        alpha = if (pressed) 0.5f else 1f //降低透明度
    }
}
