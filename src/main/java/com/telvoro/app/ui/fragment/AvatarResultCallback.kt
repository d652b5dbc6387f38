/*
 * Hands the media chosen in the square-image gallery picker to
 * PerfectAvatarFragment.processSelectedMedia, which uploads it. A cancelled pick is ignored and
 * changes nothing.
 */
package com.telvoro.app.ui.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

internal class AvatarResultCallback(fragment: PerfectAvatarFragment) :OnResultCallbackListener<LocalMedia> {

    private val mFragment: PerfectAvatarFragment

    init {
        this.mFragment = fragment
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        mFragment.processSelectedMedia(result)
    }

    override fun onCancel() {

    }
}
