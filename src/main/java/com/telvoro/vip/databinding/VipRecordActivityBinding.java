/*
 * Turns the vip_record_activity layout into a holder of typed references to its title bar, status
 * layout, refresh layout, list, labels and red fragment row. The inflate overloads create the tree
 * and always finish in bind, which checks eight children by id in a fixed order and fails on the
 * first one absent. Callers read the public final fields after inflation; they are set once in the
 * private constructor and never change.
 */
package com.telvoro.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvoro.common.widget.StatusLayout;
import com.telvoro.vip.R;
import com.telvoro.widget.layout.WrapRecyclerView;
import com.telvoro.widget.view.DrawableTextView;

import unnamed.StringDecoder;

/**
 * <p>vip_record_activity 布局的视图绑定</p>
 */
public final class VipRecordActivityBinding implements ViewBinding {

    /**
     * A plain RelativeLayout, unlike the item bindings in this package whose roots are shape
     * layouts; getRoot returns this narrower type instead of View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StatusLayout hlStatusHint;

    /**
     * Looked up separately from tvRedFragment; the two ids refer to different views, and either
     * one missing fails the whole bind.
     */
    @NonNull
    public final ShapeRelativeLayout rlRedFragment;

    @NonNull
    public final SmartRefreshLayout rlStatusRefresh;

    @NonNull
    public final WrapRecyclerView rvStatusList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final DrawableTextView tvRedFragment;

    /**
     * Arguments are positional and follow the field order; bind must pass them in exactly this
     * order since several share a type such as TextView.
     */
    private VipRecordActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull StatusLayout hlStatusHint,
            @NonNull ShapeRelativeLayout rlRedFragment,
            @NonNull SmartRefreshLayout rlStatusRefresh,
            @NonNull WrapRecyclerView rvStatusList,
            @NonNull TitleBar titleBar,
            @NonNull TextView tvDesc,
            @NonNull TextView tvLabel,
            @NonNull DrawableTextView tvRedFragment) {
        this.rootView = rootView;
        this.hlStatusHint = hlStatusHint;
        this.rlRedFragment = rlRedFragment;
        this.rlStatusRefresh = rlStatusRefresh;
        this.rvStatusList = rvStatusList;
        this.titleBar = titleBar;
        this.tvDesc = tvDesc;
        this.tvLabel = tvLabel;
        this.tvRedFragment = tvRedFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; when true, the root is added with
        // addView next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_record_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRecordActivityBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其 id 报错
        int id;
        // Children are checked in the order hl_status_hint, rl_red_fragment, rl_status_refresh,
        // rv_status_list, title_bar, tv_desc, tv_label, tv_red_fragment; if both title_bar and
        // tv_label are missing, only title_bar is reported because the block is left at the first
        // failure.
        missingId: {
            id = R.id.hl_status_hint;
            // The generic lookup is cast to the local's type, so a view with this id but another
            // class throws ClassCastException rather than a null result.
            StatusLayout hlStatusHint = ViewBindings.findChildViewById(rootView, id);
            if (hlStatusHint == null) {
                break missingId;
            }

            id = R.id.rl_red_fragment;
            ShapeRelativeLayout rlRedFragment = ViewBindings.findChildViewById(rootView, id);
            if (rlRedFragment == null) {
                break missingId;
            }

            id = R.id.rl_status_refresh;
            SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlStatusRefresh == null) {
                break missingId;
            }

            id = R.id.rv_status_list;
            WrapRecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
            if (rvStatusList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_red_fragment;
            DrawableTextView tvRedFragment = ViewBindings.findChildViewById(rootView, id);
            if (tvRedFragment == null) {
                break missingId;
            }

            // The root is cast with no check; a layout whose root is not a RelativeLayout fails
            // here with ClassCastException.
            return new VipRecordActivityBinding((RelativeLayout) rootView, hlStatusHint,
                    rlRedFragment, rlStatusRefresh, rvStatusList, titleBar, tvDesc, tvLabel,
                    tvRedFragment);
        }
        // Builds the failure message from the resource name of the last id tried and throws it as
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
