/*
 * Checks the my-gifts list and the gift records screen after a login made through LoggedIn. Each
 * screen's answer is queued before the screen starts or before the tap that opens it, and
 * AppHarness.served then waits for the request to be answered before anything is asserted. Paged
 * record queries never use the queue: the answers function in logIn gives them empty lists.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.gift.ui.activity.GiftMyActivity;
import com.telvoro.gift.ui.activity.GiftRecordActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My gifts (the gift dialog's link) and the gift records, after a login. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * Set only by logIn, and stopServer reads it, so every test has to call logIn first.
     */
    private LoggedIn app;

    @After
    public void stopServer() throws Exception {
        app.server.shutdown();
    }

    /** Logs in to the home screen; then the queue answers, and each record page (a query) gets an empty list. */
    private HomeActivity logIn() throws Exception {
        app = new LoggedIn();
        // Paths with a query string get recode 0 and an empty list. Any other path gets null, and
        // LoggedIn.dispatch then falls back to the queue.
        app.answers = request -> request.getPath().contains("?") ? AppHarness.reply(0, "", "[]") : null;
        return app.home;
    }

    @Test
    public void myGiftsListTheGiftsWithTheirCountAndTheTitleLinkOpensTheRecords() throws Exception {
        HomeActivity home = logIn();
        unnamed.HttpClient2.clearCache();
        // Two gifts held 3 and 2 times. The title's count below is 3 + 2 = 5.
        AppHarness.answer(app.server, 0, "", "[{\"id\":1,\"gift\":1,\"name\":\"Rose\",\"price\":\"2\",\"num\":3},"
                + "{\"id\":2,\"gift\":2,\"name\":\"Car\",\"price\":\"90\",\"num\":2}]");
        GiftMyActivity gifts = Robolectric.buildActivity(GiftMyActivity.class, new Intent(home, GiftMyActivity.class)).setup().get();
        AppHarness.served(app.server);
        RecyclerView list = gifts.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 of the title bar holds the title text and child 2 holds the right-hand link.
        com.hjq.bar.TitleBar bar = AppHarness.findBar((ViewGroup) gifts.getWindow().getDecorView());
        // the title counts all gifts held
        assertTrue(((TextView) bar.getChildAt(1)).getText().toString().endsWith("5)"));

        // Queued before the tap, so the records screen's totals request gets give 4 and obtain 9.
        AppHarness.answer(app.server, 0, "", "{\"give\":4,\"obtain\":9}");
        bar.getChildAt(2).performClick();
        GiftRecordActivity records = AppHarness.open(gifts, GiftRecordActivity.class);
        AppHarness.served(app.server);
        assertEquals("4", ((TextView) records.findViewById(R.id.tv_send_num)).getText().toString());
        assertEquals("9", ((TextView) records.findViewById(R.id.tv_get_num)).getText().toString());
    }
}
