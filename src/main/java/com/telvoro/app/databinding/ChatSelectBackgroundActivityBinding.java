/*
 * Declares the typed view holder for the chat_select_background_activity layout: two option rows,
 * each holding an image, referenced through four public final fields that a concrete subclass sets
 * once. The static inflate and bind methods pass this layout id to the data binding library. The
 * overloads without a component first add DataBindingUtil's default.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

/**
 * Abstract: reached only through the static factories, which supply the implementation for this
 * layout.
 */
public abstract class ChatSelectBackgroundActivityBinding extends ViewDataBinding {
  /**
   * Public and final: fixed at construction and read directly by the host.
   */
  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivFromAlbum;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlFromAlbum;

  /**
   * The subclass provides the four views already cast, in this order.
   */
  public ChatSelectBackgroundActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDefault, ImageView ivFromAlbum, RelativeLayout rlDefault,
      RelativeLayout rlFromAlbum) {
    // The superclass keeps the component, the root and a local field count, which the
    // implementation sets to zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefault = ivDefault;
    this.ivFromAlbum = ivFromAlbum;
    this.rlDefault = rlDefault;
    this.rlFromAlbum = rlFromAlbum;
  }

  @NonNull
  public static ChatSelectBackgroundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the tree unattached and without parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatSelectBackgroundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChatSelectBackgroundActivityBinding bind(@NonNull View view) {
    // Binds an existing tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatSelectBackgroundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, then binds the result to its concrete class.
    return ViewDataBinding.<ChatSelectBackgroundActivityBinding>inflateInternal(inflater, R.layout.chat_select_background_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatSelectBackgroundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ChatSelectBackgroundActivityBinding>inflateInternal(inflater, R.layout.chat_select_background_activity, null, false, component);
  }

  @Deprecated
  public static ChatSelectBackgroundActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast.
    return (ChatSelectBackgroundActivityBinding)bind(component, view, R.layout.chat_select_background_activity);
  }
}
