package unnamed

import com.flyjingfish.openimagelib.BaseInnerFragment

/** A long press on a page of the image viewer. */
interface OnLongClickListener {
    fun onLongClick(baseInnerFragment: BaseInnerFragment?, mediaItem: MediaItem?, position: Int)
}
