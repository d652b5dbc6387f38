/*
 * Push channels, each carrying a fixed integer code from 1 to 4.
 */
package unnamed;

public enum PushChannel {
    /**
     * 对接华为平台
     */
    ASSEMBLE_PUSH_HUAWEI(1),
    /*
     * 对接FCM平台
     */
    ASSEMBLE_PUSH_FCM(2),
    ASSEMBLE_PUSH_COS(3),
    /*
     * 对接FT平台
     */
    ASSEMBLE_PUSH_FTOS(4);

    private PushChannel(int code) {
        this.code = code;
    }

    private int code;


    /**
     * Builds a fresh array on every call, listing the channels in declaration order.
     */
    public static PushChannel[] allChannels() {
        return new PushChannel[]{ASSEMBLE_PUSH_HUAWEI, ASSEMBLE_PUSH_FCM, ASSEMBLE_PUSH_COS, ASSEMBLE_PUSH_FTOS};
    }
}
