/*
 * Shows the result of a social-account lookup: on success it opens a SocialAccountDialog in the
 * adapter's context, and on error it toasts the message.
 */
package com.telvoro.app.ui.adapter

import com.telvoro.app.http.model.ViewSocial
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.SocialAccountDialog
import unnamed.ToastUtils

/**
 * 查看社交账号
 */
class SocialAccountCallback(val adapter: HomeDataAdapter) :
    ResponseCallback<ViewSocial>() {
    override fun onSuccess(social: ViewSocial?) {
        // A null response still opens the dialog, with a null account passed to the builder.
        SocialAccountDialog.Builder(adapter.context, social?.account).show()
    }

    override fun onError(w: ApiException3?) {
        ToastUtils.show(w?.message)
    }
}
