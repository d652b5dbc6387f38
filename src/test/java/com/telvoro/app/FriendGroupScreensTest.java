/*
 * Opens friend and group screens straight from the intents their companions or launchers build, in
 * a session that logs in before each test. Each test checks the request that was sent and then
 * what followed: the IM client's state, a started activity or the activity's result. Replies are
 * fed with answerNext and the requests they answered are read back from the answered queue, so
 * each test queues its replies before the tap that sends the request. MessageScreensTest.settle is
 * called after each tap before the checks, and twice where one tap sets off a second request or an
 * IM join.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.telvoro.app.entity.group.GroupInfoBean;
import com.telvoro.app.oldui.friend.FriendApplyActivity;
import com.telvoro.app.oldui.friend.FriendInfoActivity;
import com.telvoro.app.oldui.friend.SearchFriendActivity;
import com.telvoro.app.oldui.friend.tag.MyFriendTagActivity;
import com.telvoro.app.oldui.group.GroupApplyActivity;
import com.telvoro.app.oldui.group.GroupSetIntroduceActivity;
import com.telvoro.app.oldui.message.UserRelationActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import java.util.concurrent.TimeUnit;
import unnamed.HttpClient2;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Friend and group screens whose starters sit behind hidden strings (the friend's profile, the group's
 * info): opened with the intent their starter builds, after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendGroupScreensTest {

    /**
     * Session shared by all tests here, created anew before each one.
     */
    private LoggedIn app;
    /**
     * Home screen of the session, used as the context for building each intent.
     */
    private HomeActivity home;

    /**
     * Runs before each test: a login, an answerNext call with no reply, and then settle before the
     * test's own replies are queued.
     */
    @Before
    public void logIn() throws Exception {
        app = new LoggedIn();
        app.answerNext();
        home = app.home;
        MessageScreensTest.settle();
    }

    /**
     * Only the server is shut down here; no logout runs after these tests.
     */
    @After
    public void stopServer() throws Exception {
        app.server.shutdown();
    }

    @Test
    public void aFriendRequestSendsThePostscriptAndAnAutoPassOpensTheProfile() throws Exception {
        // Built from the companion's intent for member "31", named "Ann", with "card" as its last
        // argument.
        Activity apply = Robolectric.buildActivity(FriendApplyActivity.class,
                FriendApplyActivity.Companion.newIntent(home, "31", "Ann", "card")).setup().get();
        ((TextView) apply.findViewById(R.id.et_postscript)).setText("Hi from the club");
        // is_auto_pass 1 makes the request pass at once, with no wait for the other side.
        app.answerNext(AppHarness.reply(0, "", "{\"is_auto_pass\":1}"));
        apply.findViewById(R.id.tv_rightView).performClick();
        MessageScreensTest.settle();
        // Waits up to five seconds for the request that the reply answered.
        RecordedRequest request = app.answered.poll(5, TimeUnit.SECONDS);
        // The parameters share one hidden key: the query holds the last, the source
        assertEquals("GET", request.getMethod());
        assertEquals("/?=card", request.getPath());
        // Passed at once: the IM tells the new friend (the extras share one key too: the id read is the source)
        assertEquals(EMMessage.Type.CUSTOM,
                EMClient.getInstance().chatManager().getConversation("card").getLastMessage().getType());
        // After the auto pass the friend's profile screen is started.
        AppHarness.assertStarted(apply, FriendInfoActivity.class);
    }

    @Test
    public void aSearchByIdOpensTheMembersProfile() throws Exception {
        Activity search = Robolectric.buildActivity(SearchFriendActivity.class,
                new Intent(home, SearchFriendActivity.class)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("10086");
        app.answerNext(AppHarness.reply(0, "", "{\"member\":{\"id\":\"31\"}}"));
        search.findViewById(R.id.iv_confirm).performClick();
        MessageScreensTest.settle();
        // The query carries the id that was typed in.
        assertEquals("/?=10086", app.answered.poll(5, TimeUnit.SECONDS).getPath());
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(FriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for the member id in the reply, "31", not for the typed id.
        assertEquals("31", profile.getStringExtra(""));
    }

    @Test
    public void myFriendTagsListTheServersTagsWithTheirSize() throws Exception {
        // Two tags: Climbers with a two-member list, and Cooks with none.
        app.answerNext(AppHarness.reply(0, "", "[{\"id\":\"4\",\"name\":\"Climbers\",\"member_list\":[{},{}]},"
                + "{\"id\":\"5\",\"name\":\"Cooks\"}]"));
        Activity tags = Robolectric.buildActivity(MyFriendTagActivity.class,
                new Intent(home, MyFriendTagActivity.class)).setup().get();
        MessageScreensTest.settle();
        // Each row shows the tag name followed by its member count in brackets.
        assertEquals("Climbers(2)", ((TextView) MessageScreensTest.firstRow(tags)
                .findViewById(R.id.tv_tag_name_and_size)).getText().toString());
        // A tag that the server sends with neither member list has no members
        assertEquals("Cooks(0)", ((TextView) ((RecyclerView) tags.findViewById(R.id.rv_status_list)).getChildAt(1)
                .findViewById(R.id.tv_tag_name_and_size)).getText().toString());
    }

    @Test
    public void anUnfollowedMemberStaysUnfollowedWhenTheRowIsBoundAgain() throws Exception {
        // The cache is cleared before the list opens, so that the reply queued next is the one the
        // list shows.
        HttpClient2.clearCache();
        // One followed member; the list is opened with type 1.
        app.answerNext(AppHarness.reply(0, "", "{\"list\":[{\"follow_member_id\":\"31\",\"follow_member_info\":{}}]}"));
        Activity follows = Robolectric.buildActivity(UserRelationActivity.class,
                UserRelationActivity.Companion.createIntent(home, 1)).setup().get();
        MessageScreensTest.settle();
        // A followed member starts with the ic_follow_p icon.
        assertEquals(R.drawable.ic_follow_p, followIcon(follows));

        app.answerNext(AppHarness.reply(0, "", "{}"));
        // Tapping the follow area sends the unfollow request, and its success swaps the icon to
        // liker.
        MessageScreensTest.firstRow(follows).findViewById(R.id.ll_follow).performClick();
        MessageScreensTest.settle();
        assertEquals(R.drawable.liker, followIcon(follows));
        // Bound again, as after a scroll
        ((RecyclerView) follows.findViewById(R.id.rv_status_list)).getAdapter().notifyDataSetChanged();
        // The icon stays liker after the rebind, so the unfollow is kept in the row's data and not
        // only on its view.
        assertEquals(R.drawable.liker, followIcon(follows));
    }

    /**
     * Resource id that the row's follow icon was created from, read through its shadow.
     */
    private static int followIcon(Activity follows) {
        ImageView icon = MessageScreensTest.firstRow(follows).findViewById(R.id.iv_follow);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theRelationListShowsTheServersMembersAndRemovingOneTakesItOut() throws Exception {
        HttpClient2.clearCache();
        // Relation list of type 3: the first entry has a remark name, and the second has only a
        // nickname in friend_member.
        app.answerNext(AppHarness.reply(0, "", "[{\"friend_member_id\":\"31\",\"remark_name\":\"Ann\",\"friend_member\":{}},"
                + "{\"friend_member_id\":\"32\",\"friend_member\":{\"nickname\":\"Bo\"}}]"));
        Activity relations = Robolectric.buildActivity(UserRelationActivity.class,
                UserRelationActivity.Companion.createIntent(home, 3)).setup().get();
        MessageScreensTest.settle();
        android.view.View row = MessageScreensTest.firstRow(relations);
        // The remark name is shown in place of a nickname.
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());

        // The removal, then the reload that it sets off
        app.answered.clear();
        // Two replies in order: success for the removal, then a reload that lists only member 32.
        app.answerNext(AppHarness.reply(0, "", "{}"),
                AppHarness.reply(0, "", "[{\"friend_member_id\":\"32\",\"friend_member\":{\"nickname\":\"Bo\"}}]"));
        row.findViewById(R.id.tv_remove).performClick();
        MessageScreensTest.settle();
        MessageScreensTest.settle();
        // The first request answered after the clear is the removal, sent as a POST.
        assertEquals("POST", app.answered.poll(5, TimeUnit.SECONDS).getMethod());
        RecyclerView list = relations.findViewById(R.id.rv_status_list);
        // The list now holds only what the reload returned: a single row, for Bo.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bo", ((TextView) MessageScreensTest.firstRow(relations).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void anApplicationToAnOpenGroupJoinsItOnTheIm() throws Exception {
        // A group with only its IM group id set, g9.
        GroupInfoBean group = new GroupInfoBean();
        group.setGroupid("g9");
        Activity apply = Robolectric.buildActivity(GroupApplyActivity.class,
                GroupApplyActivity.createIntent(home, group)).setup().get();
        ((TextView) apply.findViewById(R.id.input)).setText("I climb too");
        app.answerNext(AppHarness.reply(0, "", "{}"));
        apply.findViewById(R.id.tv_rightView).performClick();
        MessageScreensTest.settle();
        MessageScreensTest.settle();
        // After the reply the current IM user is a member of g9 in the IM client's group data.
        assertTrue(EMClient.getInstance().groupManager().getGroup("g9").getMembers()
                .contains(EMClient.getInstance().getCurrentUser()));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // The application text goes back to the caller under the "" key along with RESULT_OK.
        assertEquals("I climb too", shadowOf(apply).getResultIntent().getStringExtra(""));
    }

    @Test
    public void aNewGroupIntroductionIsSentAndHandedBack() throws Exception {
        // Group g1 with an old description, which the form replaces.
        GroupInfoBean group = new GroupInfoBean();
        group.setId("g1");
        group.setDesc("Old text");
        Activity edit = Robolectric.buildActivity(GroupSetIntroduceActivity.class,
                GroupSetIntroduceActivity.Launcher.createIntent(home, group)).setup().get();
        ((TextView) edit.findViewById(R.id.input)).setText("Hiking every Sunday");
        app.answerNext(AppHarness.reply(0, "", "{}"));
        edit.findViewById(R.id.tv_rightView).performClick();
        MessageScreensTest.settle();
        RecordedRequest request = app.answered.poll(5, TimeUnit.SECONDS);
        // The request body carries the new introduction.
        assertTrue(request.getBody().readUtf8().contains("Hiking every Sunday"));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The new text goes back to the caller under the "" key, and the screen finishes.
        assertEquals("Hiking every Sunday", shadowOf(edit).getResultIntent().getStringExtra(""));
    }
}
