package com.telvoro.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.goodnum.ui.activity.GoodNumListActivity;
import com.telvoro.goodnum.ui.activity.GoodNumMainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The good-number plaza's search: the server's numbers, filtered by the digits typed. */
@RunWith(RobolectricTestRunner.class)
public class GoodNumSearchTest {

    private LoggedIn app;

    @After
    public void stopServer() throws Exception {
        unnamed.ChatSessionManager.getInstance().logout2(true, null);
        app.server.shutdown();
    }

    @Test
    public void theSearchListsOnlyTheNumbersHoldingTheDigitsTyped() throws Exception {
        app = new LoggedIn();
        AppHarness.answer(app.server, 0, "", "[]");
        GoodNumMainActivity plaza = Robolectric.buildActivity(GoodNumMainActivity.class,
                new Intent(app.home, GoodNumMainActivity.class)).setup().get();
        app.served("GET");

        AppHarness.answer(app.server, 0, "", "{\"list\":[{\"id\":\"n1\",\"number\":\"777001\"},"
                + "{\"id\":\"n2\",\"number\":\"888002\"},{\"id\":\"n3\",\"number\":\"770088\"}]}");
        plaza.findViewById(R.id.searchRl).performClick();
        GoodNumListActivity search = AppHarness.open(plaza, GoodNumListActivity.class);
        app.served("GET");
        RecyclerView found = search.findViewById(R.id.rv_status_list);
        assertEquals(0, found.getAdapter().getItemCount());

        ((TextView) search.findViewById(R.id.et_input)).setText("88");
        assertEquals(2, found.getAdapter().getItemCount());
        ((TextView) search.findViewById(R.id.et_input)).setText(" ");
        assertEquals(0, found.getAdapter().getItemCount());
    }
}
