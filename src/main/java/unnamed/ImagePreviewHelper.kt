/*
 * Opens a full-screen viewer over a list of image URLs and offers a long-press menu to save the
 * pressed image or act on a QR code found in it. Every show method goes through createViewer,
 * which wraps each URL in a UrlMediaItem, sets the start page and attaches ImageLongClickListener.
 * The show methods then bind the viewer to image views, a RecyclerView or no view. A long press
 * shows a picker with a save entry (code 1) and loads the image as a bitmap; a decoded QR code
 * adds a code 2 entry tagged with its text.
 */
package unnamed

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.flyjingfish.openimagelib.BaseInnerFragment
import com.flyjingfish.openimagelib.OpenImage
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.telvoro.common.ui.dialog.SinglePickersDialog
import java.io.File
import java.util.concurrent.ExecutionException

class ImagePreviewHelper {
    companion object ImageViewerLauncher {
        /**
         * Shows nothing when list is null or empty, because createViewer returns null and the
         * chained calls are skipped.
         */
        fun showInImageViews(context: Context, list: List<String>?, index: Int, imageViews: List<ImageView>) {
            this.createViewer(context, list, index)?.setClickImageViews(imageViews)?.show()
        }

        fun showInRecyclerView(
            context: Context,
            list: List<String>?,
            index: Int,
            recyclerView: RecyclerView,
            @IdRes imageViewId: Int
        ) {
            // The lambda ignores the item and position, so every row must use the same imageViewId
            // for its image view.
            this.createViewer(context, list, index)
                ?.setClickRecyclerView(recyclerView) { mediaItem, position -> imageViewId }
                ?.show()
        }

        fun showImages(context: Context, images: List<String>, initialIndex: Int = 0) {
            // setNoneClickView opens the viewer without tying it to any on-screen view.
            this.createViewer(context, images, initialIndex)?.setNoneClickView()?.show()
        }

        /**
         * Returns null for a null or empty list so callers can chain with ?. and do nothing.
         * Otherwise it returns a configured viewer that is not yet shown; index picks the first
         * page, e.g. 2 with three URLs opens the third.
         */
        fun createViewer(context: Context, images: List<String>?, index: Int): OpenImage? {
            val mediaItems = mutableListOf<MediaItem>()
            if (images == null || images.isEmpty()) {
                return null
            } else {
                for (url in images) {
                    mediaItems.add(UrlMediaItem(url))
                }
                if (mediaItems.isEmpty()) {
                    return null
                } else {
                    // The long-press listener keeps this context, which later drives its Glide
                    // bitmap load.
                    return OpenImage.with(context).setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true).setImageUrlList(mediaItems).setClickPosition(index)
                        .setOnItemLongClickListener(ImageLongClickListener(context))
                }
            }
        }

        fun showSingleImage(context: Context, url: String, imageView: ImageView) {
            // Wraps the single URL in a list so it can reuse createViewer with index 0.
            this.createViewer(context, mutableListOf(url), 0)?.setClickImageView(imageView)?.show()
        }

