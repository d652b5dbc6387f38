/*
 * Checks the good-number plaza and the screens it opens: a number's details, a group's list, the
 * search and my numbers. openPlaza logs in, queues the plaza's answer (one group with two numbers)
 * and waits for its GET. Each later screen's answer is queued before the tap that opens it, so the
 * first queued GET that screen sends takes it. The search tests show that filtering runs on the
 * device, both on typed text and on the list the server returns.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.goodnum.ui.activity.GoodNumDetailsActivity;
import com.telvoro.goodnum.ui.activity.GoodNumListActivity;
import com.telvoro.goodnum.ui.activity.GoodNumMainActivity;
import com.telvoro.goodnum.ui.activity.GoodNumMyActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The good-number plaza, a number's details, a group's list, the search and my numbers, after a login. */
@RunWith(RobolectricTestRunner.class)
public class GoodNumTest {

    /**
     * Created in openPlaza. logOut shuts its server down and logs the IM out after each test.
     */
    private LoggedIn app;

    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    private GoodNumMainActivity openPlaza() throws Exception {
        app = new LoggedIn();
        // One group, "Sevens", holding 777001 and 777002. It is queued before the activity is
        // built, so the plaza's first queued request takes it.
        AppHarness.answer(app.server, 0, "", "[{\"id\":\"g1\",\"name\":\"Sevens\",\"list\":["
                + "{\"id\":\"n1\",\"number\":\"777001\",\"lucky_coupon_num_price\":\"88\"},"
                + "{\"id\":\"n2\",\"number\":\"777002\",\"lucky_coupon_num_price\":\"66\"}]}]");
        GoodNumMainActivity plaza = Robolectric.buildActivity(GoodNumMainActivity.class,
                new Intent(app.home, GoodNumMainActivity.class)).setup().get();
        // Waits for a GET and skips requests with any other method.
        app.served("GET");
        return plaza;
    }

