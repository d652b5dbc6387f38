/*
 * Gives typed access to the eleven views of the drift_bottle_obtainl_activity layout: title bar,
 * envelope, avatar, name, location, message, stamp image and text, a button row and two
 * ShapeTextView buttons. Inflation and binding go through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with that layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Each view reference
 * is final and set once in the constructor.
 */
package com.telvoro.driftBottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.driftBottle.R;

public abstract class DriftBottleObtainlActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnCallback;

  @NonNull
  public final ShapeTextView btnChange;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivEnvelope;

  @NonNull
  public final AppCompatImageView ivStamp;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStamp;

  /**
   * Views arrive in field name order, not layout order. DriftBottleObtainlActivityBindingImpl
   * passes btnCallback first even though it fills slot 10, so the argument order and slot numbers
   * must be kept in step by hand.
   */
  public DriftBottleObtainlActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btnCallback, ShapeTextView btnChange,
      AppCompatImageView ivAvatar, AppCompatImageView ivEnvelope, AppCompatImageView ivStamp,
      LinearLayout llButton, TitleBar titleBar, AppCompatTextView tvLocation,
      AppCompatTextView tvMessage, AppCompatTextView tvName, AppCompatTextView tvStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallback = btnCallback;
    this.btnChange = btnChange;
    this.ivAvatar = ivAvatar;
    this.ivEnvelope = ivEnvelope;
    this.ivStamp = ivStamp;
    this.llButton = llButton;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvStamp = tvStamp;
  }

  @NonNull
  public static DriftBottleObtainlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot go on unchanged to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DriftBottleObtainlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, so the returned tree is detached until the caller adds
    // getRoot() to a window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleObtainlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Everything funnels into this call; the layout id chooses both the layout file and the
    // binding class created for it.
    return ViewDataBinding.<DriftBottleObtainlActivityBinding>inflateInternal(inflater, R.layout.drift_bottle_obtainl_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DriftBottleObtainlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflateInternal path as above, with no parent to attach to.
    return ViewDataBinding.<DriftBottleObtainlActivityBinding>inflateInternal(inflater, R.layout.drift_bottle_obtainl_activity, null, false, component);
  }

  public static DriftBottleObtainlActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriftBottleObtainlActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class by this layout id, which makes the downcast valid for a
    // view inflated from this layout.
    return (DriftBottleObtainlActivityBinding)bind(component, view, R.layout.drift_bottle_obtainl_activity);
  }
}
