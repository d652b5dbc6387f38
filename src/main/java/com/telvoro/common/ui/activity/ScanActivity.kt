/*
 * Opens a QR or barcode scanning screen and returns what it decodes to the caller as an activity
 * result. The companion's launch checks a camera-style permission first, asks through a confirm
 * dialog when it is missing, and only then starts this activity for a result. Inside, a
 * CaptureFragment reads from the camera, and the title bar's right button lets the user pick an
 * image to decode instead. Both paths report through an analyze callback that packs a numeric
 * status and the decoded text into the result bundle.
 */
package com.telvoro.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.hjq.bar.TitleBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import java.util.ArrayList
import unnamed.AppPermissions
import unnamed.ImageSelectHelper
import unnamed.PermissionChecker
import unnamed.StringDecoder

class ScanActivity : AppActivity() {
    /**
     * Decodes an image picked from the gallery. On success it returns status 1 with the text and
     * closes the screen, the same as a camera scan.
     */
    class ScanResultCallback(val activity: ScanActivity) : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(bitmap: Bitmap, result: String) {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""), 1)
            bundle.putString(StringDecoder.decode("", ""), result)
            resultIntent.putExtras(bundle)
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        }

        override fun onAnalyzeFailed() {
            // Unlike the camera callback, a failed gallery decode only shows a toast and leaves
            // the scanner open, so the user can keep scanning or pick another image.
            activity?.toast(R.string.scan_failure)
        }
    }

    companion object COMPANION {
        /**
         * When the permission is already held, the scanner opens at once. Otherwise a confirm
         * dialog explains the request, and nothing is started until the user confirms. The
         * caller's resultCallback is passed through to startActivityForResult on both paths.
         */
        fun launch(activity: BaseActivity, resultCallback: BaseActivity.ResultCallback?) {
            if (PermissionChecker.hasPermissions(activity, StringDecoder.decode("", ""))) {
                activity.startActivityForResult(ScanActivity::class.java, resultCallback)
                return
            }

            // ask before requesting the permission
            ConfirmDialog.DialogBuilder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirm(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        // Confirming triggers the actual runtime permission request, and the scan
                        // screen is opened from inside that request's callback.
                        override fun onConfirm(dialog: BaseDialog?) {
                            val app = PermissionChecker.with(activity)
                            val bt = app.permission(StringDecoder.decode("", ""))
                            bt.request { permissionList, isAll ->
                                startScan(activity, resultCallback, permissionList, isAll)
                            }
                        }

                        // Cancelling just closes the dialog, so the scanner is not opened.
                        override fun onCancel(dialog: BaseDialog?) {
                        }
                    })
                    .show()
        }

        /**
         * Starts the scanner for a result with the caller's callback, the same call launch makes
         * when the permission is already granted.
         */
        private fun startScan(activity: BaseActivity, resultCallback: BaseActivity.ResultCallback?, permissionList: List<String>, isAll: Boolean) {
            activity.startActivityForResult(ScanActivity::class.java, resultCallback)
        }
    }

    var captureFragment: CaptureFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.scan_activity
    }

    override fun initView() {
        // The fragment gets its custom camera layout and its analyze callback before the
        // transaction attaches it to the container.
        captureFragment = CaptureFragment()
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera)
        captureFragment!!.setAnalyzeCallback(resultCallback)

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_my_container, captureFragment!!)
                .commit()
    }

    override fun initData() {
    }

    override fun onRightClick(bar: TitleBar) {
        // Returns early when AppPermissions.isValidClick() is false, so the picker is not opened.
        if (!AppPermissions.isValidClick()) { return }

        ImageSelectHelper.pickImageOptionalCrop(this, false, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Only the first selected item is decoded. An empty selection does nothing, and
                // any exception from path lookup or decoding is printed and swallowed so the
                // screen stays open.
                if (result.size > 0) {
                    try {
                        CodeUtils.analyzeBitmap(ImageSelectHelper.getRealPath(result.get(0)), ScanResultCallback(this@ScanActivity))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Receives results from the live camera fragment. Both outcomes set RESULT_OK and finish, so
     * callers must read the numeric status in the bundle (1 on success, 2 on failure) to tell them
     * apart.
     */
    var resultCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(bitmap: Bitmap, result: String) {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""), 1)
            bundle.putString(StringDecoder.decode("", ""), result)
            resultIntent.putExtras(bundle)
            this@ScanActivity.setResult(Activity.RESULT_OK, resultIntent)
            this@ScanActivity.finish()
        }

        override fun onAnalyzeFailed() {
            val resultIntent = Intent()
            val bundle = Bundle()
            // The failure result carries status 2 and an empty string in place of decoded text.
            bundle.putInt(StringDecoder.decode("", ""), 2)
            bundle.putString(StringDecoder.decode("", ""), "")
            resultIntent.putExtras(bundle)
            this@ScanActivity.setResult(Activity.RESULT_OK, resultIntent)
            this@ScanActivity.finish()
        }
    }
}