    /**
     * Lays the list out at 480 x 1600 so the RecyclerView creates row views; without a layout it
     * has no children to return. measure(0, 0) passes unspecified specs.
     */
    private static ViewGroup firstRow(GoodNumMainActivity plaza) {
        RecyclerView list = plaza.findViewById(R.id.rv_status_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return (ViewGroup) list.getChildAt(0);
    }

    @Test
    public void thePlazaListsTheNumbersAndATapShowsTheNumbersDetailsFromTheServer() throws Exception {
        GoodNumMainActivity plaza = openPlaza();
        ViewGroup row = firstRow(plaza);
        assertEquals("Sevens", ((TextView) row.findViewById(R.id.title)).getText().toString());
        ViewGroup numbers = row.findViewById(R.id.numbers);
        // One child view for each entry in the group's list, so 2 here.
        assertEquals(2, numbers.getChildCount());
        assertEquals("777002", ((TextView) numbers.getChildAt(1).findViewById(R.id.number)).getText().toString());

        // Queued before the tap. Its single privilege entry becomes the one child checked below.
        AppHarness.answer(app.server, 0, "", "{\"id\":\"n2\",\"number\":\"777002\",\"desc\":\"Easy to remember\","
                + "\"lucky_coupon_num_price\":\"66\",\"privilege\":[\"Shown first\"]}");
        numbers.getChildAt(1).performClick();
        GoodNumDetailsActivity details = AppHarness.open(plaza, GoodNumDetailsActivity.class);
        app.served("GET");
        assertEquals("777002", ((TextView) details.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("Easy to remember", ((TextView) details.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.privilege)).getChildCount());
    }

    @Test
    public void aGroupsMoreLinkOpensItsListAndTheTitleLinkOpensMyNumbers() throws Exception {
        GoodNumMainActivity plaza = openPlaza();
        // assertStarted only checks the started intent, so this needs no answer for the list
        // screen.
        firstRow(plaza).findViewById(R.id.more).performClick();
        AppHarness.assertStarted(plaza, GoodNumListActivity.class);

        // Queued before the title bar's right-hand link (child 2) is clicked. Its list of one
        // number gives one row.
        AppHarness.answer(app.server, 0, "", "{\"list\":[{\"id\":\"n9\",\"number\":\"888123\"}]}");
        AppHarness.findBar((ViewGroup) plaza.getWindow().getDecorView()).getChildAt(2).performClick();
        GoodNumMyActivity mine = AppHarness.open(plaza, GoodNumMyActivity.class);
        app.served("GET");
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.rv_status_list)).getAdapter().getItemCount());
    }

    @Test
    public void theSearchListsOnlyTheNumbersHoldingTheDigitsTyped() throws Exception {
        GoodNumMainActivity plaza = openPlaza();
        // Three numbers. Only 888002 and 770088 contain "88".
        AppHarness.answer(app.server, 0, "", "{\"list\":[{\"id\":\"n1\",\"number\":\"777001\"},"
                + "{\"id\":\"n2\",\"number\":\"888002\"},{\"id\":\"n3\",\"number\":\"770088\"}]}");
        plaza.findViewById(R.id.searchRl).performClick();
        GoodNumListActivity search = AppHarness.open(plaza, GoodNumListActivity.class);
        app.served("GET");
        RecyclerView found = search.findViewById(R.id.rv_status_list);
        // The screen shows no rows until something is typed, even though the list has arrived.
        assertEquals(0, found.getAdapter().getItemCount());

        ((TextView) search.findViewById(R.id.et_input)).setText("88");
        // With "88" typed, 777001 is left out and the other two remain.
        assertEquals(2, found.getAdapter().getItemCount());
        ((TextView) search.findViewById(R.id.et_input)).setText(" ");
        // A blank entry clears the results back to none.
        assertEquals(0, found.getAdapter().getItemCount());
    }

    @Test
    public void digitsTypedBeforeTheNumbersArriveFilterThemAndLaterTypingToo() throws Exception {
        GoodNumMainActivity plaza = openPlaza();
        plaza.findViewById(R.id.searchRl).performClick();
        GoodNumListActivity search = AppHarness.open(plaza, GoodNumListActivity.class);
        ((TextView) search.findViewById(R.id.et_input)).setText("88");
        // The search's GET is already out. QueueDispatcher holds it until this answer is queued,
        // so the text typed above is in place before the numbers arrive.
        AppHarness.answer(app.server, 0, "", "{\"list\":[{\"id\":\"n1\",\"number\":\"777001\"},"
                + "{\"id\":\"n2\",\"number\":\"888002\"},{\"id\":\"n3\",\"number\":\"770088\"}]}");
        app.served("GET");
        RecyclerView found = search.findViewById(R.id.rv_status_list);
        // The "88" typed earlier is applied to the numbers when they arrive: 888002 and 770088.
        assertEquals(2, found.getAdapter().getItemCount());

        ((TextView) search.findViewById(R.id.et_input)).setText("001");
        // Typing again filters again: "001" matches only 777001.
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void buyingANumberTakesThePayPasswordAndAnUnpaidOrderKeepsTheDetailsOpen() throws Exception {
        GoodNumMainActivity plaza = openPlaza();
        // The details answer has no privileges. Only the price and the number are needed to buy.
        AppHarness.answer(app.server, 0, "", "{\"id\":\"n2\",\"number\":\"777002\",\"lucky_coupon_num_price\":\"66\"}");
        ((ViewGroup) firstRow(plaza).findViewById(R.id.numbers)).getChildAt(1).performClick();
        GoodNumDetailsActivity details = AppHarness.open(plaza, GoodNumDetailsActivity.class);
        app.served("GET");

        // The order is refused with recode 1, and its message should reach a toast.
        AppHarness.answer(app.server, 1, "Not enough coupons", "null");
        details.findViewById(R.id.buy).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("654321");
        // No confirm button is pressed: setting the six-digit password alone sends the order as a
        // POST carrying it.
        String sent = app.served("POST").getBody().readUtf8();
        assertEquals(true, sent.contains("654321"));
        assertEquals("Not enough coupons", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // On a refused order the details screen stays open.
        assertEquals(false, details.isFinishing());
    }
}
