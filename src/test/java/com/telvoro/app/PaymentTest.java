/*
 * Builds the payment module's screens directly from their Companion.createIntent builders on a
 * LoggedIn session. The mock server answers each screen's fetch. Each test then checks what the
 * adapters hold, whether a button is enabled, or whether a request was sent. Afterwards the tests
 * only shut the server down.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.payment.ui.activity.PayBankEditActivity;
import com.telvoro.payment.ui.activity.PayBankListActivity;
import com.telvoro.payment.ui.activity.PaymentActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment screen's methods, the bank card list and the card form, after a login. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private LoggedIn app;

    @After
    public void stopServer() throws Exception {
        app.server.shutdown();
    }

    @Test
    public void thePaymentScreenOffersTheMethodsTheServerSwitchesOn() throws Exception {
        app = new LoggedIn();
        // Every switch compares with a hidden value: "" switches a method on, anything else off
        AppHarness.answer(app.server, 0, "", "{\"bank\":\"\",\"money\":\"0\",\"contact_store\":\"\"}");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, PaymentActivity.Companion.createIntent(
                app.home, "u", "vip", Collections.singletonMap("", "o-5"), "30.00")).setup().get();
        // The screen's GET is taken from the server before the list is read.
        app.served("GET");
        RecyclerView methods = payment.findViewById(R.id.mRecyclerView);
        // With the answer above, two payment methods are listed and the commit button is enabled.
        assertEquals(2, methods.getAdapter().getItemCount());
        assertEquals(true, payment.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void theBankListShowsTheCardsAndItsAddButtonOpensTheCardForm() throws Exception {
        app = new LoggedIn();
        AppHarness.answer(app.server, 0, "", "[{\"id\":\"b1\",\"bank_name\":\"River Bank\",\"card_no\":\"6222000011112222\"},"
                + "{\"id\":\"b2\",\"bank_name\":\"Hill Bank\",\"card_no\":\"6222000033334444\"}]");
        PayBankListActivity banks = Robolectric.buildActivity(PayBankListActivity.class,
                PayBankListActivity.Companion.createIntent(app.home)).setup().get();
        app.served("GET");
        RecyclerView list = banks.findViewById(R.id.rv_status_list);
        // The list is measured and laid out 1600 px tall so both rows exist as child views and
        // getChildAt(1) is the second card.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hill Bank", ((TextView) list.getChildAt(1).findViewById(R.id.tv_bank_name)).getText().toString());

        // Both the edit icon on a card and the add button open the card form.
        list.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        AppHarness.open(banks, PayBankEditActivity.class);
        banks.findViewById(R.id.tv_add_bank).performClick();
        AppHarness.open(banks, PayBankEditActivity.class);
    }

    @Test
    public void theCardFormSendsNothingWithoutACardNumber() throws Exception {
        app = new LoggedIn();
        PayBankEditActivity form = Robolectric.buildActivity(PayBankEditActivity.class,
                PayBankEditActivity.Companion.createIntent(app.home, null, "debit")).setup().get();
        ((TextView) form.findViewById(R.id.et_name)).setText("Ann");
        // The request count is read before the click. Sleeping 300 ms and then idling gives any
        // background request time to reach the server, so an equal count shows nothing was sent.
        int sent = app.server.getRequestCount();
        form.findViewById(R.id.btn_commit).performClick();
        Thread.sleep(300);
        AppHarness.idle();
        assertEquals(sent, app.server.getRequestCount());
    }
}
