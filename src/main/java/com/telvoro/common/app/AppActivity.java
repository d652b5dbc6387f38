/*
 * Screen base on top of BaseActivity that finds the first TitleBar in the content view, routes its
 * clicks and the screen title to it, and sets up the immersive status bar. It also offers toasts
 * that skip empty text, and one wait dialog that is built on first use, reused after that, and
 * whose message can change while it is open.
 */
package com.telvoro.common.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.telvoro.base.BaseActivity;
import com.telvoro.base.BaseDialog;

import unnamed.TitleBarListener;
import unnamed.WaitDialog;

/**
 * Base of the app's screens: title bar, toasts and the wait dialog.
 */
public abstract class AppActivity extends BaseActivity implements TitleBarListener {

    private TitleBar mTitleBar;
    private BaseDialog mDialog;
    private WaitDialog.WaitDialogBuilder mDialogBuilder;

    /** The screen itself, typed as the AppActivity that request helpers take. */
    @Override
    public AppActivity getActivity() {
        return this;
    }

    @Override
    protected void initContent() {
        super.initContent();
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
            // Keeps the title bar clear of the status bar drawn over the content
            ImmersionBar.setTitleBar(this, titleBar);
        }
        if (isToolbarEnabled()) {
            // Set up only when isToolbarEnabled allows, from whatever createStatusBarConfig
            // returns.
            createStatusBarConfig().init();
        }
    }

    /** Whether this screen lays its content under an immersive status bar. */
    protected boolean isToolbarEnabled() {
        return true;
    }

    /** The status bar set-up of this screen; subclasses may adjust it. */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this);
    }

    public TitleBar getTitleBar() {
        // Only a found bar is cached; while none is found, the tree is searched again on each
        // call.
        if (mTitleBar == null) {
            mTitleBar = findTitleBar(getContentView());
        }
        return mTitleBar;
    }

    /**
     * Searches depth first in child order, so the first TitleBar met wins, even one nested inside
     * an earlier child group.
     */
    private static TitleBar findTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = findTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The left button acts as the back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(TitleBar titleBar) {}

    @Override
    public void onRightClick(TitleBar titleBar) {}

    public void onValidClick(View view) {}

    @Override
    public void onClick(View view) {
        // Plain clicks go to onValidClick, which does nothing unless a subclass overrides it.
        onValidClick(view);
    }

    public void toast(CharSequence text) {
        // Null or empty text shows nothing, which also covers toast(id) and each of the aliases
        // below.
        if (text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int id) {
        toast(getString(id));
    }

    public void showToast(CharSequence text) {
        toast(text);
    }

    public void toastSuccess(CharSequence text) {
        toast(text);
    }

    public void showMessage(CharSequence text) {
        toast(text);
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void showDialog() {
        showLoading(null);
    }

    public void hideDialog() {
        if (isShowDialog()) {
            mDialog.dismiss();
        }
    }

    public void showLoading(CharSequence message) {
        // Does nothing on a finishing or destroyed screen, so no window is opened for a screen
        // that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            // The builder is kept beside the dialog, so later calls change the message of the same
            // dialog rather than build a new one; showDialog passes a null message.
            mDialogBuilder = new WaitDialog.WaitDialogBuilder(this).setMessage(message);
            mDialog = mDialogBuilder.create();
        } else {
            mDialogBuilder.setMessage(message);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /** Shows the message (e.g. an upload's percent) in the wait dialog if it is open. */
    public void updateProgress(CharSequence message) {
        if (mDialogBuilder != null && isShowDialog()) {
            mDialogBuilder.setMessage(message);
        }
    }

    public void hideLoading() {
        hideDialog();
    }

    public void dismissLoading() {
        hideDialog();
    }

    public void showError(String message) {
        toast(message);
    }

    @Override
    protected void onDestroy() {
        // Dismissed and dropped before super.onDestroy, so the dialog does not outlive its screen.
        hideDialog();
        mDialog = null;
        super.onDestroy();
    }
}
