/*
 * Captures a photo or video through an external camera app and reports the resulting file to a
 * ResultListener. A caller goes through startWithPermission, which requests permissions, then
 * picks a timestamped target file and launches CameraActivity with that file and the video flag as
 * extras. CameraActivity's initData builds the capture intent, checks that a handler app and
 * permissions exist, hands the file over as a content or file Uri, and forwards the camera app's
 * result code. The outer callback then maps that code to success, error or cancel, and judges
 * success by whether the file actually exists.
 */
package com.telvoro.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.telvoro.base.BaseActivity
import com.telvoro.common.R
import com.telvoro.common.app.AppActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AppConfig
import unnamed.PermissionChecker
import unnamed.PermissionRequester
import unnamed.StringDecoder

class CameraActivity : AppActivity() {
    companion object {

        @JvmField
        val pathKey = StringDecoder.decode("", "")
        @JvmField
        val videoKey = StringDecoder.decode("", "")
        @JvmField
        val errorKey = StringDecoder.decode("", "")

        /**
         * Photo-only shortcut; it always passes video = false.
         */
        fun start(activity: BaseActivity, listener: ResultListener?) {
            startWithPermission(activity, false, listener)
        }

        fun startWithPermission(
            activity: BaseActivity,
            video: Boolean,
            listener: ResultListener?
        ) {
            // The target file is chosen only inside onGranted, so a fresh path is picked for each
            // capture and nothing happens if permission is refused; the decoded strings before and
            // after the callback are passed to the requester as they are.
            PermissionRequester.request(
                activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),object : PermissionRequester.Callback {
                    override fun onGranted() {
                        val file: File = getImageFile(video)
                        val intent = Intent(activity, CameraActivity::class.java)
                        intent.putExtra(StringDecoder.decode("", ""), file)
                        intent.putExtra(StringDecoder.decode("", ""), video)
                        activity.startActivityForResult(intent, object : BaseActivity.ResultCallback {
                            override fun onResult(resultCode: Int, data: Intent?) {
                                // With no listener the result is dropped, although the capture
                                // itself still ran.
                                if (listener == null) {
                                    return
                                }
                                // -2 is the code initData sets when it cannot launch the camera or
                                // has no file; when no message extra comes back, the generic
                                // unknown-error string is reported instead.
                                when (resultCode) {
                                    -2 -> listener.onError(data?.getStringExtra(StringDecoder.decode("", ""))
                                        ?: activity.getString(
                                        R.string.common_unknown_error
                                    ))
                                    // RESULT_OK alone is not enough: if the camera app returned OK
                                    // but wrote nothing, file.isFile is false and the caller sees
                                    // a cancel instead of a success.
                                    Activity.RESULT_OK -> if (file.isFile) {
                                        listener.onSuccess(file)
                                    } else {
                                        listener.onCancel()
                                    }
                                    Activity.RESULT_CANCELED -> listener.onCancel()
                                    else -> listener.onCancel()
                                }
                            }
                        })
                    }

                },
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                )
        }

        /**
         * Builds, but does not create, the target file path in a subfolder of the public DCIM
         * directory. If that folder is missing and mkdirs fails, it falls back to the external
         * storage root. The name is a prefix chosen by the video flag, an underscore, the current
         * time formatted in the default locale, and a suffix also chosen by the flag.
         */
        private fun getImageFile(video: Boolean): File {

            var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            dir = File(dir, StringDecoder.decode("", ""))
            // 目录不可用时退回到外部存储根目录
            if (!(dir.exists() && dir.isDirectory) && !dir.mkdirs()) {
                dir = Environment.getExternalStorageDirectory()
            }
            return File(
                dir,
                (if (video) StringDecoder.decode("", "") else StringDecoder.decode("", "")) + "_" + SimpleDateFormat(
                    StringDecoder.decode("", ""), Locale.getDefault()
                ).format(Date()) + if (video) StringDecoder.decode(
                    "",
                    ""
                ) else StringDecoder.decode("", "")
            )
        }
    }

    override fun getLayoutId(): Int =
        0

    override fun initView() {
    }

    /**
     * Runs the whole capture without a layout, picking the intent action from the video flag.
     */
    override fun initData() {
        val cameraIntent = Intent()
        if (getBoolean(videoKey)) {
            cameraIntent.action = StringDecoder.decode("", "")
        } else {
            cameraIntent.action = StringDecoder.decode("", "")
        }

        // This check happens before anything is launched: if no installed app handles the action
        // or a permission is missing, the activity finishes at once with -2 and a launch-failure
        // message.
        if (cameraIntent.resolveActivity(packageManager) == null || !PermissionChecker.hasPermissions(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        ) {
            setResult(-2, Intent().putExtra(errorKey, getString(R.string.camera_launch_fail)))
            finish()
            return
        }

        // 保存的文件
        val file = getSerializable(pathKey) as File?
        if (file == null) {
            // A missing file extra is also reported as -2, but with a different message.
            setResult(-2, Intent().putExtra(errorKey, getString(R.string.camera_image_error)))
            finish()
            return
        }

        // 如果是 android 7.0 以上需要使用 FileProvider 来处理
        val fileUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                this,
                AppConfig.getApplicationId() + StringDecoder.decode("", ""),
                file
            ) else Uri.fromFile(file)

        // The grant flags let the camera app write into the provider Uri; on versions below N, a
        // plain file Uri is passed instead.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cameraIntent.putExtra(StringDecoder.decode("", ""), fileUri)
        startActivityForResult(cameraIntent, object : BaseActivity.ResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                // Only a successful capture is handed to the media scanner so that gallery apps
                // can list it. The result code is passed through unchanged and without data, which
                // leaves the file check to the caller.
                if (resultCode == RESULT_OK) {
                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf(file.path),
                        null,
                        null
                    )
                }
                setResult(resultCode)
                finish()
            }
        })
    }

    /**
     * onCancel has an empty default, so implementers only have to handle success and error.
     */
    interface ResultListener {
        fun onSuccess(file: File)
        fun onError(message: String)
        fun onCancel() {}
    }
}
