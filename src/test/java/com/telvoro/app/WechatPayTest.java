package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.RuntimeEnvironment;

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
        EventBus.getDefault().register(this);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        String wechat = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, wechat));
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        EventBus.getDefault().unregister(this);
        assertEquals(1, answers.size());
        assertEquals("wx-prepay-1", ((PayResp) answers.get(0)).prepayId);
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, answers.get(0).errCode);
        assertTrue(entry.isFinishing());
    }
}
