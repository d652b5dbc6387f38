/*
 * Declares the typed view holder for the chat_packet_send_privacy_activity layout: five public
 * final references to the postscript and amount inputs, the amount container and two action texts.
 * A concrete subclass assigns them once through the constructor. The static inflate and bind
 * methods hand this layout id to the data binding library, and the overloads without a component
 * add DataBindingUtil's default component before forwarding.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telvoro.app.R;

/**
 * Abstract, so callers obtain it only through the static factories, which return the
 * implementation matched to this layout.
 */
public abstract class ChatPacketSendPrivacyActivityBinding extends ViewDataBinding {
  /**
   * Public and final: fixed at construction and read directly by the host.
   */
  @NonNull
  public final EditText etRedPacketPostscript;

  @NonNull
  public final EditText etSingleVoucher;

  @NonNull
  public final ShapeLinearLayout llSingleVoucher;

  @NonNull
  public final TextView tvSendRedPacket;

  @NonNull
  public final TextView tvTotalVoucher;

  /**
   * The subclass supplies the five views already cast, in exactly this parameter order.
   */
  public ChatPacketSendPrivacyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRedPacketPostscript, EditText etSingleVoucher,
      ShapeLinearLayout llSingleVoucher, TextView tvSendRedPacket, TextView tvTotalVoucher) {
    // The superclass holds the component, the root and the count of observed fields, which is zero
    // in the implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRedPacketPostscript = etRedPacketPostscript;
    this.etSingleVoucher = etSingleVoucher;
    this.llSingleVoucher = llSingleVoucher;
    this.tvSendRedPacket = tvSendRedPacket;
    this.tvTotalVoucher = tvTotalVoucher;
  }

  @NonNull
  public static ChatPacketSendPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only matters when root is non-null; a null root also means no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPacketSendPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller has to place binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChatPacketSendPrivacyActivityBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatPacketSendPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, then binds the new view to its concrete binding.
    return ViewDataBinding.<ChatPacketSendPrivacyActivityBinding>inflateInternal(inflater, R.layout.chat_packet_send_privacy_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatPacketSendPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ChatPacketSendPrivacyActivityBinding>inflateInternal(inflater, R.layout.chat_packet_send_privacy_activity, null, false, component);
  }

  @Deprecated
  public static ChatPacketSendPrivacyActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast to this layout's type.
    return (ChatPacketSendPrivacyActivityBinding)bind(component, view, R.layout.chat_packet_send_privacy_activity);
  }
}
