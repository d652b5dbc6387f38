/*
 * Hosts the chat screen: it builds a ChatFragment from the launching Intent's extras and adds a
 * red-packet handler to it. That handler queries the server about a packet, then records a status
 * on the chat message or opens a packet, its detail page or a dialog. openRedPacket claims a
 * packet and then calls sendRedPacketCmd, which tells the other side with a CMD message, and
 * updateRedPacketStatus, which marks the local message. Each status change is saved through the
 * chat manager's updateMessage and followed by an EventBus String post. EventBus registration in
 * initData is paired with unregistration in onDestroy.
 */
package com.telvoro.app.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.telvoro.app.R;
import com.telvoro.app.entity.red_packet.OpenPacketBean;
import com.telvoro.app.entity.red_packet.RedPacketBean;
import com.telvoro.app.oldui.chat.ChatPacketGroupDetailActivity;
import com.telvoro.app.oldui.chat.ChatPacketPrivacyDetailActivity;
import com.telvoro.app.ui.activity.VideoPlayActivity;
import com.telvoro.common.app.AppActivity;
import com.telvoro.gift.http.GiftBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.ChatSessionManager;
import unnamed.RedPacketDialogs;
import unnamed.KeyboardObserver;
import unnamed.VideoOpener;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.ResponseCallback;
import unnamed.GiftLookup;
import unnamed.PacketResultDialog;
import unnamed.UserInfoManager;
import unnamed.StringDecoder;
import unnamed.CmdMessageListener;
import unnamed.ApiException3;
import unnamed.ChatHelper;
import unnamed.HttpClient2;
import unnamed.HttpRequest;
import unnamed.HttpRequest2;

@Route(path = "/app/ChatActivity")
public class ChatActivity extends AppActivity implements VideoOpener {

    /**
     * Created in initData. Red-packet handling casts it to ChatFragment, so it must stay that
     * concrete type.
     */
    public EaseChatFragment chatFragment;
    /**
     * Id of the chat peer, read from the launch Intent. Outgoing CMD messages are addressed to it,
     * and onNewIntent compares it with the new Intent's id.
     */
    public String chatUserId;
    /**
     * Chat type read from the Intent, defaulting to 0. The code treats 2 as a group chat when
     * choosing detail pages and dialogs.
     */
    public int chatType;
    /**
     * Read from a boolean extra, defaulting to false. When true, onEvent prefetches chat data.
     */
    public boolean shouldNavigate;

    /**
     * Raw screen coordinates of the most recent touch, refreshed by dispatchTouchEvent.
     */
    public int touchX, touchY;

    /**
     * The four static helpers forward to instance methods. They let the anonymous callbacks below
     * pass ChatActivity.this explicitly.
     */
    public static void openPacketFor(ChatActivity activity, RedPacketBean.RedPackBean bean, Map<String, String> map, EMMessage message) {
        activity.openRedPacket(bean, map, message);
    }

    public static void openPacketDetailFor(ChatActivity activity, RedPacketBean bean) {
        activity.openPacketDetail(bean);
    }

    public static void sendRedPacketCmdFor(ChatActivity activity, EMMessage message, RedPacketBean.RedPackBean bean) {
        activity.sendRedPacketCmd(message, bean);
    }

    public static void updatePacketStatusFor(ChatActivity activity, String from, EMMessage message) {
        activity.updateRedPacketStatus(from, message);
    }

