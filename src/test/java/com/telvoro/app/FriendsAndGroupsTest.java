/*
 * Exercises new friend requests, friend tags, group search and joining, and the group info screen
 * with its members, rename, record clearing, management, dissolution and album, under Robolectric
 * with a logged-in app and queued server replies. Screens are built through start, which checks
 * that the intent targets the expected class and keeps each controller so the After method can
 * pause, stop and destroy them before logging out. openGroupInfo and remarkScreen build the data a
 * screen's starter needs and then open it. Results between screens are handed over by hand with
 * receiveResult. IM state such as conversations and groups is seeded before a screen opens and
 * read back afterwards.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.telvoro.app.entity.group.GroupInfoBean;
import com.telvoro.app.im.ui.ChatActivity;
import com.telvoro.app.oldui.friend.ApplyActivity;
import com.telvoro.app.oldui.friend.SearchFriendActivity;
import com.telvoro.app.oldui.group.GroupAlbumActivity;
import com.telvoro.app.oldui.group.GroupInfoActivity;
import com.telvoro.app.oldui.group.GroupInviteActivity;
import com.telvoro.app.oldui.group.GroupMemberRemoveActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * New friends, a friend's tags, joining a group found by search, and the group info's members, name, records,
 * management, dissolution and album. The friends tab that opens new friends stops on hidden strings, and nothing but
 * the screen's own starter opens the group info: those open with their starters' intents.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsAndGroupsTest {

    /**
     * Assigned on the first line of every test and logged out after the built screens are torn
     * down.
     */
    private LoggedIn app;
    /** The screens built here: destroyed after each test, so that none keeps listening on the event bus. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> built = new java.util.ArrayList<>();

    /**
     * Fails if the intent names another activity, so a starter pointing at the wrong screen fails
     * here. The controller is stored before setup runs, so a screen whose setup throws is still
     * torn down after the test.
     */
    private <A extends Activity> A start(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<A> screen = Robolectric.buildActivity(type, intent);
        built.add(screen);
        return screen.setup().get();
    }

    @After
    public void logOut() throws Exception {
        // Every built screen is paused, stopped and destroyed before the logout, so that none
        // keeps its event-bus registration into the next test.
        for (org.robolectric.android.controller.ActivityController<?> screen : built) screen.pause().stop().destroy();
        app.logOut();
    }

    /** The group info of group [hx] owned by [owner], opened with its own starter; the server sends [members]. */
    private GroupInfoActivity openGroupInfo(String hx, String owner, String name, String members) throws Exception {
        // g1 is the app's group id and hx the IM id; the members reply is queued before start
        // because the screen requests it while opening.
        GroupInfoBean group = new GroupInfoBean();
        group.setId("g1");
        group.setGroupid(hx);
        group.setMember_id(owner);
        group.setGroup_name(name);
        AppHarness.answer(app.server, 0, "", members);
        GroupInfoActivity info = start(GroupInfoActivity.class, GroupInfoActivity.newIntent(app.home, group));
        app.served("GET");
        return info;
    }

    @Test
    public void newFriendsListTheServersRequestsAndAcceptingOneTellsTheFriend() throws Exception {
        app = new LoggedIn();
        AppHarness.answer(app.server, 0, "", "{\"list\":[{\"id\":\"a1\",\"desc\":\"Hi there\",\"from_member_id\":\"31\","
                + "\"status_normal_circuit\":0,\"from_member\":{\"id\":\"31\",\"nickname\":\"Ann\"}}]}");
        // A second, empty list answers a further request; only the first request is checked with
        // served.
        AppHarness.answer(app.server, 0, "", "{\"list\":[]}");
        Activity apply = start(ApplyActivity.class, new Intent(app.home, ApplyActivity.class));
        app.served("GET");
        MessageScreensTest.settle();
        View row = MessageScreensTest.firstRow(apply);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Hi there", ((TextView) row.findViewById(R.id.tv_postscript)).getText().toString());
        // The badge shows the single request in the list.
        assertEquals("1", ((TextView) apply.findViewById(R.id.tv_new_friend_num)).getText().toString());

        AppHarness.answer(app.server, 0, "", "{}");
        // Accepting goes through the operate button and then the first item of a popup menu.
        row.findViewById(R.id.tv_operate).performClick();
        RecyclerView menu = AppHarness.laidOut((RecyclerView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.getChildAt(0).performClick();
        assertEquals("{\"\":1}", app.served("POST").getBody().readUtf8());
        // Accepting also sends a custom IM message to 31 and hides the badge.
        assertEquals(EMMessage.Type.CUSTOM, EMClient.getInstance().chatManager().getConversation("31").getLastMessage().getType());
        assertEquals(View.GONE, apply.findViewById(R.id.tv_new_friend_num).getVisibility());
    }

    /** Friend 31's remark screen, opened with [info] for a friend whose tags are [tags]. */
    private Activity remarkScreen(com.telvoro.app.entity.friend.FriendInfoBean info,
                                  java.util.List<com.telvoro.app.entity.friend.MemberTagBean> tags) {
        // Always friend 31, whatever info held; tags may be null, which the second tag test relies
        // on.
        info.setId("31");
        com.telvoro.app.entity.friend.FriendReqBean settings = new com.telvoro.app.entity.friend.FriendReqBean();
        settings.setFriend_member_id("31");
        settings.setTag(tags);
        info.setFriend(settings);
        return start(com.telvoro.app.oldui.friend.FriendSetRemarkActivity.class,
                com.telvoro.app.oldui.friend.FriendSetRemarkActivity.Companion.newIntent(app.home, info));
    }

    @Test
    public void aTagChosenForTheFriendIsSentWithTheFriendsSettings() throws Exception {
        app = new LoggedIn();
        com.telvoro.app.entity.friend.FriendInfoBean info = new com.telvoro.app.entity.friend.FriendInfoBean();
        Activity remark = remarkScreen(info, new java.util.ArrayList<>());
        remark.findViewById(R.id.rl_tag).performClick();
        // The tag screen's intent is kept and later passed to receiveResult, which pairs the
        // result with this launch.
        Intent toTags = shadowOf(remark).getNextStartedActivity();
        AppHarness.answer(app.server, 0, "", "[{\"id\":\"4\",\"name\":\"Climbers\"},{\"id\":\"5\",\"name\":\"Cooks\"}]");
        Activity tags = start(com.telvoro.app.oldui.friend.FriendSetTagActivity.class, toTags);
        app.served("GET");
        // Child 1 is Cooks, id 5, which must be the only tag sent.
        AppHarness.laidOut(tags.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        tags.findViewById(R.id.tv_rightView).performClick();
        assertTrue(tags.isFinishing());

        AppHarness.answer(app.server, 0, "", "{}");
        // The tag screen's result is handed to the remark screen by hand, which then sends the
        // friend's settings with the chosen tag.
        shadowOf(remark).receiveResult(toTags, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("{\"\":[\"5\"]}", app.served("POST").getBody().readUtf8());
        // The chosen tag is written back into the caller's info object, so the test sees it
        // through its own reference.
        assertEquals("5", info.getFriend().getTag().get(0).getId());
    }

    @Test
    public void aFriendWithoutTagsOpensTheTagChoiceWithTheServersTags() throws Exception {
        app = new LoggedIn();
        // Null tags: the tag choice still opens and lists the server's single tag.
        Activity remark = remarkScreen(new com.telvoro.app.entity.friend.FriendInfoBean(), null);
        remark.findViewById(R.id.rl_tag).performClick();
        AppHarness.answer(app.server, 0, "", "[{\"id\":\"4\",\"name\":\"Climbers\"}]");
        Activity tags = start(com.telvoro.app.oldui.friend.FriendSetTagActivity.class, shadowOf(remark).getNextStartedActivity());
        app.served("GET");
        assertEquals(1, ((RecyclerView) tags.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aGroupFoundBySearchIsJoinedFromItsInvitationAndItsChatOpens() throws Exception {
        app = new LoggedIn();
        Activity search = start(SearchFriendActivity.class, new Intent(app.home, SearchFriendActivity.class));
        search.findViewById(R.id.tv_search_group).performClick();
        ((TextView) search.findViewById(R.id.et_search)).setText("555");
        // The reply's group opens the invitation screen after the search term is sent as a query
        // value.
        AppHarness.answer(app.server, 0, "", "{\"id\":\"g1\",\"groupid\":\"hx1\",\"group_name\":\"Hikers\",\"num\":3,\"allow\":2}");
        search.findViewById(R.id.iv_confirm).performClick();
        assertEquals("/?=555", app.served("GET").getPath());
        GroupInviteActivity invite = start(GroupInviteActivity.class, shadowOf(search).getNextStartedActivity());
        assertEquals("Hikers", ((TextView) invite.findViewById(R.id.group_name)).getText().toString());

        // Two replies, one for each request that joining makes: a GET first, then a POST, served
        // in that order.
        AppHarness.answer(app.server, 0, "", "{}");
        AppHarness.answer(app.server, 0, "", "{}");
        invite.findViewById(R.id.apply_group).performClick();
        app.served("GET");
        assertEquals("{\"\":\"g1\"}", app.served("POST").getBody().readUtf8());
        // After joining, hx1 is recorded locally and the group chat is started.
        assertTrue(unnamed.GroupDataManager.getInstance().hasGroup("hx1"));
        AppHarness.assertStarted(invite, ChatActivity.class);
        assertTrue(invite.isFinishing());
    }

    @Test
    public void theGroupsMembersPutTheOwnerAndAdminsFirstAndTheRemovalTileOpensThePicker() throws Exception {
        app = new LoggedIn();
        // The server lists Cy, Bo, Me; owner 7 must come first, then admin Bo, then Cy.
        GroupInfoActivity info = openGroupInfo("hx1", "7", null, "[{\"member_id\":\"42\",\"nickname\":\"Cy\"},"
                + "{\"member_id\":\"41\",\"nickname\":\"Bo\",\"is_admin\":1},{\"member_id\":\"7\",\"nickname\":\"Me\"}]");
        RecyclerView members = AppHarness.laidOut(info.findViewById(R.id.mRecyclerView));
        assertEquals(5, members.getAdapter().getItemCount()); // three members, then the add and remove tiles
        String[] order = {"Me", "Bo", "Cy"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], ((TextView) members.getChildAt(i).findViewById(R.id.tv_nickname)).getText().toString());
        }
        // Three members against a limit of 2000.
        assertEquals("3/2000", ((TextView) info.findViewById(R.id.group_member_num)).getText().toString());

        // Index 4 is the remove tile: three members, then add at index 3.
        members.getChildAt(4).performClick();
        AppHarness.assertStarted(info, GroupMemberRemoveActivity.class);
    }

    @Test
    public void theOwnerDissolvesTheGroupAndItLeavesTheImData() throws Exception {
        app = new LoggedIn();
        // Saved locally first so that the dissolution's removal of hx5 can be checked.
        com.hyphenate.easeui.domain.EaseGroup saved = new com.hyphenate.easeui.domain.EaseGroup("hx5");
        unnamed.ChatSessionManager.getInstance().saveGroup(saved);
        GroupInfoActivity info = openGroupInfo("hx5", "7", null, "[]");
        FriendGroupSettingsTest.Posted posted = new FriendGroupSettingsTest.Posted();
        AppHarness.answer(app.server, 0, "", "{}");
        info.findViewById(R.id.group_dissolve_ll).performClick();
        // The first item of the confirmation dialog's list carries out the dissolution.
        AppHarness.laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        app.served("DELETE");
        org.greenrobot.eventbus.EventBus.getDefault().unregister(posted);
        assertEquals("hx5", ((com.telvoro.app.event.QuitGroupEvent) posted.first(com.telvoro.app.event.QuitGroupEvent.class)).groupId);
        assertTrue(!unnamed.GroupDataManager.getInstance().hasGroup("hx5"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void aGroupWhoseInfoFailedToLoadOpensNothingFromItsLocationOrMemberCount() throws Exception {
        app = new LoggedIn();
        // The first reply is an error with a null body, and the screen is opened with a null
        // group, so it never has group data.
        app.answerNext(AppHarness.reply(1, "No such group", "null"));
        GroupInfoActivity info = start(GroupInfoActivity.class, GroupInfoActivity.newIntent(app.home, null));
        app.served("POST");
        info.findViewById(R.id.settingBar_location).performClick();
        info.findViewById(R.id.group_member_num).performClick();
        // With no group loaded, neither tap starts another screen.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void theOwnerRenamesTheGroupAndItsRecordFollows() throws Exception {
        app = new LoggedIn();
        // A local record for hx6 that the rename must update along with the title.
        unnamed.ChatSessionManager.getInstance().saveGroup(new com.hyphenate.easeui.domain.EaseGroup("hx6"));
        GroupInfoActivity info = openGroupInfo("hx6", "7", "Hikers", "[]");
        info.findViewById(R.id.ll_edit).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_input_message)).setText("Owls");
        AppHarness.answer(app.server, 0, "", "{}");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        app.served("POST");
        assertEquals("Owls", ((TextView) info.findViewById(R.id.group_name)).getText().toString());
        assertEquals("Owls", unnamed.ChatSessionManager.getInstance().getGroupById("hx6").getGroupName());
    }

    @Test
    public void clearingTheGroupsRecordsEmptiesItsChat() throws Exception {
        app = new LoggedIn();
        EMMessage hello = EMMessage.createTxtSendMessage("hello", "hx3");
        // Marked as a group chat so that the stored conversation for hx3 is a group one.
        hello.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(hello);
        GroupInfoActivity info = openGroupInfo("hx3", "8", null, "[]");
        info.findViewById(R.id.settingBar_record_clear).performClick();
        // Confirming in the dialog clears the chat but adds a single blank text message.
        AppHarness.laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        java.util.List<EMMessage> left = EMClient.getInstance().chatManager().getConversation("hx3").getAllMessages();
        assertEquals(1, left.size()); // only the blank line that marks the clearing
        assertEquals(" ", ((com.hyphenate.chat.EMTextMessageBody) left.get(0).getBody()).getMessage());
    }

    @Test
    public void theGroupsManagementMutesAllOnTheImAndSendsTheInviteBan() throws Exception {
        app = new LoggedIn();
        // Joined on the IM first so that getGroup below finds hx4.
        EMClient.getInstance().groupManager().joinGroup("hx4");
        GroupInfoActivity info = openGroupInfo("hx4", "7", null, "[]");
        info.findViewById(R.id.group_manage_ll).performClick();
        com.telvoro.app.oldui.group.GroupSetManagerActivity manage = start(
                com.telvoro.app.oldui.group.GroupSetManagerActivity.class, shadowOf(info).getNextStartedActivity());
        // Mute-all takes effect on the IM only after the confirm dialog, and is read back once
        // settled.
        manage.findViewById(R.id.all_silence).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        MessageScreensTest.settle();
        assertTrue(EMClient.getInstance().groupManager().getGroup("hx4").isAllMemberMuted());

        AppHarness.answer(app.server, 0, "", "{}");
        FriendGroupSettingsTest.Posted posted = new FriendGroupSettingsTest.Posted();
        // The ban-invite switch sends a POST and then posts the updated group with invite 1.
        manage.findViewById(R.id.ban_invite).performClick();
        app.served("POST");
        org.greenrobot.eventbus.EventBus.getDefault().unregister(posted);
        assertEquals(1, ((GroupInfoBean) posted.first(GroupInfoBean.class)).getInvite());
    }

    @Test
    public void theGroupAlbumShowsTheChatsPicturesAndDeletesTheChosenOne() throws Exception {
        app = new LoggedIn();
        // One picture and one text message in hx2; the album shows only the picture, under a date
        // header.
        EMMessage picture = EMMessage.createImageSendMessage("/tmp/hike.png", true, "hx2");
        picture.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(picture);
        EMClient.getInstance().chatManager().saveMessage(EMMessage.createTxtSendMessage("hello", "hx2"));
        GroupAlbumActivity album = start(GroupAlbumActivity.class, GroupAlbumActivity.createIntent(app.home, "hx2"));
        RecyclerView items = AppHarness.laidOut(album.findViewById(R.id.recyclerView));
        assertEquals(2, items.getAdapter().getItemCount()); // the date, then the picture

        // The right button turns on selection; item 1 is the picture, because item 0 is the date.
        album.findViewById(R.id.ll_right).performClick();
        AppHarness.laidOut(items).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_bottom_menu).getVisibility());
        album.findViewById(R.id.ll_delete).performClick();
        AppHarness.laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        // Deleting removes the picture from the chat, keeping the text, and empties the album so
        // the no-data view shows.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("hx2").getAllMessages().size());
        assertEquals(0, items.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, album.findViewById(R.id.rl_no_data).getVisibility());
    }
}
