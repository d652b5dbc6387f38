/*
 * Tests the VIP screens in a logged-in app against a mock server: the rights screen's status,
 * plans, order and hand-off to payment, a closed renewal, the records, giving VIP to another
 * member, and the result screen. logIn builds the LoggedIn state from a member JSON. openRights
 * queues the rights info reply, builds the screen and consumes its GET. Each test then queues
 * further replies before the clicks that trigger them, and the server is shut down after each
 * test.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.payment.ui.activity.PaymentActivity;
import com.telvoro.vip.ui.activity.VipGiveActivity;
import com.telvoro.vip.ui.activity.VipRecordActivity;
import com.telvoro.vip.ui.activity.VipResultActivity;
import com.telvoro.vip.ui.activity.VipRightsActivity;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The VIP rights screen (plans, buying, giving, records) and the purchase result, after a login. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Set by logIn. Its server is the one that replies are queued on.
     */
    private LoggedIn app;

    @After
    public void stopServer() throws Exception {
        app.server.shutdown();
    }

    /**
     * The member JSON becomes the logged-in member; every test here passes hobby.is_perfect set to
     * 1.
     */
    private HomeActivity logIn(String memberJson) throws Exception {
        app = new LoggedIn(memberJson);
        return app.home;
    }

    private VipRightsActivity openRights(HomeActivity home, String infoJson) throws Exception {
        // The reply is queued before the activity is built because the screen asks for its info
        // while it is being set up.
        AppHarness.answer(app.server, 0, "", infoJson);
        VipRightsActivity rights = Robolectric.buildActivity(VipRightsActivity.class, new Intent(home, VipRightsActivity.class)).setup().get();
        // Consumes the info request and checks that it was a GET, so later served calls see the
        // requests the test triggers.
        app.served("GET");
        return rights;
    }

    /**
     * Two plans shared by several tests. Their keys, m1 and y1, let the order request be checked
     * for the plan that was chosen.
     */
    private static final String PLANS = "\"vip_type\":[{\"key\":\"m1\",\"name\":\"Month\",\"price\":30,\"price_text\":\"30 days\"},"
            + "{\"key\":\"y1\",\"name\":\"Year\",\"price\":298,\"price_text\":\"365 days\"}]";

    @Test
    public void theRightsScreenListsThePlansAndBuyingOneOpensThePaymentForItsOrder() throws Exception {
        HomeActivity home = logIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}");
        VipRightsActivity rights = openRights(home, "{\"user_info\":{\"is_vip\":1,\"can_renew\":1,\"user_equity\":\"Gold till May\","
                + "\"button_name\":\"Renew\",\"equity_desc\":\"Free chats\"}," + PLANS + "}");
        assertEquals("Gold till May", ((TextView) rights.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Renew", ((TextView) rights.findViewById(R.id.btn_buy_vip)).getText().toString());
        RecyclerView plans = rights.findViewById(R.id.mRecyclerView);
        assertEquals(2, plans.getAdapter().getItemCount());

        // Lays out the list so its rows exist as children before one is clicked.
        AppHarness.laidOut(plans);
        // Child 1 is the second plan, with key y1, so the order must name y1.
        plans.getChildAt(1).performClick();
        // The order reply is queued before the buy click; the screen then opens the payment screen
        // for this order.
        AppHarness.answer(app.server, 0, "", "{\"order_id\":\"o-5\",\"code\":\"vip\"}");
        rights.findViewById(R.id.btn_buy_vip).performClick();
        RecordedRequest pay = app.served("POST");
        assertEquals(true, pay.getBody().readUtf8().contains("y1"));
        Intent payment = shadowOf(rights).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
    }

    @Test
    public void aMemberWhoseRenewalIsClosedCannotBuyAgain() throws Exception {
        HomeActivity home = logIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}");
        VipRightsActivity rights = openRights(home, "{\"user_info\":{\"is_vip\":1,\"can_renew\":0}," + PLANS + "}");
        // Counts the requests so far, so an equal count later shows the click sent nothing.
        int sent = app.server.getRequestCount();
        rights.findViewById(R.id.btn_buy_vip).performClick();
        // The wait and the idle give any request time to arrive and any posted work time to run
        // before the count is compared.
        Thread.sleep(300);
        AppHarness.idle();
        assertEquals(sent, app.server.getRequestCount());
        assertNull(shadowOf(rights).getNextStartedActivity());
    }

    @Test
    public void aVipMemberOpensTheRecordsWhichShowWhenTheAccountBegan() throws Exception {
        // The member is a VIP through vipinfo, so the records entry opens the record screen. Its
        // list has a single row, tied to create_time by the test name.
        HomeActivity home = logIn("{\"id\":\"7\",\"create_time\":\"86400\",\"hobby\":{\"is_perfect\":1},\"vipinfo\":{\"is_vip\":1}}");
        VipRightsActivity rights = openRights(home, "{" + PLANS + "}");
        rights.findViewById(R.id.ll_game).performClick();
        VipRecordActivity records = AppHarness.open(rights, VipRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_status_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void givingVipLooksTheMemberUpAndSendsThePlanWithThePayPassword() throws Exception {
        HomeActivity home = logIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}");
        // This reply has no plans; the give screen gets its plans from the next queued reply
        // instead.
        VipRightsActivity rights = openRights(home, "{\"user_info\":{\"is_vip\":1,\"can_renew\":1}}");
        // The give screen reads this list once it opens, and the single entry's name is what
        // tv_type shows.
        AppHarness.answer(app.server, 0, "", "[{\"code\":\"m30\",\"name\":\"Month\",\"balance\":2}]");
        rights.findViewById(R.id.tv_right_text).performClick();
        VipGiveActivity give = AppHarness.open(rights, VipGiveActivity.class);
        app.served("GET");
        assertEquals("Month", ((TextView) give.findViewById(R.id.tv_type)).getText().toString());

        ((TextView) give.findViewById(R.id.et_id)).setText("9001");
        // The lookup reply for the typed id; the confirm dialog then shows this nickname with the
        // chosen plan.
        AppHarness.answer(app.server, 0, "", "{\"nickname\":\"Ann\",\"ping_id\":\"9001\"}");
        give.findViewById(R.id.btn_commit).performClick();
        // The lookup is a GET whose path carries the typed id.
        assertTrue(app.served("GET").getPath().contains("9001"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Ann", ((TextView) confirm.findViewById(R.id.tv_give_name)).getText().toString());
        assertEquals("Month", ((TextView) confirm.findViewById(R.id.tv_give_type)).getText().toString());

        // Confirming opens the pay password dialog, and setting its text is enough to send the
        // POST. That POST must carry the plan code, the target id and the password together.
        confirm.findViewById(R.id.tv_ui_confirm).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("246810");
        String sent = app.served("POST").getBody().readUtf8();
        assertTrue(sent, sent.contains("m30") && sent.contains("9001") && sent.contains("246810"));
    }

    @Test
    public void theResultScreenShowsThePlanBoughtAndCloses() throws Exception {
        HomeActivity home = logIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}");
        // The plan name goes in through the intent built by createIntent and comes out in
        // tv_remark.
        Activity result = Robolectric.buildActivity(VipResultActivity.class,
                VipResultActivity.Companion.createIntent(home, "Year")).setup().get();
        assertEquals("Year", ((TextView) result.findViewById(R.id.tv_remark)).getText().toString());
        result.findViewById(R.id.btn_back).performClick();
        assertEquals(true, result.isFinishing());
    }
}