        /**
         * ImageSaver is the callback, so the download starts only after permission is granted.
         */
        fun requestStoragePermissionAndSave(context: Context, url: String) {
            PermissionRequester.request(
                context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                ImageLongClickListener.ImageSaver(context, url),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }

        /**
         * Long-press handler for viewer pages that builds the action picker for the pressed item.
         */
        class ImageLongClickListener(private val context: Context) : OnLongClickListener {
            override fun onLongClick(baseInnerFragment: BaseInnerFragment?, mediaItem: MediaItem?, position: Int) {
                val items = mutableListOf<SinglePickersDialog.PickerItem>()
                val label = StringDecoder.decode("", "")
                // Code 1 is the save entry that PickerItemClickListener maps to
                // requestStoragePermissionAndSave.
                items.add(SinglePickersDialog.PickerItem(label, 1))

                // baseInnerFragment and mediaItem must be non-null here, as both are
                // force-unwrapped.
                val dialog = SinglePickersDialog.Builder<SinglePickersDialog.PickerItem>(baseInnerFragment!!.requireContext())
                    .setData(items)
                    .setOnSelectListener(PickerItemClickListener(baseInnerFragment, mediaItem))

                // The dialog is shown before the QR scan, so a scan result can only add an entry
                // to an already visible picker.
                dialog.show()

                Glide.with(context)
                    .asBitmap()
                    .load(mediaItem!!.getImageUrl())
                    .into(BitmapTarget(dialog))
            }

            /**
             * Permission callback that saves the image at url once access is granted.
             */
            class ImageSaver(private val context: Context, private val url: String) : PermissionRequester.Callback {
                override fun onGranted() {
                    // The save starts only when the external storage state matches the expected
                    // value; otherwise a toast is shown and nothing is downloaded.
                    if (Environment.getExternalStorageState() == StringDecoder.decode("", "")) {
                        // The Glide future below blocks until the download finishes, so the work
                        // runs on its own thread.
                        Thread { downloadAndSave(this.context, this.url) }.start()
                        return
                    }
                    ToastUtils.show(StringDecoder.decode("", ""))
                }

                companion object {
                    private fun downloadAndSave(context: Context, url: String) {
                        val future = Glide.with(context)
                            .load(url)
                            .downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
                        var file: File? = null
                        // On a failed or interrupted download, file stays null and is still passed
                        // on below.
                        try {
                            file = future.get()
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        // Takes the text after the first separator match; with no match, indexOf
                        // gives -1, so substring(0) keeps the whole URL.
                        var name = url.substring(url.indexOf(StringDecoder.decode("", "")) + 1)
                        // An empty name, e.g. when the URL ends with the separator, falls back to
                        // the current time in milliseconds plus a suffix.
                        if (TextUtils.isEmpty(name)) {
                            name = System.currentTimeMillis().toString() + StringDecoder.decode("", "")
                        }
                        // The suffix is appended only when missing, so it is never doubled.
                        if (!name.endsWith(StringDecoder.decode("", ""))) name += StringDecoder.decode("", "")
                        val path = FileUtils2.insertImageFile(context, file, name)
                        // A non-null path means the image was stored; each outcome shows its own
                        // toast.
                        if (path != null) {
                            ToastUtils.show(StringDecoder.decode("", ""))
                        } else {
                            ToastUtils.show(StringDecoder.decode("", ""))
                        }
                    }
                }
            }

            /**
             * Acts on a picker choice by its code: 1 saves the image and 2 passes the item's tag
             * to AppRouter.notifyService. Any other code does nothing.
             */
            class PickerItemClickListener(
                private val baseInnerFragment: BaseInnerFragment,
                private val mediaItem: MediaItem?
            ) : SinglePickersDialog.SelectListener<SinglePickersDialog.PickerItem> {
                override fun onSelected(index: Int, pickerItem: SinglePickersDialog.PickerItem) {
                    if (pickerItem.getCode() == 0x1) {
                        val currentContext = baseInnerFragment.requireContext()
                        ImagePreviewHelper.requestStoragePermissionAndSave(currentContext, this.mediaItem!!.getImageUrl())
                    }

                    if (pickerItem.getCode() == 0x2) {
                        // For code 2 the tag holds the QR text set in QrDecodeCallback.
                        AppRouter.notifyService(pickerItem.getTag())
                    }
                }
            }

            /**
             * Receives the long-pressed image as a bitmap and passes it to the QR decoder with the
             * same dialog builder.
             */
            class BitmapTarget(
                private val dialog: SinglePickersDialog.Builder<SinglePickersDialog.PickerItem>
            ) : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    CodeUtils.analyzeBitmap(resource, QrDecodeCallback(dialog))
                }

                class QrDecodeCallback(
                    private val dialog: SinglePickersDialog.Builder<SinglePickersDialog.PickerItem>
                ) : CodeUtils.AnalyzeCallback {
                    /**
                     * Adds a code 2 entry tagged with the decoded text, but only when that text is
                     * non-empty.
                     */
                    override fun onAnalyzeSuccess(bitmap: Bitmap, result: String) {
                        if (!TextUtils.isEmpty(result)) {
                            dialog.selectItem(
                                SinglePickersDialog.PickerItem(StringDecoder.decode("", ""), 2).withTag(result)
                            )
                        }
                    }

                    /**
                     * A failed decode leaves the picker with just the save entry.
                     */
                    override fun onAnalyzeFailed() {
                    }
                }
            }
        }
    }

    /**
     * Media item backed by one URL, which serves as the cover, image and video address alike; the
     * type is IMAGE unless the second constructor sets it.
     */
    class UrlMediaItem : MediaItem {
        private var url: String = ""
        private var mediaType: MediaType = MediaType.IMAGE

        constructor(url: String) {
            this.url = url
        }

        constructor(url: String, mediaType: MediaType) {
            this.url = url
            this.mediaType = mediaType
        }

        override fun getCoverImageUrl(): String {
            return this.url
        }

        override fun getImageUrl(): String {
            Logger.d(StringDecoder.decode("", ""), this.url)
            return this.url
        }

        override fun getType(): MediaType {
            return this.mediaType
        }

        override fun getVideoUrl(): String {
            return this.url
        }
    }
}
