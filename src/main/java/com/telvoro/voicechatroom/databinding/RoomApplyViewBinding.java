/*
 * Binds the room_apply_view layout, whose ShapeLinearLayout root holds an avatar image, a message
 * TextView and the two ScaleImageViews ivAgree and ivReject. inflate creates the tree and passes
 * its root to bind. bind resolves the four children in a fixed order and stores them in final
 * public fields. A missing child stops the lookup and raises an exception that names it.
 */
package com.telvoro.voicechatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telvoro.voicechatroom.R;
import com.telvoro.widget.view.ScaleImageView;

import unnamed.StringDecoder;

public final class RoomApplyViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ScaleImageView ivAgree;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ScaleImageView ivReject;

  @NonNull
  public final TextView tvMsg;

  private RoomApplyViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ScaleImageView ivAgree, @NonNull ImageView ivAvatar,
      @NonNull ScaleImageView ivReject, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.ivAvatar = ivAvatar;
    this.ivReject = ivReject;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomApplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomApplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Passing attachToParent as true with
    // a null parent would fail at addView, so the two must be paired.
    View root = inflater.inflate(R.layout.room_apply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomApplyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_agree;
      // Lookups run in the order agree, avatar, reject, message. When several ids are absent, the
      // exception names the first of these: if both iv_agree and tv_msg are gone, it reports
      // iv_agree.
      ScaleImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ScaleImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new RoomApplyViewBinding((ShapeLinearLayout) rootView, ivAgree, ivAvatar, ivReject,
          tvMsg);
    }
    // id still holds the value of the failed lookup. getResourceName turns it into the
    // package-qualified resource name, which is appended to the StringDecoder result in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
  }
}
