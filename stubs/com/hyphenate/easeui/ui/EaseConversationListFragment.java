// Stand-in for EaseUI 3.x (com.hyphenate.easeui.ui.EaseConversationListFragment), the Hyphenate UI kit's conversation list screen, which is not served.
// Plain version: the IM's conversations that hold messages, newest first; refreshed when messages arrive; the error row shows while
// the IM is disconnected. The layout (ease_fragment_conversation_list) holds the app's header rows, as the app's copy of it does.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment implements EMMessageListener {

    protected EaseConversationList conversationListView;
    protected FrameLayout errorItemContainer;
    protected View llSearch, llOfficialAnnounce, llSystemMessage, llNoticeAssistant, llAssetNotice;

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            errorItemContainer.post(() -> onConnectionConnected());
        }

        @Override
        public void onDisconnected(int error) {
            errorItemContainer.post(() -> onConnectionDisconnected());
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    /**
     * Here the list is filled only when the view is created and when messages arrive. EaseUI's
     * fragment also refreshes in onResume while it is not hidden.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        View root = requireView();
        conversationListView = root.findViewById(R.id.list);
        errorItemContainer = root.findViewById(R.id.fl_error_item);
        llSearch = root.findViewById(R.id.ll_search);
        llOfficialAnnounce = root.findViewById(R.id.ll_official_announce);
        llSystemMessage = root.findViewById(R.id.ll_system_message);
        llNoticeAssistant = root.findViewById(R.id.ll_notice_assistant);
        llAssetNotice = root.findViewById(R.id.ll_asset_notice);
    }

    protected void setUpView() {
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().addMessageListener(this);
        errorItemContainer.setVisibility(EMClient.getInstance().isConnected() ? View.GONE : View.VISIBLE);
        refresh();
    }

    /** Lists the conversations again. */
    public void refresh() {
        // This stub rebuilds the list at once on the calling thread, and onMessageReceived calls
        // it straight from the IM's callback. EaseUI's refresh instead posts a message to a
        // main-thread handler and skips it when one is already waiting.
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) list.add(conversation);
        }
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        conversationListView.refresh(list);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        refresh();
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }
}
