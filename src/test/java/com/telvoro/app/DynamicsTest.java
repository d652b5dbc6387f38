/*
 * Opens three dynamics screens from a logged-in home screen and answers their requests through the
 * session's answers function, which picks a reply for each request instead of using a fixed queue.
 * Lists are answered empty. The reward and detail tests wait with awaitRequest, which skips
 * whatever the home screen sends meanwhile and stops at the request whose body is their own.
 */
package com.telvoro.app;

import static com.telvoro.app.AppHarness.reply;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.telvoro.app.entity.home.DynamicInfoBean;
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity;
import com.telvoro.app.oldui.home.dynamic.DynamicMessageActivity;
import com.telvoro.app.oldui.home.dynamic.GiveRewardActivity;
import com.telvoro.app.oldui.mine.userinfo.SquareDynamicActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Dynamics after a login: the square of the user's dynamics, rewarding a dynamic's author, a dynamic's detail. The
 * home screen's dynamics tab stops on a hidden layout tag, so the screens open from their starters;
 * rows stop on hidden colours and date patterns, so the lists are shown empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {

    /**
     * Session of the running test, created by logIn.
     */
    private LoggedIn app;

    /**
     * Runs after every test so that the next one logs in afresh.
     */
    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    /**
     * Logs in and returns the home screen that each dynamics screen is started from.
     */
    private HomeActivity logIn() throws Exception {
        app = new LoggedIn();
        return app.home;
    }

    @Test
    public void theSquareAsksForTheUsersDynamicsAndItsNoticeBarOpensTheNotices() throws Exception {
        HomeActivity home = logIn();
        // Every request gets an empty list, so the square's adapter ends up with no items.
        app.answers = request -> reply(0, "", "{\"list\":[]}");
        home.startActivity(new Intent(home, SquareDynamicActivity.class));
        SquareDynamicActivity square = AppHarness.open(home, SquareDynamicActivity.class);
        app.served("GET");
        assertEquals(0, ((RecyclerView) square.findViewById(R.id.rv_status_list)).getAdapter().getItemCount());

        square.findViewById(R.id.rl_new_msg).performClick();
        // rl_new_msg opens the notices screen, and its int extra under the "" key is 0.
        Intent notices = shadowOf(square).getNextStartedActivity();
        assertEquals(DynamicMessageActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals(0, notices.getIntExtra("", -1)); // the notices of dynamics, not of comments
    }

    @Test
    public void aRewardIsPaidWithThePasswordAndARefusalShowsTheServersMessage() throws Exception {
        HomeActivity home = logIn();
        // Only a request whose body holds the password 123456 is refused, and any other gets an
        // empty success; clone reads a copy of the body, so awaitRequest can read it again.
        app.answers = request -> request.getBody().clone().readUtf8().contains("123456")
                ? reply(1, "Not enough coins", "null") : reply(0, "", "{}");
        DynamicInfoBean dynamic = new Gson().fromJson(
                "{\"id\":\"5\",\"member_id\":\"31\",\"nickname\":\"Mia\",\"reward_num\":3}", DynamicInfoBean.class);
        GiveRewardActivity.Companion.start(home, dynamic);
        GiveRewardActivity reward = AppHarness.open(home, GiveRewardActivity.class);
        assertEquals("Mia", ((TextView) reward.findViewById(R.id.tv_nick_name)).getText().toString());

        reward.findViewById(R.id.tv_confirm).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        // Skips the home screen's own requests until the reward request arrives, then idles so the
        // refusal's toast is shown.
        AppHarness.awaitRequest(app.server, request -> request.getBody().clone().readUtf8().contains("123456"));
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailAsksForThatDynamicAndShowsItsTextAsTheTitle() throws Exception {
        HomeActivity home = logIn();
        // One reply answers both the dynamic and its comment list.
        app.answers = request -> reply(0, "", "{\"content\":\"Sunset at the pier\",\"list\":[]}"); // the dynamic and its comments
        DynamicDetailActivity.start(home, "88");
        DynamicDetailActivity detail = AppHarness.open(home, DynamicDetailActivity.class);
        // The detail request's body is "=88", the id handed to start.
        AppHarness.awaitRequest(app.server, request -> request.getBody().clone().readUtf8().equals("=88"));
        // The dynamic's content becomes the activity's title.
        assertEquals("Sunset at the pier", detail.getTitle().toString());
    }
}
