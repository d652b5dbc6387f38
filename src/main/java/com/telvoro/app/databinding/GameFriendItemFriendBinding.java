/*
 * Gives typed access to the views of the game_friend_item_friend layout: two image views, a
 * ShapeLinearLayout and three text views. The static inflate overloads build a new view tree from
 * that layout resource, and bind wraps a tree that already exists. Both paths go through
 * ViewDataBinding, which creates the concrete binding; its constructor hands each view, already
 * cast, into the final fields here. Callers read the fields after inflation, and nothing in this
 * class puts data into them.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telvoro.app.R;

public abstract class GameFriendItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final ShapeLinearLayout llAge;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Each field is assigned exactly once. _localFieldCount tells ViewDataBinding how many
   * observable fields this binding watches.
   */
  public GameFriendItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatImageView ivSex, ShapeLinearLayout llAge,
      AppCompatTextView tvAge, AppCompatTextView tvDesc, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.llAge = llAge;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static GameFriendItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component, which may be null when none has been set. With
    // attachToRoot true, the inflated root is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFriendItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this overload can only produce the friend item tree, whatever
    // parent is passed in.
    return ViewDataBinding.<GameFriendItemFriendBinding>inflateInternal(inflater, R.layout.game_friend_item_friend, root, attachToRoot, component);
  }

  @NonNull
  public static GameFriendItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFriendItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's parent-dependent layout attributes are not resolved and the view
    // is not attached anywhere.
    return ViewDataBinding.<GameFriendItemFriendBinding>inflateInternal(inflater, R.layout.game_friend_item_friend, null, false, component);
  }

  public static GameFriendItemFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameFriendItemFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of game_friend_item_friend. The cast narrows the general binding
    // that ViewDataBinding returns.
    return (GameFriendItemFriendBinding)bind(component, view, R.layout.game_friend_item_friend);
  }
}
