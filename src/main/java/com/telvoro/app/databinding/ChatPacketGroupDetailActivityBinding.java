/*
 * Gives typed access to the eight id'd views of the packet group detail layout, plus static ways
 * to obtain a binding: inflating R.layout.chat_packet_group_detail_activity, or binding a view
 * already inflated from it. Every inflate overload ends in inflateInternal, and the overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The concrete subclass hands the views in through
 * the constructor, so each final field is set once and stays fixed for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telvoro.app.R;

public abstract class ChatPacketGroupDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPsq;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llReceiveAmount;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvRedPacketDesc;

  @NonNull
  public final TextView tvRedPacketNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved from the layout and are stored exactly as passed.
   */
  public ChatPacketGroupDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPsq, ImageView ivUserHead, LinearLayout llReceiveAmount,
      RecyclerView mRecyclerView, TextView tvReceiveAmount, TextView tvRedPacketDesc,
      TextView tvRedPacketNum, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPsq = ivPsq;
    this.ivUserHead = ivUserHead;
    this.llReceiveAmount = llReceiveAmount;
    this.mRecyclerView = mRecyclerView;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvRedPacketDesc = tvRedPacketDesc;
    this.tvRedPacketNum = tvRedPacketNum;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ChatPacketGroupDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the new tree stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPacketGroupDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatPacketGroupDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<ChatPacketGroupDetailActivityBinding>inflateInternal(inflater, R.layout.chat_packet_group_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatPacketGroupDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatPacketGroupDetailActivityBinding>inflateInternal(inflater, R.layout.chat_packet_group_detail_activity, null, false, component);
  }

  public static ChatPacketGroupDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatPacketGroupDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding by layout id and returns a general ViewDataBinding, hence
    // the cast. The view must come from this layout for the result to have this type.
    return (ChatPacketGroupDetailActivityBinding)bind(component, view, R.layout.chat_packet_group_detail_activity);
  }
}
