package com.telvoro.app;

import static com.telvoro.app.AppHarness.answer;
import static com.telvoro.app.AppHarness.served;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioGroup;
import com.telvoro.app.ui.activity.HomeActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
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
        HomeActivity home = AppHarness.openHome(server);
        answer(server, 0, "", "null");
        answer(server, 0, "", "null");
        served(server);
        served(server);
        // the tab's two requests go out together: the nearby groups request is the one carrying the location
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().contains("latitude")
                        ? AppHarness.reply(0, "", "[]")
                        : AppHarness.reply(1, "No game friends yet", "null");
            }
        });

        ((RadioGroup) home.findViewById(R.id.rg_home_tab)).check(R.id.rb_home_game);
        served(server);
        served(server);

        assertEquals("No game friends yet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.tv_title_group).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recyclerView_group).getVisibility());
    }
}
