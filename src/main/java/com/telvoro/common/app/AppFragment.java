/*
 * Routes a fragment's toasts, loading views and dialogs to the AppActivity that hosts it. Each
 * such call looks up the host first and does nothing when getActivity returns null, as it does
 * before attach and after detach. Every click reaches onValidClick, which is empty unless a
 * subclass overrides it.
 */
package com.telvoro.common.app;

import android.view.View;

import androidx.annotation.StringRes;

import com.hjq.bar.TitleBar;
import com.telvoro.base.BaseFragment;

/**
 * Base of the app's fragments, attached to an AppActivity of type A.
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment {

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // A erases to its bound AppActivity, so this line checks only for AppActivity. A host of
        // another AppActivity type fails later, where the caller uses the result as A.
        return (A) getActivity();
    }

    public AppActivity getAppActivity() {
        // Returns null while the fragment is detached. A host that is not an AppActivity throws
        // ClassCastException here.
        return (AppActivity) getActivity();
    }

    public void onValidClick(View view) {}

    @Override
    public void onClick(View view) {
        onValidClick(view);
    }

    public void toast(CharSequence text) {
        AppActivity activity = getAppActivity();
        if (activity != null) {
            activity.toast(text);
        }
    }

    public void toast(@StringRes int id) {
        // The string is looked up before the null check in toast(CharSequence), so a detached
        // fragment throws from getString instead of skipping the toast.
        toast(getString(id));
    }

    public void showToast(CharSequence text) {
        toast(text);
    }

    public void showError(String message) {
        toast(message);
    }

    public void showLoading(CharSequence message) {
        AppActivity activity = getAppActivity();
        if (activity != null) {
            activity.showLoading(message);
        }
    }

    public void hideLoading() {
        // hideLoading and dismissLoading both close whatever dialog the activity shows, through
        // hideDialog.
        hideDialog();
    }

    public void dismissLoading() {
        hideDialog();
    }

    public void showDialog() {
        AppActivity activity = getAppActivity();
        if (activity != null) {
            activity.showDialog();
        }
    }

    public void hideDialog() {
        AppActivity activity = getAppActivity();
        if (activity != null) {
            activity.hideDialog();
        }
    }
}
