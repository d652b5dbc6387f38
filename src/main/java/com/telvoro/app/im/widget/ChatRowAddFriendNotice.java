/*
 * Renders a chat row that shows another member's avatar and nickname with an add button. Its data
 * comes from the MemberHomeBean given to the constructor, not from the message, and is read on
 * every onViewUpdate. A press on the button opens the friend-apply screen for VIP users; for
 * others it shows a confirm dialog whose confirm action opens the VIP rights screen.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;
import com.telvoro.app.entity.friend.MemberHomeBean;
import com.telvoro.app.oldui.friend.FriendApplyActivity;
import com.telvoro.base.BaseDialog;
import com.telvoro.common.http.glide.GlideApp;
import com.telvoro.common.ui.dialog.ConfirmDialog;
import com.telvoro.vip.ui.activity.VipRightsActivity;

import unnamed.AppPermissions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.MultiTransformation;
import unnamed.StringDecoder;
import unnamed.UserInfoManager;

public class ChatRowAddFriendNotice extends EaseChatRow {

    public ImageView avatarView;
    public TextView nicknameView;
    public TextView addButton;
    /**
     * This must be non-null with non-null info before onViewUpdate runs, since its avatar,
     * nickname and id are read there without checks.
     */
    public MemberHomeBean memberInfo;

    public ChatRowAddFriendNotice(Context context, EMMessage message, int position, BaseAdapter adapter, MemberHomeBean memberInfo) {
        super(context, message, position, adapter);
        this.memberInfo = memberInfo;
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.em_row_add_friend_notice, this);
    }

    @Override
    public void onFindViewById() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        addButton = (TextView) findViewById(R.id.btn_add);
    }

    @Override
    public void onSetUpView() {
    }

    @Override
    public void onViewUpdate(EMMessage msg) {
        // Center-crop runs before circle-crop, so the avatar fills a square that is then clipped
        // to a circle.
        GlideApp.with(context)
                .load(memberInfo.getInfo().getAvatar())
                .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                .into(avatarView);
        nicknameView.setText(memberInfo.getInfo().getNickname());
        // The listener is set again on each update, so a recycled row always acts on its current
        // memberInfo.
        addButton.setOnClickListener(this::onApplyClick);
    }

    private void onApplyClick(View view){
        // A 200 ms click gate drops repeated presses before any screen or dialog opens.
        if(!AppPermissions.isValidClick(200L)){
            return;
        }
        // Only an is_vip value of exactly 1 counts as VIP; any other value shows the dialog.
        if(UserInfoManager.getInstance().getVipInfo().getIs_vip() == 1){
            context.startActivity(FriendApplyActivity.Companion.newIntent(activity, memberInfo.getInfo().getId(), memberInfo.getInfo().getNickname(), StringDecoder.decode("", "")));
        }else{
            new ConfirmDialog.DialogBuilder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setContent(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel(@Nullable BaseDialog dialog) {
                            // The dialog may be null here, so it is dismissed only when present.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onConfirm(@Nullable BaseDialog dialog) {
                            // Confirm starts the VIP rights screen from the row's context.
                            context.startActivity(new Intent(context, VipRightsActivity.class));
                        }
                    }).show();
        }
    }
}