    /**
     * Puts a String and an int extra, the kinds initData reads into chatUserId and chatType.
     */
    public static Intent createIntent(Context context, String userId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), userId);
        intent.putExtra(StringDecoder.decode("", ""), chatType);
        return intent;
    }

    /**
     * Same as createIntent plus a boolean extra, the kind initData reads into shouldNavigate.
     */
    public static Intent createIntentWithFlag(Context context, String userId, int chatType, boolean navigate) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), userId);
        intent.putExtra(StringDecoder.decode("", ""), chatType);
        intent.putExtra(StringDecoder.decode("", ""), navigate);
        return intent;
    }

    public int getTouchX() {
        return touchX;
    }

    public int getTouchY() {
        return touchY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is recorded before normal dispatch, so getTouchX and getTouchY always
        // describe the latest event, including ones children consume.
        touchX = (int) ev.getRawX();
        touchY = (int) ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    @NotNull
    @Override
    public AppActivity getActivity() {
        return super.getActivity();
    }


    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initData() {
        //注册事件监听
        EventBus.getDefault().register(this);
        // These reads come after EventBus registration, so onEvent can fire as soon as initData
        // runs.
        chatUserId = getIntent().getStringExtra(StringDecoder.decode("", ""));
        chatType = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        shouldNavigate = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
        chatFragment = new ChatFragment();
        // The fragment gets the whole extras bundle, so it sees the same user id and chat type as
        // the activity.
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        // Must run after the fragment is created; the cast inside it fails if chatFragment is null
        // or is not a ChatFragment.
        registerRedPacketListener();
    }

    public final void registerRedPacketListener() {
        ((ChatFragment) chatFragment).addCmdMessageListener(new CmdMessageListener() {
            @Override
            public void onCmdMessage(EMMessage message) {
                // Assumes every CMD message delivered here carries a custom body; another body
                // type would throw ClassCastException.
                EMCustomMessageBody customBody = (EMCustomMessageBody) message.getBody();
                Map<String, String> params = customBody.getParams();
                if (StringDecoder.decode("", "").equals(customBody.event())) {
                    //如果当前登录用户是自己的话不做处理
                    if (UserInfoManager.getInstance().getMember().getId().equals(message.getFrom())) {
                        return;
                    }
                    // Continues only when a status parameter holds one particular value; any other
                    // value, or a missing entry, ends handling.
                    if (!Objects.equals(params.get(StringDecoder.decode("", "")), StringDecoder.decode("", ""))) {
                        return;
                    }
                    // A loading dialog is shown while the packet is fetched by the id taken from
                    // the message params. Both callbacks hide it before doing anything else.
                    showDialog();
                    ((HttpRequest) HttpClient2.post(StringDecoder.decode("", ""))
                            .param(StringDecoder.decode("", ""), params.get(StringDecoder.decode("", ""))))
                            .execute(new ResponseCallback<RedPacketBean>() {
                                @Override
                                public void onSuccess(RedPacketBean bean) {
                                    hideLoading();
                                    // The event name is tested again here to pick between two
                                    // handling paths.
                                    if (StringDecoder.decode("", "").equals(customBody.event())) {
                                        // A non-null self_receive_details means the current member
                                        // has already claimed this packet.
                                        if (bean.getSelf_receive_details() != null) {
                                            ToastUtils.show(StringDecoder.decode("", ""));
                                            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                            customBody.setParams(params);
                                            message.setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                            EMClient.getInstance().chatManager().updateMessage(message);
                                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                                        } else {
                                            // When the packet is addressed to the current member
                                            // and not yet claimed, it is opened on the spot.
                                            if (UserInfoManager.getInstance().getMember().getId().equals(bean.getRed_pack().getTo_member_id())) {
                                                //如果自己没有领取打开红包
                                                openPacketFor(ChatActivity.this, bean.getRed_pack(), params, message);
                                            } else {
                                                //如果红包已经领完了的话需要更新红包的状态
                                                if (bean.getRed_pack().getReceive_num()==bean.getRed_pack().getNum()) {
                                                    params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                    customBody.setParams(params);
                                                    message.setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                } else {
                                                    // Expiry is compared in seconds. With expired_time
                                                    // 1700 and the clock at 1700000 ms, 1700 <= 1700 and
                                                    // the packet counts as expired.
                                                    if (bean.getRed_pack().getExpired_time() <= (System.currentTimeMillis()) / 1000) {
                                                        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                        customBody.setParams(params);
                                                        message.setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                    }
                                                }
                                                // The message is saved and the event posted even if
                                                // neither status was written above.
                                                EMClient.getInstance().chatManager().updateMessage(message);
                                                EventBus.getDefault().post(StringDecoder.decode("", ""));
                                            }
                                        }
                                    } else {
                                        //如果自己领取了红包就打开红包详情页面

                                        if (bean.getSelf_receive_details() != null) {
                                            // Claimed-by-self path: mark the message, persist it,
                                            // notify subscribers, then open the detail page.
                                            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                            customBody.setParams(params);
                                            message.setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                            EMClient.getInstance().chatManager().updateMessage(message);
                                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                                            openPacketDetailFor(ChatActivity.this, bean);
                                        } else {
                                            //不是群聊，并且红包不是发给自己的
                                            if (chatType != 2 && !UserInfoManager.getInstance().getMember().getId().equals(bean.getRed_pack().getTo_member_id())) {
                                                //如果红包已经领完了的话需要更新红包的状态
                                                if (bean.getRed_pack().getReceive_num() == bean.getRed_pack().getNum()) {
                                                    params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                    customBody.setParams(params);
                                                    message.setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                } else {
                                                    if (bean.getRed_pack().getExpired_time() <= (System.currentTimeMillis()) / 1000) {
                                                        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                        customBody.setParams(params);
                                                        message.setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                    }
                                                }
                                                EMClient.getInstance().chatManager().updateMessage(message);
                                                EventBus.getDefault().post(StringDecoder.decode("", ""));
                                                openPacketDetailFor(ChatActivity.this, bean);
                                            } else {
                                                // Reached in a group chat, or when the packet is
                                                // addressed to the current member and not yet
                                                // claimed. Either way the open-packet dialog is
                                                // shown instead of the detail page.
                                                RedPacketDialogs.OpenPacketDialog dialog = new RedPacketDialogs.OpenPacketDialog(getActivity(), chatUserId, message, bean);
                                                dialog.show();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(ApiException3 apiException) {
                                    hideLoading();
                                    // Errors only hide the loader and show the message; the chat
                                    // message is left unchanged.
                                    showToast(apiException.getMessage());
                                }
                            });
                }
            }
        });
    }

    @Override
    public void initView() {
        //监听键盘弹出事件，修改聊天界面布局
        View vView = findViewById(R.id.v_view);
        // Keeps the v_view spacer as tall as the soft keyboard, so the chat layout shifts up while
        // the keyboard is open.
        KeyboardObserver.with(this).setListener(new KeyboardObserver.OnKeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                //弹框键盘高度
                ViewGroup.LayoutParams params = vView.getLayoutParams();
                params.height = height;
                vView.setLayoutParams(params);
            }

            @Override
            public void onKeyboardHidden() {
                //关闭键盘高度
                ViewGroup.LayoutParams params = vView.getLayoutParams();
                // Hiding the keyboard collapses the spacer to zero height.
                params.height = 0;
                vView.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, then ChatHelper decides whether to go home;
        // super.onBackPressed is not called here.
        chatFragment.onBackPressed();
        ChatHelper.goHomeIfNeeded(getActivity());
    }

    /**
     * 拆红包事件
     *
     * @param redPack  红包实体
     * @param params   红包消息参数
     * @param message  红包消息
     */
    public final void openRedPacket(RedPacketBean.RedPackBean redPack, Map<String, String> params, EMMessage message) {
        // Gift id and nickname come from the original message params; the gift lookup decides the
        // dialog's icon, title and amount text.
        String giftId = params.get(StringDecoder.decode("", ""));
        String nickname = params.get(StringDecoder.decode("", ""));
        GiftBean giftBean = GiftLookup.INSTANCE.find(giftId);
        Map<String, Object> params2 = new HashMap<>();
        // The claim request body is a JSON object holding only the packet id.
        params2.put(StringDecoder.decode("", ""), redPack.getId());
        showDialog();
        ((HttpRequest2) HttpClient2.post(StringDecoder.decode("", "")).json(new Gson().toJson(params2))).execute(new ResponseCallback<OpenPacketBean>() {
            @Override
            public void onSuccess(OpenPacketBean bean) {
                hideLoading();
                // Only after a successful claim is the CMD message sent and the local message
                // marked; a failed claim changes neither.
                sendRedPacketCmdFor(ChatActivity.this, message, redPack);
                updatePacketStatusFor(ChatActivity.this, StringDecoder.decode("", ""), message);
                // This local shadows the parameter, so the amount below comes from the packet in
                // the claim response.
                RedPacketBean.RedPackBean redPack = bean.getReceive_red_pack_details().getRed_pack();
                String content;
                // Gift id 1 shows the nickname and gift name. Any other gift shows the claimed
                // amount.
                if (giftBean.getId() == 1) {
                    content = String.format(StringDecoder.decode("", ""), nickname, giftBean.getName());
                } else {
                    // Adds the two amounts and rounds half-up to six decimals before formatting.
                    // For example, a sum of 1.0000004 becomes 1.000000.
                    BigDecimal result = new BigDecimal(redPack.getAmount()).add(new BigDecimal(redPack.getJc_amount()));
                    String amount = StringUtils2.formatAmount(result.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue(), 6);
                    content = String.format(StringDecoder.decode("", ""), amount);
                }
                new PacketResultDialog.Builder(getActivity())
                        .setAvatar(giftBean.getIcon())
                        .setTitle(giftBean.getName())
                        .setContent(String.format(StringDecoder.decode("", ""), nickname))
                        .setAmount(content)
                        .setButton(StringDecoder.decode("", ""), false)
                        .show();
            }

            @Override
            public void onError(ApiException3 apiException) {
                hideLoading();
                showToast(apiException.getMessage());
            }
        });
    }

    public final void openPacketDetail(RedPacketBean bean) {
        Intent openDetail;
        // Type 2 (group) opens the group detail screen; every other type opens the private one.
        if (chatType == 2) {
            openDetail = new Intent(getActivity(), ChatPacketGroupDetailActivity.class);
        } else {
            openDetail = new Intent(getActivity(), ChatPacketPrivacyDetailActivity.class);
        }
        openDetail.putExtra(StringDecoder.decode("", ""), bean.getRed_pack().getId());
        // The whole bean is passed as an extra, so RedPacketBean must be Serializable or
        // Parcelable.
        openDetail.putExtra(StringDecoder.decode("", ""), bean);
        startActivity(openDetail);
    }

    public final void sendRedPacketCmd(EMMessage message, RedPacketBean.RedPackBean redPack) {
        Map<String, String> params = new HashMap<>();
        // Payload: the current user's name, nick and avatar, the packet id, fixed markers, and the
        // packet owner's nickname and id.
        params.put(StringDecoder.decode("", ""), PreferenceManager.getInstance().getCurrentUsername());
        params.put(StringDecoder.decode("", ""), PreferenceManager.getInstance().getCurrentUserNick());
        params.put(StringDecoder.decode("", ""), PreferenceManager.getInstance().getCurrentUserAvatar());
        params.put(StringDecoder.decode("", ""), redPack.getId());
        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        params.put(StringDecoder.decode("", ""), redPack.getMember().getNickname());
        params.put(StringDecoder.decode("", ""), redPack.getMember().getId());
        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Currency 0 and 1 each add one more entry; any other currency adds none.
        if (redPack.getCurrency() == 0) {
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (redPack.getCurrency() == 1) {
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        // The same payload is saved locally through ChatSessionManager before the CMD message is
        // sent.
        ChatSessionManager.getInstance().saveCmdMessage(StringDecoder.decode("", ""), params, chatUserId, message.getChatType());
        //生成命令消息，并发送出去
        EMMessage messageSend = EMMessage.createSendMessage(EMMessage.Type.CMD);
        // The CMD message takes the chat type of the message that carried the packet, so group
        // packets are answered in the group.
        messageSend.setChatType(message.getChatType());
        // The payload goes both into the CMD body (as JSON text and as a map) and into a message
        // attribute for each key.
        EMCmdMessageBody cmdMessageBody = new EMCmdMessageBody(new Gson().toJson(params), params);
        for (String key : params.keySet()) {
            messageSend.setAttribute(key, params.get(key));
        }
        messageSend.setTo(chatUserId);
        messageSend.addBody(cmdMessageBody);
        EMClient.getInstance().chatManager().sendMessage(messageSend);
    }

    public final void updateRedPacketStatus(String from, EMMessage message) {
        EMCustomMessageBody customBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = customBody.getParams();
        // The status is written both to the custom body's params and to a message attribute.
        // Readers can use either, so the two stay in step.
        params.put(StringDecoder.decode("", ""), from);
        customBody.setParams(params);
        message.setAttribute(StringDecoder.decode("", ""), from);
        // Persisting first means subscribers reacting to the event see the updated message.
        EMClient.getInstance().chatManager().updateMessage(message);
        EventBus.getDefault().post(StringDecoder.decode("", ""));
    }

    @Override
    public void playVideo(String coverLoadUrl, String videoPlayUrl, ImageView ivSticker) {
        // The player is not launched once the activity is finishing.
        if(!isFinishing()) {
            VideoPlayActivity.Launcher.startActivity(this, videoPlayUrl, coverLoadUrl, ivSticker);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件监听
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only one particular String triggers the prefetch, and only when
     * shouldNavigate is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        if (StringDecoder.decode("", "").equals(s) && shouldNavigate) {
            ChatHelper.prefetchChatData(chatUserId);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        String userId = intent.getStringExtra(StringDecoder.decode("", ""));
        // The same peer reuses this instance. A different peer finishes this screen and starts a
        // new one with the new Intent.
        if (chatUserId.equals(userId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }
}
