/*
 * Exposes the nine id'd views of the personal packet list screen, including a TitleBar, a
 * StatusLayout, a SmartRefreshLayout wrapping a WrapRecyclerView, and the header texts, as fixed
 * typed fields. Callers obtain an instance through inflate, which builds
 * R.layout.chat_packet_my_activity via inflateInternal, or through bind on a view already inflated
 * from that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so
 * every route meets at the deprecated component-taking methods.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvoro.app.R;
import com.telvoro.common.widget.StatusLayout;
import com.telvoro.widget.layout.WrapRecyclerView;

public abstract class ChatPacketMyActivityBinding extends ViewDataBinding {
  @NonNull
  public final StatusLayout hlStatusHint;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final WrapRecyclerView rvStatusList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRedPacketNum;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives views that the subclass has already resolved and cast, and stores them as passed.
   * _localFieldCount is forwarded to the base class, which sizes its observable tracking from it.
   */
  public ChatPacketMyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusLayout hlStatusHint, ImageView ivUserHead, LinearLayout llTotalPrice,
      SmartRefreshLayout rlStatusRefresh, WrapRecyclerView rvStatusList, TitleBar titleBar,
      TextView tvRedPacketNum, TextView tvTotalPrice, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlStatusHint = hlStatusHint;
    this.ivUserHead = ivUserHead;
    this.llTotalPrice = llTotalPrice;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.titleBar = titleBar;
    this.tvRedPacketNum = tvRedPacketNum;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ChatPacketMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: uses the default component and goes through the component overload, which
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPacketMyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatPacketMyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is attached to root. Otherwise root, when not null, only
    // lends layout parameters.
    return ViewDataBinding.<ChatPacketMyActivityBinding>inflateInternal(inflater, R.layout.chat_packet_my_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatPacketMyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a standalone tree, which an activity can pass
    // to setContentView.
    return ViewDataBinding.<ChatPacketMyActivityBinding>inflateInternal(inflater, R.layout.chat_packet_my_activity, null, false, component);
  }

  public static ChatPacketMyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatPacketMyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id. The cast holds only for views
    // inflated from chat_packet_my_activity.
    return (ChatPacketMyActivityBinding)bind(component, view, R.layout.chat_packet_my_activity);
  }
}
