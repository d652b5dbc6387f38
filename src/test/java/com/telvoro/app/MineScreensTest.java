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
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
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

    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        unnamed.ChatSessionManager.getInstance().logout2(true, null); // the IM logs out as the app's logout does
        AppHarness.idle();
    }

    private RecordedRequest awaitRequest(java.util.function.Predicate<RecordedRequest> mine) throws Exception {
        return AppHarness.awaitRequest(server, mine);
    }

    @Test
    public void aReferrerIsFoundByNumberAndBoundAfterTheConfirmation() throws Exception {
        server = AppHarness.startServer();
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String body = request.getBody().clone().readUtf8();
                if (body.contains("secret1")) return super.dispatch(request);
                if (!"POST".equals(request.getMethod())) return reply(0, "", "{}");
                return body.contains("13900000000") ? reply(0, "", "{}")
                        : reply(0, "", "{\"member\":{\"id\":\"31\",\"nickname\":\"Mia\",\"signature\":\"Hi there\"}}");
            }
        });
        HomeActivity home = AppHarness.openHome(server);
        home.startActivity(new Intent(home, BindReferrerActivity.class));
        BindReferrerActivity bind = AppHarness.open(home, BindReferrerActivity.class);
        ((TextView) bind.findViewById(R.id.input)).setText("13900000000");
        bind.findViewById(R.id.query).performClick();
        awaitRequest(request -> "POST".equals(request.getMethod()) && !request.getBody().clone().readUtf8().contains("secret1"));
        assertEquals("Mia", ((TextView) bind.findViewById(R.id.nickName)).getText().toString());
        assertEquals("Hi there", ((TextView) bind.findViewById(R.id.signature)).getText().toString());

        bind.findViewById(R.id.bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        awaitRequest(request -> request.getBody().clone().readUtf8().contains("13900000000"));
        assertTrue(bind.isFinishing());
        assertEquals("31", UserInfoManager.getInstance().getMember().getRecommend_uid());
    }

    @Test
    public void theReceivedGiftsShowEachGiftsCount() throws Exception {
        server = AppHarness.startServer();
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getBody().clone().readUtf8().contains("secret1") ? super.dispatch(request) : reply(0, "", "{}");
            }
        });
        HomeActivity home = AppHarness.openHome(server);
        GiftReceiveActivity.Launcher.start(home, 0, java.util.Arrays.asList(
                new HomeGift("3", "31", "5"), new HomeGift("4", "32", "2")));
        GiftReceiveActivity gifts = AppHarness.open(home, GiftReceiveActivity.class);
        RecyclerView grid = gifts.findViewById(R.id.rv_status_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        assertEquals(2, grid.getChildCount());
        assertEquals("5", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("2", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void thePairsListTheServersMembersAndATapOpensThatProfile() throws Exception {
        server = AppHarness.startServer();
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getBody().clone().readUtf8().contains("secret1")) return super.dispatch(request);
                return "GET".equals(request.getMethod())
                        ? reply(0, "", "[{\"id\":1,\"pair_time\":\"2026-12-01\",\"like_member\":{\"id\":\"31\",\"nickname\":\"Mia\"}}]")
                        : reply(0, "", "{}");
            }
        });
        HomeActivity home = AppHarness.openHome(server);
        home.startActivity(new Intent(home, PairedActivity.class));
        PairedActivity paired = AppHarness.open(home, PairedActivity.class);
        awaitRequest(request -> "GET".equals(request.getMethod()));
        RecyclerView grid = paired.findViewById(R.id.rv_status_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        View row = grid.getChildAt(0);
        assertEquals("Mia", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        row.performClick();
        Intent profile = org.robolectric.Shadows.shadowOf(paired).getNextStartedActivity();
        assertEquals(FriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("31", profile.getStringExtra(""));
    }
}
