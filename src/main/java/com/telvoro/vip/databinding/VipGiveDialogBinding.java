/*
 * Holds typed references to the views of the vip_give_dialog layout, whose root is a
 * ShapeLinearLayout. Callers either use an inflate overload, which creates the view tree and hands
 * it to bind, or call bind on a tree they already have. bind checks eleven children in the order
 * the fields are declared. The first child it cannot find stops the search and is named in a
 * NullPointerException, so no partial binding is returned.
 */
package com.telvoro.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telvoro.vip.R;
import com.telvoro.widget.view.DrawableTextView;
import com.telvoro.widget.view.SmartTextView;

import unnamed.StringDecoder;

public final class VipGiveDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ShapeLinearLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiveAmount;

  @NonNull
  public final TextView tvGiveId;

  @NonNull
  public final TextView tvGiveName;

  @NonNull
  public final TextView tvGiveType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final DrawableTextView tvTitle;

  @NonNull
  public final SmartTextView tvUiCancel;

  @NonNull
  public final TextView tvUiConfirm;

  private VipGiveDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llNumber, @NonNull TextView tvDesc, @NonNull TextView tvGiveAmount,
      @NonNull TextView tvGiveId, @NonNull TextView tvGiveName, @NonNull TextView tvGiveType,
      @NonNull TextView tvLabel, @NonNull DrawableTextView tvTitle,
      @NonNull SmartTextView tvUiCancel, @NonNull TextView tvUiConfirm) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llNumber = llNumber;
    this.tvDesc = tvDesc;
    this.tvGiveAmount = tvGiveAmount;
    this.tvGiveId = tvGiveId;
    this.tvGiveName = tvGiveName;
    this.tvGiveType = tvGiveType;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipGiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the root is added with addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_give_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipGiveDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left by a break it still holds the id
    // of the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_give_id;
      TextView tvGiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveId == null) {
        break missingId;
      }

      id = R.id.tv_give_name;
      TextView tvGiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveName == null) {
        break missingId;
      }

      id = R.id.tv_give_type;
      TextView tvGiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveType == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      // The generic result of findChildViewById is cast to SmartTextView on assignment, so a view
      // of another class at this id throws ClassCastException.
      SmartTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      TextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a ShapeLinearLayout or this cast throws
      // ClassCastException.
      return new VipGiveDialogBinding((ShapeLinearLayout) rootView, ivAvatar, llNumber, tvDesc,
          tvGiveAmount, tvGiveId, tvGiveName, tvGiveType, tvLabel, tvTitle, tvUiCancel,
          tvUiConfirm);
    }
    // For example, if tv_label is missing, id still holds R.id.tv_label, so the message ends with
    // the full resource name ending in :id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
