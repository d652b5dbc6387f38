/*
 * Declares the typed view holder for the index screen layout. It holds six view references, among
 * them the custom DriftBottleView and a SmartRefreshLayout. Its static factories either inflate
 * R.layout.drift_bottle_index_activity or attach to an existing view from it. All paths reach
 * ViewDataBinding.inflateInternal or bind, and the mapper then builds
 * DriftBottleIndexActivityBindingImpl, which is returned cast to this type.
 */
package com.telvoro.driftBottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvoro.driftBottle.R;
import com.telvoro.driftBottle.ui.widget.DriftBottleView;

public abstract class DriftBottleIndexActivityBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView btnRandom;

  @NonNull
  public final AppCompatImageView btnRecord;

  @NonNull
  public final ShapeTextView btnWrite;

  @NonNull
  public final DriftBottleView letterRainView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The Impl passes 0 for _localFieldCount and hands the views over in bindings-array order, so
   * both classes must agree on this parameter order.
   */
  public DriftBottleIndexActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btnRandom, AppCompatImageView btnRecord,
      ShapeTextView btnWrite, DriftBottleView letterRainView, SmartRefreshLayout refreshLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRandom = btnRandom;
    this.btnRecord = btnRecord;
    this.btnWrite = btnWrite;
    this.letterRainView = letterRainView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DriftBottleIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflater adds the new view to root; when it is false, root
    // only provides layout parameters.
    return (DriftBottleIndexActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.drift_bottle_index_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DriftBottleIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (DriftBottleIndexActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.drift_bottle_index_activity, null, false, bindingComponent);
  }

  public static DriftBottleIndexActivityBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriftBottleIndexActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id to the mapper, whose tag check throws for a view that was not
    // inflated from this layout.
    return (DriftBottleIndexActivityBinding)bind(bindingComponent, view, com.telvoro.driftBottle.R.layout.drift_bottle_index_activity);
  }
}
