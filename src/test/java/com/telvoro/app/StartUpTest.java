/*
 * Checks the consent flow on the splash screen, and the launcher's links and WeChat button,
 * against a local MockWebServer. Before each test the app's ready flag is cleared so that consent
 * is asked again, and both HTTP base addresses are pointed at the server. Helpers read the showing
 * dialog, click a view in it and drain the main looper, and report which activity another one
 * started next.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.telvoro.app.ui.activity.LauncherActivity;
import com.telvoro.app.ui.activity.SplashActivity;
import com.telvoro.common.ui.activity.BrowserActivity;
import com.telvoro.common.http.URL;
import com.telvoro.common.http.model.RequestServer;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.App;

/** The program's start: the privacy consent on the splash screen, then the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void notYetAgreedAndServerHere() throws Exception {
        // Clearing the ready flag makes the splash screen treat this start as the first one.
        App.Companion.setReady(false);
        server.start();
        String address = server.url("/").toString();
        // Both the RequestServer host and URL.baseUrl are set, so calls through either one reach
        // the mock server.
        RequestServer.Companion.setHOST_URL(address);
        URL.baseUrl = address;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test when the latest dialog is not showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as dismissing the dialog or
        // starting the next screen, before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a later call sees only later
        // starts.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForConsentAndConfirmStartsTheAppAndOpensTheLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        click(shownDialog(), R.id.tv_ui_confirm);

        assertTrue(App.Companion.isReady());
        assertEquals(LauncherActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentAndConfirmingTheRefusalClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The first cancel shows a dialog that confirms the refusal instead of closing. The second
        // cancel closes the splash without setting the ready flag or starting anything.
        click(shownDialog(), R.id.tv_ui_cancel);
        assertFalse(splash.isFinishing());
        click(shownDialog(), R.id.tv_ui_cancel);

        assertTrue(splash.isFinishing());
        assertFalse(App.Companion.isReady());
        assertNull(nextStarted(splash));
    }

    @Test
    public void launcherLinksOpenTheBrowserAndWeChatNeedsTheAgreementTickAndTheWeChatApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        launcher.findViewById(R.id.tv_pri).performClick();
        assertEquals(BrowserActivity.class.getName(), nextStarted(launcher));
        launcher.findViewById(R.id.tv_register_agreement).performClick();
        assertEquals(BrowserActivity.class.getName(), nextStarted(launcher));

        // Without the agreement box ticked, the tap shows the toast and starts nothing.
        launcher.findViewById(R.id.iv_wechat_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(launcher.getString(R.string.login_read_and_agree_no), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(launcher));

        ((android.widget.CheckBox) launcher.findViewById(R.id.cb_check)).setChecked(true);
        launcher.findViewById(R.id.iv_wechat_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the box ticked, the tap still starts no screen and sends no request, in line with
        // the test name's need for the WeChat app.
        assertNull(nextStarted(launcher));
        assertEquals(0, server.getRequestCount());
    }
}
