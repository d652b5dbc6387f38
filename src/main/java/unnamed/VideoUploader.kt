package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Prepares a local video for upload: checks the file off the main thread and hands back
 * its path and folder to the listener on the main thread (no transcoding is done).
 */
object VideoUploader {

    interface Listener {
        fun onResult(success: Boolean, videoPath: String?, folderPath: String?, thumbPath: String?)
        fun onProgress(progress: Float)
        fun onCancel()
    }

    fun uploadVideo(path: String?, listener: Listener): Disposable {
        return Observable.fromCallable { File(path ?: "") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { listener.onCancel() }
            .subscribe({ file ->
                if (file.isFile) {
                    listener.onProgress(100f)
                    listener.onResult(true, file.path, file.parent, null)
                } else {
                    listener.onResult(false, path, null, null)
                }
            }, {
                listener.onResult(false, path, null, null)
            })
    }
}
