// Stand-in for the game SDK's Agora audio engine (tech.renlefen.mgp.rtc.audio.impl.agora, not served;
// the real one drives the native Agora RTC/RTM libraries). No audio: joining and leaving a room only
// call the listener back the way the engine does (room state, join success); commands go nowhere.
package tech.renlefen.mgp.rtc.audio.impl.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import tech.renlefen.mgp.rtc.audio.core.AudioRoomState;
import tech.renlefen.mgp.rtc.audio.core.ISudAudioEventListener;
import tech.renlefen.mgp.rtc.audio.model.AudioConfigModel;
import tech.renlefen.mgp.rtc.audio.model.AudioJoinRoomModel;

public class AgoraAudioEngineImpl {

    public interface SendCommandListener {
        void onResult(int value);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ISudAudioEventListener listener;
    private AudioConfigModel config;
    private String roomID;
    private boolean publishing;
    private boolean subscribing;

    public void setEventListener(ISudAudioEventListener listener) {
        this.listener = listener;
    }

    public void initWithConfig(Context context, AudioConfigModel model, Runnable success) {
        config = model;
        if (success != null) handler.post(success);
    }

    public void joinRoom(AudioJoinRoomModel model) {
        if (model == null) return;
        roomID = model.roomID;
        final String room = model.roomID == null ? "" : model.roomID;
        int uid;
        try {
            uid = Integer.parseInt(model.userID);
        } catch (Exception e) {
            uid = 0;
        }
        final int userId = uid;
        handler.post(() -> {
            if (listener == null || roomID == null || !roomID.equals(model.roomID)) return;
            listener.onRoomStateUpdate(AudioRoomState.CONNECTED, 0, null);
            listener.onJoinChannelSuccess(room, userId, 0);
        });
    }

    public void leaveRoom() {
        if (roomID == null) return;
        roomID = null;
        publishing = false;
        if (listener != null) listener.onRoomStateUpdate(AudioRoomState.DISCONNECTED, 0, null);
    }

    public void startPublishStream() {
        publishing = true;
    }

    public void stopPublishStream() {
        publishing = false;
    }

    public void startSubscribingStream() {
        subscribing = true;
    }

    public void stopSubscribingStream() {
        subscribing = false;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public boolean isSubscribing() {
        return subscribing;
    }

    /** Sends a room command; with no server behind it nobody receives it. */
    public void sendCommand(String command, SendCommandListener result) {
        if (result != null) handler.post(() -> result.onResult(roomID == null ? -1 : 0));
    }

    public void destroy() {
        leaveRoom();
        listener = null;
        config = null;
    }
}
