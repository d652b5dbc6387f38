/*
 * Declares typed handles for the views of the topic_detail_activity layout and the static
 * factories that create a binding for it. Each inflate or bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That
 * overload hands R.layout.topic_detail_activity to ViewDataBinding, which builds the concrete
 * binding. The concrete binding looks up every view and passes it to the constructor here, which
 * stores it in a final field. Callers then reach the views through these fields instead of calling
 * findViewById.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.app.R;
import com.telvoro.widget.layout.NoScrollViewPager;

/**
 * Abstract base class: it declares the view fields and factories, while the subclass that
 * ViewDataBinding creates supplies the actual view instances and the rebinding logic.
 */
@SuppressWarnings("unchecked")
public abstract class TopicDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ShapeTextView btnJoin;
    @NonNull
    public final View ivBackground;
    @NonNull
    public final ShapeImageView ivImage;
    @NonNull
    public final ShapeImageView ivSendDynamic;
    @NonNull
    public final ShapeImageView ivTopicCover;
    @NonNull
    public final ShapeLinearLayout llFilter;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ShapeTextView tvHot;
    @NonNull
    public final ShapeTextView tvLatest;
    @NonNull
    public final ShapeTextView tvMine;
    @NonNull
    public final ShapeTextView tvNearby;
    @NonNull
    public final ShapeTextView tvOwner;
    @NonNull
    public final TextView tvTopicContent;
    @NonNull
    public final TextView tvTopicDesc;
    @NonNull
    public final TextView tvTopicName;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * The parameters after _localFieldCount follow the field order of this class, not the order of
     * the views in the layout, so a caller must pass each view in exactly this position or the
     * fields receive the wrong views.
     */
    public TopicDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ShapeTextView btnJoin, View ivBackground, ShapeImageView ivImage,
        ShapeImageView ivSendDynamic, ShapeImageView ivTopicCover, ShapeLinearLayout llFilter,
        TitleBar titleBar, ShapeTextView tvHot, ShapeTextView tvLatest, ShapeTextView tvMine,
        ShapeTextView tvNearby, ShapeTextView tvOwner, TextView tvTopicContent, TextView tvTopicDesc,
        TextView tvTopicName, NoScrollViewPager viewPager) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the
        // implementation passes 0 because this layout observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnJoin = btnJoin;
        this.ivBackground = ivBackground;
        this.ivImage = ivImage;
        this.ivSendDynamic = ivSendDynamic;
        this.ivTopicCover = ivTopicCover;
        this.llFilter = llFilter;
        this.titleBar = titleBar;
        this.tvHot = tvHot;
        this.tvLatest = tvLatest;
        this.tvMine = tvMine;
        this.tvNearby = tvNearby;
        this.tvOwner = tvOwner;
        this.tvTopicContent = tvTopicContent;
        this.tvTopicDesc = tvTopicDesc;
        this.tvTopicName = tvTopicName;
        this.viewPager = viewPager;
    }

    /**
     * root and attachToRoot work as in LayoutInflater.inflate: with a non-null root and
     * attachToRoot true the new views are added to root, otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Each inflate path ends here, so the layout resource is named in this call and the one
        // below and nowhere else.
        return ViewDataBinding.inflateInternal(inflater, R.layout.topic_detail_activity, root, attachToRoot, component);
    }

    @NonNull
    public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself, for example with setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.topic_detail_activity, null, false, component);
    }

    @NonNull
    public static TopicDetailActivityBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated from this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding returned for topic_detail_activity is of this type;
        // bind only views whose root came from that layout.
        return (TopicDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.topic_detail_activity);
    }
}
