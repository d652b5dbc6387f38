/*
 * Exposes the vip_result_activity layout as a holder with a back button and a remark text view
 * under a LinearLayout root. The inflate overloads create the tree and always end in bind, which
 * needs both children to be present.
 */
package com.telvoro.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.telvoro.vip.R;

import unnamed.StringDecoder;

/**
 * vip_result_activity 布局的视图绑定
 */
public final class VipResultActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView btnBack;

    @NonNull
    public final AppCompatTextView tvRemark;

    private VipResultActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView btnBack, @NonNull AppCompatTextView tvRemark) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with the parent only supplying layout params; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.vip_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipResultActivityBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其 id 报错
        int id;
        // btn_back is checked before tv_remark, so if both are missing the error names btn_back.
        missingId: {
            id = R.id.btn_back;
            ShapeTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            // Because the result is typed as AppCompatTextView, a view with this id of a different
            // class causes ClassCastException here rather than a null.
            AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new VipResultActivityBinding((LinearLayout) rootView, btnBack, tvRemark);
        }
        // The failing id's resource name is appended to the StringDecoder prefix and thrown as
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
