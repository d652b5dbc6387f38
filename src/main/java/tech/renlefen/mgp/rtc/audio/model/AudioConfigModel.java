/*
 * Mutable holder of an app id, key, user id and token, with no logic.
 */
package tech.renlefen.mgp.rtc.audio.model;

public class AudioConfigModel {
    public String appId;
    public String appKey;
    public String userID;
    public String token;
}
