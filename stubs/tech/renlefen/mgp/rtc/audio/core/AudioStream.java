// Stand-in for the game SDK's audio stream description (tech.renlefen.mgp.rtc.audio.core, not served).
package tech.renlefen.mgp.rtc.audio.core;

public class AudioStream {
    public String userID;
    public String streamID;
    public String extraInfo;
}
