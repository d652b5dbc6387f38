package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.telvoro.vip.ui.activity.VipGiveActivity;
import com.telvoro.vip.ui.activity.VipRightsActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Giving VIP to another member from the VIP rights screen: the member is looked up, then the gift is paid. */
@RunWith(RobolectricTestRunner.class)
public class VipGiveTest {

    private LoggedIn app;

    @After
    public void stopServer() throws Exception {
        unnamed.ChatSessionManager.getInstance().logout2(true, null);
        app.server.shutdown();
    }

    @Test
    public void givingVipLooksTheMemberUpAndSendsThePlanWithThePayPassword() throws Exception {
        app = new LoggedIn();
        AppHarness.answer(app.server, 0, "", "{\"user_info\":{\"is_vip\":1,\"can_renew\":1}}");
        VipRightsActivity rights = Robolectric.buildActivity(VipRightsActivity.class,
                new Intent(app.home, VipRightsActivity.class)).setup().get();
        app.served("GET");

        AppHarness.answer(app.server, 0, "", "[{\"code\":\"m30\",\"name\":\"Month\",\"balance\":2}]");
        rights.findViewById(R.id.tv_right_text).performClick();
        VipGiveActivity give = AppHarness.open(rights, VipGiveActivity.class);
        app.served("GET");
        assertEquals("Month", ((TextView) give.findViewById(R.id.tv_type)).getText().toString());

        ((TextView) give.findViewById(R.id.et_id)).setText("9001");
        AppHarness.answer(app.server, 0, "", "{\"nickname\":\"Ann\",\"ping_id\":\"9001\"}");
        give.findViewById(R.id.btn_commit).performClick();
        assertTrue(app.served("GET").getPath().contains("9001"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Ann", ((TextView) confirm.findViewById(R.id.tv_give_name)).getText().toString());
        assertEquals("Month", ((TextView) confirm.findViewById(R.id.tv_give_type)).getText().toString());

        confirm.findViewById(R.id.tv_ui_confirm).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("246810");
        String sent = app.served("POST").getBody().readUtf8();
        assertTrue(sent, sent.contains("m30") && sent.contains("9001") && sent.contains("246810"));
    }
}
