/*
 * Extends the base conversation list with a connection-error row, click routing and a long-press
 * menu. A tap is routed by conversation id, in order: system-message screens, a toast for the
 * user's own id, then the chat screen. A long press opens a popup to mark the conversation read,
 * pin or unpin it, or delete it. Pinned ids are kept in PreferenceManager as a JSON array of
 * strings, and one snapshot of it drives both the menu label and the toggle. The fragment is
 * registered with EventBus from initView until onDestroy, and changes post a decoded-string event
 * before the list refreshes.
 */
package com.telvoro.app.im.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.hyphenate.util.NetUtils;
import com.telvoro.app.R;
import com.telvoro.app.event.SetSecretFriendEvent;
import com.telvoro.app.oldui.home.dynamic.DynamicMessageActivity;
import com.telvoro.app.oldui.message.SystemMessageActivity;
import com.telvoro.app.oldui.search.GlobalSearchActivity;
import com.telvoro.driftBottle.ui.activity.DriftBottleOpenActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppPermissions;
import unnamed.InviteMessageDao;
import unnamed.ListPopup2;
import unnamed.Logger;
import unnamed.StringDecoder;

public class ConversationListFragment extends EaseConversationListFragment implements View.OnClickListener {

    /**
     * Assigned in initView and written by onConnectionDisconnected, so initView must run before
     * any disconnect callback.
     */
    public TextView connectErrorText;

    @Override
    public void initView() {
        super.initView();
        // Inflated without a parent and then added to the base class's errorItemContainer, so the
        // layout's own root takes the container's layout params.
        View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        connectErrorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);

