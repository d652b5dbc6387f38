package com.telvoro.app;

import static com.telvoro.app.AppHarness.idle;
import static com.telvoro.app.AppHarness.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.telvoro.app.ui.activity.InputPhoneActivity;
import com.telvoro.app.ui.activity.LoginNewActivity;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "Forget password" on the login screen opens the phone screen of type 2. A well-formed phone cannot go
 * further here: the phone pattern IdCardUtils.isPatternMatchO checks is a hidden string, so every number fails it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private MockWebServer server;
    private InputPhoneActivity inputPhone;

    @Before
    public void openForgetPassword() throws Exception {
        server = AppHarness.startServer();
        LoginNewActivity login = AppHarness.openPhoneLogin();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        inputPhone = open(login, InputPhoneActivity.class);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void next(String phone) {
        ((TextView) inputPhone.findViewById(R.id.et_login_phone)).setText(phone);
        inputPhone.findViewById(R.id.tv_next_step).performClick();
        idle();
    }

    @Test
    public void wrongPhoneNumbersSendNothing() {
        next("");
        next("1380000");
        assertEquals(0, server.getRequestCount());
        assertNull(shadowOf(inputPhone).getNextStartedActivity());
    }
}
