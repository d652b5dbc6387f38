/*
 * Binds the views of the vip_give_activity layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind finds each of ten required children by id in a fixed order and
 * builds the binding only if all of them exist. A missing child ends the search at once and raises
 * a NullPointerException whose message ends with that child's resource name.
 */
package com.telvoro.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telvoro.vip.R;
import com.telvoro.widget.view.DrawableTextView;
import com.telvoro.widget.view.RegexEditText;

import unnamed.StringDecoder;

public final class VipGiveActivityBinding implements ViewBinding {
  /**
   * The inflated root, which must be a RelativeLayout because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final RegexEditText etId;

  @NonNull
  public final RegexEditText etNumber;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llNumberLabel;

  @NonNull
  public final ShapeRelativeLayout rlNumber;

  @NonNull
  public final ShapeRelativeLayout rlType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final DrawableTextView tvType;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private VipGiveActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull RegexEditText etId, @NonNull RegexEditText etNumber, @NonNull ImageView ivType,
      @NonNull LinearLayout llNumberLabel, @NonNull ShapeRelativeLayout rlNumber,
      @NonNull ShapeRelativeLayout rlType, @NonNull TitleBar titleBar, @NonNull TextView tvAmount,
      @NonNull DrawableTextView tvType) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etId = etId;
    this.etNumber = etNumber;
    this.ivType = ivType;
    this.llNumberLabel = llNumberLabel;
    this.rlNumber = rlNumber;
    this.rlType = rlType;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipGiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. Attaching happens
    // below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vip_give_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipGiveActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById searches the descendants of rootView. A view of another class fails with
      // a ClassCastException on this assignment rather than returning null.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_id;
      RegexEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_number;
      RegexEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_number_label;
      LinearLayout llNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (llNumberLabel == null) {
        break missingId;
      }

      id = R.id.rl_number;
      ShapeRelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.rl_type;
      ShapeRelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      DrawableTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new VipGiveActivityBinding((RelativeLayout) rootView, btnCommit, etId, etNumber,
          ivType, llNumberLabel, rlNumber, rlType, titleBar, tvAmount, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
