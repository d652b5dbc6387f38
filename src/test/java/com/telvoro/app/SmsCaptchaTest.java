/*
 * Drives the SMS code screen against a MockWebServer to check the captcha step taken before a code
 * is requested. Each test queues server replies with AppHarness.answer, opens the screen through
 * openSmsCodeScreen, and then checks the requests the server took, the resend control or the
 * latest toast. Before every test a fresh server and a launcher that has passed the consent step
 * are set up, and the server is shut down after the test.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.telvoro.app.ui.activity.InputSmsCodeActivity;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The captcha step that the SMS code screen runs before it asks the server to send a code. */
@RunWith(RobolectricTestRunner.class)
public class SmsCaptchaTest {

    /**
     * The mock backend for one test. Replies are served in the order they were queued, so a test
     * must queue them before the screen makes its calls.
     */
    private MockWebServer server;
    private Activity launcher;

    @Before
    public void start() throws Exception {
        server = AppHarness.startServer();
        // The launcher activity is used as the context that starts the SMS code screen.
        launcher = AppHarness.startAndAgree();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private InputSmsCodeActivity openSmsCodeScreen() throws Exception {
        InputSmsCodeActivity.Companion.start(launcher, 1, "13800000000", null, true, null, null);
        InputSmsCodeActivity screen = AppHarness.open(launcher, InputSmsCodeActivity.class);
        // Consumes the first request, the captcha check, so each test's takeRequest or served call
        // sees what follows it.
        AppHarness.served(server);
        return screen;
    }

    @Test
    public void withoutAChallengeFromTheServerTheCodeIsAskedForAtOnce() throws Exception {
        // An empty-string result means the server sets no challenge. The second reply answers the
        // code request that follows.
        AppHarness.answer(server, 0, "", "\"\"");
        AppHarness.answer(server, 0, "", "null");
        openSmsCodeScreen();
        // The request after the captcha check is the POST that asks for a code. If none arrives in
        // five seconds, takeRequest returns null and getMethod throws.
        assertEquals("POST", server.takeRequest(5, TimeUnit.SECONDS).getMethod());
    }

    @Test
    public void theResendWaitsOnlyOnceACodeIsSent() throws Exception {
        AppHarness.answer(server, 0, "", "\"\"");
        // Code 1 refuses the send, so no countdown starts and the resend stays enabled.
        AppHarness.answer(server, 1, "No code now", "null");
        TextView resend = openSmsCodeScreen().findViewById(R.id.tv_get_code);
        AppHarness.served(server);
        assertTrue(resend.isEnabled());

        AppHarness.answer(server, 0, "", "\"\"");
        AppHarness.answer(server, 0, "", "null");
        // The click runs the captcha check and the code request again. Both succeed, so two
        // requests are consumed and the countdown disables the resend.
        resend.performClick();
        AppHarness.served(server);
        AppHarness.served(server);
        assertFalse(resend.isEnabled());
    }

    @Test
    public void aRefusedCaptchaShowsTheServersMessageAndAsksForNoCode() throws Exception {
        // Only one reply is queued: the captcha check is refused with a non-zero code.
        AppHarness.answer(server, 1, "Too many tries", "null");
        openSmsCodeScreen();
        // The app's toast style shows its text in a view of its own
        assertEquals("Too many tries", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A null result within 300 ms shows that no code request followed the refused check.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
