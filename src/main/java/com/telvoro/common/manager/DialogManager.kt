/*
 * Keeps one dialog queue per LifecycleOwner so that only the head dialog is shown. enqueue adds a
 * dialog and shows the head if it is not showing. When a dialog is dismissed, onDismiss drops it
 * and shows the first queued dialog that is not yet showing. Managers are cached by owner in a
 * companion map. When the owner reaches ON_DESTROY, the manager is removed from the map, its
 * lifecycle observer is removed, the showing head is dismissed and the queue is emptied.
 */
package com.telvoro.common.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.telvoro.base.BaseDialog

import unnamed.StringDecoder

class DialogManager private constructor(o: LifecycleOwner) : LifecycleEventObserver,
        BaseDialog.Listener {
    /**
     * Index 0 is the dialog treated as currently displayed.
     */
    private val pendingDialogs: MutableList<BaseDialog> = ArrayList()

    companion object {
        private val managers: HashMap<LifecycleOwner, DialogManager> = HashMap<LifecycleOwner, DialogManager>()

        // Lazily creates and caches a manager, so repeated calls for the same owner share one
        // queue.
        operator fun get(o: LifecycleOwner): DialogManager {
            var manager = managers[o]
            if (manager == null) {
                manager = DialogManager(o)
                managers[o] = manager
            }
            return manager
        }
    }

    /**
     * 关闭正在显示的弹窗并清空队列
     */
    fun dismissAll() {
        if (pendingDialogs.isEmpty()) return
        val removeAble = pendingDialogs[0]
        // Only the head is dismissed; the remaining dialogs are dropped without being shown.
        if (removeAble.isShowing) {
            removeAble.setDismissListener(this)
            removeAble.dismiss()
        }
        pendingDialogs.clear()
    }

    init {
        //初始化时，绑定监听
        o.lifecycle.addObserver(this)
    }

    override fun onDismiss(dialog: BaseDialog?) {
        //找到下一个可显示窗口并显示
        dialog?.setDismissListener(this)
        pendingDialogs.remove(dialog)
        // Picks the first entry that is not showing, not strictly the next in order.
        for (d in pendingDialogs) {
            if (!d.isShowing) {
                d.setShowListener(this)
                d.show()
                break
            }
        }
    }

    /**
     * 加入到队列
     *
     * @param dialog
     */
    fun enqueue(dialog: BaseDialog) {
        // Throws IllegalStateException if the dialog is already visible, so a dialog cannot be
        // queued while on screen.
        check(!dialog.isShowing) { StringDecoder.decode("", "") }
        pendingDialogs.add(dialog)

        //有多个弹窗时，需要处理一下 触发onDismiss
        val firstOne = pendingDialogs[0]
        // With earlier dialogs still queued, the head is already showing, so the new one waits
        // until onDismiss reaches it.
        if (!firstOne.isShowing) {
            firstOne.setShowListener(this)
            firstOne.show()
        }
    }

    val pendingCount: Int
        get() = pendingDialogs.size

    override fun onStateChanged(o: LifecycleOwner, e: Lifecycle.Event) {
        //销毁后从列表中删除
        if (e == Lifecycle.Event.ON_DESTROY) {
            // Removing the entry lets a later get for this owner build a fresh manager.
            managers.remove(o)
            o.lifecycle.removeObserver(this)
            dismissAll()
        }
    }
}
