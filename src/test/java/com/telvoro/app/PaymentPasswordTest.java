package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.telvoro.app.oldui.mine.setting.AccountSafeActivity;
import com.telvoro.app.ui.activity.ModifyPWDActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account safety's payment password entry. Its two flags share the hidden extra key and the last (false) wins,
 * so the screen opens in its password mode: letters and digits, eight at least, sent with the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordTest {

    private LoggedIn in;

    @After
    public void logOut() throws Exception {
        unnamed.ChatSessionManager.getInstance().logout2(true, null);
        in.server.shutdown();
    }

    @Test
    public void thePaymentEntryRefusesWeakPasswordsAndSendsAGoodOneWithTheCode() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"mobile\":\"13800000000\",\"hobby\":{\"is_perfect\":1}}");
        in.home.startActivity(new Intent(in.home, AccountSafeActivity.class));
        AccountSafeActivity safe = AppHarness.open(in.home, AccountSafeActivity.class);
        safe.findViewById(R.id.ll_zhifu).performClick();
        ModifyPWDActivity reset = AppHarness.open(safe, ModifyPWDActivity.class);
        ((TextView) reset.findViewById(R.id.et_forget_code)).setText("4321");
        int sent = in.server.getRequestCount();
        for (String weak : new String[] {"135790", "abcdefgh"}) {
            ((TextView) reset.findViewById(R.id.et_forget_pwd)).setText(weak);
            reset.findViewById(R.id.tv_forget_sure).performClick();
        }
        Thread.sleep(300);
        AppHarness.idle();
        assertEquals(sent, in.server.getRequestCount());

        in.server.enqueue(AppHarness.reply(0, "", "{\"token\":\"reset-9\"}"));
        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        ((TextView) reset.findViewById(R.id.et_forget_pwd)).setText("abc12345");
        reset.findViewById(R.id.tv_forget_sure).performClick();
        AppHarness.served(in.server); // the code's check
        String change = AppHarness.served(in.server).getBody().readUtf8();
        assertTrue(change, change.contains("abc12345"));
        assertTrue(reset.isFinishing());
    }
}
