/*
 * Gives typed access to the ten views of the drift_bottle_reply_activity layout: a reply text
 * field and send button, sender avatar, name and location, envelope, stamp image and text, a
 * border view and the title bar. Creation runs through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. View references are
 * final and assigned once, so a binding serves only the tree it came from.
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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.telvoro.driftBottle.R;

public abstract class DriftBottleReplyActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnSend;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivEnvelope;

  @NonNull
  public final AppCompatImageView ivStamp;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStamp;

  @NonNull
  public final ShapeView viewBorder;

  /**
   * Views arrive in field name order. A subclass must pass each argument in this exact position,
   * because swapping two same-typed views such as ivAvatar and ivEnvelope would still compile but
   * would point the fields at the wrong views.
   */
  public DriftBottleReplyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btnSend, EditText editText, AppCompatImageView ivAvatar,
      AppCompatImageView ivEnvelope, AppCompatImageView ivStamp, TitleBar titleBar,
      AppCompatTextView tvLocation, AppCompatTextView tvName, AppCompatTextView tvStamp,
      ShapeView viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editText = editText;
    this.ivAvatar = ivAvatar;
    this.ivEnvelope = ivEnvelope;
    this.ivStamp = ivStamp;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStamp = tvStamp;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static DriftBottleReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot are handed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DriftBottleReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must put getRoot() into the window itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; the layout id selects the layout file and the binding class for
    // it.
    return ViewDataBinding.<DriftBottleReplyActivityBinding>inflateInternal(inflater, R.layout.drift_bottle_reply_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DriftBottleReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with a null root and attachToRoot false.
    return ViewDataBinding.<DriftBottleReplyActivityBinding>inflateInternal(inflater, R.layout.drift_bottle_reply_activity, null, false, component);
  }

  public static DriftBottleReplyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriftBottleReplyActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the binding class from the layout id, which lets this cast hold for
    // views inflated from drift_bottle_reply_activity.
    return (DriftBottleReplyActivityBinding)bind(component, view, R.layout.drift_bottle_reply_activity);
  }
}
