/*
 * Bridges compression callbacks to PictureSelector's key-value listener, keyed by source path:
 * success sends the compressed file's absolute path, an error sends null for that source, and
 * start is ignored.
 */
package unnamed

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

class CompressResultListener(private val listener: OnKeyValueResultCallbackListener?) :
        LogCallback {
        override fun onStart() {
        }

        override fun onError(source: String, e: Throwable) {
            if (listener != null) {
                listener.onCallback(source, null)
            }
        }

        override fun onFileReady(source: String, compressed: File) {
            if (listener != null) {
                listener.onCallback(source, compressed.absolutePath)
            }
        }
    }
