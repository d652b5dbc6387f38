/*
 * Crop engine that PictureSelector calls with source and destination URIs. It builds UCrop options
 * for the fixed aspect ratio given at construction, plugs in the Glide crop image loader and
 * starts UCrop from the fragment's activity.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import java.util.ArrayList

/**
 * 裁剪引擎
 */
class ImageCropEngine(
    val context: Context,
    val aspectX: Float,
    val aspectY: Float
) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val options = ImageSelectHelper.buildCropOptions(context, aspectX, aspectY)
        val ucrop = UCrop.of(srcUri, destinationUri, dataSource)
        ucrop.withOptions(options)
        ucrop.setImageEngine(GlideCropImageEngine())
        // requireActivity throws if the fragment is detached. The result is routed to this
        // fragment under requestCode.
        ucrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
