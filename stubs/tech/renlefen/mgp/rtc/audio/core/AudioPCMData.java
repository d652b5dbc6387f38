// Stand-in for the game SDK's captured PCM frame (tech.renlefen.mgp.rtc.audio.core, not served).
package tech.renlefen.mgp.rtc.audio.core;

import java.nio.ByteBuffer;

public class AudioPCMData {
    public ByteBuffer data;
    public int dataLength;
}
