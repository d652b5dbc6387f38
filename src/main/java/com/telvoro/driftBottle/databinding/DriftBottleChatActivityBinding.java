/*
 * Declares the typed view holder for the chat screen layout: nine view references that the
 * constructor sets once, plus static factories that either inflate
 * R.layout.drift_bottle_chat_activity or attach to a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind. Both look up the concrete
 * DriftBottleChatActivityBindingImpl through the data binding mapper, so callers get that subclass
 * cast to this type.
 */
package com.telvoro.driftBottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.telvoro.driftBottle.R;

public abstract class DriftBottleChatActivityBinding extends ViewDataBinding {

  @NonNull
  public final EaseChatInputMenu inputMenu;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeRelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the Impl passes 0.
   * The view arguments come in the order the Impl reads them out of its bindings array, not in
   * layout order.
   */
  public DriftBottleChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EaseChatInputMenu inputMenu, AppCompatImageView ivAvatar, ProgressBar loading,
      RecyclerView recyclerView, ShapeRelativeLayout rlCard, RelativeLayout rlContent,
      TitleBar titleBar, AppCompatTextView tvContent, AppCompatTextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMenu = inputMenu;
    this.ivAvatar = ivAvatar;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.rlCard = rlCard;
    this.rlContent = rlContent;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static DriftBottleChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return (DriftBottleChatActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.drift_bottle_chat_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DriftBottleChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriftBottleChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return (DriftBottleChatActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.drift_bottle_chat_activity, null, false, bindingComponent);
  }

  public static DriftBottleChatActivityBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriftBottleChatActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Goes through the mapper, which throws if the view's tag does not match this layout, so a
    // view from another layout fails here instead of being cast.
    return (DriftBottleChatActivityBinding)bind(bindingComponent, view, com.telvoro.driftBottle.R.layout.drift_bottle_chat_activity);
  }
}
