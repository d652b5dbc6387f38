/*
 * Enumerates the stages of a face capture flow, from INIT through capture, upload and failure.
 */
package unnamed;

public enum FaceCaptureState {


    INIT,

    FACE_CAPTURING,
    /**
     * 检测等待状态
     */
    PAUSE,


    FACE_CAPTURING_DARK,

    FACE_CAPTURED,

    FACE_COMPLETED,
    /**
     * 上传服务器
     */
    UPLOADING,

    UPLOADED,

    FAILED,

    PHOTINUS,

    RET

}
