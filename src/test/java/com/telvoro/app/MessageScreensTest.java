/*
 * Checks the two entries on the messages tab: official announcements, served over HTTP, and IM
 * system messages, read from the IM's local store. Before each test, logIn sets LoggedIn to give
 * every request an empty answer and switches to the messages tab. A test that needs data replaces
 * those answers with answerNext. settle and firstRow are static so other tests, such as MapTest,
 * can reuse them.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.telvoro.app.im.ui.IMSystemMsgActivity;
import com.telvoro.app.oldui.message.SystemMessageActivity;
import com.telvoro.app.oldui.message.SystemMessageDetailActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab's entries: the official announcements and the IM's system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    private LoggedIn app;
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        app = new LoggedIn();
        // With no responses given, every request after the login gets an empty answer.
        app.answerNext();
        home = app.home;
        AppHarness.idle();
        // Switches to the messages tab, whose entries the tests tap.
        home.findViewById(R.id.rb_home_message).performClick();
        AppHarness.idle();
    }

    @After
    public void stopServer() throws Exception {
        app.server.shutdown();
    }

    /** Lets the screen's request reach the server and its answer the main thread. */
    static void settle() throws InterruptedException {
        // 50 rounds of 20 ms give about a second for work off the main thread, idling the main
        // thread after each round.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            AppHarness.idle();
        }
    }

    /**
     * AppHarness.laidOut is applied to the list so that its first row exists as a child view.
     */
    static View firstRow(Activity screen) {
        return AppHarness.laidOut(screen.findViewById(R.id.rv_status_list)).getChildAt(0);
    }

    @Test
    public void theOfficialAnnouncementsListTheServersNoticesAndATapOpensOne() throws Exception {
        // The announcement list's first request gets this one notice, and any later request gets
        // an empty answer.
        app.answerNext(AppHarness.reply(0, "", "[{\"id\":\"5\",\"name\":\"Notice\",\"title\":\"Maintenance tonight\","
                + "\"dateline\":\"1700000000\",\"content\":\"<p>down</p>\"}]"));
        home.findViewById(R.id.ll_official_announce).performClick();
        SystemMessageActivity notices = AppHarness.open(home, SystemMessageActivity.class);
        settle();
        View row = firstRow(notices);
        assertEquals("Notice", ((TextView) row.findViewById(R.id.tv_sys_msg_title)).getText().toString());
        assertEquals("Maintenance tonight", ((TextView) row.findViewById(R.id.tv_sys_msg_content)).getText().toString());

        row.performClick();
        AppHarness.open(notices, SystemMessageDetailActivity.class);
    }

    @Test
    public void theSystemMessagesShowWhatTheImSent() {
        // Builds a received text message from the system-message sender to the current user and
        // saves it locally. No server request is involved.
        EMMessage notice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        notice.addBody(new EMTextMessageBody("Your report was handled"));
        notice.setFrom(EaseConstant.SYSMSG.sendoutmsg.id);
        notice.setTo(EMClient.getInstance().getCurrentUser());
        EMClient.getInstance().chatManager().saveMessage(notice);

        home.findViewById(R.id.ll_system_message).performClick();
        IMSystemMsgActivity messages = AppHarness.open(home, IMSystemMsgActivity.class);
        // The messages come from the local store, so idling without settle is enough.
        AppHarness.idle();
        assertEquals("Your report was handled", ((TextView) firstRow(messages).findViewById(R.id.msg)).getText().toString());
    }
}