        // Paired with the unregister in onDestroy. Without it onSetSecretEvent never runs, and
        // EventBus throws if the same instance registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUpView() {
        super.setUpView();
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.log(StringDecoder.decode("", ""));
                // A tap that fails the click-rate gate is dropped before any lookup or navigation.
                if(!AppPermissions.isValidClick()){
                    return;
                }
                // ListView positions include header rows, so the header count is subtracted to get
                // the adapter index; with one header, tapped position 3 reads item 2.
                final EMConversation item = conversationListView.getItem(position - conversationListView.getHeaderViewsCount());
                final String conversationId = item.conversationId();
                // The checks run in order, so a system-message id never reaches the chat branch,
                // and the current user's own id only shows a toast.
                if (EaseConstant.getSysMsgIds().contains(conversationId)) {//系统通知消息
                    IMSystemMsgActivity.start(getActivity(), StringDecoder.decode("", ""), conversationId);
                }else if (EaseConstant.SYSMSG.communique.id.equals(conversationId)) {//官方公告
                    startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                }else if (EaseConstant.SYSMSG.dynamicmsg.id.equals(conversationId)) {//动态消息
                    startActivity(new Intent(getActivity(), DynamicMessageActivity.class));
                }else if (EaseConstant.SYSMSG.secretmsg.id.equals(conversationId)) {
                    startActivity(new Intent(getActivity(), DriftBottleOpenActivity.class));
                }else if(conversationId.equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                }else{
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Chat rooms get type value 3 and other group conversations get 2; one-to-one
                    // chats get no type extra at all.
                    if(item.isGroup()) {
                        if(item.getType() == com.hyphenate.chat.EMConversation.EMConversationType.ChatRoom) {
                            intent.putExtra(StringDecoder.decode("", ""), 3);
                        } else {
                            intent.putExtra(StringDecoder.decode("", ""), 2);
                        }
                    }
                    intent.putExtra(StringDecoder.decode("", ""), conversationId);
                    startActivity(intent);
                }
            }
        });

        conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The same header offset as the click handler maps the pressed row to its
                // conversation.
                final EMConversation conversation = conversationListView.getItem(position
                        - conversationListView.getHeaderViewsCount());
                final String conversationId = conversation.conversationId();

                // 菜单项：已读、置顶/取消置顶、删除
                final List<String> titles = new ArrayList<>();
                titles.add(StringDecoder.decode("", ""));
                // Pin state is tested by substring on the quoted id within the JSON text. For
                // example, id abc matches ["abc","x"], but id ab does not, because the closing
                // quote must follow directly.
                final String topChatListJson = PreferenceManager.getInstance().getTopChatListJson();
                if (topChatListJson.contains("\"" + conversationId + "\"")) {
                    titles.add(StringDecoder.decode("", ""));
                } else {
                    titles.add(StringDecoder.decode("", ""));
                }
                // The three labels are read, pin-or-unpin and delete, in that order; they match
                // positions 0, 1 and 2 in the popup handler below.
                titles.add(StringDecoder.decode("", ""));

                final ListPopup2 popup = new ListPopup2(view.getContext());
                popup.setCenterAnchor(true);
                popup.setAnchorView(view);
                popup.setItems(titles);
                popup.setFocusable(true);
                popup.setPopupWidth((int) getResources().getDimension(R.dimen.dp_96));
                popup.show();

                popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The popup is dismissed first, so it closes whichever branch runs,
                        // including a delete that fails.
                        popup.dismiss();
                        // Position 0 marks the conversation read; for group chats the @-me mark is
                        // also cleared so no mention badge remains.
                        if (position == 0) {
                            /**
                             * 将会话标记为已读
                             */
                            //设置为已读前,判断会话是否是消息@我的
                            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                                // 同时删除消息@标记
                                EaseAtMessageHelper.get().removeAtMeGroup(conversation.conversationId());
                            }
                            // Marking every message read clears the unread count, and
                            // notifyConversationsChanged then posts the event and redraws the
                            // rows.
                            conversation.markAllMessagesAsRead();
                            notifyConversationsChanged();
                        } else if (position == 1) {
                            /**
                             * 置顶或取消置顶当前会话
                             */
                            Gson gson = new Gson();
                            // This parses the snapshot taken when the menu opened, not a fresh
                            // read. A null result from Gson is replaced with an empty list so the
                            // toggle can proceed.
                            List<String> topList = gson.fromJson(topChatListJson, new TypeToken<List<String>>() {}.getType());
                            if (topList == null) {
                                topList = new ArrayList<>();
                            }
                            // The id is toggled: with list ["a"], id b gives ["a","b"] and id a
                            // gives []. Newly pinned ids go to the end.
                            if (topList.contains(conversationId)) {
                                topList.remove(conversationId);
                            } else {
                                topList.add(conversationId);
                            }
                            // The new list is saved as JSON and an event is posted; unlike the
                            // read and delete branches, this one does not call refresh here.
                            PreferenceManager.getInstance().setTopChatListJson(gson.toJson(topList));
                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                        } else if (position == 2) {
                            /**
                             * 删除会话或执行其它操作
                             */
                            if (titles.size() == 3) {
                                // titles always holds three entries, so position 2 deletes the
                                // conversation.
                                deleteConversation2(conversation);
                            } else {
                                onConversationAction(conversation);
                            }
                        }else if (position == 3) {
                            /**
                             * 删除会话
                             */
                            deleteConversation2(conversation);
                        }
                    }
                });
                return true;
            }
        });


        llSearch.setOnClickListener(this);
        llOfficialAnnounce.setOnClickListener(this);
        llSystemMessage.setOnClickListener(this);
        llNoticeAssistant.setOnClickListener(this);
        llAssetNotice.setOnClickListener(this);
    }

    public final void onConversationAction(EMConversation conversation){

    }

    /**
     * For group chats the @-me mark is removed first; then the conversation and its messages, its
     * invite records and its ding data are deleted in that order.
     */
    public final void deleteConversation2(EMConversation conversation) {
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // 删除会话的同时删除消息@标记
            EaseAtMessageHelper.get().removeAtMeGroup(conversation.conversationId());
        }
        // An exception stops the remaining deletions and is only printed. The list is still
        // refreshed afterwards, so it shows whatever state remains.
        try {
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
            InviteMessageDao inviteMessageDao = new InviteMessageDao(getActivity());
            inviteMessageDao.deleteMessage(conversation.conversationId());
            EaseDingMessageHelper.get().delete(conversation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyConversationsChanged();
    }

    /**
     * Posts the change event before refresh() reloads this list; mark-read and delete both end
     * here.
     */
    public final void notifyConversationsChanged(){
        EventBus.getDefault().post(StringDecoder.decode("", ""));
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id; a clicked view with no matching case does nothing.
        switch (v.getId()){
            case R.id.ll_search:
                startActivity(new Intent(getContext(), GlobalSearchActivity.class));
                break;
            case R.id.ll_official_announce:
                startActivity(new Intent(getContext(), SystemMessageActivity.class));
                break;
            case R.id.ll_system_message:
                IMSystemMsgActivity.start(getContext(), StringDecoder.decode("", ""), EaseConstant.SYSMSG.sendoutmsg.id);
                break;
            case R.id.ll_asset_notice:
                IMSystemMsgActivity.start(getContext(), StringDecoder.decode("", ""), EaseConstant.SYSMSG.AssetNotice.id);
                break;
        }
    }

    @Override
    public void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // With a network present the text says the chat server can't be reached; with none it
        // reports the network state instead.
        if (NetUtils.hasNetwork(getActivity())) {
            connectErrorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            connectErrorText.setText(R.string.the_current_network);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the bus releases this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSetSecretEvent(SetSecretFriendEvent event){
        // The member id is turned into a string by concatenation. Passing false removes the
        // conversation but keeps its stored messages; the list is then refreshed and an event
        // posted.
        EMClient.getInstance().chatManager().deleteConversation(event.getMember_id() + "", false);
        refresh();
        EventBus.getDefault().post(StringDecoder.decode("", ""));
    }
}
