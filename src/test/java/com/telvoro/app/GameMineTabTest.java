package com.telvoro.app;

import static com.telvoro.app.AppHarness.served;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioGroup;
import com.telvoro.app.ui.activity.HomeActivity;
import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.HttpClient2;

/**
 * The home screen's game friends tab. Its rows (users and groups) are data-bound and the binding
 * mapper compares the layout tag with a hidden string, so only answers without rows can be shown;
 * the mine tab cannot be inflated at all (TitleTabLayout parses hidden colours).
 */
@RunWith(RobolectricTestRunner.class)
public class GameMineTabTest {

    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aRefusedRecommendationShowsTheServersMessageAndNoNearbyGroupsHidesTheGroupRow() throws Exception {
        server = AppHarness.startServer();
        HttpClient2.clearCache(); // the home tab keeps its hobbies a while: clear them so it asks again
        AtomicBoolean gameTab = new AtomicBoolean();
        // Until the tab is chosen every request (the home tab's, the IM contact sync's) gets an empty answer; then
        // the tab's two requests go out together: the nearby groups request is the one carrying the location
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String body = request.getBody().clone().readUtf8();
                if (body.contains("secret1")) {
                    return super.dispatch(request);
                }
                if (!gameTab.get() || "=".equals(body)) {
                    return AppHarness.reply(0, "", "null");
                }
                return request.getPath().contains("latitude")
                        ? AppHarness.reply(0, "", "[]")
                        : AppHarness.reply(1, "No game friends yet", "null");
            }
        });
        HomeActivity home = AppHarness.openHome(server);
        served(server);
        gameTab.set(true);

        ((RadioGroup) home.findViewById(R.id.rg_home_tab)).check(R.id.rb_home_game);
        served(server);

        assertEquals("No game friends yet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.tv_title_group).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recyclerView_group).getVisibility());
    }
}
