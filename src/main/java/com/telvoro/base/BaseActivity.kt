/*
 * Builds the screen in onCreate by calling initContent, initView and initData in that order.
 * onDestroy clears handler callbacks and Rx subscriptions. Activity results are routed to
 * ResultCallback objects keyed by a random request code. Key events go first to resumed
 * BaseFragments. The keyboard is hidden on root taps, before starting another activity for a
 * result, and on finish.
 */
package com.telvoro.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Random
import unnamed.ActivityAction
import unnamed.BundleAction
import unnamed.ClickAction
import unnamed.HandlerAction
import unnamed.KeyboardAction

abstract class BaseActivity : AppCompatActivity(), BundleAction, ClickAction, HandlerAction, ActivityAction, KeyboardAction {

    private var disposables: CompositeDisposable? = null
    /**
     * Maps each request code to its callback; an entry is removed once its result arrives.
     */
    private val callbacks: SparseArray<ResultCallback> by lazy { SparseArray<ResultCallback>(1) }

    override fun getContext(): Context = this

    override fun getBundle(): Bundle? = intent.extras

    open fun startActivityForResult(intent: Intent, options: Bundle?, callback: ResultCallback?) {
        // A random request code ties the result back to its callback
        val requestCode = Random().nextInt(Math.pow(2.0, 16.0).toInt())
        // Codes lie in 0 to 65535. A code already pending has its callback replaced, and a null
        // callback makes the result fall through in onActivityResult.
        callbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode, options)
    }

    open fun startActivityForResult(intent: Intent, callback: ResultCallback?) {
        startActivityForResult(intent, null, callback)
    }

    open fun startActivityForResult(cls: Class<out Activity>, callback: ResultCallback?) {
        startActivityForResult(Intent(this, cls), null, callback)
    }

    protected open fun initContent() {
        // A layout id of 0 or less skips setContentView.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        }
        bindRootClick()
    }

    protected open fun bindRootClick() {
        // A tap that reaches the root content view, unconsumed by any child, hides the keyboard.
        contentView?.setOnClickListener { hideKeyboard(currentFocus) }
    }

    open fun addDisposable(disposable: Disposable?) {
        // This is true when no composite exists yet or the old one was disposed, since a disposed
        // CompositeDisposable disposes anything added later.
        if (disposables?.isDisposed != false) {
            disposables = CompositeDisposable()
        }
        disposables?.apply {
            // A null disposable is ignored.
            disposable?.also { add(it) }
        }
    }

    protected open val contentView: ViewGroup? get() = findViewById(android.R.id.content)
    protected abstract fun getLayoutId(): Int

    protected open fun initialize() {
        initContent()
        initView()
        initData()
    }

    protected abstract fun initView()
    protected abstract fun initData()

    protected open fun disposeAll() {
        disposables?.dispose()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        supportFragmentManager.fragments.apply {
            forEach { fragment ->
                if (fragment is BaseFragment) {
                    // Only RESUMED fragments are asked, and the first to return true consumes the
                    // event.
                    if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED && fragment.dispatchKeyEvent(event)) {
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes not in the map, such as those from the plain three-argument call, go to the
        // superclass.
        val callback = callbacks[requestCode]
        if (callback != null) {
            callback.onResult(resultCode, data)
            // Removing the entry after the call means each callback fires at most once.
            callbacks.remove(requestCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun finish() {
        super.finish()
        hideKeyboard(currentFocus)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getBundle return the new extras.
        setIntent(intent)
    }

    override fun startActivity(intent: Intent) {
        super<AppCompatActivity>.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Every start for a result hides the keyboard first, whether or not a callback is
        // attached.
        hideKeyboard(currentFocus)
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun onDestroy() {
        super.onDestroy()
        removeAllCallbacks()
        disposeAll()
    }

    companion object {
        const val RESULT_NONE = -2
    }

    fun interface ResultCallback {
        fun onResult(resultCode: Int, data: Intent?)
    }

}
