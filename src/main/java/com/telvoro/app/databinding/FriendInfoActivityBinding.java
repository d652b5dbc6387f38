/*
 * Gives typed access to the 32 views with ids in the friend_info_activity layout. They include an
 * AppBarLayout with a CollapsingToolbarLayout, a SwipeRefreshLayout, a TitleTabLayout beside a
 * NoScrollViewPager, shape-styled buttons and images, and text views for counts and labels. Every
 * static factory resolves to the data binding runtime with this one layout id. The resulting
 * binding exposes the views as public final fields and holds no data of its own.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.app.R;
import com.telvoro.app.oldui.widght.TitleTabLayout;
import com.telvoro.widget.layout.NoScrollViewPager;

public abstract class FriendInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ShapeTextView btnChat;

  @NonNull
  public final ShapeTextView btnFriend;

  @NonNull
  public final ShapeTextView btnGift;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ShapeLinearLayout llAge;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TitleTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final TextView tvFriendNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitleNickName;

  @NonNull
  public final TextView tvTopicNum;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewTitleBackground;

  /**
   * Parameters arrive in alphabetical field order. The runtime subclass resolves each from its
   * slot before calling, so every field is set once and never reassigned.
   */
  public FriendInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView btnBack, ShapeTextView btnChat,
      ShapeTextView btnFriend, ShapeTextView btnGift, AppCompatImageView btnMore,
      CollapsingToolbarLayout collapsingToolbarLayout, ShapeImageView ivAvatar,
      AppCompatImageView ivBackground, AppCompatImageView ivSex, ImageView ivVip,
      ShapeLinearLayout llAge, LinearLayout llButton, LinearLayout llData, LinearLayout llFriend,
      LinearLayout llLike, LinearLayout llTopic, RelativeLayout llUser, LinearLayout llView,
      SwipeRefreshLayout refreshLayout, RelativeLayout rlSetting, TitleTabLayout tabLayout,
      AppCompatTextView tvAge, TextView tvFriendNum, TextView tvId, TextView tvLikeNum,
      TextView tvNickName, TextView tvTitleNickName, TextView tvTopicNum, TextView tvViewNum,
      NoScrollViewPager viewPager, View viewTitleBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnChat = btnChat;
    this.btnFriend = btnFriend;
    this.btnGift = btnGift;
    this.btnMore = btnMore;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llAge = llAge;
    this.llButton = llButton;
    this.llData = llData;
    this.llFriend = llFriend;
    this.llLike = llLike;
    this.llTopic = llTopic;
    this.llUser = llUser;
    this.llView = llView;
    this.refreshLayout = refreshLayout;
    this.rlSetting = rlSetting;
    this.tabLayout = tabLayout;
    this.tvAge = tvAge;
    this.tvFriendNum = tvFriendNum;
    this.tvId = tvId;
    this.tvLikeNum = tvLikeNum;
    this.tvNickName = tvNickName;
    this.tvTitleNickName = tvTitleNickName;
    this.tvTopicNum = tvTopicNum;
    this.tvViewNum = tvViewNum;
    this.viewPager = viewPager;
    this.viewTitleBackground = viewTitleBackground;
  }

  @NonNull
  public static FriendInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root's layout_ attributes are ignored until
    // the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload. The layout id tells the runtime which
    // binding to build for the new tree.
    return ViewDataBinding.<FriendInfoActivityBinding>inflateInternal(inflater, R.layout.friend_info_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FriendInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<FriendInfoActivityBinding>inflateInternal(inflater, R.layout.friend_info_activity, null, false, component);
  }

  public static FriendInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast holds only when the view was inflated from
    // friend_info_activity.
    return (FriendInfoActivityBinding)bind(component, view, R.layout.friend_info_activity);
  }
}
