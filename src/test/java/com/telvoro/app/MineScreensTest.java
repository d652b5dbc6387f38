/*
 * Drives the referrer binding, received gifts and pairs screens on a LoggedIn session. The
 * session's answers function builds the reply for every request made after the login. Tests wait
 * on the mock server for the request they care about, matched by a predicate, before reading the
 * views its reply filled. They then check what the screen started or stored.
 */
package com.telvoro.app;

import static com.telvoro.app.AppHarness.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.app.http.model.HomeGift;
import com.telvoro.app.oldui.friend.FriendInfoActivity;
import com.telvoro.app.ui.activity.GiftReceiveActivity;
import com.telvoro.app.ui.activity.PairedActivity;
import com.telvoro.app.ui.activity.BindReferrerActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.UserInfoManager;

/**
 * The mine tab's screens after a login. The tab and the profile editor stop on hidden strings
 * (TitleTabLayout's colours, the binding mapper's layout tag), so their screens open with the intents
 * those starters build.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private LoggedIn app;

    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    /** Logs in; then each request gets what [answers] gives. */
    private HomeActivity logIn(java.util.function.Function<RecordedRequest, MockResponse> answers) throws Exception {
        // answers is set only after LoggedIn has finished the login, so it shapes only the
        // screens' requests.
        app = new LoggedIn();
        app.answers = answers;
        return app.home;
    }

    /**
     * Delegates to AppHarness.awaitRequest on this session's server with the given match.
     */
    private RecordedRequest awaitRequest(java.util.function.Predicate<RecordedRequest> mine) throws Exception {
        return AppHarness.awaitRequest(app.server, mine);
    }

    @Test
    public void aReferrerIsFoundByNumberAndBoundAfterTheConfirmation() throws Exception {
        // The condition binds as (not POST or body has the number). GETs and the bind POST, whose
        // body carries the number, get an empty object; any other POST, such as the search, gets
        // member 31's profile.
        HomeActivity home = logIn(request -> !"POST".equals(request.getMethod())
                || request.getBody().clone().readUtf8().contains("13900000000") ? reply(0, "", "{}")
                : reply(0, "", "{\"member\":{\"id\":\"31\",\"nickname\":\"Mia\",\"signature\":\"Hi there\"}}"));
        home.startActivity(new Intent(home, BindReferrerActivity.class));
        BindReferrerActivity bind = AppHarness.open(home, BindReferrerActivity.class);
        ((TextView) bind.findViewById(R.id.input)).setText("13900000000");
        bind.findViewById(R.id.query).performClick();
        // Picks the search out among the POSTs by excluding the login, whose body carries the
        // password.
        awaitRequest(request -> "POST".equals(request.getMethod()) && !request.getBody().clone().readUtf8().contains("secret1"));
        assertEquals("Mia", ((TextView) bind.findViewById(R.id.nickName)).getText().toString());
        assertEquals("Hi there", ((TextView) bind.findViewById(R.id.signature)).getText().toString());

        bind.findViewById(R.id.bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // The bind request is the one whose body carries the typed number. Once it is answered,
        // the screen finishes and the member's recommend_uid becomes 31, the found member's id.
        awaitRequest(request -> request.getBody().clone().readUtf8().contains("13900000000"));
        assertTrue(bind.isFinishing());
        assertEquals("31", UserInfoManager.getInstance().getMember().getRecommend_uid());
    }

    @Test
    public void theReceivedGiftsShowEachGiftsCount() throws Exception {
        HomeActivity home = logIn(request -> reply(0, "", "{}"));
        // Two gifts are passed straight to the launcher; their third values, 5 and 2, are the
        // counts each row shows.
        GiftReceiveActivity.Launcher.start(home, 0, java.util.Arrays.asList(
                new HomeGift("3", "31", "5"), new HomeGift("4", "32", "2")));
        GiftReceiveActivity gifts = AppHarness.open(home, GiftReceiveActivity.class);
        RecyclerView grid = AppHarness.laidOut(gifts.findViewById(R.id.rv_status_list));
        assertEquals(2, grid.getChildCount());
        assertEquals("5", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("2", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void thePairsListTheServersMembersAndATapOpensThatProfile() throws Exception {
        // GETs get a one-pair list whose liked member is 31, and every other request gets an empty
        // object.
        HomeActivity home = logIn(request -> "GET".equals(request.getMethod())
                ? reply(0, "", "[{\"id\":1,\"pair_time\":\"2026-12-01\",\"like_member\":{\"id\":\"31\",\"nickname\":\"Mia\"}}]")
                : reply(0, "", "{}"));
        home.startActivity(new Intent(home, PairedActivity.class));
        PairedActivity paired = AppHarness.open(home, PairedActivity.class);
        awaitRequest(request -> "GET".equals(request.getMethod()));
        RecyclerView grid = AppHarness.laidOut(paired.findViewById(R.id.rv_status_list));
        View row = grid.getChildAt(0);
        assertEquals("Mia", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        row.performClick();
        Intent profile = org.robolectric.Shadows.shadowOf(paired).getNextStartedActivity();
        assertEquals(FriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries 31, the liked member's id, under the key read here.
        assertEquals("31", profile.getStringExtra(""));
    }
}
