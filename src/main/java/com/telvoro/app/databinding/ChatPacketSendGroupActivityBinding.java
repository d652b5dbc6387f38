/*
 * Declares the typed view holder for the chat_packet_send_group_activity layout: twelve public
 * final fields covering the form's inputs, containers and action texts, set once through the
 * constructor by a concrete subclass. Every static inflate and bind entry point passes this layout
 * id to the data binding library. Callers get either a freshly inflated tree or an existing tree
 * wrapped in a binding. The overloads without a component argument only add DataBindingUtil's
 * default component and forward to the deprecated overloads, which do the work.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telvoro.app.R;

/**
 * Abstract, so instances come only from the static factories, which let the library choose the
 * concrete implementation for this layout.
 */
public abstract class ChatPacketSendGroupActivityBinding extends ViewDataBinding {
  /**
   * Public and final: each reference is fixed at construction and the host reads it directly, with
   * no getter.
   */
  @NonNull
  public final EditText etRedPacketNum;

  @NonNull
  public final EditText etRedPacketPostscript;

  @NonNull
  public final EditText etSingleVoucher;

  @NonNull
  public final EditText etTotalVoucher;

  @NonNull
  public final ShapeLinearLayout llSingleVoucher;

  @NonNull
  public final ShapeLinearLayout llTotalVoucher;

  @NonNull
  public final ScrollView svGroupRedPacket;

  @NonNull
  public final TextView tvChangeRedPacketType;

  @NonNull
  public final TextView tvRedPacketDesc;

  @NonNull
  public final TextView tvRedPacketRule;

  @NonNull
  public final TextView tvSendRedPacket;

  @NonNull
  public final TextView tvTotalVoucher;

  /**
   * The view arguments arrive already cast by the subclass, so their order here must match the
   * order in which the subclass passes them.
   */
  public ChatPacketSendGroupActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRedPacketNum, EditText etRedPacketPostscript,
      EditText etSingleVoucher, EditText etTotalVoucher, ShapeLinearLayout llSingleVoucher,
      ShapeLinearLayout llTotalVoucher, ScrollView svGroupRedPacket,
      TextView tvChangeRedPacketType, TextView tvRedPacketDesc, TextView tvRedPacketRule,
      TextView tvSendRedPacket, TextView tvTotalVoucher) {
    // The superclass keeps the component, the root and the local field count; the implementation
    // passes zero for that count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRedPacketNum = etRedPacketNum;
    this.etRedPacketPostscript = etRedPacketPostscript;
    this.etSingleVoucher = etSingleVoucher;
    this.etTotalVoucher = etTotalVoucher;
    this.llSingleVoucher = llSingleVoucher;
    this.llTotalVoucher = llTotalVoucher;
    this.svGroupRedPacket = svGroupRedPacket;
    this.tvChangeRedPacketType = tvChangeRedPacketType;
    this.tvRedPacketDesc = tvRedPacketDesc;
    this.tvRedPacketRule = tvRedPacketRule;
    this.tvSendRedPacket = tvSendRedPacket;
    this.tvTotalVoucher = tvTotalVoucher;
  }

  @NonNull
  public static ChatPacketSendGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With a null root it cannot
    // attach and gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPacketSendGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChatPacketSendGroupActivityBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one; the view must
    // come from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatPacketSendGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and then binds the resulting view, which yields the
    // concrete subclass typed as this abstract class.
    return ViewDataBinding.<ChatPacketSendGroupActivityBinding>inflateInternal(inflater, R.layout.chat_packet_send_group_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatPacketSendGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ChatPacketSendGroupActivityBinding>inflateInternal(inflater, R.layout.chat_packet_send_group_activity, null, false, component);
  }

  @Deprecated
  public static ChatPacketSendGroupActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id but returns the base type,
    // hence the cast.
    return (ChatPacketSendGroupActivityBinding)bind(component, view, R.layout.chat_packet_send_group_activity);
  }
}
