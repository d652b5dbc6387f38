/*
 * Fragment base that inflates getLayoutId in onCreateView, then runs initView followed by initData
 * on the first resume after each view is created, not on every resume. Because a fresh view resets
 * the flag, a fragment whose view is rebuilt runs both again.
 */
package com.telvoro.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.ActivityAction;
import unnamed.BundleAction;
import unnamed.ClickAction;
import unnamed.HandlerAction;
import unnamed.KeyboardAction;

/**
 * Base of the app's fragments: inflates the layout, then runs initView / initData once.
 */
public abstract class BaseFragment extends Fragment implements ActivityAction, BundleAction, ClickAction, HandlerAction, KeyboardAction {

    private View mView;
    private boolean mLoading;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLoading = false;
        // With no layout id above 0, nothing is inflated and the view kept from before (null at
        // first) is returned.
        if (getLayoutId() > 0) {
            mView = inflater.inflate(getLayoutId(), container, false);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoading) {
            mLoading = true;
            initialize();
        }
    }

    protected void initialize() {
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public BaseActivity getBaseActivity() {
        // Null when detached; a host that is not a BaseActivity makes the cast throw.
        return (BaseActivity) getActivity();
    }

    @Override
    public <V extends View> V findViewById(int id) {
        // Null before onCreateView has inflated a layout.
        return mView == null ? null : mView.findViewById(id);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAllCallbacks();
    }
}
