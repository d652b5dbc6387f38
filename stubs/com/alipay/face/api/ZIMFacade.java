// Stand-in for ZIMFacade of the face-verification SDK (com.alipay.face.api, not served). No face
// check can run here: verify() answers at once that the face was not verified.
package com.alipay.face.api;

import android.content.Context;

import java.util.Map;

public class ZIMFacade {

    /** Result code of a passed verification; the stand-in never gives it. */
    public static final int CODE_SUCCESS = 1000;
    /** Result code the stand-in gives: the check could not be run, so the face is not verified. */
    public static final int CODE_NOT_VERIFIED = 1001;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    /** Device information the server needs to start a verification; none is known here. */
    public static String getMetaInfos(Context context) {
        return "";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        if (callback != null) {
            ZIMResponse response = new ZIMResponse();
            response.code = CODE_NOT_VERIFIED;
            response.reason = "face verification not available";
            response.msg = "not verified";
            callback.response(response);
        }
    }
}
