package com.telvoro.common.ui.dialog

import android.content.Context

/**
 *    desc   : 通用对话框
 */
class CommonDialog {
    /**
     * 带标题和取消、确定的 Dialog，与 CommonDialogs.BaseDialogBuilder 相同
     */
    open class BaseDialogBuilder<B : BaseDialogBuilder<B>>(context: Context) :
        CommonDialogs.BaseDialogBuilder<B>(context)
}
