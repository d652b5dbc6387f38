/*
 * Checks the voice chat room in a logged-in app. Joining seats the room's members and the
 * logged-in user on the mic views, a typed message appears in the message list, back leaves the
 * room, and refresh switches to a new room. join queues two replies, builds the room activity and
 * consumes a POST and then a GET, so each test starts with the room loaded.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telvoro.voicechatroom.ui.activity.VoiceChatRoomActivity;
import com.telvoro.voicechatroom.ui.widget.RoomMicView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The voice chat room on the audio engine's stand-in: join, members on the mics, a message, leave, a refresh. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {

    /**
     * Created in join; logOut is called on it after each test.
     */
    private LoggedIn app;

    @After
    public void logOut() throws Exception {
        app.logOut();
    }

    /** Opens the room: the engine joins room r9, and the room's members (Ann) come next. */
    private VoiceChatRoomActivity join() throws Exception {
        app = new LoggedIn();
        // The first reply answers the join POST with a room id and two tokens. The second answers
        // the GET and lists the room's positions.
        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r9\",\"rtc_info\":{\"token\":\"a\"},\"rtm_info\":{\"token\":\"b\"}}");
        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r9\",\"background\":1,\"all_positions\":["
                + "{\"id\":\"31\",\"nickname\":\"Ann\",\"sex\":2}]}");
        VoiceChatRoomActivity room = Robolectric.buildActivity(VoiceChatRoomActivity.class,
                new Intent(app.home, VoiceChatRoomActivity.class)).setup().get();
        // The order matters: the join POST is served before the members GET, and each served call
        // checks the method.
        app.served("POST");
        app.served("GET");
        return room;
    }

    @Test
    public void joiningPutsTheRoomsMembersAndMeOnTheMicsAndAMessageShowsInTheRoom() throws Exception {
        VoiceChatRoomActivity room = join();
        // mic1 holds the listed member and mic2 holds the logged-in user, whose id here is 7.
        assertEquals("31", ((RoomMicView) room.findViewById(R.id.mic1)).getData().getId());
        assertEquals("7", ((RoomMicView) room.findViewById(R.id.mic2)).getData().getId());

        room.findViewById(R.id.tv_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText("Hello room");
        // Committing the dialog adds the message as the first child of msgView.
        input.findViewById(R.id.btn_commit).performClick();
        ViewGroup messages = room.findViewById(R.id.msgView);
        assertEquals("Hello room", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());

        room.onBackPressed();
        assertEquals(true, room.isFinishing());
    }

    @Test
    public void aRefreshJoinsTheNewRoomAndSeatsItsMembers() throws Exception {
        VoiceChatRoomActivity room = join();
        // Refresh replies: first the new room r10, then its positions with one member.
        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r10\",\"background\":2}");
        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r10\",\"all_positions\":[{\"id\":\"44\",\"nickname\":\"Bo\",\"sex\":1}]}");
        room.findViewById(R.id.iv_refresh).performClick();
        // The first GET is the refresh itself. The second, for the members, must name the new
        // room.
        app.served("GET");
        assertTrue(app.served("GET").getPath().contains("r10"));
        assertEquals("44", ((RoomMicView) room.findViewById(R.id.mic1)).getData().getId());
        assertEquals("7", ((RoomMicView) room.findViewById(R.id.mic2)).getData().getId());
        // Once the refresh is done, the refresh button is hidden.
        assertEquals(View.INVISIBLE, room.findViewById(R.id.iv_refresh).getVisibility());
    }
}
