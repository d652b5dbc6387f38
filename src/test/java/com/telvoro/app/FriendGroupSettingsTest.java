/*
 * Drives the friend settings screens, the group notice, entry-verification and admin screens, the
 * complaint screen and my red packets under Robolectric. Each screen is built straight from its
 * starter intent with a logged-in app, and each server reply is queued before the action that
 * triggers its request. Every test assigns its own LoggedIn first, and the After method logs it
 * out. Posted gathers event-bus posts between its construction and its unregistering, which is how
 * saved settings reaching other screens are checked. The IM client's chat and group managers are
 * read back to check local effects.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;
import android.widget.TextView;
import com.hyphenate.chat.EMClient;
import com.telvoro.app.entity.friend.FriendInfoBean;
import com.telvoro.app.entity.friend.FriendReqBean;
import com.telvoro.app.entity.group.GroupInfoBean;
import com.telvoro.app.oldui.chat.ChatPacketMyActivity;
import com.telvoro.app.oldui.friend.ComplaintActivity;
import com.telvoro.app.oldui.friend.FriendSetActivity;
import com.telvoro.app.oldui.friend.FriendSetPermissionActivity;
import com.telvoro.app.oldui.friend.FriendSetPhoneActivity;
import com.telvoro.app.oldui.friend.FriendSetRemarkActivity;
import com.telvoro.app.oldui.group.GroupSetAdminActivity;
import com.telvoro.app.oldui.group.GroupSetNoticeActivity;
import com.telvoro.app.oldui.group.GroupSetVerifyActivity;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A friend's settings and their children, and the group settings that their starters open with the group
 * (the friend's profile and the group's info stop on hidden strings), and my red packets (the red packet screens
 * that start it are data-bound): opened with their starters' intents.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendGroupSettingsTest {

    /**
     * Assigned on the first line of every test; logOut in the After method dereferences it, so a
     * test failing before the assignment would also throw there.
     */
    private LoggedIn app;

    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    /** What the screens post on the app's event bus while it listens. */
    public static class Posted {
        /**
         * Every object posted while registered, in posting order; first scans it front to back.
         */
        final java.util.List<Object> events = new ArrayList<>();

        Posted() {
            // Registers as soon as it is built, so only later posts are caught; the caller must
            // unregister it, or it keeps collecting on the shared default bus into later tests.
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        /**
         * Subscribing to Object receives every event type, because EventBus by default also
         * delivers to handlers of an event's supertypes.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(Object event) {
            events.add(event);
        }

        /**
         * Returns the earliest event that is an instance of type, subclasses included, and fails
         * the test when none was posted.
         */
        Object first(Class<?> type) {
            for (Object event : events) if (type.isInstance(event)) return event;
            throw new AssertionError("nothing posted of " + type.getSimpleName());
        }
    }

    /**
     * A fresh friend with id 31 marked as a friend, so each test can change its own copy freely.
     */
    private static FriendInfoBean friend() {
        FriendInfoBean info = new FriendInfoBean();
        info.setId("31");
        info.setNickname("Ann");
        info.setIs_friend(1);
        return info;
    }

    /**
     * Settings for friend 31 with a non-null, resizable tag list.
     */
    private static FriendReqBean settings() {
        FriendReqBean req = new FriendReqBean();
        req.setFriend_member_id("31");
        req.setTag(new ArrayList<>());
        return req;
    }

    @Test
    public void theFriendsSettingsShowTheServersRemarkAndDeletingTheFriendDropsTheChat() throws Exception {
        app = new LoggedIn();
        // A saved text message to 31 creates the conversation that deleting the friend must
        // remove.
        EMClient.getInstance().chatManager().saveMessage(
                com.hyphenate.chat.EMMessage.createTxtSendMessage("hello", "31"));
        // Queued before the screen is built, because the settings are requested during setup;
        // remark Annie and is_star 1 in the reply drive the nickname and the star switch checked
        // below.
        AppHarness.answer(app.server, 0, "", "{\"friend_member_id\":\"31\",\"remark_name\":\"Annie\",\"is_star\":1,\"tag\":[]}");
        FriendSetActivity set = Robolectric.buildActivity(FriendSetActivity.class,
                FriendSetActivity.Companion.createIntent(app.home, friend())).setup().get();
        app.served("GET");
        assertEquals("Annie", ((TextView) set.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(((Switch) set.findViewById(R.id.switch_star)).isChecked());

        // The delete reply is queued first; the request goes out only once the confirm button in
        // the dialog is clicked.
        AppHarness.answer(app.server, 0, "", "{}");
        set.findViewById(R.id.tv_delete_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("DELETE", app.served("DELETE").getMethod());
        // Deleting the friend also drops the local chat with 31, so the conversation lookup
        // returns null.
        assertNull(EMClient.getInstance().chatManager().getConversation("31"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void aNewRemarkIsSentWithTheFriendsSettings() throws Exception {
        app = new LoggedIn();
        FriendInfoBean info = friend();
        info.setFriend(settings());
        FriendSetRemarkActivity remark = Robolectric.buildActivity(FriendSetRemarkActivity.class,
                FriendSetRemarkActivity.Companion.newIntent(app.home, info)).setup().get();
        AppHarness.answer(app.server, 0, "", "{}");
        // Tapping the remark row opens an input dialog, which is the latest dialog right after the
        // click.
        remark.findViewById(R.id.rl_nickname).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_input_message)).setText("Annie");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        // The settings event is expected only once the POST is served, so registering after the
        // confirm click is still early enough.
        Posted posted = new Posted();
        app.served("POST");
        // Unregistered before the asserts so it stops collecting on the shared default bus.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(posted);
        assertEquals("Annie", ((TextView) remark.findViewById(R.id.tv_nickname)).getText().toString());
        // The parameter keys are hidden (the body holds only the tags): the saved settings go to the other screens
        assertEquals("Annie", ((FriendInfoBean) posted.first(FriendInfoBean.class)).getFriend().getRemark_name());
    }

    @Test
    public void theFriendsPhonesKeepTheRestAndTheTypedOneWhenOneIsDeleted() throws Exception {
        app = new LoggedIn();
        FriendInfoBean info = friend();
        info.setFriend(settings());
        // Wrapped in an ArrayList so the list can change size as numbers are removed.
        info.getFriend().setMobile_arr(new ArrayList<>(java.util.Arrays.asList("13900000001", "13900000002")));
        FriendSetPhoneActivity phones = Robolectric.buildActivity(FriendSetPhoneActivity.class,
                FriendSetPhoneActivity.createIntent(app.home, info)).setup().get();
        android.widget.LinearLayout list = phones.findViewById(R.id.ll_phone_content);
        // Deleting the first row drops 13900000001; the add click then appends a row for the typed
        // number.
        list.getChildAt(0).findViewById(R.id.ll_delete_mine_tag).performClick();
        phones.findViewById(R.id.ll_add_phone).performClick();
        ((TextView) list.getChildAt(list.getChildCount() - 2)).setText("13900000003");
        phones.findViewById(R.id.tv_rightView).performClick();
        assertTrue(phones.isFinishing());
        // The result keeps the remaining number first and the typed one after it.
        assertEquals(java.util.Arrays.asList("13900000002", "13900000003"),
                shadowOf(phones).getResultIntent().getSerializableExtra(""));
    }

    @Test
    public void hidingMyMomentsFromTheFriendIsSent() throws Exception {
        app = new LoggedIn();
        FriendInfoBean info = friend();
        info.setFriend(settings());
        FriendSetPermissionActivity permission = Robolectric.buildActivity(FriendSetPermissionActivity.class,
                FriendSetPermissionActivity.Companion.createIntent(app.home, info)).setup().get();
        AppHarness.answer(app.server, 0, "", "{}");
        ((Switch) permission.findViewById(R.id.switch_not_allow_see_me)).setChecked(true);
        app.served("POST");
        assertEquals(1, info.getFriend().getIs_ban_my_moment());
    }

    @Test
    public void aGroupNoticeIsPublishedOnTheIm() throws Exception {
        app = new LoggedIn();
        GroupInfoBean group = new GroupInfoBean();
        group.setGroupid("g5");
        // Only the IM group id g5 is set and no server reply is queued, because the notice goes to
        // the IM group manager.
        GroupSetNoticeActivity notice = Robolectric.buildActivity(GroupSetNoticeActivity.class,
                GroupSetNoticeActivity.Launcher.createIntent(app.home, group)).setup().get();
        ((TextView) notice.findViewById(R.id.input)).setText("Meet at nine");
        notice.findViewById(R.id.tv_rightView).performClick();
        // Publishing opens a picker dialog; its list is laid out so that its first item can be
        // clicked.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView items = AppHarness.laidOut(picker.findViewById(R.id.mRecyclerView));
        items.getChildAt(0).performClick();
        MessageScreensTest.settle();
        assertEquals("Meet at nine", EMClient.getInstance().groupManager().fetchGroupAnnouncement("g5"));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aPaidEntryIsSentWithItsPrice() throws Exception {
        app = new LoggedIn();
        GroupInfoBean group = new GroupInfoBean();
        group.setId("g1");
        // allow starts at 1; choosing paid verification with a price of 5.5 must send allow 4.
        group.setAllow(1);
        GroupSetVerifyActivity verify = Robolectric.buildActivity(GroupSetVerifyActivity.class,
                GroupSetVerifyActivity.Launcher.createIntent(app.home, group)).setup().get();
        verify.findViewById(R.id.pay_verify).performClick();
        ((TextView) verify.findViewById(R.id.number)).setText("5.5");
        AppHarness.answer(app.server, 0, "", "{}");
        Posted posted = new Posted();
        verify.findViewById(R.id.tv_rightView).performClick();
        app.served("POST");
        org.greenrobot.eventbus.EventBus.getDefault().unregister(posted);
        GroupInfoBean sent = (GroupInfoBean) posted.first(GroupInfoBean.class);
        assertEquals(4, sent.getAllow());
        // The price may carry trailing digits, such as 5.50, so only its start is checked, with
        // the actual value as the failure message.
        assertTrue(sent.getPrice(), sent.getPrice().startsWith("5.5"));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void theGroupsAdminsLeaveOutTheOwnerAndARemovalTakesOneOut() throws Exception {
        app = new LoggedIn();
        GroupInfoBean group = new GroupInfoBean();
        group.setId("g1");
        // Member 7 is the owner: the reply also marks 7 as admin, yet the list must drop it,
        // leaving Bo and the add button.
        group.setMember_id("7");
        AppHarness.answer(app.server, 0, "", "[{\"member_id\":\"41\",\"nickname\":\"Bo\",\"is_admin\":1},"
                + "{\"member_id\":\"7\",\"is_admin\":1},{\"member_id\":\"42\",\"is_admin\":0}]");
        GroupSetAdminActivity admins = Robolectric.buildActivity(GroupSetAdminActivity.class,
                GroupSetAdminActivity.Companion.createIntent(app.home, group)).setup().get();
        app.served("GET");
        androidx.recyclerview.widget.RecyclerView list = AppHarness.laidOut(admins.findViewById(R.id.mRecyclerView));
        assertEquals(2, list.getAdapter().getItemCount()); // Bo and the add button
        assertEquals("Bo", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        AppHarness.answer(app.server, 0, "", "{}");
        // Removing Bo sends a POST and leaves only the add button, so the count falls from 2 to 1.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        app.served("POST");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aComplaintShowsTheServersFirstReasonAndNeedsAPicture() throws Exception {
        app = new LoggedIn();
        FriendInfoBean info = friend();
        // Answers the settings request the friend screen makes during setup; nothing in it is
        // checked.
        AppHarness.answer(app.server, 0, "", "{}");
        FriendSetActivity set = Robolectric.buildActivity(FriendSetActivity.class,
                FriendSetActivity.Companion.createIntent(app.home, info)).setup().get();
        app.served("GET");
        // Queued before the click because the complaint screen fetches its reasons on opening; the
        // first entry, Spam, is shown as the chosen reason.
        AppHarness.answer(app.server, 0, "", "[{\"id\":\"2\",\"name\":\"Spam\"}]");
        set.findViewById(R.id.rl_complain).performClick();
        ComplaintActivity complaint = AppHarness.open(set, ComplaintActivity.class);
        app.served("GET");
        assertEquals("Spam", ((TextView) complaint.findViewById(R.id.report_reasons)).getText().toString());
        ((TextView) complaint.findViewById(R.id.input)).setText("Sends ads");
        // With a description but no picture, confirming sends nothing: no request arrives within
        // 300 ms and the screen stays open.
        complaint.findViewById(R.id.confirm).performClick();
        MessageScreensTest.settle();
        assertNull(app.server.takeRequest(300, java.util.concurrent.TimeUnit.MILLISECONDS));
        assertFalse(complaint.isFinishing());
    }

    @Test
    public void myRedPacketsShowTheTotalsAndEachPacketsShare() throws Exception {
        app = new LoggedIn();
        // Expiry is an hour ahead in Unix seconds; with num 3 and receive_num 1 the row shows 1/3.
        AppHarness.answer(app.server, 0, "", "{\"member_nickname\":\"Me\",\"total_amount\":\"12.5\",\"count\":3,"
                + "\"list\":[{\"id\":\"p1\",\"type\":1,\"amount\":\"5\",\"num\":3,\"receive_num\":1,"
                + "\"expired_time\":" + (System.currentTimeMillis() / 1000 + 3600) + "}]}");
        ChatPacketMyActivity packets = Robolectric.buildActivity(ChatPacketMyActivity.class,
                new android.content.Intent(app.home, ChatPacketMyActivity.class)).setup().get();
        app.served("POST");
        assertEquals("12.5", ((TextView) packets.findViewById(R.id.tv_total_price)).getText().toString());
        android.view.View row = MessageScreensTest.firstRow(packets);
        assertEquals("5", ((TextView) row.findViewById(R.id.tv_red_packet_price)).getText().toString());
        assertEquals("1/3", ((TextView) row.findViewById(R.id.tv_red_packet_num)).getText().toString());
    }
}
