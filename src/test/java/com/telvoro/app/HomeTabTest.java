/*
 * Checks the home screen's find list: the request it sends, the rows it shows, a row tap, the
 * lifecycle observer it leaves behind, and a refused answer. Each test gets a fresh MockWebServer.
 * Its dispatcher answers the IM contact sync (body "=") itself and serves every other request from
 * the queue. Tests queue the list answer after the home screen is open, since QueueDispatcher
 * holds the list request until an answer arrives. servedGet then skips past the sync's POSTs to
 * the list's GET.
 */
package com.telvoro.app;

import static com.telvoro.app.AppHarness.answer;
import static com.telvoro.app.AppHarness.served;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.app.oldui.friend.FriendInfoActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.app.ui.fragment.HomeFindFragment;
import com.telvoro.app.ui.fragment.HomeFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen's first tab: the "find" list of users the server recommends. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private MockWebServer server;

    @Before
    public void start() throws Exception {
        // The "=" answer keeps the contact sync from taking the answer a test queued for the list.
        server = AppHarness.startServer();
        // The IM login's contact sync asks, once a run and at its own time, for its contacts' profiles ("=": none)
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The body is cloned so that reading it here does not empty the recorded request's
                // buffer, which tests may read again.
                return "=".equals(request.getBody().clone().readUtf8())
                        ? AppHarness.reply(0, "", "{}") : super.dispatch(request);
            }
        });
    }

    /** The next GET the app sends (the home list), past the contact sync. */
    private RecordedRequest servedGet() throws Exception {
        // Loops because the contact sync can reach the server first. Its requests are POSTs and
        // are skipped.
        RecordedRequest request;
        do {
            request = served(server);
        } while (!"GET".equals(request.getMethod()));
        return request;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Logs in to the home screen and answers its list request with [recode]/[data]. */
    private HomeActivity openHomeList(int recode, String msg, String data) throws Exception {
        // The answer is queued after the screen opens. The list's request waits in the dispatcher
        // until it is queued.
        HomeActivity home = AppHarness.openHome(server);
        answer(server, recode, msg, data);
        return home;
    }

    /**
     * Takes the first HomeFragment among the activity's fragments and casts that fragment's first
     * child to HomeFindFragment. It throws an AssertionError when no HomeFragment is present.
     */
    private static HomeFindFragment findFragment(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                return (HomeFindFragment) tab.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void findTabListsTheUsersTheServerSendsAndATapOpensThatUsersProfile() throws Exception {
        HomeActivity home = openHomeList(0, "", "{\"total\":2,\"list\":["
                + "{\"member_id\":\"31\",\"nickname\":\"Ann\",\"is_online\":1,\"tags\":[]},"
                + "{\"member_id\":\"32\",\"nickname\":\"Bo\",\"is_online\":0,\"tags\":[]}]}");
        RecordedRequest list = servedGet();
        // The first request asks for type 1, page 1.
        assertEquals("1", list.getRequestUrl().queryParameter("type"));
        assertEquals("1", list.getRequestUrl().queryParameter("page"));

        RecyclerView recycler = findFragment(home).getRecyclerView();
        // Exact 1080 x 1920 specs give the list room to lay out both rows, so getChildCount is 2.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        assertEquals(2, recycler.getChildCount());
        assertEquals("Ann", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Bo", ((TextView) recycler.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // Row 1 is Bo, so the profile is opened for member_id "32".
        recycler.getChildAt(1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("32", started.getStringExtra(FriendInfoActivity.EXTRA_USER_ID));
    }

    @Test
    public void anAnsweredListRequestLeavesNoObserverOnTheTab() throws Exception {
        HomeActivity home = AppHarness.openHome(server);
        // The count is taken while the list request is still unanswered. The test expects
        // answering it to remove exactly one observer.
        LifecycleRegistry tab = (LifecycleRegistry) findFragment(home).getLifecycle();
        int whileAsked = tab.getObserverCount();
        answer(server, 0, "", "{\"total\":0,\"list\":[]}");
        servedGet();

        assertEquals(whileAsked - 1, tab.getObserverCount());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // Recode 1 is a refusal, and the data is null.
        openHomeList(1, "list closed", "null");
        servedGet();

        assertEquals("list closed", ShadowToast.getTextOfLatestToast());
    }
}
