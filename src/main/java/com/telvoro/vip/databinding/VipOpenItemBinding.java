/*
 * Wraps the vip_open_item layout in typed references to its hot tag image, price row and three
 * text views. Both inflate overloads build the view tree and pass it to bind, which looks each
 * child up by id and either returns the holder or throws naming the first id it could not find.
 * The root shape layout is exposed both by getRoot and as rlContent.
 */
package com.telvoro.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telvoro.vip.R;

import unnamed.StringDecoder;

/**
 * vip_open_item 布局的视图绑定
 */
public final class VipOpenItemBinding implements ViewBinding {

    @NonNull
    private final ShapeRelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivTagHot;

    @NonNull
    public final LinearLayout llPrice;

    /**
     * Same object as rootView: bind passes the root in both places, so there is no lookup for this
     * view and rlContent == getRoot().
     */
    @NonNull
    public final ShapeRelativeLayout rlContent;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPrice;

    private VipOpenItemBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull AppCompatImageView ivTagHot,
            @NonNull LinearLayout llPrice,
            @NonNull ShapeRelativeLayout rlContent,
            @NonNull AppCompatTextView tvMsg,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvPrice) {
        this.rootView = rootView;
        this.ivTagHot = ivTagHot;
        this.llPrice = llPrice;
        this.rlContent = rlContent;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipOpenItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipOpenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root;
        // attaching is done separately below. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.vip_open_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipOpenItemBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其 id 报错
        int id;
        // id always holds the id of the latest lookup, so after a break it names the first missing
        // child in the order iv_tag_hot, ll_price, tv_msg, tv_name, tv_price; if only tv_msg is
        // absent, tv_name and tv_price are never searched.
        missingId: {
            id = R.id.iv_tag_hot;
            AppCompatImageView ivTagHot = ViewBindings.findChildViewById(rootView, id);
            if (ivTagHot == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a ShapeRelativeLayout throws ClassCastException
            // here, even after all five lookups succeed.
            return new VipOpenItemBinding((ShapeRelativeLayout) rootView, ivTagHot, llPrice,
                    (ShapeRelativeLayout) rootView, tvMsg, tvName, tvPrice);
        }
        // Reached only through a break; the resource name is appended to the StringDecoder prefix
        // and thrown, so bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
