/*
 * Drives an identity verification flow from an activity. A status request decides whether to
 * prompt, report pending or report failure. An input dialog collects an id and a real name, and
 * submission posts them and may open a returned url in another app. Callers learn every outcome
 * only through VerifyCallback. The dialog, the last callback and the last name are kept per
 * helper, while instance and pendingCount are shared through the companion.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.telvoro.app.entity.mine.VerifyBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.zhouyou.http.cache.model.CacheMode
import java.net.URLEncoder

/**
 * context shows and hides the loading indicator, but dialogs and intents go to whichever activity
 * ActivityMonitor reports as current.
 */
class VerifyDialogHelper(var context: AppActivity) {
    var dialog: BaseDialog? = null
    /**
     * Refreshed by each showDialog call, because the input dialog's listener is bound only once
     * and reads these when confirmed.
     */
    private var dialogCallback: VerifyCallback? = null
    private var dialogName: String? = null

    /**
     * type is the server's result code or the error code, and it is 0 on the type 2 failure paths.
     */
    interface VerifyCallback {
        fun onPending(type: Int, msg: String?)

        fun onFailure(type: Int, msg: String?)
    }

    /**
     * Answers are cached for one day under a key ending in id, so a repeated call may skip the
     * network. Type 0 asks the user to confirm and then opens the input dialog, type 1 reports
     * pending, type 2 reports failure, and any other type only dismisses the loading.
     */
    fun requestVerify(callback: VerifyCallback, name: String?, id: String) {
        context.showLoading("")
        HttpClient2
            .get(StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", "") + id)
            .cacheMode(CacheMode.FIRSTCACHE)
            .cacheTime(86400L)
            .execute(object : ResponseCallback<VerifyBean>() {
                override fun onSuccess(bean: VerifyBean) {
                    context.dismissLoading()
                    if (bean.type == 0) {
                        ConfirmDialog.DialogBuilder(ActivityMonitor.getInstance().currentActivity!!)
                            .setMessage(bean.msg)
                            .setTitle(null)
                            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                                override fun onConfirm(dialog: BaseDialog?) {
                                    showDialog(callback, name)
                                }
                            })
                            .show()
                    } else if (bean.type == 1) {
                        callback.onPending(bean.type, StringDecoder.decode("", ""))
                        // Pending and error results drop the cached entry, so the next call asks
                        // the server again instead of replaying them.
                        HttpClient2.removeCache(StringDecoder.decode("", "") + id)
                    } else if (bean.type == 2) {
                        callback.onFailure(0, StringDecoder.decode("", ""))
                    }
                }

                override fun onError(error: ApiException3) {
                    callback.onFailure(error.code, error.message)
                    context.dismissLoading()
                    HttpClient2.removeCache(StringDecoder.decode("", "") + id)
                }
            })
    }

    /**
     * showDialog passes null for filePath and passes the name it stored as idcard.
     */
    fun submitVerification(id: String?, name: String?, filePath: String?, callback: VerifyCallback, idcard: String?) {
        context.showLoading("")
        HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), id)
            .param(StringDecoder.decode("", ""), name)
            .param(StringDecoder.decode("", ""), idcard)
            .param(StringDecoder.decode("", ""), filePath)
            .execute(object : ResponseCallback<VerifyBean>() {
                override fun onSuccess(bean: VerifyBean) {
                    context.dismissLoading()
                    // The input dialog is closed on every response, whether success or error.
                    dialog?.dismiss()
                    if (bean.type == 0) {
                        // Allows up to five later checks through verifyWithCallback. There, a type
                        // 1 result resets the count to 0, and type 2 or an error lowers it by one.
                        pendingCount = 5
                        val intent = Intent(StringDecoder.decode("", ""))
                        intent.data = Uri.parse(StringDecoder.decode("", "") + URLEncoder.encode(bean.url))
                        // If starting the activity throws, an alert offers a button that starts a
                        // second intent built from fixed strings.
                        try {
                            ActivityMonitor.getInstance().currentActivity!!.startActivity(intent)
                        } catch (e: Exception) {
                            AlertDialog.Builder(ActivityMonitor.getInstance().currentActivity)
                                .setMessage(StringDecoder.decode("", ""))
                                .setPositiveButton(StringDecoder.decode("", "")) { dialog, which -> openUrl(dialog, which) }
                                .setNegativeButton(StringDecoder.decode("", ""), null)
                                .show()
                        }
                    } else if (bean.type == 1) {
                        callback.onPending(bean.type, StringDecoder.decode("", ""))
                    } else if (bean.type == 2) {
                        callback.onFailure(0, StringDecoder.decode("", ""))
                    }
                }

                override fun onError(error: ApiException3) {
                    callback.onFailure(error.code, error.message)
                    context.dismissLoading()
                    dialog?.dismiss()
                }

                private fun openUrl(dialog: DialogInterface, which: Int) {
                    val uri = Uri.parse(StringDecoder.decode("", ""))
                    ActivityMonitor.getInstance().currentActivity!!.startActivity(Intent(StringDecoder.decode("", ""), uri))
                }
            })
    }

    fun showDialog(callback: VerifyCallback, name: String?) {
        dialogCallback = callback
        dialogName = name
        if (dialog == null) {
            dialog = InputDialog.Builder(ActivityMonitor.getInstance().currentActivity!!)
                .setListener(object : InputDialog.Listener {
                    override fun onConfirm(id: String?, realName: String?) {
                        submitVerification(id, realName, null, dialogCallback!!, dialogName)
                    }

                })
                .create()
        }
        dialog?.show()
    }

    /**
     * Also clears the companion instance, so the next getOrCreate builds a new helper even for the
     * same activity.
     */
    fun dismissDialog() {
        instance = null
        dialog?.run {
            if (isShowing) {
                dialog?.dismiss()
            }
            dialog = null
        }
    }

    /**
     * Does nothing while pendingCount is 0, so a successful submission must come first. This
     * status request is not cached. For example, a count of 5 after two failures is 3, and a
     * pending answer stops further checks.
     */
    fun verifyWithCallback(callback: VerifyCallback, name: String?) {
        if (pendingCount > 0) {
            context.showLoading("")
            HttpClient2.get(StringDecoder.decode("", ""))
                .execute(object : ResponseCallback<VerifyBean>() {
                    override fun onSuccess(bean: VerifyBean) {
                        context.dismissLoading()
                        if (bean.type == 0) {
                            ConfirmDialog.DialogBuilder(ActivityMonitor.getInstance().currentActivity!!)
                                .setMessage(bean.msg)
                                .setTitle(null)
                                .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                                    override fun onConfirm(dialog: BaseDialog?) {
                                        showDialog(callback, name)
                                    }
                                })
                                .show()
                        } else if (bean.type == 1) {
                            callback.onPending(bean.type, StringDecoder.decode("", ""))
                            pendingCount = 0
                        } else if (bean.type == 2) {
                            callback.onFailure(0, StringDecoder.decode("", ""))
                            pendingCount--
                        }
                    }

                    override fun onError(error: ApiException3) {
                        callback.onFailure(error.code, error.message)
                        pendingCount--
                        context.dismissLoading()
                    }
                })
        }
    }

    /**
     * A member already marked as bio-authed is reported pending with type 1 and no request.
     * Otherwise the status check runs keyed by the member id, with idcard passed as the name that
     * the input dialog later submits.
     */
    fun checkMemberVerify(callback: VerifyCallback, idcard: String?) {
        val member = UserInfoManager.getInstance().member
        if (UserInfoManager.getInstance().isBioAuthed) {
            callback.onPending(1, StringDecoder.decode("", ""))
            return
        }
        requestVerify(callback, idcard, member.id)
    }

    companion object {
        var instance: VerifyDialogHelper? = null

        // Remaining result checks; set once a verification has been started.
        var pendingCount: Int = 0

        /**
         * Compares activities by identity. For example, two calls with activity A return one
         * helper, and a later call with B returns a new helper bound to B.
         */
        fun getOrCreate(act: AppActivity): VerifyDialogHelper {
            if (instance == null || instance!!.context !== act) {
                instance = VerifyDialogHelper(act)
            }
            return instance!!
        }
    }
}
