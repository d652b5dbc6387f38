package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.telvoro.app.ui.activity.SplashActivity;
import com.telvoro.common.http.URL;
import com.telvoro.common.http.model.RequestServer;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import unnamed.App;

/** Starts the app as a user does, against a local stand-in server whose answers the tests give. */
final class AppHarness {

    private AppHarness() {}

    /** Starts the stand-in server and points the app's server setting at it. */
    static MockWebServer startServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String address = server.url("/").toString();
        RequestServer.Companion.setHOST_URL(address);
        URL.baseUrl = address;
        URL.pairUrl = unnamed.UrlConfig.INSTANCE.getPairUrl();
        URL.activityUrl = unnamed.UrlConfig.INSTANCE.getActivityUrl();
        return server;
    }

    /** Opens the app from its launcher and accepts the privacy consent: the launcher screen comes next. */
    static Activity startAndAgree() {
        App.Companion.setReady(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_ui_confirm).performClick();
        idle();
        return open(splash, com.telvoro.app.ui.activity.LauncherActivity.class);
    }

    /** From the launcher screen, the phone and password login screen. */
    static com.telvoro.app.ui.activity.LoginNewActivity openPhoneLogin() {
        Activity launcher = startAndAgree();
        launcher.findViewById(R.id.ll_phone_login).performClick();
        return open(launcher, com.telvoro.app.ui.activity.LoginNewActivity.class);
    }

    /** Logs in by phone and password as a user whose profile is finished; returns the home screen that opens. */
    static com.telvoro.app.ui.activity.HomeActivity openHome(MockWebServer server) throws Exception {
        com.telvoro.app.ui.activity.LoginNewActivity login = openPhoneLogin();
        answer(server, 0, "", "{\"token\":\"t-7\",\"member\":{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}}");
        logIn(login, "13800000000", "secret1", true);
        served(server);
        return open(login, com.telvoro.app.ui.activity.HomeActivity.class);
    }

    /** Waits for the request that [mine] matches (the home screen's own requests may come between), then idles. */
    static RecordedRequest awaitRequest(MockWebServer server, java.util.function.Predicate<RecordedRequest> mine) throws InterruptedException {
        while (true) {
            RecordedRequest request = served(server);
            if (mine.test(request)) return request;
        }
    }

    /** WeChat's answer [resp], as WeChat sends it back to the app's [entry] activity (signed as its SDK checks). */
    static Intent fromWechat(Class<? extends Activity> entry, com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        String wechat = "com.tencent.mm";
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), entry)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, wechat));
    }

    /** Types phone and password on the login screen, ticks the agreement or not, and taps login. */
    static void logIn(com.telvoro.app.ui.activity.LoginNewActivity login, String phone, String password, boolean agreed) {
        ((android.widget.TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((android.widget.TextView) login.findViewById(R.id.et_login_pwd)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(agreed);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** The activity that [from] started last, asserted to be [type], opened with that intent. */
    static <A extends Activity> A open(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** [list], measured and laid out on a phone-sized screen so that its rows exist. */
    static androidx.recyclerview.widget.RecyclerView laidOut(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The first title bar in [group]'s views. */
    static com.hjq.bar.TitleBar findBar(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof com.hjq.bar.TitleBar) {
                return (com.hjq.bar.TitleBar) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof android.view.ViewGroup) {
                com.hjq.bar.TitleBar bar = findBar((android.view.ViewGroup) group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /** Runs what is queued on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the next request with the app's envelope. */
    static void answer(MockWebServer server, int recode, String msg, String dataJson) {
        server.enqueue(reply(recode, msg, dataJson));
    }

    /** An answer in the app's envelope. */
    static MockResponse reply(int recode, String msg, String dataJson) {
        return new MockResponse().setBody("{\"recode\":" + recode + ",\"msg\":\"" + msg + "\",\"data\":" + dataJson + "}");
    }

    /** Waits for the request the app sends, then for its answer to reach the main thread. */
    static RecordedRequest served(MockWebServer server) throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
        return request;
    }

    static void assertStarted(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
    }
}
