/*
 * Compression engine that PictureSelector calls with the selected source URIs. It runs
 * CompressRequestBuilder at quality 80, names each output through buildCompressFileName and
 * reports per-source results through CompressResultListener.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.util.ArrayList

/**
 * 图片压缩引擎
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        srcUris: ArrayList<Uri>,
        listener: OnKeyValueResultCallbackListener
    ) {
        // filePath is force-unwrapped inside the rename listener, so a null path from the builder
        // throws there.
        CompressRequestBuilder.create(context)
            .load(srcUris)
            .setQuality(80)
            .setRenameListener { filePath ->
                buildCompressFileName(filePath!!)
            }
            .setCompressListener(CompressResultListener(listener))
            .launch()
    }

    companion object {

        /**
         * The name is DateUtils' create-file name plus everything from the first match of the
         * decoded separator onward, separator included. With no match, a decoded fallback is used
         * as the suffix.
         */
        private fun buildCompressFileName(filePath: String): String {
            val dotIndex = filePath.indexOf(StringDecoder.decode("", ""))
            val suffix = if (dotIndex != -1) {
                filePath.substring(dotIndex)
            } else {
                StringDecoder.decode("", "")
            }
            return DateUtils.getCreateFileName(StringDecoder.decode("", "")) + suffix
        }
    }
}
