/*
 * Binds room_ue_dialog, whose ShapeRelativeLayout root holds an avatar ImageView, the two
 * LinearLayouts llElope and llGift, and a ShapeTextView name. inflate builds the views, and bind
 * fetches each child by id, storing them with the root in final fields. The first child not found
 * aborts binding with an exception that names its resource.
 */
package com.telvoro.voicechatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.voicechatroom.R;

import unnamed.StringDecoder;

public final class RoomUeDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llElope;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final ShapeTextView tvName;

  private RoomUeDialogBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llElope, @NonNull LinearLayout llGift, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llElope = llElope;
    this.llGift = llGift;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomUeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that the layout root, not parent, is returned and
    // bound. addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.room_ue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // llElope and llGift are assigned as LinearLayouts. A view with one of these ids that is not
      // a LinearLayout would fail with a ClassCastException instead of the missing-view exception.
      id = R.id.ll_elope;
      LinearLayout llElope = ViewBindings.findChildViewById(rootView, id);
      if (llElope == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups have succeeded here. The root cast expects a ShapeRelativeLayout.
      return new RoomUeDialogBinding((ShapeRelativeLayout) rootView, ivAvatar, llElope, llGift,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder result with the missing view's resource name appended.
    throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
  }
}
