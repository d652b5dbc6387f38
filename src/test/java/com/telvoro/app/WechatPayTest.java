/*
 * Checks that a cancelled WeChat PayResp sent by intent to WXPayEntryActivity is posted once on
 * the default EventBus, with its prepay id and code unchanged, and that the activity then
 * finishes. The test subscribes itself, collects each posted BaseResp into answers, and
 * unregisters before asserting.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.telvoro.app.wxapi.WXPayEntryActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's answer to a payment, sent back to the app's WXPayEntryActivity as WeChat would send it. */
@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {

    private final List<BaseResp> answers = new ArrayList<>();

    @Subscribe
    public void onAnswer(BaseResp resp) {
        answers.add(resp);
    }

    @Test
    public void wechatsPayAnswerIsHandedOnToTheAppAndTheScreenCloses() {
        AppHarness.startAndAgree();
        // The test registers before the activity is built because the answer is posted during
        // setup() and would be missed otherwise.
        EventBus.getDefault().register(this);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        Intent intent = AppHarness.fromWechat(WXPayEntryActivity.class, resp);
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        EventBus.getDefault().unregister(this);
        assertEquals(1, answers.size());
        // The cast throws unless the posted object is the PayResp subtype itself, not just any
        // BaseResp.
        assertEquals("wx-prepay-1", ((PayResp) answers.get(0)).prepayId);
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, answers.get(0).errCode);
        assertTrue(entry.isFinishing());
    }
}
