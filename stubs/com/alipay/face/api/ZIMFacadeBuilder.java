// Stand-in for ZIMFacadeBuilder of the face-verification SDK (com.alipay.face.api, not served).
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {

    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
