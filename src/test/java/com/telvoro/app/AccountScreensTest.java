/*
 * Drives the account screens after a phone login, through a LoggedIn session that each test builds
 * from a member JSON of its own. A screen is opened from the account safety hub, or with an
 * explicit intent fired from the home screen, and the test checks what the screen shows or what it
 * sends to the local server. The server answers from its queue in the order replies were enqueued,
 * so each reply is enqueued before the click that sends its request. The session field is shared
 * between a test and the @After step, and every test assigns it on its first line.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvoro.app.oldui.friend.SearchFriendActivity;
import com.telvoro.app.oldui.mine.SocialAccountActivity;
import com.telvoro.app.oldui.mine.authen.AuthenCenterActivity;
import com.telvoro.app.oldui.mine.chatid.ChatIDActivity;
import com.telvoro.app.oldui.mine.chatid.ChatIDSettingActivity;
import com.telvoro.app.oldui.mine.setting.AccountSafeActivity;
import com.telvoro.app.ui.activity.BindAlipayActivity;
import com.telvoro.app.ui.activity.ComplianceActivity;
import com.telvoro.app.ui.activity.ComplianceInfoActivity;
import com.telvoro.app.ui.activity.LoveRecordActivity;
import com.telvoro.app.ui.activity.ModifyPWDActivity;
import com.telvoro.app.ui.activity.PromoCodeActivity;
import com.telvoro.app.ui.activity.RealNameInfoActivity;
import com.telvoro.goodnum.ui.activity.GoodNumMainActivity;
import com.telvoro.widget.layout.SettingBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserInfoManager;

/**
 * Account safety's other screens, the compliance list, social accounts, the chat ID, the invitation code and the like
 * records after a login. The settings hub and the profile editor stop on the binding mapper's hidden layout tag, so their screens
 * open with the intents they build; screens with no starter in the tree open as their neighbours are opened.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Session of the running test; each test assigns it first, and logOut closes it after the
     * test.
     */
    private LoggedIn in;

    /**
     * Runs after every test, pass or fail, so each test starts from a fresh login of its own.
     */
    @After
    public void logOut() throws Exception {
        in.logOut();
    }

    /**
     * Opens account safety the way a tap would: the home screen starts it, and AppHarness.open
     * takes that recorded intent, checks its target class and builds the activity from it.
     */
    private AccountSafeActivity accountSafety() {
        in.home.startActivity(new Intent(in.home, AccountSafeActivity.class));
        return AppHarness.open(in.home, AccountSafeActivity.class);
    }

    /**
     * The member carries two auth entries, the first with an empty reason and the second with one,
     * so the list must render both rows and show a reason only on the second.
     */
    @Test
    public void theAuthenticationCentreListsTheMembersAuthenticationsAndWhyOneWasRefused() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1},\"auth\":["
                + "{\"title\":\"Real name\",\"reason\":\"\"},{\"title\":\"Car\",\"reason\":\"Blurred licence\"}]}");
        AccountSafeActivity safe = accountSafety();
        safe.findViewById(R.id.ll_account_safe_authen).performClick();
        // laidOut measures the list at 480 by 800 so that its rows are created and getChildAt can
        // reach them.
        RecyclerView list = AppHarness.laidOut(AppHarness.open(safe, AuthenCenterActivity.class).findViewById(R.id.rv_authen));
        assertEquals(2, list.getChildCount());
        assertEquals("Real name", ((TextView) list.getChildAt(0).findViewById(R.id.tv_authen_title)).getText().toString());
        // An empty reason hides its view instead of showing a blank line.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_authen_reason).getVisibility());
        TextView refused = list.getChildAt(1).findViewById(R.id.tv_authen_reason);
        assertEquals(View.VISIBLE, refused.getVisibility());
        assertEquals("Blurred licence", refused.getText().toString());
    }

    /**
     * The hub's phone bar shows the mobile from the member JSON; the reset screen must turn down
     * "abcdefgh" (no digit) and "a1b2c3" (only six characters) without a request, then take
     * "abc12345".
     */
    @Test
    public void thePaymentPasswordEntryShowsThePhoneAndWantsLettersAndDigits() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"mobile\":\"13800000000\",\"hobby\":{\"is_perfect\":1}}");
        AccountSafeActivity safe = accountSafety();
        assertEquals("13800000000", ((SettingBar) safe.findViewById(R.id.ll_phone)).getRightText().toString());
        safe.findViewById(R.id.ll_zhifu).performClick();
        ModifyPWDActivity reset = AppHarness.open(safe, ModifyPWDActivity.class);
        // Counts the requests the login and home screen already made, so the check below measures
        // only what this screen sends.
        int sentAtLogin = in.server.getRequestCount();
        ((TextView) reset.findViewById(R.id.et_forget_code)).setText("4321");
        ((TextView) reset.findViewById(R.id.et_forget_pwd)).setText("abcdefgh");
        reset.findViewById(R.id.tv_forget_sure).performClick();
        ((TextView) reset.findViewById(R.id.et_forget_pwd)).setText("a1b2c3");
        reset.findViewById(R.id.tv_forget_sure).performClick();
        // Runs what is queued on the main thread, so a request posted by either refused tap would
        // already have reached the server before the count.
        AppHarness.idle();
        assertEquals("neither a password without digits nor a short one is sent", 0, in.server.getRequestCount() - sentAtLogin);

        // Two replies, used in order: the first one carries a token, and the second answers the
        // request that holds the new password.
        in.server.enqueue(AppHarness.reply(0, "", "{\"token\":\"reset-9\"}"));
        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        ((TextView) reset.findViewById(R.id.et_forget_pwd)).setText("abc12345");
        reset.findViewById(R.id.tv_forget_sure).performClick();
        // The first request after the tap is taken and dropped; the next one must carry the new
        // password.
        AppHarness.served(in.server);
        assertTrue(AppHarness.served(in.server).getBody().readUtf8().contains("abc12345"));
        // A successful reset closes the screen.
        assertTrue(reset.isFinishing());
    }

    /**
     * Binding needs both the account and the holder's name: with only the account filled in, the
     * tap leaves the screen open.
     */
    @Test
    public void alipayIsBoundWithItsHoldersNameAndKeptWithTheMember() throws Exception {
        in = new LoggedIn();
        AccountSafeActivity safe = accountSafety();
        safe.findViewById(R.id.sb_alipay).performClick();
        BindAlipayActivity bind = AppHarness.open(safe, BindAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.et_four_common_input)).setText("mia@example.org");
        bind.findViewById(R.id.rtv_four_common_sure).performClick();
        assertFalse("no holder's name", bind.isFinishing());

        // Queued before the second tap so that the bind request gets a success answer.
        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        ((EditText) bind.findViewById(R.id.et_alipay_name)).setText("Mia Lin");
        bind.findViewById(R.id.rtv_four_common_sure).performClick();
        String sent = in.served("POST").getBody().readUtf8();
        assertTrue(sent, sent.contains("Mia Lin"));
        // After success the account is stored on the member that UserInfoManager holds, and the
        // screen hands RESULT_OK back to its caller.
        assertEquals("mia@example.org", UserInfoManager.getInstance().getMember().getAlipay());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void theRealNameScreenShowsTheMembersVerifiedNameAndIdNumber() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1},"
                + "\"auth_truename_name\":\"Lin Mia\",\"auth_truename_card\":\"1101**********1234\"}");
        // Started from home with a plain intent; the screen reads the name and the card number
        // from the logged-in member.
        in.home.startActivity(new Intent(in.home, RealNameInfoActivity.class));
        RealNameInfoActivity realName = AppHarness.open(in.home, RealNameInfoActivity.class);
        assertEquals("Lin Mia", ((TextView) realName.findViewById(R.id.tv_name)).getText().toString());
        // The card number is shown as the server sent it, asterisks included.
        assertEquals("1101**********1234", ((TextView) realName.findViewById(R.id.tv_no)).getText().toString());
    }

    @Test
    public void theComplianceListShowsTheMembersOwnData() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"nickname\":\"Mia\",\"hobby\":{\"is_perfect\":1}}");
        in.home.startActivity(new Intent(in.home, ComplianceActivity.class));
        ComplianceActivity compliance = AppHarness.open(in.home, ComplianceActivity.class);
        // sb_1 opens the first compliance entry; in its list the first row's content view is
        // hidden and the second row shows the member's nickname.
        compliance.findViewById(R.id.sb_1).performClick();
        RecyclerView list = AppHarness.laidOut(AppHarness.open(compliance, ComplianceInfoActivity.class).findViewById(R.id.recyclerView));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_content).getVisibility());
        assertEquals("Mia", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aSocialAccountIsShownAndANewOneSaved() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1},\"social_account\":{\"wechat\":\"wx-mia\"}}");
        in.home.startActivity(new Intent(in.home, SocialAccountActivity.class));
        SocialAccountActivity social = AppHarness.open(in.home, SocialAccountActivity.class);
        assertEquals("wx-mia", ((TextView) social.findViewById(R.id.wxID)).getText().toString());
        assertTrue(social.findViewById(R.id.iv_wx).isSelected());
        assertFalse(social.findViewById(R.id.iv_qq).isSelected());

        // Success reply for the QQ save that the dialog's confirm button sends.
        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        social.findViewById(R.id.set_qq).performClick();
        // set_qq opens an input dialog, and the latest dialog shown is that one.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.telvoro.common.R.id.tv_input_message)).setText("246813579");
        dialog.findViewById(com.telvoro.common.R.id.tv_ui_confirm).performClick();
        assertTrue(in.served("POST").getBody().readUtf8().contains("246813579"));
        // After the save the QQ number is shown and its icon turns selected, without reloading the
        // member.
        assertEquals("246813579", ((TextView) social.findViewById(R.id.qqNum)).getText().toString());
        assertTrue(social.findViewById(R.id.iv_qq).isSelected());
    }

    @Test
    public void theChatIdShowsTheMembersIdAndItsSettingGoesToTheGoodNumbers() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"ping_id\":\"mia2026\",\"hobby\":{\"is_perfect\":1}}");
        // The chat ID screen is reached through the search screen's ll_my_car_num row.
        in.home.startActivity(new Intent(in.home, SearchFriendActivity.class));
        SearchFriendActivity search = AppHarness.open(in.home, SearchFriendActivity.class);
        search.findViewById(R.id.ll_my_car_num).performClick();
        ChatIDActivity chatId = AppHarness.open(search, ChatIDActivity.class);
        assertEquals("mia2026", ((TextView) chatId.findViewById(R.id.tv_chat_id)).getText().toString());
        chatId.findViewById(R.id.tv_set_chat_id).performClick();
        // tv_set_chat_id leads to the good-numbers screen rather than to an editor.
        AppHarness.assertStarted(chatId, GoodNumMainActivity.class);
    }

    @Test
    public void aNewChatIdStartsWithALetterAndHoldsThreeLettersAndADigit() throws Exception {
        in = new LoggedIn();
        in.home.startActivity(new Intent(in.home, ChatIDSettingActivity.class));
        ChatIDSettingActivity setting = AppHarness.open(in.home, ChatIDSettingActivity.class);
        EditText input = setting.findViewById(R.id.et_chat_id);
        // Each of these is refused: "1mia26" starts with a digit, "mi2026" has only two letters,
        // and "miabc" has no digit.
        for (String refused : new String[] {"1mia26", "mi2026", "miabc"}) {
            input.setText(refused);
            setting.findViewById(R.id.btn_right).performClick();
        }
        // Lets any queued work run, so a request or a finish set off by a refused tap would have
        // happened before the check.
        AppHarness.idle();
        assertFalse(setting.isFinishing());

        in.server.enqueue(AppHarness.reply(0, "", "{}"));
        input.setText("MIA26");
        // Letters typed in upper case are turned to lower case in the field itself, so "MIA26"
        // reads back as "mia26".
        assertEquals("mia26", input.getText().toString());
        setting.findViewById(R.id.btn_right).performClick();
        assertTrue(in.served("POST").getBody().readUtf8().contains("mia26"));
        // The new ID is written to the member that UserInfoManager holds, and RESULT_OK goes back
        // to the caller.
        assertEquals("mia26", UserInfoManager.getInstance().getMember().getPing_id());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void theInvitationCodeIsTheMembersChatIdAndARefusalShowsTheServersMessage() throws Exception {
        in = new LoggedIn("{\"id\":\"7\",\"ping_id\":\"mia2026\",\"hobby\":{\"is_perfect\":1}}");
        // Code 1 with a message and null data; it is queued before the screen starts, because the
        // screen sends its GET as it opens.
        in.server.enqueue(AppHarness.reply(1, "No invitations yet", "null"));
        in.home.startActivity(new Intent(in.home, PromoCodeActivity.class));
        PromoCodeActivity promo = AppHarness.open(in.home, PromoCodeActivity.class);
        in.served("GET");
        // The invitation code is the member's ping_id, shown even though the request was refused.
        assertEquals("mia2026", ((TextView) promo.findViewById(R.id.tv_invite_code)).getText().toString());
        // A refusal is shown as a toast with the server's msg.
        assertEquals("No invitations yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLikeRecordsAskAMemberWhoIsNoVipToUnlockThem() throws Exception {
        in = new LoggedIn();
        // is_vip 0 makes the unlock button visible; the list holds one record, for Mia.
        in.server.enqueue(AppHarness.reply(0, "", "{\"is_vip\":0,\"is_auth\":1,\"list\":[{\"id\":\"31\",\"nickname\":\"Mia\",\"age\":24}]}"));
        // Started through the companion, with 0 as its type argument.
        LoveRecordActivity.Companion.start(in.home, 0);
        LoveRecordActivity records = AppHarness.open(in.home, LoveRecordActivity.class);
        in.served("GET");
        assertEquals(View.VISIBLE, records.findViewById(R.id.btn_unlock).getVisibility());
        RecyclerView list = AppHarness.laidOut(records.findViewById(R.id.rv_status_list));
        assertEquals("Mia", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Without VIP a tap on a row starts no activity.
        list.getChildAt(0).performClick();
        assertNull("no profile opens before the unlock", shadowOf(records).getNextStartedActivity());
    }
}
