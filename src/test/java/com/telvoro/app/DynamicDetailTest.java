package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A dynamic's detail after a login, opened with its starter (every list that starts it stops on a hidden string
 * first). Comment rows show a relative time (hidden date patterns), so the comments come back empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    private LoggedIn in;

    @After
    public void logOut() throws Exception {
        in.server.shutdown();
        unnamed.ChatSessionManager.getInstance().logout2(true, null); // the IM logs out as the app's logout does
        AppHarness.idle();
    }

    @Test
    public void theDetailAsksForThatDynamicAndShowsItsTextAsTheTitle() throws Exception {
        in = new LoggedIn();
        for (int i = 0; i < 2; i++) { // the dynamic and its comments, in either order
            in.server.enqueue(AppHarness.reply(0, "", "{\"content\":\"Sunset at the pier\",\"list\":[]}"));
        }
        DynamicDetailActivity.start(in.home, "88");
        DynamicDetailActivity detail = AppHarness.open(in.home, DynamicDetailActivity.class);
        String first = in.served("POST").getBody().readUtf8();
        String second = in.served("POST").getBody().readUtf8();
        assertTrue(first + " " + second, first.equals("=88") || second.equals("=88"));
        assertEquals("Sunset at the pier", detail.getTitle().toString());
    }
}
