// Stand-in for the game SDK's stream update type (tech.renlefen.mgp.rtc.audio.core, not served).
package tech.renlefen.mgp.rtc.audio.core;

public enum AudioEngineUpdateType {
    ADD, DELETE
}
