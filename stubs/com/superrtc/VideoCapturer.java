// Stand-in for VideoCapturer of the RTC engine (com.superrtc, the IM SDK's native WebRTC build, not served):
// the type only, as the code names it; no video is captured, coded or sent.
package com.superrtc;

public interface VideoCapturer {
}
