/*
 * Gives typed access to one list row of the drift_bottle_open_item layout, whose root
 * RelativeLayout is itself exposed as itemMain next to the avatar, name, reply, time and unread
 * views. The inflate overloads pass that layout id to ViewDataBinding.inflateInternal, and bind
 * passes it to ViewDataBinding.bind. Component-less overloads add
 * DataBindingUtil.getDefaultComponent(). Fields are final, so each binding stays tied to the row
 * it was inflated or bound from.
 */
package com.telvoro.driftBottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.telvoro.driftBottle.R;

public abstract class DriftBottleOpenItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final ShapeTextView tvUnread;

  /**
   * itemMain is the same view as the binding root, so there is no separate root field.
   */
  public DriftBottleOpenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemMain, AppCompatImageView ivAvatar, AppCompatTextView tvName,
      AppCompatTextView tvReply, AppCompatTextView tvTime, ShapeTextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMain = itemMain;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public static DriftBottleOpenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a row, passing the list's parent as root with attachToRoot false keeps the parent's
    // layout params available while leaving attachment to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DriftBottleOpenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout params cannot be resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleOpenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both the inflated file and the binding class the runtime returns.
    return ViewDataBinding.<DriftBottleOpenItemBinding>inflateInternal(inflater, R.layout.drift_bottle_open_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DriftBottleOpenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, with a null root and no attachment.
    return ViewDataBinding.<DriftBottleOpenItemBinding>inflateInternal(inflater, R.layout.drift_bottle_open_item, null, false, component);
  }

  public static DriftBottleOpenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriftBottleOpenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets a caller take a binding for an already inflated row. The layout id makes the runtime
    // build this type, which the cast relies on.
    return (DriftBottleOpenItemBinding)bind(component, view, R.layout.drift_bottle_open_item);
  }
}
