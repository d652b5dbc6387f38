package tech.renlefen.mgp.rtc.audio.model;

/**
 * <p>
 * desc : 加入房间数据模型
 */
public class AudioJoinRoomModel {
    // audio appid
    public String appId;
    // room id
    public String roomID;
    // user id
    public String userID;
    // user name
    public String userName;
    // 时间戳
    public long timestamp;
    /**
     * Token sent with the join request; no format is checked here.
     */
    public String token;


}
