/*
 * Binds the vip_rights_activity layout: a title bar, buy button, refresh layout around a
 * RecyclerView, VIP row and level image, game row and several text views under a RelativeLayout
 * root. Both inflate overloads produce the tree and hand it to bind, which resolves twelve
 * children by id in a fixed order and throws on the first that is missing. The holder can only be
 * built through bind, so every public field is non-null once an instance exists.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvoro.vip.R;
import com.telvoro.widget.view.DrawableTextView;

import unnamed.StringDecoder;

/**
 * vip_rights_activity 布局的视图绑定
 */
public final class VipRightsActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeButton btnBuyVip;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llGame;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Declared as a LinearLayout; bind loads id rl_vip into this type, so the layout must use a
     * LinearLayout or a subclass there.
     */
    @NonNull
    public final LinearLayout rlVip;

    /**
     * Declared as an ImageView, found by id rl_vip_level; a view of another class at that id fails
     * bind with ClassCastException.
     */
    @NonNull
    public final ImageView rlVipLevel;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvEquityDesc;

    @NonNull
    public final DrawableTextView tvGame;

    @NonNull
    public final ShapeTextView tvRightText;

    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Thirteen positional arguments in field order; llGame and rlVip are both LinearLayout, and
     * ivImage and rlVipLevel both ImageView, so swapping them in the bind call would still compile
     * but wire the wrong views.
     */
    private VipRightsActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeButton btnBuyVip,
            @NonNull ImageView ivImage,
            @NonNull LinearLayout llGame,
            @NonNull RecyclerView mRecyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout rlVip,
            @NonNull ImageView rlVipLevel,
            @NonNull TitleBar titleBar,
            @NonNull TextView tvEquityDesc,
            @NonNull DrawableTextView tvGame,
            @NonNull ShapeTextView tvRightText,
            @NonNull AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.btnBuyVip = btnBuyVip;
        this.ivImage = ivImage;
        this.llGame = llGame;
        this.mRecyclerView = mRecyclerView;
        this.refreshLayout = refreshLayout;
        this.rlVip = rlVip;
        this.rlVipLevel = rlVipLevel;
        this.titleBar = titleBar;
        this.tvEquityDesc = tvEquityDesc;
        this.tvGame = tvGame;
        this.tvRightText = tvRightText;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipRightsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipRightsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent only shapes layout params, and attaching via addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_rights_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRightsActivityBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其 id 报错
        int id;
        // id tracks the latest lookup, so a break reports the first gap in the order btn_buy_vip,
        // iv_image, ll_game, mRecyclerView, refreshLayout, rl_vip, rl_vip_level, titleBar,
        // tv_equity_desc, tv_game, tv_right_text, tv_status; if tv_game and tv_status are both
        // missing, only tv_game is named.
        missingId: {
            id = R.id.btn_buy_vip;
            ShapeButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyVip == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_game;
            LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
            if (llGame == null) {
                break missingId;
            }

            // These ids are camelCase, unlike the snake_case ones around them; the R.id name has
            // to match the layout id exactly.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_vip;
            LinearLayout rlVip = ViewBindings.findChildViewById(rootView, id);
            if (rlVip == null) {
                break missingId;
            }

            id = R.id.rl_vip_level;
            ImageView rlVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (rlVipLevel == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_equity_desc;
            TextView tvEquityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEquityDesc == null) {
                break missingId;
            }

            id = R.id.tv_game;
            DrawableTextView tvGame = ViewBindings.findChildViewById(rootView, id);
            if (tvGame == null) {
                break missingId;
            }

            id = R.id.tv_right_text;
            ShapeTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
            if (tvRightText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the unchecked root cast throws
            // ClassCastException for a root that is not a RelativeLayout.
            return new VipRightsActivityBinding((RelativeLayout) rootView, btnBuyVip, ivImage,
                    llGame, mRecyclerView, refreshLayout, rlVip, rlVipLevel, titleBar,
                    tvEquityDesc, tvGame, tvRightText, tvStatus);
        }
        // Resolves the failing id to its resource name for the exception message, so a crash
        // points at the exact child absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
