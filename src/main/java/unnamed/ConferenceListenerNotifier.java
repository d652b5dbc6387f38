/*
 * Static hooks that take a conference listener together with event data for requests, streams,
 * members, attributes, live configuration, errors, recording and frames. Every method body is
 * empty, so no call reaches the listener, reads an argument or returns a value, and the order of
 * calls has no effect.
 */
package unnamed;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.chat.EMConferenceAttribute;
import com.hyphenate.chat.EMLiveConfig;

/**
 * Final, with only static members, and no state is kept between calls.
 */
public final class ConferenceListenerNotifier {
    /**
     * The error code and message are accepted as given; nothing here checks their range or whether
     * the message is null.
     */
    public static void notifyRequestFailed(EMConferenceListener listener, int errorCode, String message) {
    }

    public static void notifyStreamSubscribed(EMConferenceListener listener, String error, String msg) {
    }

    public static void notifyStreamUpdated(EMConferenceListener listener, String error, String msg, String code) {
    }

    /**
     * A null listener or state is accepted without error, since neither is dereferenced.
     */
    public static void notifyStreamStateChanged(EMConferenceListener listener, String streamId, EMConferenceListener.StreamState streamState) {
    }

    /**
     * The array is neither read nor stored, so a null or empty array behaves like any other.
     */
    public static void notifyAttributesUpdated(EMConferenceListener listener, EMConferenceAttribute[] attributeArray) {
    }

    public static void notifyMemberUpdated(EMConferenceListener listener, String msg, String error) {
    }

    public static void notifyMemberLeft(EMConferenceListener listener, String msg) {
    }

    public static void notifyMemberMuted(EMConferenceListener listener, String memberName, String operator) {
    }

    public static void notifyMemberJoined(EMConferenceListener listener, String result, String status) {
    }

    public static void notifyPassiveLeave(EMConferenceListener listener, String conferenceId) {
    }

    public static void notifyStreamAdded(EMConferenceListener listener, String streamId, String memberName, String conflict) {
    }

    public static void notifyStreamRemoved(EMConferenceListener listener, String streamId, String memberName) {
    }

    public static void notifyAllMuted(EMConferenceListener listener, boolean enabled) {
    }

    public static void notifyLiveConfigUpdated(EMConferenceListener listener, EMLiveConfig liveConfig) {
    }

    public static void notifyErrorReceived(EMConferenceListener listener, int errorCode, String message) {
    }

    public static void notifyRecordingChanged(EMConferenceListener listener, int result, String message) {
    }

    public static void notifyStreamFrameSent(EMConferenceListener listener, String streamId, EMConferenceListener.StreamFrameType streamFrameType) {
    }

    public static void notifyStreamFrameReceived(EMConferenceListener listener, String streamId, EMConferenceListener.StreamFrameType streamFrameType) {
    }


}
