// Stand-in for the game SDK's audio event listener (tech.renlefen.mgp.rtc.audio.core, not served):
// the events the voice room handles.
package tech.renlefen.mgp.rtc.audio.core;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Callbacks an audio engine makes to its listener: captured audio and sound levels, joins and
 * departures, received commands, and stream and room-state changes.
 */
public interface ISudAudioEventListener {
    void onCapturedPCMData(AudioPCMData data);

    void onCapturedSoundLevelUpdate(float soundLevel);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRecvCommand(String userID, String command);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onPlayingStreamingAdd(String streamID);

    void onPlayingStreamingDelete(String streamID);

    void onPlayerVideoSizeChanged(String streamID, int width, int height);

    void onRoomOnlineUserCountUpdate(int count);

    void onRoomStateUpdate(AudioRoomState state, int errorCode, JSONObject extendedData);

    void onRecvXRoomCommand(String fromRoomID, String fromUserID, String command);

    void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels);

    void onRoomStreamUpdate(String roomID, AudioEngineUpdateType type, List<AudioStream> streamList, JSONObject extendedData);
}
