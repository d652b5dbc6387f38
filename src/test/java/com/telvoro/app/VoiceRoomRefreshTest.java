package com.telvoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.telvoro.voicechatroom.ui.activity.VoiceChatRoomActivity;
import com.telvoro.voicechatroom.ui.widget.RoomMicView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Refreshing the voice room: the engine joins the room the server gives and the mics show its members. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomRefreshTest {

    private LoggedIn app;

    @After
    public void stopServer() throws Exception {
        unnamed.ChatSessionManager.getInstance().logout2(true, null);
        app.server.shutdown();
    }

    @Test
    public void aRefreshJoinsTheNewRoomAndSeatsItsMembers() throws Exception {
        app = new LoggedIn();
        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r9\",\"rtc_info\":{\"token\":\"a\"},\"rtm_info\":{\"token\":\"b\"}}");
        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r9\",\"all_positions\":[{\"id\":\"31\",\"nickname\":\"Ann\",\"sex\":2}]}");
        VoiceChatRoomActivity room = Robolectric.buildActivity(VoiceChatRoomActivity.class,
                new Intent(app.home, VoiceChatRoomActivity.class)).setup().get();
        app.served("POST");
        app.served("GET");

        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r10\",\"background\":2}");
        AppHarness.answer(app.server, 0, "", "{\"room_id\":\"r10\",\"all_positions\":[{\"id\":\"44\",\"nickname\":\"Bo\",\"sex\":1}]}");
        room.findViewById(R.id.iv_refresh).performClick();
        app.served("GET");
        assertTrue(app.served("GET").getPath().contains("r10"));
        assertEquals("44", ((RoomMicView) room.findViewById(R.id.mic1)).getData().getId());
        assertEquals("7", ((RoomMicView) room.findViewById(R.id.mic2)).getData().getId());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.iv_refresh).getVisibility());
    }
}
