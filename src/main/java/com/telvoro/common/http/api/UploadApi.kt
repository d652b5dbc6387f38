/*
 * Builds a file-upload request in which files is sent under the name file[]. The files come either
 * from a list or from a bitmap saved to the cache directory. getOkHttpClient derives a client with
 * 90-second timeouts from the one UserTracker holds.
 */
package com.telvoro.common.http.api

import android.graphics.Bitmap
import com.hjq.http.annotation.HttpRename
import okhttp3.OkHttpClient
import unnamed.App
import unnamed.RequestApi
import unnamed.HttpClientProvider2
import unnamed.StringDecoder
import unnamed.UserTracker
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

// uploadapi
class UploadApi: RequestApi, HttpClientProvider2 {
    @HttpRename("file[]")
    private var files: List<File>? = null

    fun setFiles(files: List<File>?): UploadApi {
        this.files = files
        return this
    }

    fun setBitmap(bitmap: Bitmap): UploadApi {
        // If opening the file fails, files keeps its previous value and only the stack trace is
        // printed; the stream is closed in finally either way.
        val filepath = File(App.context.cacheDir.absolutePath + StringDecoder.decode("", ""))
        var fout: FileOutputStream? = null
        try {
            fout = FileOutputStream(filepath)
            // Quality 100 has no effect on PNG output, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)
            files = listOf(filepath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                fout?.close()
            }catch (e:IOException){
                e.printStackTrace()
            }
        }
        return this
    }

    override fun getOkHttpClient(): OkHttpClient {
        // newBuilder leaves the shared client untouched, and each call builds a fresh client in
        // which only the three timeouts, 90000 ms each, are changed.
        var modifyConnect = UserTracker.getInstance().client.newBuilder().let {
            var unit = TimeUnit.MILLISECONDS

            it.readTimeout(90000, unit) //设置读取超时时间
            it.writeTimeout(90000, unit) //设置写入超时时间
            it.connectTimeout(90000, unit) //设置连接超时时间
            it.build()  //重新修改okhttp
        }
        return modifyConnect
    }

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
