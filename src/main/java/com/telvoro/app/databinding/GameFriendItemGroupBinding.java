/*
 * Gives typed access to the group item layout, game_friend_item_group: a ShapeTextView, an image
 * view and two text views. The static inflate overloads build the tree from that resource, and
 * bind wraps a tree that is already inflated. Either way ViewDataBinding produces the concrete
 * binding, whose constructor supplies the cast views stored in the final fields below.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.telvoro.app.R;

public abstract class GameFriendItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnJoin;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * Stores the four views once. The parameters are in field-name order, which the concrete
   * constructor must follow.
   */
  public GameFriendItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnJoin, AppCompatImageView ivAvatar, AppCompatTextView tvName,
      AppCompatTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static GameFriendItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null. The inflated root joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFriendItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload reaches this layout id, so only the group item tree can come out of it.
    return ViewDataBinding.<GameFriendItemGroupBinding>inflateInternal(inflater, R.layout.game_friend_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static GameFriendItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFriendItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root whose parent-dependent layout
    // attributes are not resolved.
    return ViewDataBinding.<GameFriendItemGroupBinding>inflateInternal(inflater, R.layout.game_friend_item_group, null, false, component);
  }

  public static GameFriendItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameFriendItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of game_friend_item_group suits this call; the result of ViewDataBinding.bind
    // is cast to this class.
    return (GameFriendItemGroupBinding)bind(component, view, R.layout.game_friend_item_group);
  }
}
