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
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My gifts (the gift dialog's link) and the gift records, after a login. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private MockWebServer server;
    private volatile boolean armed;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Logs in to the home screen; then the queue answers, and each record page (a query) gets an empty list. */
    private HomeActivity logIn() throws Exception {
        server = AppHarness.startServer();
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String body = request.getBody().clone().readUtf8();
                if (body.contains("secret1")) {
                    return AppHarness.reply(0, "", "{\"token\":\"t-7\",\"member\":{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}}");
                }
                if (!armed || "=".equals(body)) {
                    return AppHarness.reply(0, "", "{}");
                }
                return request.getPath().contains("?") ? AppHarness.reply(0, "", "[]") : super.dispatch(request);
            }
        });
        com.telvoro.app.ui.activity.LoginNewActivity login = AppHarness.openPhoneLogin();
        AppHarness.logIn(login, "13800000000", "secret1", true);
        AppHarness.served(server);
        HomeActivity home = AppHarness.open(login, HomeActivity.class);
        AppHarness.served(server);
        armed = true;
        return home;
    }

    @Test
    public void myGiftsListTheGiftsWithTheirCountAndTheTitleLinkOpensTheRecords() throws Exception {
        HomeActivity home = logIn();
        unnamed.HttpClient2.clearCache();
        AppHarness.answer(server, 0, "", "[{\"id\":1,\"gift\":1,\"name\":\"Rose\",\"price\":\"2\",\"num\":3},"
                + "{\"id\":2,\"gift\":2,\"name\":\"Car\",\"price\":\"90\",\"num\":2}]");
        GiftMyActivity gifts = Robolectric.buildActivity(GiftMyActivity.class, new Intent(home, GiftMyActivity.class)).setup().get();
        AppHarness.served(server);
        RecyclerView list = gifts.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        com.hjq.bar.TitleBar bar = findBar((ViewGroup) gifts.getWindow().getDecorView());
        // the title counts all gifts held
        assertTrue(((TextView) bar.getChildAt(1)).getText().toString().endsWith("5)"));

        AppHarness.answer(server, 0, "", "{\"give\":4,\"obtain\":9}");
        bar.getChildAt(2).performClick();
        GiftRecordActivity records = AppHarness.open(gifts, GiftRecordActivity.class);
        AppHarness.served(server);
        assertEquals("4", ((TextView) records.findViewById(R.id.tv_send_num)).getText().toString());
        assertEquals("9", ((TextView) records.findViewById(R.id.tv_get_num)).getText().toString());
    }

    private static com.hjq.bar.TitleBar findBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof com.hjq.bar.TitleBar) {
                return (com.hjq.bar.TitleBar) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                com.hjq.bar.TitleBar bar = findBar((ViewGroup) group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
