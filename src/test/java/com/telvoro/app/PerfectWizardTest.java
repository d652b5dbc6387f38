/*
 * Logs in as a member whose profile is unfinished, which opens the profile wizard, a ViewPager of
 * steps, and then fills those steps. One dispatcher answers every request by its kind and logs
 * each one as its method and body, so tests can check whether the final JSON submit was ever sent.
 * The steps' views are reached through the fragments the pager has created. settle() runs after
 * each step so that background replies are handled on the main thread before anything is read.
 */
package com.telvoro.app;

import static com.telvoro.app.AppHarness.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.telvoro.app.ui.activity.LoginNewActivity;
import com.telvoro.app.ui.activity.PerfectInformationActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.HttpClient2;
import unnamed.UserInfoManager;

/** The profile wizard that a login with an unfinished profile opens. */
@RunWith(RobolectricTestRunner.class)
public class PerfectWizardTest {

    /**
     * A province, city and district tree. Province 33 and city 3302 match the logged-in member, so
     * the area dialog opens at Zhejiang, Ningbo and Ningbo's only district.
     */
    private static final String AREAS = "[{\"label\":\"Zhejiang\",\"value\":\"33\",\"list\":["
            + "{\"label\":\"Hangzhou\",\"value\":\"3301\",\"list\":[{\"label\":\"Xihu\",\"value\":\"330106\"}]},"
            + "{\"label\":\"Ningbo\",\"value\":\"3302\",\"list\":[{\"label\":\"Haishu\",\"value\":\"330203\"}]}]}]";
    /**
     * The wizard's choice lists: tags per gender, one income, one education, and empty professions
     * and hobbies.
     */
    private static final String OPTIONS = "{\"tags\":{\"male\":[{\"id\":\"m1\",\"name\":\"Hiking\"}],"
            + "\"female\":[{\"id\":\"f1\",\"name\":\"Yoga\"},{\"id\":\"f2\",\"name\":\"Books\"}]},"
            + "\"incomes\":[\"5k\"],\"educations\":[\"BA\"],\"professions\":[],\"hobbys\":[]}";

    private MockWebServer server;
    /** What reached the server: method and body (every API path is hidden, so all go to "/"). */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private PerfectInformationActivity wizard;
    private ViewPager pager;

    /** Answers by kind: the login, the IM contacts' profiles, the wizard's options, the areas, the submit. */
    @Before
    public void logInWithAnUnfinishedProfile() throws Exception {
        HttpClient2.clearCache();
        server = AppHarness.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The body is read once here and used both for the log and for the matching below,
                // because reading the buffer consumes it.
                String body = r.getBody().readUtf8();
                requests.add(r.getMethod() + " " + body);
                String data = "[]";
                // Rules in order: GETs with type= in the path get the areas and other GETs get the
                // options. A JSON-typed request gets null. The login, found by its password, gets
                // member 42 with is_perfect 0. Anything else gets an empty list.
                if (r.getMethod().equals("GET")) {
                    data = r.getPath().contains("type=") ? AREAS : OPTIONS;
                } else if (String.valueOf(r.getHeader("Content-Type")).contains("json")) {
                    data = "null";
                } else if (body.contains("secret1")) {
                    data = "{\"token\":\"t-42\",\"member\":{\"id\":\"42\",\"province\":\"33\",\"city\":\"3302\","
                            + "\"hobby\":{\"is_perfect\":0}}}";
                }
                return AppHarness.reply(0, "", data);
            }
        });
        LoginNewActivity login = AppHarness.openPhoneLogin();
        AppHarness.logIn(login, "13800000000", "secret1", true);
        // Settling here lets the login reply start the wizard before it is looked up.
        settle();
        wizard = AppHarness.open(login, PerfectInformationActivity.class);
        pager = wizard.findViewById(R.id.viewPager);
        // Settled again so the options and areas GETs are answered before a test starts.
        settle();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Thirty rounds of a 20 ms sleep and a main-looper idle, about 600 ms in all, let replies made
     * on the server's threads reach the screen.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private View page(int index) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so a page
        // is found only once the pager has created it.
        return wizard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index).getView();
    }

    private void nameAndGender(String name) throws Exception {
        ((TextView) page(0).findViewById(R.id.tv_name)).setText(name);
        page(0).findViewById(R.id.iv_women).performClick();
        page(0).findViewById(R.id.btn_commit).performClick();
        settle();
    }

    private boolean submitted() {
        // Any logged POST whose body begins with "{" counts as the wizard's submit.
        return requests.stream().anyMatch(r -> r.startsWith("POST {"));
    }

    @Test
    public void theNameAndBirthdayStepsTakeTheServersOptionsAndAreas() throws Exception {
        // A GET logs an empty body, so "GET " shows the wizard fetched its options or areas on
        // opening.
        assertTrue(requests.toString(), requests.contains("GET "));
        nameAndGender("Lily");
        // The name and gender step moves the pager to step 1 and writes the nickname and sex 2
        // into the member at once.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Lily", UserInfoManager.getInstance().getMember().getNickname());
        assertEquals("2", UserInfoManager.getInstance().getMember().getSex());

        View birthday = page(1);
        birthday.findViewById(R.id.tv_birthday).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        // Two years below the picker's maximum, with month 5 and day 20, reads back zero-padded as
        // year-05-20.
        int year = ((NumberPicker) date.findViewById(com.telvoro.common.R.id.np_date_year)).getMaxValue() - 2;
        ((NumberPicker) date.findViewById(com.telvoro.common.R.id.np_date_year)).setValue(year);
        ((NumberPicker) date.findViewById(com.telvoro.common.R.id.np_date_month)).setValue(5);
        ((NumberPicker) date.findViewById(com.telvoro.common.R.id.np_date_day)).setValue(20);
        date.findViewById(com.telvoro.common.R.id.tv_ui_confirm).performClick();
        assertEquals(year + "-05-20", ((TextView) birthday.findViewById(R.id.tv_birthday)).getText().toString());

        // The area dialog loads the areas from the server and starts at the member's own province and city
        birthday.findViewById(R.id.tv_current_address).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(com.telvoro.common.R.id.tv_ui_confirm).performClick();
        assertEquals("Zhejiang Ningbo Haishu", ((TextView) birthday.findViewById(R.id.tv_current_address)).getText().toString());

        // Filling in the fields alone never submits.
        assertFalse(submitted());
    }

    @Test
    public void anEmptyStepStaysWithItsHiddenMessageAndBackGoesToThePreviousStep() throws Exception {
        int toasts = ShadowToast.shownToastCount();
        // An empty name keeps the pager on step 0.
        nameAndGender("");
        assertEquals(0, pager.getCurrentItem());
        nameAndGender("Lily");
        // The birthday step, committed with nothing chosen, stays on step 1.
        page(1).findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // Their messages are hidden (empty) strings, which the screen's toast does not show
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The title bar's first child steps back from step 1 to step 0. At step 0 it asks to leave
        // instead, and cancelling that dialog finishes the wizard with nothing sent and nothing
        // started.
        wizard.getTitleBar().getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        wizard.getTitleBar().getChildAt(0).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        leave.findViewById(com.telvoro.common.R.id.tv_ui_cancel).performClick();
        assertTrue(wizard.isFinishing());
        assertFalse(submitted());
        assertNull(shadowOf(wizard).getNextStartedActivity());
    }
}
