// Stand-in for the game SDK's audio-room state (tech.renlefen.mgp.rtc.audio.core, not served).
package tech.renlefen.mgp.rtc.audio.core;

public enum AudioRoomState {
    DISCONNECTED, CONNECTING, CONNECTED
}
