/*
 * Wraps a MenuDialog with two entries, images then video, and maps the tapped position to the
 * matching OnChooseListener callback. show() displays the built menu.
 */
package unnamed

import android.content.Context
import com.telvoro.app.R
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.MenuDialog

/**
 * Dialog that lets the user choose between picking images and picking a video.
 */
class MediaChooserDialog {

    class Builder(context: Context, private val listener: OnChooseListener?) {

        /**
         * The builder is configured once, in the constructor; a null listener makes both entries
         * do nothing when tapped.
         */
        private val menu: MenuDialog.Builder = MenuDialog.Builder(context)
            .setList(context.getString(R.string.media_chooser_images), context.getString(R.string.media_chooser_video))
            .setListener(object : MenuDialog.OnListener<String> {
                override fun onSelected(dialog: BaseDialog?, position: Int, data: String) {
                    // Positions follow the order given to setList: 0 is the images entry and 1 is
                    // the video entry, so reordering the strings means reordering these branches.
                    when (position) {
                        0 -> listener?.onChooseImages()
                        1 -> listener?.onChooseVideo()
                    }
                }
            })

        fun show(): BaseDialog = menu.show()
    }

    /**
     * Because this is an abstract class, callers subclass it and implement both callbacks.
     */
    abstract class OnChooseListener {
        abstract fun onChooseImages()
        abstract fun onChooseVideo()
    }
}
