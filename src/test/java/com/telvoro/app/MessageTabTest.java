package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvoro.app.im.ui.ChatActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's messages tab: the IM's conversations. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Logs in to the home screen (and so to the IM, as member 7). */
    private HomeActivity openHome() throws Exception {
        server = AppHarness.startServer();
        // The login is answered from the queue; the home screen's other requests get an empty answer
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getBody().clone().readUtf8().contains("secret1")
                        ? super.dispatch(request) : AppHarness.reply(0, "", "{}");
            }
        });
        return AppHarness.openHome(server);
    }

    /** The messages tab's conversation list, laid out. */
    private static ListView conversations(HomeActivity home) {
        home.findViewById(R.id.rb_home_message).performClick();
        AppHarness.idle();
        ListView list = home.findViewById(com.hyphenate.easeui.R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theMessagesTabListsTheImConversationsAndATapOpensThatChat() throws Exception {
        HomeActivity home = openHome();
        EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        received.addBody(new EMTextMessageBody("See you at eight"));
        received.setFrom("31");
        received.setTo(EMClient.getInstance().getCurrentUser());
        EMClient.getInstance().chatManager().saveMessage(received);

        ListView list = conversations(home);
        assertEquals(1, list.getCount());
        assertEquals("31", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("See you at eight", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Its extras share one hidden key: the last put, the conversation id, is what the chat reads
        assertEquals("31", chat.getStringExtra(""));
    }

    @Test
    public void aMessageWithANoticeTypeIsTakenWhileNoImScreenIsOnTop() throws Exception {
        // Member 31 sends a message that carries a notice type (under its key, hidden: empty) while member 7 is away
        EMClient.getInstance().logout(true); // the IM stand-in keeps an earlier test's login
        EMClient.getInstance().login("31", "", null);
        EMMessage notice = EMMessage.createTxtSendMessage("A rose for you", "7");
        notice.setAttribute("", "gift");
        EMClient.getInstance().chatManager().sendMessage(notice);
        AppHarness.idle();
        EMClient.getInstance().logout(true);

        // 7 logs in, and the IM hands the message to the app's listener
        ListView list = conversations(openHome());
        assertEquals("A rose for you", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }
}
