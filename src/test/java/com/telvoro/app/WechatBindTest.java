package com.telvoro.app;

import static com.telvoro.app.AppHarness.answer;
import static com.telvoro.app.AppHarness.assertStarted;
import static com.telvoro.app.AppHarness.idle;
import static com.telvoro.app.AppHarness.open;
import static com.telvoro.app.AppHarness.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.app.ui.activity.InputPhoneActivity;
import com.telvoro.app.ui.activity.InputSmsCodeActivity;
import com.telvoro.app.ui.activity.LoginBindWechatActivity;
import com.telvoro.app.ui.activity.PerfectInformationActivity;
import com.telvoro.app.wxapi.WXEntryActivity;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserInfoManager;

/**
 * WeChat login of an account with no phone yet: the launcher's WeChat answer asks for a phone (10502, bind_token),
 * the SMS code of the phone is checked, and the bind screen logs in with a new WeChat authorisation.
 * WeChat is not installed here: the test plays its part by sending WeChat's answer to the app's WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatBindTest {

    private MockWebServer server;
    private LoginBindWechatActivity bind;

    @Before
    public void reachTheBindScreen() throws Exception {
        server = AppHarness.startServer();
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(true);
        }
        Activity launcher = AppHarness.startAndAgree();

        ((CheckBox) launcher.findViewById(R.id.cb_check)).setChecked(true);
        launcher.findViewById(R.id.iv_wechat_login).performClick();
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        answer(server, 10502, "", "{\"bind_token\":\"b-1\"}");
        assertTrue(served(server).getBody().readUtf8().contains("wx-code-1"));
        InputPhoneActivity phone = open(launcher, InputPhoneActivity.class);

        // The phone screen's number check uses a hidden pattern and refuses every number, so the test takes the
        // step it takes after the server's "is_exist" answer: its own call of the SMS code screen.
        InputSmsCodeActivity.Companion.start(phone, 0, "13800000000", null, true, null, null);
        answer(server, 0, "", "\"\"");   // the captcha check asks for no captcha
        answer(server, 0, "", "null");   // the SMS code is sent
        InputSmsCodeActivity sms = open(phone, InputSmsCodeActivity.class);
        served(server);
        served(server);

        ViewGroup codeView = sms.findViewById(R.id.codeView);
        ((EditText) codeView.getChildAt(1)).setText("123456");
        sms.findViewById(R.id.tv_next_step).performClick();
        answer(server, 0, "", "{\"token\":\"sms-t\"}");
        served(server);   // (its nameless fields overwrite each other: the last one, the hidden SMS type, is sent)
        bind = open(sms, LoginBindWechatActivity.class);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** WeChat's answer to an authorisation, as WeChat sends it back to the app's WXEntryActivity. */
    private static void wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "";
        Intent intent = AppHarness.fromWechat(WXEntryActivity.class, resp);
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        idle();
    }

    @Test
    public void bindingLogsInWithTheWechatCodeKeepsTheMemberAndOpensTheWizardForAnUnfinishedProfile() throws Exception {
        bind.findViewById(R.id.btn_commit).performClick();
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-2");
        answer(server, 0, "", "{\"token\":\"t-9\",\"member\":{\"id\":\"9\",\"hobby\":{\"is_perfect\":0}}}");
        RecordedRequest request = served(server);

        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().contains("wx-code-2"));
        assertEquals("9", UserInfoManager.getInstance().getMember().getId());
        assertEquals("9", EMClient.getInstance().getCurrentUser());
        assertStarted(bind, PerfectInformationActivity.class);
    }

    @Test
    public void aFinishedProfileGoesHome() throws Exception {
        bind.findViewById(R.id.btn_commit).performClick();
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-3");
        answer(server, 0, "", "{\"token\":\"t-8\",\"member\":{\"id\":\"8\",\"hobby\":{\"is_perfect\":1}}}");
        served(server);

        assertStarted(bind, HomeActivity.class);
    }

    @Test
    public void aWechatAuthorisationTheUserCancelsSendsNothing() {
        int before = server.getRequestCount();
        bind.findViewById(R.id.btn_commit).performClick();
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);

        assertEquals(before, server.getRequestCount());
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertTrue(bind.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void aRefusedBindShowsTheServersMessageAndStaysForAnotherTry() throws Exception {
        bind.findViewById(R.id.btn_commit).performClick();
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-4");
        answer(server, 10505, "already bound", "null");
        served(server);

        assertEquals("already bound", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertTrue(!EMClient.getInstance().isLoggedInBefore());
    }
}
