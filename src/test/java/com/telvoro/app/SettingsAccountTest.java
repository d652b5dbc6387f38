/*
 * Opens the account safety, account closing, about, cache, feedback and customer-service screens
 * by explicit intent on a LoggedIn session. Tests set answers where a screen's requests need
 * particular replies. They click through checkboxes and confirmation dialogs, then check the
 * request that reached the mock server, the toast, the file system, a view's visibility or the
 * started activity.
 */
package com.telvoro.app;

import static com.telvoro.app.AppHarness.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.app.oldui.mine.setting.AccountDestroyConfirmActivity;
import com.telvoro.app.oldui.mine.setting.AccountDestroyReasonActivity;
import com.telvoro.app.im.ui.ChatActivity;
import com.telvoro.app.oldui.mine.customer.CustomerActivity;
import com.telvoro.app.oldui.mine.setting.AccountSafeActivity;
import com.telvoro.app.oldui.mine.setting.FeedbackActivity;
import com.telvoro.app.oldui.mine.setting.SettingCacheActivity;
import com.telvoro.app.ui.activity.AboutActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.app.ui.activity.ModifyPWDActivity;
import com.telvoro.widget.layout.SettingBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.HttpClient2;

/**
 * The settings' screens after a login. The settings hub (SettingActivity) is data-bound and stops on
 * the mapper's hidden layout tag, so its screens open with the intents it builds.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    /**
     * The session is made by logIn and logged out after each test.
     */
    private LoggedIn app;

    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    private HomeActivity logIn() throws Exception {
        app = new LoggedIn();
        return app.home;
    }

    @Test
    public void closingTheAccountTakesAReasonTheConsentAndThePassword() throws Exception {
        HomeActivity home = logIn();
        // The closing request whose body carries the typed password gets error code 1 with its
        // message; every other request gets an empty success.
        app.answers = request -> request.getBody().clone().readUtf8().contains("654321")
                ? reply(1, "Wrong password", "null") : reply(0, "", "{}");
        home.startActivity(new Intent(home, AccountSafeActivity.class));
        AccountSafeActivity safe = AppHarness.open(home, AccountSafeActivity.class);
        // This only checks that the login password row opens the password screen; the test then
        // goes on from account safety.
        safe.findViewById(R.id.ll_login_pwd).performClick();
        AppHarness.open(safe, ModifyPWDActivity.class);

        safe.findViewById(R.id.close_account_ll).performClick();
        AccountDestroyReasonActivity reason = AppHarness.open(safe, AccountDestroyReasonActivity.class);
        reason.findViewById(R.id.nextBtn).performClick();
        // With no reason ticked, Next starts nothing.
        assertNull("no reason ticked", shadowOf(reason).getNextStartedActivity());
        ((CheckBox) reason.findViewById(R.id.checkbox3)).setChecked(true);
        reason.findViewById(R.id.nextBtn).performClick();
        AccountDestroyConfirmActivity confirm = AppHarness.open(reason, AccountDestroyConfirmActivity.class);

        android.app.Dialog before = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.nextBtn).performClick();
        // The same dialog object before and after the click means no dialog opened without the
        // consent.
        assertSame("no consent ticked", before, ShadowDialog.getLatestDialog());
        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.nextBtn).performClick();
        // Confirming the warning shows the password dialog once the looper has idled, and typing
        // six digits then sends the request with no further click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        AppHarness.idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("654321");
        AppHarness.awaitRequest(app.server, request -> request.getBody().clone().readUtf8().contains("654321"));
        // The error message from the server's reply is shown as the latest toast.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheContactsTheServerSendsAndHidesTheMissingOnes() throws Exception {
        HomeActivity home = logIn();
        HttpClient2.clearCache();
        // The GET gets a phone and an email but no third contact, so the row for that third
        // contact is hidden.
        app.answers = request -> "GET".equals(request.getMethod())
                ? reply(0, "", "{\"kf_mobile\":\"400-800-100\",\"kf_email\":\"help@example.org\"}") : reply(0, "", "{}");
        home.startActivity(new Intent(home, AboutActivity.class));
        AboutActivity about = AppHarness.open(home, AboutActivity.class);
        app.served("GET");
        assertEquals("400-800-100", ((SettingBar) about.findViewById(R.id.sb_phone)).getRightText().toString());
        assertEquals("help@example.org", ((SettingBar) about.findViewById(R.id.sb_email)).getRightText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.sb_qq).getVisibility());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolderOnlyAfterTheConfirmation() throws Exception {
        HomeActivity home = logIn();
        java.io.File cached = new java.io.File(home.getCacheDir(), "picture.jpg");
        // A 2 KB file in the cache directory serves as the marker. It must survive the first
        // click, which only opens the dialog, and be gone once the dialog is confirmed.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        home.startActivity(new Intent(home, SettingCacheActivity.class));
        SettingCacheActivity cache = AppHarness.open(home, SettingCacheActivity.class);
        cache.findViewById(R.id.tv_clear_system_cache).performClick();
        assertTrue(cached.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackTakesOneTypeAndNeedsATextBeforeItIsSent() throws Exception {
        HomeActivity home = logIn();
        app.answers = request -> reply(0, "", "{}");
        home.startActivity(new Intent(home, FeedbackActivity.class));
        FeedbackActivity feedback = AppHarness.open(home, FeedbackActivity.class);
        // Picking the third tab ticks the product suggestion box and leaves the performance box
        // unticked.
        feedback.findViewById(R.id.ll_tab3).performClick();
        assertTrue(((CheckBox) feedback.findViewById(R.id.iv_product_suggest)).isChecked());
        assertFalse(((CheckBox) feedback.findViewById(R.id.iv_performance_experience)).isChecked());

        // Pressing the title bar's send text with no content leaves the screen open.
        feedback.findViewById(R.id.tv_right_text).performClick();
        assertFalse("an empty feedback is not sent", feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("The chat list flickers");
        feedback.findViewById(R.id.tv_right_text).performClick();
        // The send is a POST with a JSON body, after which the screen finishes.
        AppHarness.awaitRequest(app.server, request -> "POST".equals(request.getMethod()) && request.getBody().clone().readUtf8().startsWith("{"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void customerServiceListsTheServersAgentsAndATapOpensTheChat() throws Exception {
        HomeActivity home = logIn();
        HttpClient2.clearCache();
        // GETs return one agent, whose nickname fills the first row; tapping that row opens
        // ChatActivity.
        app.answers = request -> "GET".equals(request.getMethod())
                ? reply(0, "", "[{\"username\":\"kf1\",\"nickname\":\"Service Amy\",\"type\":\"1\"}]") : reply(0, "", "{}");
        home.startActivity(new Intent(home, CustomerActivity.class));
        CustomerActivity customers = AppHarness.open(home, CustomerActivity.class);
        app.served("GET");
        RecyclerView list = AppHarness.laidOut(customers.findViewById(R.id.rv_status_list));
        View row = list.getChildAt(0);
        assertEquals("Service Amy", ((TextView) row.findViewById(R.id.tv_address_book_name)).getText().toString());

        row.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(customers).getNextStartedActivity().getComponent().getClassName());
    }
}
