/*
 * Checks phone and password login from the launcher screen. Each test opens a new login screen
 * against a fresh MockWebServer and queues the login answer before typing. The tests then check
 * the POST sent, the stored member, the IM login and which screen follows. Input checks and the
 * agreement flag stop the request from being sent at all. A refusal leaves the screen ready for
 * another try.
 */
package com.telvoro.app;

import static com.telvoro.app.AppHarness.answer;
import static com.telvoro.app.AppHarness.assertStarted;
import static com.telvoro.app.AppHarness.idle;
import static com.telvoro.app.AppHarness.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.hyphenate.chat.EMClient;
import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.app.ui.activity.LoginNewActivity;
import com.telvoro.app.ui.activity.PerfectInformationActivity;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserInfoManager;

/** Phone and password login, from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MockWebServer server;
    private LoginNewActivity login;

    /**
     * A new server and login screen for each test, so request counts start at 0.
     */
    @Before
    public void openLogin() throws Exception {
        server = AppHarness.startServer();
        login = AppHarness.openPhoneLogin();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Passes the fields and the agreement flag to AppHarness.logIn, then idles the main thread so
     * the attempt's effects are processed before any assertion.
     */
    private void type(String phone, String password, boolean agreed) {
        AppHarness.logIn(login, phone, password, agreed);
        idle();
    }

    @Test
    public void loginKeepsTheUserLogsIntoImAndOpensTheProfileWizardForAnUnfinishedProfile() throws Exception {
        // is_perfect 0 marks an unfinished profile, which should lead to the profile wizard and
        // not the home screen.
        answer(server, 0, "", "{\"token\":\"t-42\",\"member\":{\"id\":\"42\",\"hobby\":{\"is_perfect\":0}}}");

        type("13800000000", "secret1", true);
        RecordedRequest request = served(server);

        assertEquals("POST", request.getMethod());
        // The password travels in the POST body.
        assertTrue(request.getBody().readUtf8().contains("secret1"));
        assertEquals("42", UserInfoManager.getInstance().getMember().getId());
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        assertStarted(login, PerfectInformationActivity.class);
    }

    @Test
    public void aFinishedProfileGoesHome() throws Exception {
        // is_perfect 1 marks a finished profile, so the login goes straight home.
        answer(server, 0, "", "{\"token\":\"t-7\",\"member\":{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}}");

        type("13800000000", "secret1", true);
        served(server);

        assertStarted(login, HomeActivity.class);
    }

    @Test
    public void wrongInputSendsNothing() {
        // An empty phone, a 7-digit phone and an empty password are each rejected on the device,
        // with no request sent.
        type("", "secret1", true);
        type("1380000", "secret1", true);
        type("13800000000", "", true);
        assertEquals(0, server.getRequestCount());

        // Valid fields without the agreement ticked only show the agreement toast.
        type("13800000000", "secret1", false);
        assertEquals(login.getString(R.string.login_read_and_agree_no), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndAllowsAnotherTry() throws Exception {
        // A non-zero recode (10505) is a refusal. Its message is toasted and the login button is
        // enabled again.
        answer(server, 10505, "wrong password", "null");

        type("13800000000", "secret1", true);
        served(server);

        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
