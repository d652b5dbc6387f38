/*
 * Gives typed access to the six views of the drift_bottle_input_activity layout through a
 * ViewDataBinding. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads end in ViewDataBinding.bind, so the data binding runtime builds the
 * concrete object and finds its views. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so one binding belongs to one inflated view tree.
 */
package com.telvoro.driftBottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.telvoro.driftBottle.R;

public abstract class DriftBottleInputActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView ivEnvelope;

  @NonNull
  public final AppCompatImageView ivStamp;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvStamp;

  /**
   * Subclasses pass views already found in the inflated tree. The local field count goes unchanged
   * to the superclass, which uses it to size its observed-field tracking.
   */
  public DriftBottleInputActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSend, EditText editText, AppCompatImageView ivEnvelope,
      AppCompatImageView ivStamp, TitleBar titleBar, AppCompatTextView tvStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editText = editText;
    this.ivEnvelope = ivEnvelope;
    this.ivStamp = ivStamp;
    this.titleBar = titleBar;
    this.tvStamp = tvStamp;
  }

  @NonNull
  public static DriftBottleInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never have to choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DriftBottleInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with a null root and attachToRoot false, so the tree comes back
    // detached and the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated and which binding class the runtime creates for
    // it.
    return ViewDataBinding.<DriftBottleInputActivityBinding>inflateInternal(inflater, R.layout.drift_bottle_input_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DriftBottleInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DriftBottleInputActivityBinding>inflateInternal(inflater, R.layout.drift_bottle_input_activity, null, false, component);
  }

  public static DriftBottleInputActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriftBottleInputActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for view, which is what lets
    // the cast to this type hold.
    return (DriftBottleInputActivityBinding)bind(component, view, R.layout.drift_bottle_input_activity);
  }
}
