/*
 * Drives the mine tab's album, account-safety, password, teen-mode and general settings screens on
 * a LoggedIn session. Each screen is opened with an explicit intent, then driven by clicking its
 * views and confirming its dialogs. Replies are queued on the session's mock server before the
 * click that sends the matching request, so the request finds its answer waiting. Each test then
 * checks what reached the server, the screen's result or finishing state, the adapter's contents,
 * or values the screens stored.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.app.oldui.mine.setting.AccountSafeActivity;
import com.telvoro.app.oldui.mine.setting.FontSizeSetActivity;
import com.telvoro.app.oldui.mine.setting.GeneralActivity;
import com.telvoro.app.ui.activity.AvatarAlbumActivity;
import com.telvoro.app.ui.activity.JuvenileModelActivity;
import com.telvoro.app.ui.activity.ModifyPWDActivity;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine tab's album and the account safety screens after a login. The mine tab and the profile editor
 * stop on hidden strings, so the album opens with the intent the profile editor builds.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    private LoggedIn in;

    @After
    public void logOut() throws Exception {
        in.logOut();
    }

    /**
     * The member carries two pictures, ids 5 and 6, so the grid lays out the upload tile at child
     * 0 and the pictures at children 1 and 2.
     */
    @Test
    public void theAvatarAlbumSetsAPictureAsDefaultAndDeletesOne() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1},\"avatar_banner\":["
                + "{\"id\":\"5\",\"url\":\"a5\",\"image\":\"a5\",\"verify_score\":\"80\"},"
                + "{\"id\":\"6\",\"url\":\"a6\",\"image\":\"a6\",\"verify_score\":\"90\"}]}");
        in.home.startActivity(new Intent(in.home, AvatarAlbumActivity.class));
        AvatarAlbumActivity album = AppHarness.open(in.home, AvatarAlbumActivity.class);
        RecyclerView grid = AppHarness.laidOut(album.findViewById(R.id.mRecyclerView));
        assertEquals("the upload tile and two pictures", 3, grid.getChildCount());

        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        // Child 2 is picture 6; confirming its dialog sends the request whose path ends in id=6
        // and gives the album RESULT_OK.
        grid.getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        RecordedRequest chosen = AppHarness.served(in.server);
        assertTrue(chosen.getPath(), chosen.getPath().endsWith("id=6"));
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());

        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        // The delete icon of child 1 removes picture 5, leaving two adapter entries: the upload
        // tile at position 0 and picture 6 at position 1, with the counter text showing 1.
        grid.getChildAt(1).findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("DELETE", in.served("DELETE").getMethod());
        assertEquals(2, album.getAvatarAdapter().getCount());
        assertEquals("6", album.getAvatarAdapter().getItem(1).getId());
        assertEquals("(1", ((TextView) album.findViewById(R.id.tv_ava_num)).getText().toString());
    }

    @Test
    public void teenModeAsksForTheConsentThenKeepsTheNewPassword() throws Exception {
        in = new LoggedIn();
        in.home.startActivity(new Intent(in.home, AccountSafeActivity.class));
        AccountSafeActivity safe = AppHarness.open(in.home, AccountSafeActivity.class);
        safe.findViewById(R.id.ll_jue_model).performClick();
        JuvenileModelActivity teen = AppHarness.open(safe, JuvenileModelActivity.class);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        teen.findViewById(R.id.btn_commit).performClick();
        // The latest dialog is the same object as before the click, which shows the unticked box
        // kept any dialog from opening.
        assertEquals("no consent ticked", before, ShadowDialog.getLatestDialog());

        ((CheckBox) teen.findViewById(R.id.cb_check)).setChecked(true);
        teen.findViewById(R.id.btn_commit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("246810");
        // Typing the six digits alone stores them, with no further click, under the key "7".
        assertEquals("246810", unnamed.PrefsHelper.getValue(teen, "7", ""));
    }

    @Test
    public void thePasswordScreenChecksTheSmsCodeThenSendsTheNewPassword() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"mobile\":\"13800000000\",\"hobby\":{\"is_perfect\":1}}");
        in.home.startActivity(new Intent(in.home, AccountSafeActivity.class));
        AccountSafeActivity safe = AppHarness.open(in.home, AccountSafeActivity.class);
        safe.findViewById(R.id.ll_login_pwd).performClick();
        ModifyPWDActivity reset = AppHarness.open(safe, ModifyPWDActivity.class);
        // The phone field is filled from the mobile in the login reply's member.
        assertEquals("13800000000", ((TextView) reset.findViewById(R.id.et_forget_phone)).getText().toString());
        ((TextView) reset.findViewById(R.id.et_forget_pwd)).setText("135790");
        reset.findViewById(R.id.tv_forget_sure).performClick();
        assertFalse("no code typed", reset.isFinishing());

        // Two replies are queued in request order: the first answers the code check with a token,
        // the second answers the password change.
        in.server.enqueue(AppHarness.reply(0, "", "{\"token\":\"reset-9\"}"));
        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        ((TextView) reset.findViewById(R.id.et_forget_code)).setText("4321");
        reset.findViewById(R.id.tv_forget_sure).performClick();
        AppHarness.served(in.server); // the code's check: its parameters share the hidden key, the last (hidden) value is sent
        // The second request is the change, and its body has to carry the new password typed
        // earlier.
        RecordedRequest change = AppHarness.served(in.server);
        assertTrue(change.getBody().readUtf8().contains("135790"));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void generalKeepsTheEarpieceChoiceAndTheFontSizeIsSavedBeforeGoingHome() throws Exception {
        in = new LoggedIn();
        in.home.startActivity(new Intent(in.home, GeneralActivity.class));
        GeneralActivity general = AppHarness.open(in.home, GeneralActivity.class);
        // The switch's start state is read rather than assumed, so flipping it and reading the
        // setting back works from either state.
        boolean before = ((CompoundButton) general.findViewById(R.id.switch_hear_voice)).isChecked();
        ((CompoundButton) general.findViewById(R.id.switch_hear_voice)).setChecked(!before);
        assertEquals(!before, new unnamed.ImSettings(general).isHearVoice());

        general.findViewById(R.id.rl_font_size).performClick();
        FontSizeSetActivity font = AppHarness.open(general, FontSizeSetActivity.class);
        ((CheckBox) font.findViewById(R.id.phoneSystem)).setChecked(false);
        // With the system font size unticked, picking the big size and confirming the save dialog
        // sets the stored scale to 1.04, checked within 0.001.
        font.findViewById(R.id.big).performClick();
        font.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(1.04f, unnamed.ActivityMonitor.Companion.getInstance().fontSizeStore().getScale(), 0.001f);
        // Advancing the main looper by 300 ms lets delayed work run before the start of the home
        // screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        AppHarness.assertStarted(font, com.telvoro.app.ui.activity.HomeActivity.class);
    }
}
