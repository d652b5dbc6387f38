/*
 * Holds typed references for one vip_record_item row: its title, time and number text views under
 * a shape layout root. Inflation always ends in bind, which finds the three children by id and
 * throws, naming the first missing id, if any lookup fails.
 */
package com.telvoro.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telvoro.vip.R;

import unnamed.StringDecoder;

/**
 * vip_record_item 布局的视图绑定
 */
public final class VipRecordItemBinding implements ViewBinding {

    @NonNull
    private final ShapeRelativeLayout rootView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private VipRecordItemBinding(@NonNull ShapeRelativeLayout rootView, @NonNull TextView tvNumber,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the row is attached with addView only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.vip_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRecordItemBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其 id 报错
        int id;
        // Lookup order is tv_number, tv_time, tv_title; id is overwritten before each, so a break
        // leaves it at the child that failed.
        missingId: {
            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Returns only after all three lookups succeed; the unchecked cast throws
            // ClassCastException if the root is not a ShapeRelativeLayout.
            return new VipRecordItemBinding((ShapeRelativeLayout) rootView, tvNumber, tvTime,
                    tvTitle);
        }
        // Turns the failing id into its resource name and throws, so a caller never gets a partly
        // filled holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
