/*
 * Gives typed access to the two views of the game_friend_item_game layout: a ScaleImageView and a
 * text view. The inflate overloads either create a new tree from R.layout.game_friend_item_game
 * or, through bind, wrap an existing one. In both cases ViewDataBinding builds the concrete
 * subclass, which passes the cast views into the fields here.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;
import com.telvoro.widget.view.ScaleImageView;

public abstract class GameFriendItemGameBinding extends ViewDataBinding {
  @NonNull
  public final ScaleImageView ivImage;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Both views come from the subclass already cast. _localFieldCount is the number of observable
   * fields watched.
   */
  public GameFriendItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView ivImage, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @NonNull
  public static GameFriendItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. A true attachToRoot makes root the inflated view's parent
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFriendItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the concrete binding both happen inside inflateInternal, keyed
    // by the fixed layout id.
    return ViewDataBinding.<GameFriendItemGameBinding>inflateInternal(inflater, R.layout.game_friend_item_game, root, attachToRoot, component);
  }

  @NonNull
  public static GameFriendItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFriendItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's parent-dependent layout attributes
    // are left unresolved.
    return ViewDataBinding.<GameFriendItemGameBinding>inflateInternal(inflater, R.layout.game_friend_item_game, null, false, component);
  }

  public static GameFriendItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameFriendItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of game_friend_item_game; the returned general binding is cast to
    // this type.
    return (GameFriendItemGameBinding)bind(component, view, R.layout.game_friend_item_game);
  }
}
