/*
 * Holds typed references to the seven id'd views of the private packet detail layout: title bar,
 * sender image, description, price, state texts and a RecyclerView. It also offers the usual entry
 * points for obtaining a binding. The inflate overloads create
 * R.layout.chat_packet_privacy_detail_activity through inflateInternal. The bind overloads attach
 * to a view tree already inflated from that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.telvoro.app.R;

public abstract class ChatPacketPrivacyDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRedPacketDesc;

  @NonNull
  public final TextView tvRedPacketPrice;

  @NonNull
  public final TextView tvRedPacketState;

  @NonNull
  public final TextView tvRedPacketStateTip;

  /**
   * The subclass passes the views in after resolving them from the layout, and each one is
   * assigned once to its final field.
   */
  public ChatPacketPrivacyDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUserHead, RecyclerView mRecyclerView, TitleBar titleBar,
      TextView tvRedPacketDesc, TextView tvRedPacketPrice, TextView tvRedPacketState,
      TextView tvRedPacketStateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
    this.tvRedPacketDesc = tvRedPacketDesc;
    this.tvRedPacketPrice = tvRedPacketPrice;
    this.tvRedPacketState = tvRedPacketState;
    this.tvRedPacketStateTip = tvRedPacketStateTip;
  }

  @NonNull
  public static ChatPacketPrivacyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the tree is inflated without a parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPacketPrivacyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatPacketPrivacyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root, if given, only for layout
    // parameters.
    return ViewDataBinding.<ChatPacketPrivacyDetailActivityBinding>inflateInternal(inflater, R.layout.chat_packet_privacy_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatPacketPrivacyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id with a null parent and attachToRoot false, giving a detached tree ready for
    // setContentView.
    return ViewDataBinding.<ChatPacketPrivacyDetailActivityBinding>inflateInternal(inflater, R.layout.chat_packet_privacy_detail_activity, null, false, component);
  }

  public static ChatPacketPrivacyDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatPacketPrivacyDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id and casts it. Passing a view from another layout will not
    // yield this type.
    return (ChatPacketPrivacyDetailActivityBinding)bind(component, view, R.layout.chat_packet_privacy_detail_activity);
  }
}
