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

    @Test
    public void theMessagesTabListsTheImConversationsAndATapOpensThatChat() throws Exception {
        server = AppHarness.startServer();
        // The login is answered from the queue; the home screen's other requests get an empty answer
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getBody().clone().readUtf8().contains("secret1")
                        ? super.dispatch(request) : AppHarness.reply(0, "", "{}");
            }
        });
        HomeActivity home = AppHarness.openHome(server);
        EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        received.addBody(new EMTextMessageBody("See you at eight"));
        received.setFrom("31");
        received.setTo(EMClient.getInstance().getCurrentUser());
        EMClient.getInstance().chatManager().saveMessage(received);

        home.findViewById(R.id.rb_home_message).performClick();
        AppHarness.idle();
        ListView list = home.findViewById(com.hyphenate.easeui.R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getCount());
        assertEquals("31", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("See you at eight", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Its extras share one hidden key: the last put, the conversation id, is what the chat reads
        assertEquals("31", chat.getStringExtra(""));
    }
}
